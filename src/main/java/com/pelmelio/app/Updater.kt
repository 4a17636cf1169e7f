/*
 * Checks whether the server's Android version is newer than the built-in 136 and, if so, either
 * shows a TipsDialog that opens the download URL in a browser or hands the APK to DownloadManager.
 * ConfigHelper's controlData flags pick the path and can force the update. compareVersion is a
 * separate segment-by-segment check.
 */
package com.pelmelio.app

import android.app.Activity
import com.azhon.appupdate.manager.DownloadManager
import com.bumptech.glide.OooO0o_2
import com.pelmelio.R
import com.pelmelio.helper.ConfigHelper
import com.pelmelio.mvp.response.VersionBean
import com.pelmelio.view.TipsDialog

/**
 * 检查并处理应用版本更新。
 */
fun Activity.checkVersionUpdate(bean: VersionBean, showNoUpdate: Boolean = false) {
    // A remote version whose digits parse to 137 goes on; 136, or anything unparsable, which
    // becomes 0, returns early.
    val remoteVersionNumber = bean.android_version.orEmpty()
        .ifBlank { OooO0o_2.OooO0o0(byteArrayOf(), byteArrayOf()) }
        .toVersionNumber()
    val remoteVersionName = bean.android_version.orEmpty()
        .ifBlank { OooO0o_2.OooO0o0(byteArrayOf(), byteArrayOf()) }
    // 136 为当前安装版本 1.3.6 对应的数字
    if (remoteVersionNumber <= 136) {
        if (showNoUpdate) {
            // The no-update message shows only when showNoUpdate is true, as in a manual check.
            toastSuccess(OooO0o_2.OooO0o0(byteArrayOf(), byteArrayOf()))
        }
        return
    }

    // When the jump flag is set, the downloader below is never built.
    if (ConfigHelper.instance.controlData?.versionUpdateJump == true) {
        TipsDialog(this).show { dialog ->
            showUpdateDialog(remoteVersionName, this@checkVersionUpdate, bean, dialog)
        }
        return
    }

    // The APK file name is the current time in milliseconds, so each download gets its own name.
    val updateManager = DownloadManager.Builder(this)
        .apkUrl(bean.android_download_url)
        .apkName("${System.currentTimeMillis()}.apk")
        .apkVersionCode(remoteVersionNumber)
        .apkVersionName(remoteVersionName)
        .apkDescription("当前版本：1.3.6\n最新版本：${remoteVersionName}")
        .forcedUpgrade(ConfigHelper.instance.controlData?.versionUpdateForce == true)
        .showNewerToast(showNoUpdate)
        .showNotification(true)
        .showBgdToast(true)
        .smallIcon(R.mipmap.ic_launcher)
        .enableLog(false)
        .build()
    updateManager.download()
}

/**
 * 打开默认浏览器进入下载地址。
 */
private fun openDownloadPage(activity: Activity, bean: VersionBean, dialog: TipsDialog) {
    activity.openBrowserUrl(bean.android_download_url)
}

/**
 * 展示更新提示弹窗。
 */
private fun showUpdateDialog(
    remoteVersionName: String,
    activity: Activity,
    bean: VersionBean,
    dialog: TipsDialog,
) {
    dialog.title(OooO0o_2.OooO0o0(byteArrayOf(), byteArrayOf()))
    dialog.content("当前版本：1.3.6\n最新版本：$remoteVersionName\n是否跳转至下载页？")
    // For a forced update, the positive button keeps the dialog open and the negative button is
    // hidden, so the dialog cannot be dismissed.
    dialog.positive(autoDismiss = ConfigHelper.instance.controlData?.versionUpdateForce != true) {
        openDownloadPage(activity, bean, it)
    }
    if (ConfigHelper.instance.controlData?.versionUpdateForce == true) {
        dialog.hideNegative()
    }
}

/**
 * Missing or non-numeric segments count as 0, so 1,3 against 1,3,0 is equal and gives false. The
 * result is true only when lastVersionName wins at the first differing segment.
 */
fun compareVersion(lastVersionName: String?): Boolean {
    if (lastVersionName.isNullOrEmpty()) return false
    val currentVersionArray = OooO0o_2.OooO0o0(byteArrayOf(), byteArrayOf()).split(*emptyArray<String>())
    val latestVersionArray = lastVersionName.split(*emptyArray<String>())
    val maxLength = maxOf(currentVersionArray.size, latestVersionArray.size)
    repeat(maxLength) { index ->
        val currentVersionNumber = currentVersionArray
            .getOrNull(index)
            ?.toIntOrNull() ?: 0
        val latestVersionNumber = latestVersionArray
            .getOrNull(index)
            ?.toIntOrNull() ?: 0
        if (currentVersionNumber < latestVersionNumber) {
            return true
        } else if (currentVersionNumber > latestVersionNumber) {
            return false
        }
    }
    return false
}

/**
 * 移除版本号中的指定字符后转为整数，为空或无法解析时返回 0。
 */
private fun String?.toVersionNumber(): Int {
    // A number too large for Int also makes toIntOrNull null, giving 0.
    return this?.replace(OooO0o_2.OooO0o0(byteArrayOf(), byteArrayOf()), "")?.toIntOrNull() ?: 0
}
