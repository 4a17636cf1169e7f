/*
 * Ticket close body holding only a nullable integer id.
 */
package com.pelmelio.mvp.request

class TicketCloseRequest {
    var id: Int? = null
}
