// Stands in for the Clash common module's permissions.
package com.github.kr328.clash.common.constants

import com.github.kr328.clash.common.Global

object Permissions {
    val RECEIVE_SELF_BROADCASTS = Global.application.packageName + ".permission.RECEIVE_SELF_BROADCASTS"
}
