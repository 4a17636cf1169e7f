/*
 * Currency and withdraw settings from a response; MineFragment.onInfo() keeps it.
 */
package com.pelmelio.mvp.response

data class UserConfigBean(
    val currency: String? = null,
    val currency_symbol: String? = null,
    val withdraw_methods: List<String?>? = null,
    val withdraw_close: Int? = null
)
