/*
 * Shows admin users a dialog that lists the API domain, three API entries labelled Primary, Spare
 * and Last, and the subscription URL. The user can copy the text, and the dialog only offers a
 * dismiss button.
 */
package com.pelmelio.ui.mine

import android.view.Gravity
import com.pelmelio.helper.ConfigHelper
import com.pelmelio.helper.UserHelper
import com.pelmelio.view.TipsDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SettingActivity.showAuthInfo(): Unit = withContext(Dispatchers.Main) {
    val admin = UserHelper.instance.admin
    // Users who are not admins get no dialog and no feedback.
    if (admin) {
        val tipBuilder = StringBuilder()
            .append(kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
            .append(kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
            .append("API Domain：\n" + ConfigHelper.instance.baseUrl + "\n\n")
        // Each of the three entries compares ConfigHelper.instance.controlUrl against its own
        // string. Only a matching entry gets the extra left marker. If controlUrl matches none of
        // them, no entry is marked.
        val isPrimary = ConfigHelper.instance.controlUrl == kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        val primaryLeft = if (isPrimary) kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) else ""
        val primaryRight = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        // The Spare and Last entries below repeat this pattern, and a blank line separates each
        // entry.
        tipBuilder.append("API Primary$primaryLeft$primaryRight\n\n")
        val isSpare = ConfigHelper.instance.controlUrl == kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        val spareLeft = if (isSpare) kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) else ""
        val spareRight = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        tipBuilder.append("API Spare$spareLeft$spareRight\n\n")
        val isLast = ConfigHelper.instance.controlUrl == kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        val lastLeft = if (isLast) kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()) else ""
        val lastRight = kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())
        tipBuilder.append("API Last$lastLeft$lastRight\n\n")
        val subDisplay = "SUB URL\uff1a\n" + ConfigHelper.instance.subUrl + "\n"
        tipBuilder.append(subDisplay)

        TipsDialog(this@showAuthInfo).show {
            it.title(kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
            it.content(tipBuilder.toString())
            // With the positive button hidden, the negative button is the only way to close the
            // dialog.
            it.hidePositive()
            it.negative(kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
            // The text is start-aligned and selectable, so the long URLs stay readable and can be
            // copied.
            it.binding.tvContent.gravity = Gravity.START
            it.binding.tvContent.setTextIsSelectable(true)
        }
    }
}
