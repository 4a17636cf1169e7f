/*
 * Inside the presenter's processing wrapper and a profile scope, stores the subscription URL. If
 * the active profile already uses that URL, it refreshes that profile. Otherwise, unless Clash is
 * running, it deletes every profile, then creates, commits and activates one URL profile. Both
 * early exits dismiss the loading view, and commit progress is passed to the status callback.
 */
package com.pelmelio.mvp.presenter

import com.github.kr328.clash.service.model.Profile
import com.pelmelio.R
import com.pelmelio.app.getAsString
import com.pelmelio.app.toastSuccess
import com.pelmelio.helper.ConfigHelper
import com.pelmelio.utils.withProfile
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import logging.AppLogger
import java.util.concurrent.TimeUnit

/** Saves the subscription URL and makes its profile the active one. */
internal suspend fun HomePresenter.subscribeUrl(url: String) = withProcessing { updateStatus ->
    withProfile {
        AppLogger.log("" + url)
        ConfigHelper.instance.saveSubUrl(url)

        val active = queryActive()
        // With a matching source, only update runs and the existing uuid is kept.
        if (active != null && active.source == url) {
            update(active.uuid)
            mView?.dismissLoading()
            return@withProfile
        }

        // Profiles are not replaced while Clash is running
        if (clashRunning) {
            mView?.dismissLoading()
            return@withProfile
        }

        queryAll().forEach { delete(it.uuid) }
        val name = getAsString(R.string.app_name)
        val uuid = create(Profile.Type.Url, name)
        patch(uuid, name, url, TimeUnit.MINUTES.toMillis(20L))
        // coroutineScope returns only after every launched status update has finished.
        coroutineScope {
            commit(uuid) { launch { updateStatus(it) } }
        }

        // last() throws if queryAll returns an empty list.
        queryAll().let { setActive(it.last()) }
        kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()).toastSuccess()
    }
}
