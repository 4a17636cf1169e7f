/*
 * Exposes screen size and device build and locale facts as read-only properties, each read again
 * on every access rather than cached. toString gathers them all into one multi-line report. Screen
 * size comes from the application context held by MyApp; the other values come from Build,
 * Build.VERSION and the default Locale.
 */
package com.pelmelio.utils

import android.annotation.SuppressLint
import android.os.Build
import com.pelmelio.app.MyApp
import java.util.Locale

object DeviceUtils {

    /**
     * Pixel height from the current display metrics; it is read fresh on each get, so it follows
     * the current metrics rather than a startup value.
     */
    val height: Int
        get() = MyApp.context.resources.displayMetrics.heightPixels

    val width: Int
        get() = MyApp.context.resources.displayMetrics.widthPixels

    val manufacturer: String
        get() = Build.MANUFACTURER

    val product: String
        get() = Build.PRODUCT

    val brand: String
        get() = Build.BRAND

    val model: String
        get() = Build.MODEL

    val board: String
        get() = Build.BOARD

    val device: String
        get() = Build.DEVICE

    val fingerprint: String
        get() = Build.FINGERPRINT

    val hardware: String
        get() = Build.HARDWARE

    val host: String
        get() = Build.HOST

    val display: String
        get() = Build.DISPLAY

    val id: String
        get() = Build.ID

    val user: String
        get() = Build.USER

    @get:SuppressLint("HardwareIds")
    val serial: String
        get() = Build.SERIAL

    val sdk: Int
        get() = Build.VERSION.SDK_INT

    val androidVersion: String
        get() = Build.VERSION.RELEASE

    /**
     * Only the language code of the default Locale, such as "en" for en-US; the region part is
     * dropped.
     */
    val defaultLanguage: String
        get() = Locale.getDefault().language

    /**
     * Every property is read again each time the report is built; trimIndent strips the shared
     * leading spaces and drops the blank first and last lines.
     */
    override fun toString(): String = """
           DeviceUtils:
           Width=$width
           Height=$height
           Manufacturer=$manufacturer
           Product=$product
           Brand=$brand
           Model=$model
           Board=$board
           Device=$device
           Fingerprint=$fingerprint
           Hardware=$hardware
           Host=$host
           Display=$display$id
           User=$user
           Serial=$serial
           SDK=$sdk
           AndroidVersion=$androidVersion
           DefaultLanguage=$defaultLanguage
           """.trimIndent()
}
