/*
 * Holds one shared Gson, created lazily under a lock. Its parse helpers return null instead of
 * throwing on malformed JSON.
 */
package com.pelmelio.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class GsonUtils private constructor() {

    val gson = Gson()

    fun bean2Json(bean: Any): String = gson.toJson(bean)

    fun <T> fromJson(json: String?, cls: Class<T>): T? = try {
        gson.fromJson(json, cls)
    } catch (e: Exception) {
        null
    }

    inline fun <reified T> fromJson(json: String?): T? = try {
        // The reified TypeToken keeps generic arguments such as List<PlanBean>, which the Class
        // overload cannot express.
        gson.fromJson<T>(json, object : TypeToken<T>() {}.type)
    } catch (e: Exception) {
        null
    }

    inline fun <reified T> create(json: String?): T? = fromJson<T>(json)

    companion object {
        val instance: GsonUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GsonUtils() }
    }
}
