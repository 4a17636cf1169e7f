// Stands in for the Clash common module's compat helpers.
package com.github.kr328.clash.common.compat

import android.app.ActivityManager
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Process
import android.text.Html
import android.text.Spanned

@Suppress("DEPRECATION")
fun fromHtmlCompat(content: String): Spanned =
    if (Build.VERSION.SDK_INT >= 24) Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT) else Html.fromHtml(content)

fun Context.registerReceiverCompat(
    receiver: BroadcastReceiver,
    filter: IntentFilter,
    permission: String? = null,
    handler: Handler? = null,
): Intent? =
    if (Build.VERSION.SDK_INT >= 33) registerReceiver(receiver, filter, permission, handler, Context.RECEIVER_NOT_EXPORTED)
    else registerReceiver(receiver, filter, permission, handler)

fun getCurrentProcessName(context: Context): String =
    if (Build.VERSION.SDK_INT >= 28) Application.getProcessName()
    else (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses
        ?.firstOrNull { it.pid == Process.myPid() }?.processName ?: context.packageName

/** The foreground layer of an adaptive icon that has no background, else the drawable itself. */
fun Drawable.foreground(): Drawable =
    if (Build.VERSION.SDK_INT >= 26 && this is AdaptiveIconDrawable && background == null) foreground ?: this else this
