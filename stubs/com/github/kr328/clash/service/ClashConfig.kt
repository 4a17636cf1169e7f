// Stands in for the Clash core's config loader: the proxies, proxy groups and mode of a Clash YAML config.
package com.github.kr328.clash.service

import com.github.kr328.clash.core.model.Proxy
import com.github.kr328.clash.core.model.TunnelState
import org.yaml.snakeyaml.LoaderOptions
import org.yaml.snakeyaml.Yaml
import org.yaml.snakeyaml.constructor.SafeConstructor

internal class ClashConfig(
    val mode: TunnelState.Mode,
    /** Every outbound by name, DIRECT and REJECT first, in config order. */
    val proxies: Map<String, Node>,
    val groups: Map<String, Group>,
) {
    class Node(val type: Proxy.Type, val server: String?, val port: Int)
    class Group(val type: Proxy.Type, val members: List<String>)

    fun typeOf(name: String): Proxy.Type = groups[name]?.type ?: proxies[name]?.type ?: Proxy.Type.Unknown

    companion object {
        private val types = mapOf(
            "direct" to Proxy.Type.Direct, "reject" to Proxy.Type.Reject,
            "ss" to Proxy.Type.Shadowsocks, "ssr" to Proxy.Type.ShadowsocksR, "snell" to Proxy.Type.Snell,
            "socks5" to Proxy.Type.Socks5, "http" to Proxy.Type.Http, "vmess" to Proxy.Type.Vmess,
            "vless" to Proxy.Type.Vless, "trojan" to Proxy.Type.Trojan, "hysteria" to Proxy.Type.Hysteria,
            "hysteria2" to Proxy.Type.Hysteria2, "tuic" to Proxy.Type.Tuic, "wireguard" to Proxy.Type.WireGuard,
            "relay" to Proxy.Type.Relay, "select" to Proxy.Type.Selector, "fallback" to Proxy.Type.Fallback,
            "url-test" to Proxy.Type.URLTest, "load-balance" to Proxy.Type.LoadBalance,
        )

        /** Parses and verifies [text] as Clash does on import; throws IllegalArgumentException when it is not usable. */
        fun parse(text: String): ClashConfig {
            val root = try {
                Yaml(SafeConstructor(LoaderOptions())).load<Any?>(text)
            } catch (e: Exception) {
                throw IllegalArgumentException("invalid YAML: ${e.message}", e)
            } as? Map<*, *> ?: throw IllegalArgumentException("configuration is not a YAML map")

            val proxies = linkedMapOf(
                "DIRECT" to Node(Proxy.Type.Direct, null, 0),
                "REJECT" to Node(Proxy.Type.Reject, null, 0),
            )
            val groups = linkedMapOf<String, Group>()
            entries(root, "proxies").forEach { (name, type, map) ->
                require(!type.group) { "proxy $name: unsupported type" }
                require(proxies.put(name, Node(type, map["server"]?.toString(), map["port"].toString().toIntOrNull() ?: 0)) == null) {
                    "proxy $name: duplicate name"
                }
            }
            entries(root, "proxy-groups").forEach { (name, type, map) ->
                require(type.group) { "proxy group $name: unsupported type" }
                require(name !in proxies && name !in groups) { "proxy group $name: duplicate name" }
                // A group without a proxies list is kept here with no members. Clash rejects a
                // group that has neither proxies nor use, and it fills use groups from their
                // providers, which this code does not read.
                groups[name] = Group(type, (map["proxies"] as? List<*>).orEmpty().map { it.toString() })
            }
            // Only member names are checked. Groups that refer to each other in a loop pass here,
            // while Clash rejects such a loop when it loads the config.
            groups.forEach { (name, group) ->
                group.members.forEach { require(it in proxies || it in groups) { "proxy group $name: '$it' not found" } }
            }
            // A config with only the built-in DIRECT and REJECT fails here, though Clash itself
            // loads a config that declares no proxies.
            require(proxies.size > 2 || groups.isNotEmpty()) { "configuration has no proxies" }
            val mode = TunnelState.Mode.values().find { it.name.equals(root["mode"]?.toString(), true) }
            return ClashConfig(mode ?: TunnelState.Mode.Rule, proxies, groups)
        }

        private fun entries(root: Map<*, *>, key: String) = (root[key] as? List<*>).orEmpty().map { item ->
            val map = item as? Map<*, *> ?: throw IllegalArgumentException("$key: entry is not a map")
            val name = map["name"]?.toString() ?: throw IllegalArgumentException("$key: entry has no name")
            val type = types[map["type"]?.toString()?.lowercase()] ?: throw IllegalArgumentException("$name: unsupported type ${map["type"]}")
            Triple(name, type, map)
        }
    }
}
