/*
 * Loads proxy group names and runs group health checks through withClash, each in its own launched
 * coroutine, and reports results to the view; a null view drops them.
 */
package com.pelmelio.mvp.presenter

import com.pelmelio.app.toastInfo
import com.pelmelio.app.toastSuccess
import com.pelmelio.mvp.contract.NodeContract
import com.pelmelio.utils.withClash
import kotlin.jvm.internal.OooO0o_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NodePresenter(view: NodeContract.View) : NodeContract.Presenter(view) {
    override fun groupNames() {
        launch {
            try {
                val proxy = withClash { queryProxyGroupNames(true) }
                mView?.onGroupNames(proxy)
            } catch (e: Exception) {
                // A null exception message falls back to the OooO0o_2.OooOOO0 string, so the view
                // always receives a non-null text.
                mView?.onGroupNamesError(e.message ?: OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
            }
        }
    }

    override fun speedTest(groupName: String) {
        launch {
            OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()).toastInfo()
            // The health check runs on the IO dispatcher; if it throws, neither onSpeedTestDone
            // nor the success toast runs.
            withContext(Dispatchers.IO) {
                withClash { healthCheck(groupName) }
            }
            mView?.onSpeedTestDone(groupName)
            OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()).toastSuccess()
        }
    }
}
