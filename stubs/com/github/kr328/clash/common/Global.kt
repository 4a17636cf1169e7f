// Stands in for the Clash common module's Global: the application and a scope.
package com.github.kr328.clash.common

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

object Global : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.IO) {
    lateinit var application: Application
        private set

    fun init(application: Application) {
        this.application = application
    }

    fun destroy() {
        cancel()
    }
}
