package im.crisp.client.internal.data2;

import androidx.annotation.NonNull;

import app.annotation.SerializedAlias;

/**
 * A model holding a {@link Settings} object.
 *
 * @param <T> the {@link Settings} descendent class
 */
abstract class SettingsHolder<T extends SettingsHolder.Settings> {
    /**
     * Base class for the settings object of a model.
     */
    public static abstract class Settings {
    }

    /**
     * The parameter settings.
     */
    @SerializedAlias("settings")
    @NonNull
    protected T settings;

}
