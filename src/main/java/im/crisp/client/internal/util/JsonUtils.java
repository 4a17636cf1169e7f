/*
 * Small Gson JsonObject helpers that copy every entry into another object, test for no entries,
 * and remove every entry.
 */
package im.crisp.client.internal.util;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class JsonUtils {

    public static void copyEntries(@NonNull final JsonObject json, @NonNull final JsonObject destinationJson) {
        Set<Map.Entry<String, JsonElement>> entrySet = json.entrySet();
        for (Map.Entry<String, JsonElement> entry : entrySet) {
            // JsonObject.add replaces any existing value under the same key, so source entries win
            // when keys collide.
            destinationJson.add(entry.getKey(), entry.getValue());
        }
    }

    public static boolean isEmpty(@NonNull final JsonObject json) {
        return json.size() == 0;
    }

    public static void clearAll(@NonNull final JsonObject json) {
        // Removal iterates a snapshot of the keys, since removing while iterating the live keySet
        // view would fail.
        Set<String> keys = new HashSet<>(json.keySet());
        for (String key : Collections.unmodifiableSet(keys)) {
            JsonElement ignored = json.remove(key);
        }
    }
}
