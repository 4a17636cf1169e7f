/*
 * Parcelable holder for a nullable list of strings named api.
 */
package com.pelmelio.mvp.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ApiBean(val api: List<String>? = null) : Parcelable
