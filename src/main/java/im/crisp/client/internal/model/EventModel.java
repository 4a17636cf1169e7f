/*
 * Base for event models that convert to and from org.json objects by passing JSON text through the
 * serializer objects supplied by MessageGson.
 */
package im.crisp.client.internal.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import im.crisp.client.external.Crisp;
import im.crisp.client.internal.adapter.MessageGson;

import app.annotation.o0ooOOo_2;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class EventModel {

    /**
     * Instantiate a model from a JsonObject.
     */
    @Nullable
    public static <T> T fromJson(final JSONObject jsonObject,
                                 final Class<T> classOfT) {
        // The JSONObject is turned into text and handed with the target class to OooO0O0; the
        // result is cast to T unchecked, so a mismatched type fails only where the caller uses it.
        return (T) MessageGson.getGson().OooO0O0(classOfT, jsonObject.toString());
    }

    @Nullable
    public JSONObject toJson() {
        try {
            // On JSONException the error is logged and null is returned, so callers must handle
            // null.
            return new JSONObject(MessageGson.getGson().OooO0oo(this));
        } catch (JSONException exception) {
            Crisp.log("Crisp", exception);
        }
        return null;
    }

    @Nullable
    public JSONObject toJsonAlternate() {
        try {
            // Same path as toJson, but through getGsonSerializeNulls instead of getGson.
            return new JSONObject(MessageGson.getGsonSerializeNulls().OooO0oo(this));
        } catch (JSONException exception) {
            Crisp.log("Crisp", exception);
        }
        return null;
    }


    //region Getters
    /**
     * The event name.
     */
    @o0ooOOo_2("eventName")
    @NonNull
    protected transient String eventName;

    @NonNull
    public final String getEventName() {
        return this.eventName;
    }
    //endregion
}
