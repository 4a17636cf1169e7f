/*
 * One plan feature line, with a support flag that defaults to null.
 */
package com.pelmelio.mvp.model

data class ShopDetailItemModel(
    val feature: String? = null,
    val support: Boolean? = null
)
