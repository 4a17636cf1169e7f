/*
 * Body that carries only an email address, which is null until the caller sets it.
 */
package com.pelmelio.mvp.request

class SendEmailVerifyRequest {
    var email: String? = null
}
