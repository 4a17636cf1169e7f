/*
 * Orders AppInfo by updateDate, ascending; a null argument throws NullPointerException through the
 * !! operator.
 */
package com.pelmelio.mvp.model

class AppInfoUpdateDateComparator : Comparator<AppInfo?> {
    override fun compare(first: AppInfo?, second: AppInfo?): Int =
            compareValues(first!!.updateDate, second!!.updateDate)
}
