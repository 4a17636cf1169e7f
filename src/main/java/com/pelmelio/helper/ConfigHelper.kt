/*
 * Wraps the default MMKV store in a lazily created singleton that reads and writes app
 * configuration: a first-launch flag, several URLs, the last email used to log in, and two
 * parcelable response objects. Each getter reads MMKV on every access, so nothing is cached in the
 * object and a save shows up on the next read. Every key comes from a call to OooO0o_2.OooOOO0
 * made at each access.
 */
package com.pelmelio.helper

import com.pelmelio.mvp.response.ApiBean
import com.pelmelio.mvp.response.ControlBean
import com.tencent.mmkv.MMKV
import kotlin.jvm.internal.OooO0o_2

// Storage keys are decoded at runtime.
class ConfigHelper private constructor(private val mmkv: MMKV) {

    /**
     * Defaults to true when nothing is stored, so it reads true until firstStartDone writes false.
     */
    val firstStart: Boolean get() = mmkv.decodeBool(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), true)

    /**
     * Returns MMKV's encode result, not the flag value that was written.
     */
    fun firstStartDone(): Boolean = mmkv.encode(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), false)

    val baseUrl: String get() = mmkv.decodeString(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), "") ?: ""

    /**
     * Falls back to the current baseUrl when no app URL is stored, so an unset appUrl reads as
     * whatever saveBaseUrl last wrote.
     */
    val appUrl: String? get() = mmkv.decodeString(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), baseUrl)

    val lastLoggedEmail: String get() = mmkv.decodeString(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), "") ?: ""

    val controlData: ControlBean? get() = mmkv.decodeParcelable(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), ControlBean::class.java)

    val controlUrl: String get() = mmkv.decodeString(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), "") ?: ""

    val apiData: ApiBean? get() = mmkv.decodeParcelable(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), ApiBean::class.java)

    val subUrl: String get() = mmkv.decodeString(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), "") ?: ""

    fun saveLastLoggedEmail(value: String) = mmkv.encode(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), value)

    fun saveControlData(data: ControlBean?) = mmkv.encode(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), data)

    fun saveControlUrl(url: String?) = mmkv.encode(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), url)

    fun saveApiData(apiData: ApiBean?) = mmkv.encode(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), apiData)

    /**
     * A null url is stored as an empty string, while the other URL setters pass null straight to
     * MMKV.
     */
    fun saveBaseUrl(url: String?) = mmkv.encode(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), url ?: "")

    fun saveAppUrl(url: String?) = mmkv.encode(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), url)

    fun saveSubUrl(url: String?) = mmkv.encode(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), url)

    companion object {
        // Built once on first access, and SYNCHRONIZED mode gives concurrent first callers the
        // same object; MMKV.initialize must have run before that first access, because defaultMMKV
        // is called inside.
        val instance: ConfigHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { createInstance() }

        private fun createInstance(): ConfigHelper {
            return ConfigHelper(MMKV.defaultMMKV())
        }
    }

}
