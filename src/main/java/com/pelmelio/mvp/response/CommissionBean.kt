/*
 * Commission record whose id, amounts, trade number and creation time are all nullable.
 */
package com.pelmelio.mvp.response

data class CommissionBean(val id: Int?,
                          val order_amount: Int?,
                          val get_amount: Int?,
                          val trade_no: String?,
                          val created_at: Long?)
