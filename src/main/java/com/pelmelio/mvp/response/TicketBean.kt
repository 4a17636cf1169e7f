/*
 * One ticket row from a response; every field may be null.
 */
package com.pelmelio.mvp.response

data class TicketBean(
    val id: Int? = null,
    val subject: String? = null,
    val created_at: Long? = null,
    val status: Int? = null,
    val reply_status: Int? = null
)
