/*
 * Keeps the logged-in user's session data in the default MMKV store behind a lazily created
 * singleton: token, auth string, admin flag, and the parcelable subscription and info objects.
 * Getters read MMKV on each access, and the save methods write through at once.
 */
package com.pelmelio.helper

import com.pelmelio.mvp.response.InfoBean
import com.pelmelio.mvp.response.SubBean
import com.tencent.mmkv.MMKV
import kotlin.jvm.internal.OooO0o_2

// Storage keys are decoded at runtime.
class UserHelper private constructor(private val mmkv: MMKV) {

    /**
     * Gives an empty string when no token is stored, so callers should test for emptiness rather
     * than null.
     */
    val token: String get() = mmkv.decodeString(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())) ?: ""

    val auth: String get() = mmkv.decodeString(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())) ?: ""

    /**
     * With no stored value, decodeBool without a default gives false.
     */
    val admin: Boolean get() = mmkv.decodeBool(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))

    val sub: SubBean? get() = mmkv.decodeParcelable(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), SubBean::class.java)

    val info: InfoBean? get() = mmkv.decodeParcelable(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), InfoBean::class.java)

    fun saveAuth(auth: String?) = mmkv.encode(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), auth)

    fun saveToken(token: String?) = mmkv.encode(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), token)

    fun saveAdmin(admin: Boolean) = mmkv.encode(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), admin)

    fun saveSub(subBean: SubBean?) = mmkv.encode(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), subBean)

    fun saveInfo(infoBean: InfoBean?) = mmkv.encode(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), infoBean)

    /**
     * Deletes four entries by key; any saved value whose key is not among them stays in MMKV after
     * logout, so a new session field needs its own remove here.
     */
    fun logout() {
        mmkv.remove(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        mmkv.remove(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        mmkv.remove(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        mmkv.remove(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
    }

    companion object {

        /**
         * Reads the same default MMKV store as ConfigHelper, so keys from both classes share one
         * namespace.
         */
        val instance: UserHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { createInstance() }

        private fun createInstance(): UserHelper {
            return UserHelper(MMKV.defaultMMKV())
        }
    }

}
