/*
 * A plan from a response, with one nullable price per billing period; @Parcelize generates the
 * Parcelable code, which lets the Parcelable SubBean nest it.
 */
package com.pelmelio.mvp.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlanBean(
    val id: Int = 0,
    val name: String? = null,
    val content: String? = null,
    val month_price: Int? = null,
    val quarter_price: Int? = null,
    val half_year_price: Int? = null,
    val year_price: Int? = null,
    val two_year_price: Int? = null,
    val three_year_price: Int? = null,
    val onetime_price: Int? = null,
    val reset_price: Int? = null,
    val transfer_enable: Long? = null
) : Parcelable
