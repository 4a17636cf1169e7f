/*
 * Converts the public message origin enumeration to and from a JSON string, using the enum's own
 * fromString and getValue.
 */
package im.crisp.client.internal.adapter;

import androidx.annotation.NonNull;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import im.crisp.client.external.data.message.Message;

import java.lang.reflect.Type;

/**
 * Custom deserialization of values that implement {@link Message.Origin} enumeration.
 */
public final class OriginAdapter implements JsonSerializer, JsonDeserializer<Message.Origin> {

  @NonNull
  @Override
  public Message.Origin deserialize(@NonNull JsonElement json, @NonNull Type typeOfT, @NonNull JsonDeserializationContext context) throws JsonParseException {
      // Any string-convertible primitive is accepted, so a number such as 1 reaches fromString as
      // "1".
      return Message.Origin.fromString(json.getAsString());
  }

  @Override
  public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
    // Casts because the raw JsonSerializer interface passes Object.
    return this.serializeOrigin((Message.Origin) src, typeOfSrc, context);
  }

  public JsonElement serializeOrigin(@NonNull Message.Origin src, @NonNull Type typeOfSrc, @NonNull JsonSerializationContext context) {
    // Writes the string from getValue, which deserialize hands to fromString when reading it back.
    return new JsonPrimitive(src.getValue());
  }

}
