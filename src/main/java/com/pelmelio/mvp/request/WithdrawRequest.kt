/*
 * Withdrawal body with method and account strings, both null by default.
 */
package com.pelmelio.mvp.request

class WithdrawRequest {
    var withdraw_method: String? = null
    var withdraw_account: String? = null
}
