/*
 * Orders AppInfo by label using String natural order, which is case-sensitive.
 */
package com.pelmelio.mvp.model

class AppInfoLabelComparator : Comparator<AppInfo> {
    override fun compare(first: AppInfo, second: AppInfo): Int = compareValues(first.label, second.label)
}
