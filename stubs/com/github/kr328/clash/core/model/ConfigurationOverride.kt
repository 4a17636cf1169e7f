// Stands in for the Clash core's configuration override; only the mode is called.
package com.github.kr328.clash.core.model

data class ConfigurationOverride(var mode: TunnelState.Mode? = null)
