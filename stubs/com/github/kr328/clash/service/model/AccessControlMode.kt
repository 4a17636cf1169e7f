// Stands in for the Clash service's per-app access control mode.
package com.github.kr328.clash.service.model

enum class AccessControlMode { AcceptAll, AcceptSelected, DenySelected }
