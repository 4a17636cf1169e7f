package com.pelmelio.helper

import com.pelmelio.mvp.response.ApiBean
import com.pelmelio.mvp.response.ControlBean
import com.tencent.mmkv.MMKV
import kotlin.jvm.internal.OooO0o_2

// Storage keys are decoded at runtime.
class ConfigHelper private constructor(private val mmkv: MMKV) {

    val firstStart: Boolean get() = mmkv.OooO0O0(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))

    fun firstStartDone(): Boolean = mmkv.OooO(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), false)

    val baseUrl: String get() = mmkv.OooO0o0(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), "") ?: ""

    val appUrl: String? get() = mmkv.OooO0o0(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), baseUrl)

    val lastLoggedEmail: String get() = mmkv.OooO0o0(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), "") ?: ""

    val controlData: ControlBean? get() = mmkv.OooO0OO(ControlBean::class.java, OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())) as ControlBean?

    val controlUrl: String get() = mmkv.OooO0o0(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), "") ?: ""

    val apiData: ApiBean? get() = mmkv.OooO0OO(ApiBean::class.java, OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())) as ApiBean?

    val subUrl: String get() = mmkv.OooO0o0(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), "") ?: ""

    fun saveLastLoggedEmail(value: String) = mmkv.OooO0oo(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), value)

    fun saveControlData(data: ControlBean?) = mmkv.OooO0oO(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), data)

    fun saveControlUrl(url: String?) = mmkv.OooO0oo(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), url)

    fun saveApiData(apiData: ApiBean?) = mmkv.OooO0oO(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), apiData)

    fun saveBaseUrl(url: String?) = mmkv.OooO0oo(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), url ?: "")

    fun saveAppUrl(url: String?) = mmkv.OooO0oo(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), url)

    fun saveSubUrl(url: String?) = mmkv.OooO0oo(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), url)

    companion object {
        val instance: ConfigHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { createInstance() }

        private fun createInstance(): ConfigHelper {
            return ConfigHelper(MMKV.OooO0o())
        }
    }

}
