/*
 * Mutable payment-method entry; checked defaults to false and the other fields to null.
 */
package com.pelmelio.mvp.model

class PaymentModel(
    var id: Int? = null,
    var name: String? = null,
    var payment: String? = null,
    var icon: String? = null,
    var checked: Boolean = false
)
