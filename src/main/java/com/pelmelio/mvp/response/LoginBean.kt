/*
 * Login response: token and auth_data strings, plus is_admin defaulting to 0.
 */
package com.pelmelio.mvp.response

data class LoginBean(
    val token: String?,
    val auth_data: String?,
    val is_admin: Int? = 0
)
