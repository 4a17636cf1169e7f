/*
 * Wraps a PopupMenu that sets how the access-control app list is sorted, filtered and selected. On
 * construction it inflates the menu and checks the items that match the sort, system-app and
 * reverse settings stored in UiStore. A click first toggles the item if it is checkable, then
 * writes the new setting back to UiStore. It then passes a request string to the callback so the
 * caller can reload or change the selection. show displays the popup.
 */
package com.pelmelio.ui.mine

import android.annotation.SuppressLint
import android.content.Context
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.pelmelio.R
import com.pelmelio.mvp.model.AppInfoSort
import com.pelmelio.store.UiStore

@SuppressLint("RestrictedApi")
class AccessControlMenu(
    context: Context,
    menuView: View,
    private val uiStore: UiStore,
    private val requests: (String) -> Unit,
) : PopupMenu.OnMenuItemClickListener {
    private val menu = PopupMenu(context, menuView)

    init {
        menu.menuInflater.inflate(R.menu.menu_access_control, menu.menu)
        // Checks the menu item that matches the stored sort order.
        when (uiStore.accessControlSort) {
            AppInfoSort.Label -> menu.menu.findItem(R.id.name).isChecked = true
            AppInfoSort.PackageName -> menu.menu.findItem(R.id.package_name).isChecked = true
            AppInfoSort.InstallTime -> menu.menu.findItem(R.id.install_time).isChecked = true
            AppInfoSort.UpdateTime -> menu.menu.findItem(R.id.update_time).isChecked = true
        }
        // A checked system_apps item means system apps are hidden, so its state is the inverse of
        // accessControlSystemApp.
        menu.menu.findItem(R.id.system_apps).isChecked = !uiStore.accessControlSystemApp
        menu.menu.findItem(R.id.reverse).isChecked = uiStore.accessControlReverse
        menu.setOnMenuItemClickListener(this)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Because the toggle happens first, item.isChecked below already holds the new state; for
        // example, tapping an unchecked reverse item makes it checked, and true is stored.
        if (item.isCheckable)
            item.isChecked = !item.isChecked
        when (item.itemId) {
            // The three selection actions change no stored setting and only forward a request to
            // the callback.
            R.id.select_all ->
                requests.invoke(kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))

            R.id.select_none ->
                requests.invoke(kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))

            R.id.select_invert ->
                requests.invoke(kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))

            R.id.system_apps -> {
                // This is inverted back: a checked item stores false, which hides system apps.
                uiStore.accessControlSystemApp = !item.isChecked
                requests.invoke(kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
            }

            R.id.name -> {
                uiStore.accessControlSort = AppInfoSort.Label
                requests.invoke(kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
            }

            R.id.package_name -> {
                uiStore.accessControlSort = AppInfoSort.PackageName
                requests.invoke(kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
            }

            R.id.install_time -> {
                uiStore.accessControlSort = AppInfoSort.InstallTime
                requests.invoke(kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
            }

            R.id.update_time -> {
                uiStore.accessControlSort = AppInfoSort.UpdateTime
                requests.invoke(kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
            }

            R.id.reverse -> {
                // Unlike system_apps, reverse stores the check state directly.
                uiStore.accessControlReverse = item.isChecked
                requests.invoke(kotlin.jvm.internal.OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
            }

            else -> return false
        }
        // Every handled item reports the click as consumed, while unknown items return false.
        return true
    }

    fun show() {
        menu.show()
    }
}
