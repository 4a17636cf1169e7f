// Stands in for the Clash core's provider model.
package com.github.kr328.clash.core.model

sealed class Provider(val name: String) {
    /** A proxy provider; Clash keeps one for each proxy group, named after it. */
    class Proxy(name: String) : Provider(name)
}
