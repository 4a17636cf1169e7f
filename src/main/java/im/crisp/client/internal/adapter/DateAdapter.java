/*
 * Converts Date values to and from a JSON number of milliseconds since the epoch, so a Date
 * written by serialize reads back to the same instant, e.g. 1000 ms is written as 1000 and read
 * back as 1000 ms.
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

import java.lang.reflect.Type;
import java.util.Date;

/**
 * Custom deserialization of {@link Date}.
 */
public final class DateAdapter implements JsonSerializer, JsonDeserializer<Date> {

  @NonNull
  @Override
  public Date deserialize(@NonNull JsonElement json, @NonNull Type typeOfT, @NonNull JsonDeserializationContext context) throws JsonParseException {
    try {
      // Result is in miliseconds
      return new Date(json.getAsLong());
    } catch (ClassCastException ignored) {
      // A ClassCastException from the read is rewrapped so callers only see JsonParseException.
      throw new JsonParseException(ignored);
    }
  }

  @Override
  public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
    // The raw JsonSerializer interface hands over Object, so the cast fails for anything other
    // than a Date.
    return this.serializeDate((Date) src, typeOfSrc, context);
  }

  public JsonElement serializeDate(@NonNull Date src, @NonNull Type typeOfSrc, @NonNull JsonSerializationContext context) {
    return new JsonPrimitive(src.getTime());
  }

}
