// Stands in for the Clash service's core manager: it answers from the active profile's config.
package com.github.kr328.clash.service

import android.content.Context
import com.github.kr328.clash.core.Clash
import com.github.kr328.clash.core.model.ConfigurationOverride
import com.github.kr328.clash.core.model.Provider
import com.github.kr328.clash.core.model.Proxy
import com.github.kr328.clash.core.model.ProxyGroup
import com.github.kr328.clash.core.model.ProxySort
import com.github.kr328.clash.core.model.TunnelState
import com.github.kr328.clash.service.remote.IClashManager
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class ClashManager(private val context: Context) : IClashManager {
    companion object {
        private const val GLOBAL = "GLOBAL"
        private const val TIMEOUT_MS = 5000

        /** Session overrides last while the tunnel runs; TunService clears them on stop. */
        @Volatile
        internal var sessionOverride: ConfigurationOverride? = null

        /** Last delay test per "profile uuid/proxy name". */
        private val delays = ConcurrentHashMap<String, Int>()
        private var cached: Pair<String, ClashConfig>? = null
    }

    private val prefs = context.getSharedPreferences("clash", Context.MODE_PRIVATE)
    private val profile = ProfileManager(context).activeImported()
    private val config: ClashConfig? = profile?.let { p ->
        synchronized(Companion) {
            val key = "${p.uuid}:${p.updatedAt}"
            cached?.takeIf { it.first == key }?.second
                ?: runCatching { ClashConfig.parse(ProfileManager.configFile(context, p.uuid).readText()) }
                    .getOrNull()?.also { cached = key to it }
        }
    }

    private val mode: TunnelState.Mode
        get() = sessionOverride?.mode ?: queryOverride(Clash.OverrideSlot.Persist).mode ?: config?.mode ?: TunnelState.Mode.Rule

    override fun queryTunnelState() = TunnelState(mode)

    override fun setMode(mode: TunnelState.Mode) {
        patchOverride(Clash.OverrideSlot.Persist, ConfigurationOverride(mode))
    }

    override fun queryOverride(slot: Clash.OverrideSlot): ConfigurationOverride = when (slot) {
        Clash.OverrideSlot.Session -> sessionOverride?.copy() ?: ConfigurationOverride()
        Clash.OverrideSlot.Persist -> ConfigurationOverride(prefs.getString("mode", null)?.let { TunnelState.Mode.valueOf(it) })
    }

    override fun patchOverride(slot: Clash.OverrideSlot, configuration: ConfigurationOverride) {
        when (slot) {
            Clash.OverrideSlot.Session -> sessionOverride = configuration.copy()
            Clash.OverrideSlot.Persist -> prefs.edit().putString("mode", configuration.mode?.name).apply()
        }
    }

    /** Clash keeps a proxy provider for each proxy group, named after it. */
    override fun queryProviders(): List<Provider> = config?.groups?.keys?.map { Provider.Proxy(it) }.orEmpty()

    override fun queryProxyGroupNames(excludeNotSelectable: Boolean): List<String> {
        val config = config ?: return emptyList()
        if (mode == TunnelState.Mode.Direct) return emptyList()
        val names = config.groups.filter { !excludeNotSelectable || it.value.type == Proxy.Type.Selector }.keys.toList()
        return if (mode == TunnelState.Mode.Global) listOf(GLOBAL) + names else names
    }

    override fun queryProxyGroup(name: String, proxySort: ProxySort): ProxyGroup {
        val members = members(name) ?: return ProxyGroup(Proxy.Type.Unknown, emptyList(), "")
        val proxies = members.map { Proxy(it, typeOf(it), delayOf(it, 0)) }
        val sorted = when (proxySort) {
            ProxySort.Default -> proxies
            ProxySort.Name -> proxies.sortedBy { it.name }
            ProxySort.Delay -> proxies.sortedBy { if (it.delay < 0) Int.MAX_VALUE else it.delay }
        }
        return ProxyGroup(typeOf(name), sorted, now(name, 0))
    }

    override fun patchSelector(group: String, name: String): Boolean {
        val members = members(group) ?: return false
        if (typeOf(group) != Proxy.Type.Selector || name !in members) return false
        prefs.edit().putString(selectionKey(group), name).apply()
        return true
    }

    /** Delay test of every proxy under [group]: a TCP connect to its server and port, nothing sent. */
    override suspend fun healthCheck(group: String) {
        val config = config ?: return
        val uuid = profile!!.uuid
        val leaves = LinkedHashSet<String>().also { collect(group, it, HashSet()) }
        coroutineScope {
            leaves.forEach { name ->
                val node = config.proxies[name]?.takeIf { it.server != null && it.port in 1..65535 } ?: return@forEach
                // This times only the TCP handshake to the server. Clash measures delay by
                // fetching a test URL through the proxy, so the numbers here leave out the proxy
                // protocol and the remote site.
                launch(Dispatchers.IO) { delays["$uuid/$name"] = connect(node.server!!, node.port) }
            }
        }
    }

    private fun members(name: String): List<String>? {
        val config = config ?: return null
        return if (name == GLOBAL) (config.proxies.keys + config.groups.keys).toList() else config.groups[name]?.members
    }

    private fun typeOf(name: String) = if (name == GLOBAL) Proxy.Type.Selector else config!!.typeOf(name)

    private fun selectionKey(group: String) = "selected/${profile!!.uuid}/$group"

    private fun now(group: String, depth: Int): String {
        val members = members(group) ?: return ""
        val first = members.firstOrNull().orEmpty()
        return when (typeOf(group)) {
            Proxy.Type.Selector -> prefs.getString(selectionKey(group), null)?.takeIf { it in members } ?: first
            Proxy.Type.URLTest -> members.filter { delayOf(it, depth + 1) >= 0 }.minByOrNull { delayOf(it, depth + 1) } ?: first
            Proxy.Type.Fallback -> members.firstOrNull { delayOf(it, depth + 1) >= 0 } ?: first
            else -> ""
        }
    }

    private fun delayOf(name: String, depth: Int): Int {
        if (members(name) == null) return delays["${profile!!.uuid}/$name"] ?: -1
        if (depth > 8) return -1
        return now(name, depth + 1).let { if (it.isEmpty()) -1 else delayOf(it, depth + 1) }
    }

    private fun collect(name: String, out: MutableSet<String>, seen: MutableSet<String>) {
        val members = members(name)
        if (members == null) out += name else if (seen.add(name)) members.forEach { collect(it, out, seen) }
    }

    private fun connect(server: String, port: Int): Int = try {
        Socket().use { socket ->
            val start = System.nanoTime()
            socket.connect(InetSocketAddress(server, port), TIMEOUT_MS)
            ((System.nanoTime() - start) / 1_000_000).toInt()
        }
    } catch (e: Exception) {
        -1
    }
}
