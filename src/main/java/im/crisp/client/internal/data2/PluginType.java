/*
 * Maps plugin URN strings to two constants and gives each a display label. A constant is parcelled
 * as its URN so it can be rebuilt through fromValue.
 */
package im.crisp.client.internal.data2;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Type of plugin / extension.
 */
public enum PluginType implements Parcelable {
    CUSTOMIZATION("urn:crisp.im:customization:0"),
    DEBRANDING("urn:crisp.im:debranding:0");

    private final String value;

    PluginType(@NonNull final String value) {
        this.value = value;
    }

    /**
     * Linear scan over values(); an unknown string yields null, and so does null, since
     * String.equals(null) is false.
     */
    @Nullable
    public static PluginType fromValue(@NonNull final String value) {
        for (final PluginType pluginType : PluginType.values()) {
            if (pluginType.getValue().equals(value)) return pluginType;
        }
        return null;
    }

    @NonNull
    public final String getValue() {
        return value;
    }

    @NonNull
    @Override
    public String toString() {
        // Both constants have their own labels; the default branch would fall back to the raw URN.
        switch (this) {
            case CUSTOMIZATION:
                return "Customization";
            case DEBRANDING:
                return "De-branding";
            default:
                return this.getValue();
        }
    }

    //region Parcelable implementation
    public static final Creator<PluginType> CREATOR = new Creator<PluginType>() {
        @Override
        public PluginType createFromParcel(Parcel in) {
            // Reads back the URN written by writeToParcel; an unrecognized or null string produces
            // a null element.
            return PluginType.fromValue(in.readString());
        }

        @Override
        public PluginType[] newArray(int size) {
            return new PluginType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.value);
    }
    //endregion
}
