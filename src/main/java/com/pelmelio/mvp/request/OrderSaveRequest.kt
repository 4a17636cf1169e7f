/*
 * Order body; an unset coupon_code stays null, and default Gson omits it.
 */
package com.pelmelio.mvp.request

class OrderSaveRequest {
    var period: String? = null
    var plan_id: Int? = null
    var coupon_code: String? = null
}
