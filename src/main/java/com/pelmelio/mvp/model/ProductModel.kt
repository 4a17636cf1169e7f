/*
 * Parcelable wrapper around a list of ListBean entries; @Parcelize generates the code that writes
 * and reads each one through a Parcel.
 */
package com.pelmelio.mvp.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductModel(
        val list: List<ListBean> = mutableListOf()
) : Parcelable {
    /**
     * Each entry defaults to empty strings, with xb false and pe true.
     */
    @Parcelize
    data class ListBean(
        val id: String = "",
        val url: String = "",
        val spa: String = "",
        val las: String = "",
        val xb: Boolean = false,
        val pe: Boolean = true) : Parcelable
}
