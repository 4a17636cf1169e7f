package im.crisp.client.external.data;

import androidx.annotation.NonNull;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import com.google.gson.annotations.SerializedName;

/**
 * Session event made of a text, a color and attached key-value data
 */
public final class SessionEvent {
    /**
     * Created empty with the event, so setters never meet a null map and an event with no attached
     * values still carries an empty data object.
     */
    @SerializedName("data")
    private final JsonObject data = new JsonObject();
    @SerializedName("text")
    private final String text;
    @SerializedName("color")
    private final Color color;

    /**
     * Create a SessionEvent
     *
     * @param text  Event text
     * @param color Event color defined by available values inside {@link Color} enum
     */
    public SessionEvent(@NonNull String text, @NonNull Color color) {
        this.color = color;
        this.text = text;
    }

    /**
     * Attach boolean value along with a key to the current session event
     *
     * @param key   Name to associate with the value
     * @param value Boolean value to be attached along with the key
     */
    public void setBool(@NonNull String key, boolean value) {
        // Adding a key that already exists replaces its earlier value, so the last setter call for
        // a key wins.
        data.add(key, new JsonPrimitive(value));
    }

    /**
     * Attach integer value along with a key to the current session event
     *
     * @param key   Name to associate with the value
     * @param value Integer value to be attached along with the key
     */
    public void setInt(@NonNull String key, int value) {
        data.add(key, new JsonPrimitive(value));
    }

    /**
     * Attach string value along with a key to the current session event
     *
     * @param key   Name to associate with the value
     * @param value String value to be attached along with the key
     */
    public void setString(@NonNull String key, String value) {
        // A null string is kept as an explicit JSON null under the key rather than dropping the
        // key.
        if (value == null) {
            data.add(key, JsonNull.INSTANCE);
        } else {
            data.add(key, new JsonPrimitive(value));
        }
    }

    /**
     * Defines session event colors available to be used inside {@link SessionEvent}
     */
    public enum Color {
        /**
         * The serialized lowercase names are the values sent; the enum constant names are not.
         */
        @SerializedName("black")
        BLACK,
        @SerializedName("blue")
        BLUE,
        @SerializedName("brown")
        BROWN,
        @SerializedName("green")
        GREEN,
        @SerializedName("grey")
        GREY,
        @SerializedName("orange")
        ORANGE,
        @SerializedName("pink")
        PINK,
        @SerializedName("purple")
        PURPLE,
        @SerializedName("red")
        RED,
        @SerializedName("yellow")
        YELLOW
    }

    @Override
    @NonNull
    public String toString() {
        // Only for logging; this is not the JSON form, which uses the serialized names.
        return "{color: " + color + ", text: " + text + ", data: " + data + "}";
    }
}
