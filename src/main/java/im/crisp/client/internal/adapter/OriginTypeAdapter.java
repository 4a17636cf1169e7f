/*
 * Converts ChatMessage.Origin to and from a bare JSON string. Reading wraps the string in a new
 * Origin and writing emits the Origin's getValue, so the JSON form is just the origin's value
 * text.
 */
package im.crisp.client.internal.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import im.crisp.client.internal.data.ChatMessage;

import java.lang.reflect.Type;

public class OriginTypeAdapter implements JsonSerializer<ChatMessage.Origin>, JsonDeserializer<ChatMessage.Origin> {

    @Override
    public ChatMessage.Origin deserialize(JsonElement json,
                                          Type typeOfT,
                                          JsonDeserializationContext context) throws JsonParseException {
        // Any primitive is accepted; numbers and booleans are read as their string form.
        @SuppressWarnings("ConstantConditions") final String value = json.getAsString();
        return new ChatMessage.Origin(value);
    }

    @Override
    public JsonElement serialize(ChatMessage.Origin src,
                                 Type typeOfSrc,
                                 JsonSerializationContext context) {
        // Written as a string primitive, the same form deserialize reads back.
        return new JsonPrimitive(src.getValue());
    }

}
