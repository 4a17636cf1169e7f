/*
 * Banner entry with an optional image URL and an optional title.
 */
package com.pelmelio.mvp.model

data class HomeBannerModel(
    val imgUrl: String?,
    val title: String?
)
