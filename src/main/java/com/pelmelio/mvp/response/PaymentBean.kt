/*
 * One payment method from a response; every field may be null.
 */
package com.pelmelio.mvp.response

data class PaymentBean(
    val id: Int? = null,
    val name: String? = null,
    val payment: String? = null,
    val icon: String? = null
)
