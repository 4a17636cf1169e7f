// Stands in for the Clash core's proxy sort order.
package com.github.kr328.clash.core.model

enum class ProxySort { Default, Name, Delay }
