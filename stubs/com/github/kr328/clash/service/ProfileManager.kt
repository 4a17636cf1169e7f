// Stands in for the Clash service's profile manager: profiles kept in filesDir, fetched with OkHttp.
package com.github.kr328.clash.service

import android.content.Context
import android.content.Intent
import com.github.kr328.clash.common.constants.Intents
import com.github.kr328.clash.core.model.FetchStatus
import com.github.kr328.clash.service.model.Profile
import com.github.kr328.clash.service.remote.IFetchObserver
import com.github.kr328.clash.service.remote.IProfileManager
import com.github.kr328.clash.service.store.ServiceStore
import com.github.kr328.clash.service.util.sendBroadcastSelf
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject

class ProfileManager(private val context: Context) : IProfileManager {
    companion object {
        private val lock = Any()
        private val client = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()

        internal fun configFile(context: Context, uuid: UUID) = File(context.filesDir, "clash/imported/$uuid.yaml")
    }

    private val store = ServiceStore(context)
    private val index = File(context.filesDir, "clash/profiles.json")

    override suspend fun create(type: Profile.Type, name: String, source: String): UUID {
        val uuid = UUID.randomUUID()
        edit { it += Profile(uuid, name, type, source, 0, 0, false) }
        return uuid
    }

    /**
     * The interval is only stored here and nothing schedules a refetch from it, unlike the Clash
     * service, which updates profiles on their interval.
     */
    override suspend fun patch(uuid: UUID, name: String, source: String, interval: Long) {
        edit { it.replace(uuid) { p -> p.copy(name = name, source = source, interval = interval) } }
    }

    /** Fetches the profile's source, verifies it as a Clash config and imports it. */
    override suspend fun commit(uuid: UUID, callback: IFetchObserver?) {
        val profile = synchronized(lock) { read() }.find { it.uuid == uuid } ?: throw FileNotFoundException("profile $uuid not found")
        callback?.updateStatus(FetchStatus(FetchStatus.Action.FetchConfiguration, listOf(profile.source), 0, 1))
        // Every profile type is fetched as a URL. OkHttp throws IllegalArgumentException for a
        // source that is not an http or https URL, so File and External profiles fail here unless
        // their source is one.
        val text = fetch(profile.source)
        callback?.updateStatus(FetchStatus(FetchStatus.Action.Verifying, listOf(profile.name), 1, 1))
        ClashConfig.parse(text)
        configFile(context, uuid).apply { parentFile?.mkdirs() }.writeText(text)
        edit { it.replace(uuid) { p -> p.copy(updatedAt = System.currentTimeMillis(), imported = true) } }
        if (store.activeProfile == uuid) context.sendBroadcastSelf(Intent(Intents.ACTION_PROFILE_CHANGED))
    }

    override suspend fun update(uuid: UUID) {
        commit(uuid)
        context.sendBroadcastSelf(Intent(Intents.ACTION_PROFILE_UPDATE_COMPLETED))
    }

    override suspend fun delete(uuid: UUID) {
        edit { list -> list.removeAll { it.uuid == uuid } }
        configFile(context, uuid).delete()
        if (store.activeProfile == uuid) store.activeProfile = null
    }

    override suspend fun queryAll(): List<Profile> = synchronized(lock) { read() }

    override suspend fun queryActive(): Profile? = store.activeProfile?.let { active -> queryAll().find { it.uuid == active } }

    override suspend fun setActive(profile: Profile) {
        store.activeProfile = profile.uuid
        context.sendBroadcastSelf(Intent(Intents.ACTION_PROFILE_CHANGED))
    }

    /** The active profile once it has been imported; ClashManager reads its config. */
    internal fun activeImported(): Profile? {
        val active = store.activeProfile ?: return null
        return synchronized(lock) { read() }.find { it.uuid == active && it.imported }
    }

    private suspend fun fetch(url: String): String = withContext(Dispatchers.IO) {
        val request = Request.Builder().url(url).header("User-Agent", "ClashForAndroid").build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} from $url")
            response.body?.string().orEmpty()
        }
    }

    private fun <T> edit(block: (MutableList<Profile>) -> T): T = synchronized(lock) {
        val list = read()
        block(list).also { write(list) }
    }

    private fun MutableList<Profile>.replace(uuid: UUID, transform: (Profile) -> Profile) {
        val i = indexOfFirst { it.uuid == uuid }
        if (i < 0) throw FileNotFoundException("profile $uuid not found")
        this[i] = transform(this[i])
    }

    private fun read(): MutableList<Profile> {
        if (!index.exists()) return mutableListOf()
        val array = JSONArray(index.readText())
        return MutableList(array.length()) { i ->
            with(array.getJSONObject(i)) {
                Profile(
                    UUID.fromString(getString("uuid")), getString("name"), Profile.Type.valueOf(getString("type")),
                    getString("source"), getLong("interval"), getLong("updatedAt"), getBoolean("imported"),
                )
            }
        }
    }

    private fun write(list: List<Profile>) {
        index.parentFile?.mkdirs()
        index.writeText(JSONArray(list.map {
            JSONObject().put("uuid", it.uuid.toString()).put("name", it.name).put("type", it.type.name)
                .put("source", it.source).put("interval", it.interval).put("updatedAt", it.updatedAt)
                .put("imported", it.imported)
        }).toString())
    }
}
