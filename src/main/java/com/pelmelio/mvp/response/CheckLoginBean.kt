/*
 * Login and admin flags, each false when not supplied.
 */
package com.pelmelio.mvp.response

data class CheckLoginBean(val is_login: Boolean = false,
                          val is_admin: Boolean = false)
