/*
 * Application class that runs in every process of the app. onCreate publishes the instance in
 * context and then runs initialization, which sets the default locale and night mode and sets up
 * toasts, the logger, MMKV storage, dialog colours, the update tool and OpenInstall. Global is set
 * up earlier, in attachBaseContext. At the end, the process name decides the path: the main
 * process launches Remote, and any other process calls sendServiceRecreated.
 */
package com.pelmelio.app

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import dialog.DialogSettings
import logging.AppLogger
import logger.LogAdapter
import logger.LogConfig
import logger.LogSettings
import logstrategy.LogStrategy
import com.github.gzuliyujiang.dialog.DialogColor
import com.github.kr328.clash.common.Global
import com.github.kr328.clash.common.compat.getCurrentProcessName
import com.github.kr328.clash.common.log.Log
import com.github.kr328.clash.service.util.sendServiceRecreated
import com.hjq.toast.Toaster
import com.pelmelio.R
import com.pelmelio.remote.Remote
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel
import io.openinstall.api.OpenInstall
import java.util.Locale
import update.UpdateAppUtils

class MyApp : Hilt_MyApp() {
    companion object {
        /**
         * Set only in onCreate; reading it earlier, for example through ENV.APP, throws
         * UninitializedPropertyAccessException.
         */
        lateinit var context: MyApp
            private set
    }

    private fun initialization() {
        Locale.setDefault(Locale.CHINA)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        Toaster.init(this)
        val config = LogConfig()
        config.tag = "PRETTY_LOGGER"
        config.isEnabled = false
        config.methodCount = 1
        config.tag = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        // Keeps any strategy LogConfig already carries and installs one only when it has none.
        if (config.logStrategy == null) {
            config.logStrategy = LogStrategy(25)
        }
        val logSettings = LogSettings(config)
        val androidLogAdapter: LogAdapter = object : LogAdapter(logSettings) {
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                // Logging stays disabled
                return false
            }
        }
        AppLogger.FOREST.sinks.add(androidLogAdapter)
        // Must run before any MMKV read or write, and LevelNone turns off MMKV's own logging.
        MMKV.initialize(this, ENV.APP.MMKV_CACHE_FOLDER, MMKVLogLevel.LevelNone)
        DialogSettings.theme = 1
        val color = DialogColor()
        color.cancelTextColor(R.color.black_6.asColor)
        color.okTextColor(R.color.blue_677.asColor)
        color.titleTextColor(R.color.black_6.asColor)
        color.contentBackgroundColor(R.color.white.asColor)
        DialogSettings.colorConfig = color
        UpdateAppUtils.init(this)

        OpenInstall.initialize(this);

        val processName = getCurrentProcessName(this)
        Log.d("Process $processName started")

        // Application.onCreate runs once in every process of the app, and only the main process
        // has a name equal to packageName.
        if(processName == packageName)
            Remote.launch()
        else
            this.sendServiceRecreated()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // attachBaseContext runs before onCreate, so Global is ready before initialization starts.
        Global.init(this)
    }

    fun finalize() {
        Global.destroy()
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before initialization because ENV.APP, first loaded by the MMKV.initialize
        // call, reads context while it initialises.
        context = this
        initialization()
    }

}
