/*
 * Dispatches each HomeFragment request to its action: opening the navigation dialog or the node
 * list, toggling the mode, starting or stopping the Clash service, or asking the presenter for
 * config. OpenInstall events are recorded alongside the dialog and both toggle branches.
 */
package com.pelmelio.ui.home

import android.content.Context
import android.content.Intent

import androidx.core.os.bundleOf

import com.pelmelio.ui.node.NodeActivity
import com.pelmelio.utils.stopClashService

import io.openinstall.api.OpenInstall

fun HomeFragment.handleRequest(request: HomeFragment.Request) {
    when (request) {
        HomeFragment.Request.OpenNavWebList -> {
            // Nothing happens until mHomeNavBean has been loaded, and mActivity!! throws if the
            // fragment has no activity.
            mHomeNavBean?.let {
                OpenInstall.getInstance()
                    .saveEvent(kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), 1L)
                HomeNavDialog(mActivity!!).show(NavDialogSetup(it))
            }
        }
        HomeFragment.Request.OpenNodeList -> {
            val context: Context? = mActivity
            if (context != null) {
                context.startActivity(Intent(context, NodeActivity::class.java).putExtras(bundleOf()))
            }
        }
        HomeFragment.Request.ToggleMode -> {
            selectMode()
        }
        HomeFragment.Request.ToggleStatus -> {
            // The presenter's clashRunning flag picks the branch, and mPresenter!! throws if the
            // presenter is null.
            if (mPresenter!!.clashRunning) {
                mActivity?.stopClashService()
                OpenInstall.getInstance()
                    .saveEvent(kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), 1L)
            } else {
                mPresenter?.startClash()

                OpenInstall.getInstance()
                    .saveEvent(kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), 1L)
            }
        }
        HomeFragment.Request.OpenNavWebsite -> {
            mPresenter?.config()
        }
    }
}
