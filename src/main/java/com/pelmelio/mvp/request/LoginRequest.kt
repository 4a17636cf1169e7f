/*
 * Login body with email and password, both null by default.
 */
package com.pelmelio.mvp.request

class LoginRequest {
    var email: String? = null
    var password: String? = null
}
