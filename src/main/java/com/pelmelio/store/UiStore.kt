/*
 * Persists the access-control list's display options in the "ui" SharedPreferences. Each setter
 * writes with apply(), so later reads see the new value at once while the disk write finishes in
 * the background.
 */
package com.pelmelio.store

import android.content.Context
import com.pelmelio.mvp.model.AppInfoSort

class UiStore(context: Context) {
    private val preferences = context.getSharedPreferences("ui", Context.MODE_PRIVATE)

    /**
     * Stored as the enum name; a missing or unrecognised name reads back as Label.
     */
    var accessControlSort: AppInfoSort
        get() = AppInfoSort.values().find { it.name == preferences.getString("access_control_sort", null) }
            ?: AppInfoSort.Label
        set(value) = preferences.edit().putString("access_control_sort", value.name).apply()

    var accessControlSystemApp: Boolean
        get() = preferences.getBoolean("access_control_system_app", false)
        set(value) = preferences.edit().putBoolean("access_control_system_app", value).apply()

    var accessControlReverse: Boolean
        get() = preferences.getBoolean("access_control_reverse", false)
        set(value) = preferences.edit().putBoolean("access_control_reverse", value).apply()
}
