// Stands in for the Clash service's settings store, kept in SharedPreferences.
package com.github.kr328.clash.service.store

import android.content.Context
import com.github.kr328.clash.service.model.AccessControlMode
import java.util.UUID

class ServiceStore(context: Context) {
    private val prefs = context.getSharedPreferences("service", Context.MODE_PRIVATE)

    var activeProfile: UUID?
        get() = prefs.getString("active_profile", null)?.let(UUID::fromString)
        set(value) = prefs.edit().putString("active_profile", value?.toString()).apply()

    var accessControlMode: AccessControlMode
        get() = prefs.getString("access_control_mode", null)
            ?.let { runCatching { AccessControlMode.valueOf(it) }.getOrNull() } ?: AccessControlMode.AcceptAll
        set(value) = prefs.edit().putString("access_control_mode", value.name).apply()

    var accessControlPackages: Set<String>
        get() = prefs.getStringSet("access_control_packages", null)?.toSet() ?: emptySet()
        set(value) = prefs.edit().putStringSet("access_control_packages", value.toSet()).apply()
}
