/*
 * Named sort orders for AppInfo lists. Each constant forwards compare to its own comparator, which
 * may accept any supertype of AppInfo.
 */
package com.pelmelio.mvp.model

enum class AppInfoSort(private val comparator: Comparator<in AppInfo>) : Comparator<AppInfo> {
    Label(AppInfoLabelComparator()),
    PackageName(AppInfoPackageNameComparator()),
    InstallTime(AppInfoInstallTimeComparator()),
    UpdateTime(AppInfoUpdateDateComparator());

    override fun compare(first: AppInfo, second: AppInfo): Int = comparator.compare(first, second)
}
