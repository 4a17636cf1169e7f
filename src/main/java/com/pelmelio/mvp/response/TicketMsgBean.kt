/*
 * A ticket with its messages; MessageBean keeps is_me private and exposes is_me(), which treats
 * null as false.
 */
package com.pelmelio.mvp.response

data class TicketMsgBean(
    val subject: String? = null,
    val status: Int? = null,
    val message: List<MessageBean>? = null
) {
    data class MessageBean(
        private val is_me: Boolean? = null,
        val created_at: Long? = null,
        val message: String? = null
    ) {
        fun is_me(): Boolean = is_me == true
    }
}
