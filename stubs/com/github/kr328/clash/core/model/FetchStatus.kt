// Stands in for the Clash core's profile fetch progress.
package com.github.kr328.clash.core.model

data class FetchStatus(val action: Action, val args: List<String>, val progress: Int, val max: Int) {
    enum class Action { FetchConfiguration, FetchProviders, Verifying }
}
