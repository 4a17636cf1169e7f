package com.pelmelio.mvp.response

// 折扣数据
data class CouponBean(
    var id: Int?,
    var show: Int?,
    var code: String?,// 代金券代码
    var created_at: Long?,
    var ended_at: Long?,
    var name: String?,
    var started_at: Long?,
    var updated_at: Long?,
    // 最大使用次数
    var limit_use_with_user: Int?,
    // 全局最大使用数
    var limit_use: Int?,
    // 限定使用的套餐id
    var limit_plan_ids: List<String>?,
    // 限定使用的周期
    var limit_period: List<String>?,
    var type: Int?,
    var value: Int?
)
