/*
 * Cancel-order body that carries only the trade number, which is null until set.
 */
package com.pelmelio.mvp.request

class OrderCancelRequest {
    var trade_no: String? = null
}
