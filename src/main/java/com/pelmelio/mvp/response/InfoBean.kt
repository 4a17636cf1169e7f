/*
 * Account info in which every field is nullable and defaults to null. @Parcelize generates the
 * Parcelable code, so instances can be placed into Bundles and Intents.
 */
package com.pelmelio.mvp.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InfoBean(
    val email: String? = null,
    val transfer_enable: Long? = null,
    val expired_at: Long? = null,
    val balance: Int? = null,
    val commission_balance: Int? = null,
    val plan_id: Int? = null,
    val uuid: String? = null,
    val avatar_url: String? = null,
    val remind_traffic: Int? = null
) : Parcelable
