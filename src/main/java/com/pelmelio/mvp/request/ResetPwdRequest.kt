/*
 * Password-reset body with email, password and email code, all nullable.
 */
package com.pelmelio.mvp.request

class ResetPwdRequest {
    var email: String? = null
    var password: String? = null
    var email_code: String? = null
}
