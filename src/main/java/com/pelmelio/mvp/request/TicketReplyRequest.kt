/*
 * Ticket reply body with a ticket id and a message, both nullable.
 */
package com.pelmelio.mvp.request

class TicketReplyRequest {
    var id: Int? = null
    var message: String? = null
}
