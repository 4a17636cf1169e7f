/*
 * One traffic record from a response: record_at with u and d.
 */
package com.pelmelio.mvp.response

data class TrafficLogBean(
    val record_at: Long? = null,
    val u: Long? = null,
    val d: Long? = null
)
