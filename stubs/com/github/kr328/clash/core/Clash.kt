// Stands in for the Clash core's entry object; only the override slots are called.
package com.github.kr328.clash.core

object Clash {
    enum class OverrideSlot { Persist, Session }
}
