/*
 * Models an invite response: a list of codes plus integer stats.
 */
package com.pelmelio.mvp.response

/*
* 邀请码
* */
data class InviteBean(
    val codes: List<CodesBean>?,
    val stat: List<Int>?,
) {
    /**
     * One invite code; every field may be null.
     */
    data class CodesBean(
        val id: Int?,
        val user_id: Int?,
        val code: String?,
        val status: Int?,
        val pv: Int?,// 浏览次数
        val created_at: Long?,
        val updated_at: Long?
    )
}
