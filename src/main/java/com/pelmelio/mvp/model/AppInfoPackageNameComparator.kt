/*
 * Orders AppInfo by packageName using String natural order, ascending and case-sensitive.
 */
package com.pelmelio.mvp.model

class AppInfoPackageNameComparator : Comparator<AppInfo> {
    override fun compare(first: AppInfo, second: AppInfo): Int = compareValues(first.packageName, second.packageName)
}
