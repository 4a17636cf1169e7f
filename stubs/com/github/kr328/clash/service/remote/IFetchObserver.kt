// Stands in for the Clash service's fetch progress callback.
package com.github.kr328.clash.service.remote

import com.github.kr328.clash.core.model.FetchStatus

fun interface IFetchObserver {
    fun updateStatus(status: FetchStatus)
}
