/*
 * Posts runnables to the main thread through one lazily created Handler; runOnUiThread() only
 * delays them by delayMillis.
 */
package com.pelmelio.utils

import android.os.Handler
import android.os.Looper

/**
 * 主线程执行
 */
class MainLooper private constructor() : Handler(Looper.getMainLooper()) {

    fun runOnUiThread(runnable: Runnable, delayMillis: Long) {
        postDelayed(runnable, delayMillis)
    }

    companion object {
        val instance by lazy { MainLooper() }
    }
}
