// Stands in for the Clash service's StatusProvider: running state and start-on-boot flag.
package com.github.kr328.clash.service

import com.github.kr328.clash.common.Global
import java.io.File

object StatusProvider {
    @Volatile
    var serviceRunning: Boolean = false

    /** Set while the tunnel runs; a reboot that finds it set starts the tunnel again. */
    var shouldStartClashOnBoot: Boolean
        get() = flag.exists()
        set(value) {
            if (value) flag.createNewFile() else flag.delete()
        }

    private val flag get() = File(Global.application.filesDir, "service_running.lock")
}
