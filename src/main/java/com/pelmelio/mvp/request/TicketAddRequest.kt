/*
 * Ticket creation body with a subject and a message, both nullable.
 */
package com.pelmelio.mvp.request

class TicketAddRequest {
    var subject: String? = null
    var message: String? = null
}
