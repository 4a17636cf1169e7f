/*
 * Generic response envelope with data, message, type and per-field validation errors;
 * SettingActivity parses error bodies into it.
 */
package com.pelmelio.net

/**
 * 接口返回体
 */
data class ApiResponse<out T>(
    val data: T? = null,
    val message: String? = null,
    val errors: Errors? = null,
    val type: Int? = null
) {
    data class Errors(
        val email: List<String>? = null,
        val password: List<String>? = null,
        val transfer_amount: List<String>? = null
    )
}
