/*
 * Loads the device's installed packages for an access-control list, off the main thread, and hands
 * the result back to the view. The stored reverse, sort and system-app settings are read first.
 * Packages are then filtered, mapped to AppInfo and sorted. The finished list is delivered on the
 * main dispatcher.
 */
package com.pelmelio.mvp.presenter

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.github.kr328.clash.common.compat.foreground
import com.pelmelio.mvp.contract.AccessControlContract
import com.pelmelio.mvp.model.AppInfo
import com.pelmelio.store.UiStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 应用列表访问控制
 *
 */
class AccessControlPresenter(mView: AccessControlContract.View) : AccessControlContract.Presenter(mView) {

    override fun loadApps(uiStore: UiStore, selected: Set<String>) {
        CoroutineScope(Dispatchers.Main).launch(coroutineContext) {
            val list = withContext(Dispatchers.IO) {
                val reverse = uiStore.accessControlReverse
                val sort = uiStore.accessControlSort
                val systemAppFilter = uiStore.accessControlSystemApp

                // compareByDescending on a Boolean puts true before false, so packages in the
                // selected set always sort ahead of the rest.
                val selectedComparator = compareByDescending<AppInfo> { selected.contains(it.packageName) }

                // Reverse flips only the secondary sort order, so selected apps stay at the top
                // either way.
                val comparator = if (reverse) selectedComparator.thenDescending(sort) else selectedComparator.then(sort)

                // Throws if mContext is null when the IO block runs.
                val pm = mContext!!.packageManager
                pm.getInstalledPackages(PackageManager.GET_PERMISSIONS)
                    .asSequence()
                    .filter { it.packageName != mContext!!.packageName }
                    .filter {
                        // Keeps a package only if its name equals the value returned by this call,
                        // or its requested permissions contain the second returned value. A null
                        // requestedPermissions array compares as not equal to true, so that
                        // package is dropped.
                        it.packageName == kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) ||
                            it.requestedPermissions?.contains(
                                kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
                            ) == true
                    }
                    .filter { !systemAppFilter || !isSystemApp(it) }
                    .map { toAppInfo(pm, it) }
                    .sortedWith(comparator)
                    .toList()
            }

            // Runs on the main dispatcher after the IO work returns. If the view is null, nothing
            // is delivered.
            mView?.onLoadApps(list)
        }
    }

    /**
     * Tests the FLAG_SYSTEM bit. Throws if applicationInfo is null.
     */
    private fun isSystemApp(it: PackageInfo) = (it.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM) != 0

    private fun toAppInfo(
        pm: PackageManager,
        pkg: PackageInfo
    ): AppInfo {
        return AppInfo(
            pkg.packageName,
            pkg.applicationInfo!!.loadLabel(pm).toString(),
            pkg.applicationInfo!!.loadIcon(pm).foreground(),
            pkg.firstInstallTime,
            pkg.lastUpdateTime
        )
    }
}
