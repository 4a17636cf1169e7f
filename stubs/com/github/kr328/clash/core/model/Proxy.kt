// Stands in for the Clash core's proxy model.
package com.github.kr328.clash.core.model

/** One member of a proxy group; delay is the last delay test in ms, -1 when untested or down. */
data class Proxy(val name: String, val type: Type, val delay: Int) {
    enum class Type(val group: Boolean) {
        Direct(false), Reject(false),
        Shadowsocks(false), ShadowsocksR(false), Snell(false), Socks5(false), Http(false),
        Vmess(false), Vless(false), Trojan(false), Hysteria(false), Hysteria2(false), Tuic(false),
        WireGuard(false),
        Relay(true), Selector(true), Fallback(true), URLTest(true), LoadBalance(true),
        Unknown(false),
    }
}
