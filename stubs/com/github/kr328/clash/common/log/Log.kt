// Stands in for the Clash common module's Log.
package com.github.kr328.clash.common.log

object Log {
    private const val TAG = "ClashForAndroid"

    fun d(message: String, throwable: Throwable? = null) {
        android.util.Log.d(TAG, message, throwable)
    }
}
