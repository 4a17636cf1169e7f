/*
 * Orders AppInfo by installTime, ascending; a null argument throws NullPointerException through
 * the !! operator.
 */
package com.pelmelio.mvp.model

class AppInfoInstallTimeComparator : Comparator<AppInfo?> {
    override fun compare(first: AppInfo?, second: AppInfo?): Int =
            compareValues(first!!.installTime, second!!.installTime)
}
