/*
 * Maps the game status enumeration to and from JSON: false means ALREADY_PLAYED_OR_DECLINED, the
 * string "default" means POSSIBLE, and JSON null gives a null status. Any other input, such as
 * true or another string, ends in JsonParseException. serializeGame writes the two known constants
 * back in the same forms.
 */
package im.crisp.client.internal.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import im.crisp.client.internal.data.SessionData;

import java.lang.reflect.Type;

/**
 * Custom deserialization of values that implement {@link SessionData.Status.GameStatus} enumeration.
 */
public final class GameAdapter implements JsonSerializer, JsonDeserializer<SessionData.Status.GameStatus> {

  private static final String DEFAULT_KEY = "default";

  @Nullable
  @Override
  public SessionData.Status.GameStatus deserialize(@NonNull JsonElement json, @NonNull Type typeOfT, @NonNull JsonDeserializationContext context) throws JsonParseException {
    // Checked before getAsJsonPrimitive, which would throw for JsonNull, so here null input yields
    // a null status instead of an exception.
    if (json instanceof JsonNull) {
      return null;
    }
    try {
      JsonPrimitive rawGameValue = json.getAsJsonPrimitive();
      if (rawGameValue.isBoolean()) {
        boolean gameStatus = json.getAsBoolean();
        if (!gameStatus) {
          return SessionData.Status.GameStatus.ALREADY_PLAYED_OR_DECLINED;
        }
      } else if (rawGameValue.isString() && DEFAULT_KEY.equals(json.getAsString())) {
        return SessionData.Status.GameStatus.POSSIBLE;
      }
    } catch (IllegalStateException ignored) {
      throw new JsonParseException(ignored);
    }
    // Reached for true, for any string other than "default", and for numbers.
    throw new JsonParseException("game field: expected false boolean, default String or null, found " + json.getClass());
  }

  @Override
  public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
    return this.serializeGame((SessionData.Status.GameStatus) src, typeOfSrc, context);
  }

  public JsonElement serializeGame(@NonNull SessionData.Status.GameStatus src, @NonNull Type typeOfSrc, @NonNull JsonSerializationContext context) {
    switch (src) {
      case POSSIBLE:
        return new JsonPrimitive(DEFAULT_KEY);
      case ALREADY_PLAYED_OR_DECLINED:
        return new JsonPrimitive(false);
      default:
        // Constants without a branch are written as JSON null, which deserialize turns back into
        // null.
        return JsonNull.INSTANCE;
    }
  }

}
