/*
 * Checks, in order, that the user's subscription exists with a plan, has not expired and still has
 * traffic left, and that an active profile has been imported. The first failed check shows a tip
 * dialog and ends the call. When every check passes, it asks the context to start the proxy
 * service. If that returns an Intent, it launches the Intent for a result through the presenter
 * and starts the service again on RESULT_OK. The companion helpers fill in each dialog, and the
 * refresh dialog's positive button asks the presenter to fetch the subscription again.
 */
package com.pelmelio.mvp.presenter

import android.app.Activity
import androidx.activity.result.contract.ActivityResultContracts
import com.pelmelio.helper.UserHelper
import com.pelmelio.utils.DateUtils
import com.pelmelio.utils.startClashService
import com.pelmelio.utils.withProfile
import com.pelmelio.view.TipsDialog
import kotlin.jvm.internal.OooO0o_2

class HomePresenterStartClash(private val presenter: HomePresenter) {

    /**
     * Suspends while the active profile is queried and while the presenter waits for the activity
     * result, so it must run in a coroutine.
     */
    suspend operator fun invoke() {

        val sub = UserHelper.instance.sub
        if (sub == null || sub.plan_id == null) {
            TipsDialog(presenter.mContext as Activity).show { showTipDialogOne(it) }
            return
        }

        // expired_at is in seconds
        if (sub.expired_at != null) {
            // Converts seconds to milliseconds before comparing. For example, expired_at = 1000
            // gives 1,000,000 ms, so any current time at or past that counts as expired.
            if (sub.expired_at!! * 1000 - DateUtils.currentTimeMillis() <= 0) {
                TipsDialog(presenter.mContext as Activity).show { showTipDialogTwo(it) }
                return
            }
        }

        // Missing download or upload counters count as zero traffic.
        val d = sub.d ?: 0L
        val u = sub.u ?: 0L
        val trafficUsed = d + u

        // For example, d = 300 and u = 200 use 500, which reaches a quota of 500. A null quota
        // becomes 0, so this check then always stops the start.
        if (trafficUsed >= (sub.transfer_enable ?: 0L)) {
            TipsDialog(presenter.mContext as Activity).show { showTipDialogThree(it) }
            return
        }

        val profile = withProfile { queryActive() }

        if (profile == null || !profile.imported) {
            TipsDialog(presenter.mContext as Activity).show { showRefreshDialog(presenter, it) }
            return
        }

        // A null context also yields a null intent, which ends the call without a dialog.
        val intent = presenter.mContext?.let { it.startClashService() }

        if (intent == null) {
            return
        } else {
            try {
                val activityResult = presenter.startActivityForResult(
                    ActivityResultContracts.StartActivityForResult(), intent
                )

                if (activityResult.resultCode == Activity.RESULT_OK) {
                    presenter.mContext?.let { it.startClashService() }
                }
            } catch (e: Exception) {
                // Any exception from launching or awaiting the activity is reported through the
                // view instead of being rethrown.
                presenter.mView?.showError(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
            }
        }
    }

    companion object {

        private fun showTipDialogOne(dialog: TipsDialog) {
            dialog.content(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
            dialog.hideNegative()
            dialog.positive(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        }

        private fun showTipDialogTwo(dialog: TipsDialog) {
            dialog.content(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
            dialog.hideNegative()
            dialog.positive(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        }

        private fun showTipDialogThree(dialog: TipsDialog) {
            dialog.content(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
            dialog.hideNegative()
            dialog.positive(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        }

        private fun showRefreshDialog(presenter: HomePresenter, dialog: TipsDialog) {
            dialog.content(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
            dialog.negative(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
            dialog.positive(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())) {
                refreshSubscription(presenter, it)
            }
        }

        private fun refreshSubscription(presenter: HomePresenter, dialog: TipsDialog) {
            presenter.getSub(true)
        }
    }
}
