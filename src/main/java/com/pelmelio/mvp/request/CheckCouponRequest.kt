/*
 * Coupon check body; default Gson uses the snake_case property names as JSON keys.
 */
package com.pelmelio.mvp.request

class CheckCouponRequest {
    var code: String? = null
    var plan_id: Int? = null
}
