/*
 * Holds an expired value and a domain, and either may be null.
 */
package com.pelmelio.mvp.model

data class AuthModel(
    val expired: Long?,
    val domain: String?
)
