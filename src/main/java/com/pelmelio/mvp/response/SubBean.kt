/*
 * A subscription from a response; MineFragment shows expired_at, compares u plus d against
 * transfer_enable, and reads plan_id and plan.
 */
package com.pelmelio.mvp.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubBean(
    val plan_id: Int? = null,
    val token: String? = null,
    val expired_at: Long? = null,
    val u: Long? = null,
    val d: Long? = null,
    val transfer_enable: Long? = null,
    val email: String? = null,
    val subscribe_url: String? = null,
    val plan: PlanBean? = null
) : Parcelable
