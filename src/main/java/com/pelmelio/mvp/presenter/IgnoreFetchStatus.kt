package com.pelmelio.mvp.presenter

import com.github.kr328.clash.core.model.FetchStatus

/** Progress callbacks are ignored. */
internal suspend fun ignoreFetchStatus(status: FetchStatus) {
    status
}
