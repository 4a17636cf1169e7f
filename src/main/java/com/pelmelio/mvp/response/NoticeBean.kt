/*
 * Models one notice; show is non-null with default 0, other fields nullable.
 */
package com.pelmelio.mvp.response

data class NoticeBean(
    val id: Int?,
    val title: String?,
    val content: String?,
    val show: Int = 0,
    val img_url: String?,
    val tags: List<String>?,
    val created_at: Long?,
    val updated_at: Long?
)
