/*
 * Lets the user pick an access control mode from a bottom-sheet picker, but only while
 * clashRunning is false. The chosen mode is saved to mServiceStore, and the binding's label text
 * and enabled flag are updated to match.
 */
package com.pelmelio.ui.mine

import com.github.kr328.clash.service.model.AccessControlMode
import com.pelmelio.app.toastWarning
import com.pelmelio.view.PickerBottomSheet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SettingActivity.toggleAccessControlMode(): Unit = withContext(Dispatchers.Main) {
    // While clashRunning is true, it shows a warning toast and returns before the picker is built,
    // so the stored mode cannot change.
    if (clashRunning) {
        kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()).toastWarning()
        return@withContext
    }
    val currentMode = mServiceStore.accessControlMode
    // Maps each mode to its position in mAccessControlModeList, so the picker opens with the
    // current mode preselected.
    val currentIndex = when (currentMode) {
        AccessControlMode.AcceptAll -> 0
        AccessControlMode.AcceptSelected -> 1
        AccessControlMode.DenySelected -> 2
    }
    binding.bottomSheet.let {
        PickerBottomSheet(this@toggleAccessControlMode, it)
    }.show {
        title(kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        data(mAccessControlModeList, currentIndex)
        done { index ->
            // The picked index follows the order of mAccessControlModeList
            val newMode = when (index) {
                // Indices 1 and 2 select the restricting modes; index 0 or any other value becomes
                // AcceptAll.
                1 -> AccessControlMode.AcceptSelected
                2 -> AccessControlMode.DenySelected
                else -> AccessControlMode.AcceptAll
            }
            binding.accessControlModeText = mAccessControlModeList[index]
            // Access control counts as enabled for every mode except AcceptAll at index 0.
            binding.accessControlEnabled = index != 0
            mServiceStore.accessControlMode = newMode
        }
    }
}
