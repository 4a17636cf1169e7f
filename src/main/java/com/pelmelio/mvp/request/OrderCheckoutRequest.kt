/*
 * Checkout body with a trade number and an integer method, both initially null.
 */
package com.pelmelio.mvp.request

class OrderCheckoutRequest {
    var trade_no: String? = null
    var method: Int? = null
}
