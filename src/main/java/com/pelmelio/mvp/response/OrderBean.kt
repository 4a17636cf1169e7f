/*
 * Order record with a nested PlanBean; amounts are Int, created_at is Long, and every field
 * defaults to null.
 */
package com.pelmelio.mvp.response

data class OrderBean(
    val id: Int? = null,
    val trade_no: String? = null,
    val status: Int? = null,
    val period: String? = null,
    val plan: PlanBean? = null,
    val total_amount: Int? = null,
    val discount_amount: Int? = null,
    val surplus_amount: Int? = null,
    val balance_amount: Int? = null,
    val refund_amount: Int? = null,
    val created_at: Long? = null
)
