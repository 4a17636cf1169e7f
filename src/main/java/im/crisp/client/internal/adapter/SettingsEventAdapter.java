/*
 * Post-processes SettingsEvent objects after Gson has read them. The raw JSON is inspected again
 * to default empty settings. The customization entry of plugins is parsed with GsonProvider's Gson
 * and passed to setPluginConfig. Writing is left untouched.
 */
package im.crisp.client.internal.adapter;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import im.crisp.client.external.Crisp;
import im.crisp.client.external.Logger;
import im.crisp.client.internal.data.SettingsFlags;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.plugin.CustomizationPlugin;
import im.crisp.client.internal.data2.PluginType;

public final class SettingsEventAdapter extends HookedTypeAdapterFactory<SettingsEvent> {

    public SettingsEventAdapter() {
        super(SettingsEvent.class);
    }

    @Override
    public void afterRead(JsonElement jsonElement, SettingsEvent obj) {
        // A non-object element has nothing to inspect, so obj keeps what Gson already read.
        final JsonObject jsonObject = jsonElement.isJsonObject() ? jsonElement.getAsJsonObject() : null;
        if (jsonObject != null) {
            final JsonElement settingsObject = jsonObject.get("settings");
            // A null, empty or missing settings object falls back to SettingsFlags.DEFAULT.
            if (settingsObject == null || settingsObject.isJsonNull() || (settingsObject.isJsonObject() &&
                    settingsObject.getAsJsonObject().entrySet().size() == 0)) {
                // Overwrites whatever Gson read: e.g. "settings": {} ends as
                // SettingsFlags.DEFAULT, while a non-empty object keeps its parsed value.
                obj.settings = SettingsFlags.DEFAULT;
            }

            // As with settings, a missing plugins key returns null here and is skipped.
            final JsonElement pluginsElement = jsonObject.get("plugins");
            if (pluginsElement != null && pluginsElement.isJsonObject()) {
                // The plugin is looked up under the key PluginType.CUSTOMIZATION.getValue(). A
                // missing entry, or one that is not an object, leaves the plugin config unset.
                final JsonElement customizationRawPlugin = pluginsElement.getAsJsonObject().get(PluginType.CUSTOMIZATION.getValue());
                if (customizationRawPlugin != null && customizationRawPlugin.isJsonObject()) {
                    try {
                        final CustomizationPlugin customizationPlugin = GsonProvider.getGson().fromJson(
                                customizationRawPlugin,
                                CustomizationPlugin.class);
                        obj.setPluginConfig(customizationPlugin);
                    } catch (JsonParseException exception) {
                        Crisp.log(Logger.Level.ERROR, "Crisp",
                                "Settings - Failed to load customization plugin.(cause: " + exception.getLocalizedMessage() + "). Ignoring...");
                    }
                }
            }
        }
    }

    @Override
    public void beforeWrite(SettingsEvent settingsEvent,
                            JsonElement jsonElement) {
    }

}
