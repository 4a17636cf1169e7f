package com.pelmelio.helper

import com.pelmelio.mvp.response.InfoBean
import com.pelmelio.mvp.response.SubBean
import com.tencent.mmkv.MMKV
import kotlin.jvm.internal.OooO0o_2

// Storage keys are decoded at runtime.
class UserHelper private constructor(private val mmkv: MMKV) {

    val token: String get() = mmkv.OooO0Oo(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())) ?: ""

    val auth: String get() = mmkv.OooO0Oo(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())) ?: ""

    val admin: Boolean get() = mmkv.OooO00o(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))

    val sub: SubBean? get() = mmkv.OooO0OO(SubBean::class.java, OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())) as SubBean?

    val info: InfoBean? get() = mmkv.OooO0OO(InfoBean::class.java, OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())) as InfoBean?

    fun saveAuth(auth: String?) = mmkv.OooO0oo(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), auth)

    fun saveToken(token: String?) = mmkv.OooO0oo(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), token)

    fun saveAdmin(admin: Boolean) = mmkv.OooO(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), admin)

    fun saveSub(subBean: SubBean?) = mmkv.OooO0oO(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), subBean)

    fun saveInfo(infoBean: InfoBean?) = mmkv.OooO0oO(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()), infoBean)

    fun logout() {
        mmkv.remove(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        mmkv.remove(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        mmkv.remove(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        mmkv.remove(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
    }

    companion object {

        val instance: UserHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { createInstance() }

        private fun createInstance(): UserHelper {
            return UserHelper(MMKV.OooO0o())
        }
    }

}
