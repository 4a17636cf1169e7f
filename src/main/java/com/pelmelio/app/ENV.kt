/*
 * Holds the app-wide constants, grouped into nested objects: request header tags and a base URL
 * prefix, app identity and storage folders, keys for values stored in MMKV, price keys and labels,
 * and an error code. Each nested object is initialised on its first access. The folder paths in
 * APP therefore read MyApp.context at that moment, so MyApp.onCreate must have run before APP is
 * first touched. The node-delay getters in APP store nothing and re-read ConfigHelper's control
 * data on every access.
 */
package com.pelmelio.app

import com.pelmelio.helper.ConfigHelper

object ENV {

    object API {
        @JvmField val BASE_URL_PREFIX = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        /**
         * As a const, its value is inlined into each use at compile time, so changing it means
         * recompiling the callers.
         */
        const val IS_XBOARD = true
        @JvmField val INTERCEPTOR_HEADER_TAG_NAME = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        @JvmField val INTERCEPTOR_HEADER_TAG_VALUE_DYNAMIC_URL = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        @JvmField val INTERCEPTOR_HEADER_DYNAMIC_URL = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        @JvmField val INTERCEPTOR_HEADER_TAG_VALUE_AUTH = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        @JvmField val INTERCEPTOR_HEADER_AUTH = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
    }

    object APP {
        @JvmField val APPLICATION_ID = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        @JvmField val VERSION_NAME = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        @JvmField val FLAVOR = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        const val IS_DEBUG = false
        const val PERMANENT = true
        /**
         * These three paths are computed once, when APP is first loaded, and stay fixed
         * afterwards, even if the directories change.
         */
        val OKHTTP_CACHE_FOLDER = MyApp.context.cacheDir.absolutePath
        val MMKV_CACHE_FOLDER = MyApp.context.filesDir.absolutePath
        val UPDATE_APK_CACHE_FOLDER = MyApp.context.externalCacheDir?.absolutePath + "/update_apk_cache"

        const val NODE_DELAY_SHOW_VALUE = 0
        const val NODE_DELAY_SHOW_SIGNAL = 1

        /**
         * Evaluated on every read, so a newly loaded control config applies at once. If
         * controlData, nodeDelayShow or type is null, the result is NODE_DELAY_SHOW_VALUE, which
         * is 0.
         */
        val NODE_DELAY_SHOW_TYPE: Int
            get() = ConfigHelper.instance.controlData?.nodeDelayShow?.type ?: NODE_DELAY_SHOW_VALUE

        /**
         * Uses the same null-fallback chain as NODE_DELAY_SHOW_TYPE. With no control config, this
         * getter returns 1000 and SIGNAL_LEVEL_GOOD returns 2000.
         */
        val SIGNAL_LEVEL_BEST: Int
            get() = ConfigHelper.instance.controlData?.nodeDelayShow?.colorBest ?: 1000

        val SIGNAL_LEVEL_GOOD: Int
            get() = ConfigHelper.instance.controlData?.nodeDelayShow?.colorGood ?: 2000
    }

    object MMKV {
        /**
         * These are key names for entries stored in MMKV. Renaming one leaves data saved under the
         * old key unreachable.
         */
        @JvmField val BASE_URL = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        @JvmField val API_DATA = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        @JvmField val CONTROL_URL = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        @JvmField val CONTROL_DATA = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        @JvmField val SUB_URL = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        @JvmField val FIRST_START = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        @JvmField val AUTH_DATA = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        @JvmField val IS_ADMIN = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        @JvmField val TOKEN = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        @JvmField val LAST_LOGGED_EMAIL = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        @JvmField val SUB = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        @JvmField val INFO = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        @JvmField val APP_URL = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
    }

    object DICT {
        /**
         * Each *_PRICE_KEY pairs with the *_PRICE_TEXT of the same period, from month through
         * three years, plus one-time and reset.
         */
        @JvmField val MONTH_PRICE_KEY = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        @JvmField val QUARTER_PRICE_KEY = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        @JvmField val HALF_YEAR_PRICE_KEY = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        @JvmField val YEAR_PRICE_KEY = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        @JvmField val TWO_YEAR_PRICE_KEY = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        @JvmField val THREE_YEAR_PRICE_KEY = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        @JvmField val ONETIME_PRICE_KEY = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        @JvmField val RESET_PRICE_KEY = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())

        @JvmField val MONTH_PRICE_TEXT = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        @JvmField val QUARTER_PRICE_TEXT = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        @JvmField val HALF_YEAR_PRICE_TEXT = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        @JvmField val YEAR_PRICE_TEXT = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        @JvmField val TWO_YEAR_PRICE_TEXT = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        @JvmField val THREE_YEAR_PRICE_TEXT = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        @JvmField val ONETIME_PRICE_TEXT = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        @JvmField val RESET_PRICE_TEXT = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
    }

    object ERROR {
        /**
         * 403 is the HTTP Forbidden status code.
         */
        const val AUTH_FAILED = 403
    }

}
