/*
 * Turns each Request from the mine page into one action: it calls the fragment's toShop callback,
 * starts an activity, or shows a TipsDialog filled by a dialog action. Extras are read from the
 * fragment's mSubBean, mInfoBean and mUserConfigBean when the request arrives, so values that are
 * not loaded yet go in as null. The activity branches do nothing while mActivity is null. The two
 * dialog branches force it with !! instead.
 */
package com.pelmelio.ui.mine

import android.content.Intent
import androidx.core.os.bundleOf
import com.pelmelio.app.toPriceShow
import com.pelmelio.helper.ConfigHelper
import com.pelmelio.ui.mine.MineFragment.Request
import com.pelmelio.ui.shop.PlanConfigActivity
import com.pelmelio.view.TipsDialog
import im.crisp.client.external.ChatActivity
import im.crisp.client.external.Crisp
import kotlin.jvm.internal.OooO0o_2

/**
 * Routes a [Request] from the mine page to the matching screen or dialog.
 */
internal class MineRequestHandler(private val fragment: MineFragment) {

    fun handle(request: Request) {
        when (request) {
            // toShop is nullable, so the request is dropped when the fragment has no shop callback
            // set.
            Request.OpenShop -> fragment.toShop?.invoke()
            // plan_id can be null when mSubBean is absent, and bundleOf then stores a null value
            // under the key.
            Request.OpenPlanConfig -> fragment.mActivity?.let {
                it.startActivity(
                    Intent(it, PlanConfigActivity::class.java).putExtras(
                        bundleOf(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) to fragment.mSubBean?.plan_id)
                    )
                )
            }

            // Unlike the activity branches, !! here throws a NullPointerException if the fragment
            // has no activity.
            Request.OpenResetTraffic -> TipsDialog(fragment.mActivity!!).show {
                ResetTrafficDialogAction(fragment)(it)
            }

            Request.OpenOrderList -> fragment.mActivity?.let {
                it.startActivity(
                    Intent(it, OrderListActivity::class.java).putExtras(
                        bundleOf()
                    )
                )
            }

            // toPriceShow is called with a plain dot on a nullable value, so it runs even when
            // mInfoBean is null and gets a null balance.
            Request.OpenWallet -> fragment.mActivity?.let {
                it.startActivity(
                    Intent(
                        it,
                        WalletActivity::class.java
                    ).putExtras(
                        bundleOf(
                            OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) to fragment.mInfoBean?.balance.toPriceShow(),
                            OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) to fragment.mUserConfigBean?.currency
                        )
                    )
                )
            }

            Request.OpenInvite -> fragment.mActivity?.let {
                it.startActivity(
                    Intent(
                        it,
                        InviteActivity::class.java
                    ).putExtras(bundleOf(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) to fragment.mUserConfigBean?.currency))
                )
            }

            Request.OpenTicket -> fragment.mActivity?.let {
                it.startActivity(
                    Intent(
                        it,
                        TicketActivity::class.java
                    ).putExtras(bundleOf())
                )
            }

            Request.OpenTrafficLog -> fragment.mActivity?.let {
                it.startActivity(
                    Intent(it, TrafficLogActivity::class.java).putExtras(
                        bundleOf()
                    )
                )
            }

            Request.OpenSetting -> fragment.mActivity?.let {
                it.startActivity(
                    Intent(
                        it,
                        SettingActivity::class.java
                    ).putExtras(bundleOf())
                )
            }

            Request.OpenChat -> fragment.mActivity?.let {
                // Crisp is configured before ChatActivity starts, so the chat opens with the
                // current crispId. That id is null when ConfigHelper has no controlData.
                Crisp.configure(it, ConfigHelper.instance.controlData?.crispId)
                it.startActivity(
                    Intent(
                        it,
                        ChatActivity::class.java
                    ).putExtras(bundleOf())
                )
            }

            // Same !! rule as the reset-traffic branch; LogoutDialogAction fills the dialog.
            Request.ShowLogoutDialog -> TipsDialog(fragment.mActivity!!).show {
                LogoutDialogAction(it)
            }
        }
    }
}
