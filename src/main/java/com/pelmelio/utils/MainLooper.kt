package com.pelmelio.utils

import android.os.Handler
import android.os.Looper

class MainLooper private constructor() {
    private val handler = Handler(Looper.getMainLooper())

    fun runOnUiThread(block: () -> Unit, delayMillis: Long = 0) {
        handler.postDelayed(block, delayMillis)
    }

    companion object {
        val instance: MainLooper by lazy { MainLooper() }
    }
}
