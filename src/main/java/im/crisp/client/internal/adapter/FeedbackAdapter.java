/*
 * Maps the feedback status enumeration to and from a JSON value that is either the boolean false
 * or one of three strings. deserialize checks the primitive's kind first, and every input not
 * matched ends in JsonParseException, including true, an unknown string, a number or a
 * non-primitive. serializeFeedback writes the reverse mapping, so each of the four known constants
 * reads back as itself.
 */
package im.crisp.client.internal.adapter;

import androidx.annotation.NonNull;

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
 * Custom deserialization of values that implement {@link SessionData.Status.FeedbackStatus} enumeration.
 */
public final class FeedbackAdapter implements JsonSerializer, JsonDeserializer<SessionData.Status.FeedbackStatus> {

  private static final String DEFAULT_KEY = "default";
  private static final String RATE_KEY = "rate";
  private static final String SUBMITTED_KEY = "submitted";

  /**
   * Only false is accepted in the boolean branch; true falls through to the exception at the end.
   */
  private static final boolean IGNORED_FLAG = false;

  @NonNull
  @Override
  public SessionData.Status.FeedbackStatus deserialize(@NonNull JsonElement json, @NonNull Type typeOfT, @NonNull JsonDeserializationContext context) throws JsonParseException {
    try {
      // Throws IllegalStateException for objects, arrays and JSON null, which the catch rewraps as
      // JsonParseException.
      JsonPrimitive rawFeedbackValue = json.getAsJsonPrimitive();
      if (rawFeedbackValue.isBoolean()) {
        boolean feedbackStatus = json.getAsBoolean();
        if (feedbackStatus == IGNORED_FLAG) {
          return SessionData.Status.FeedbackStatus.IGNORE;
        }
      } else if (rawFeedbackValue.isString()) {
        switch (json.getAsString()) {
          case DEFAULT_KEY:
            return SessionData.Status.FeedbackStatus.DEFAULT;
          case RATE_KEY:
            return SessionData.Status.FeedbackStatus.RATE;
          case SUBMITTED_KEY:
            return SessionData.Status.FeedbackStatus.SUBMITTED;
          default:
            // no-op
        }
      }
    } catch (IllegalStateException ignored) {
      throw new JsonParseException(ignored);
    }
    // The message reports the element's class, not its value, e.g. JsonPrimitive for the string
    // "other".
    throw new JsonParseException("feedback field: expected false boolean or String, found " + json.getClass());
  }

  @Override
  public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
    // Casts because the raw JsonSerializer interface passes Object.
    return this.serializeFeedback((SessionData.Status.FeedbackStatus) src, typeOfSrc, context);
  }

  public JsonElement serializeFeedback(@NonNull SessionData.Status.FeedbackStatus src, @NonNull Type typeOfSrc, @NonNull JsonSerializationContext context) {
    switch (src) {
      case DEFAULT:
        return new JsonPrimitive(DEFAULT_KEY);
      case RATE:
        return new JsonPrimitive(RATE_KEY);
      case IGNORE:
        return new JsonPrimitive(IGNORED_FLAG);
      case SUBMITTED:
        return new JsonPrimitive(SUBMITTED_KEY);
      default:
        // Any constant without a branch above is written as JSON null, which deserialize rejects.
        return JsonNull.INSTANCE;
    }
  }

}
