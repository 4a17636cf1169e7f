/*
 * Maps the identity status enumeration to and from JSON: false stands for
 * PROVIDED_OR_NOT_REQUIRED, and the strings "default", "email" and "phone" stand for UNDECIDED,
 * EMAIL and PHONE. deserialize accepts only these four values and throws JsonParseException for
 * the rest, including true, JSON null and objects. serializeIdentity writes the same four forms,
 * so each known constant survives a round trip.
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
 * Custom deserialization of values that implement {@link SessionData.Status.IdentityStatus} enumeration.
 */
public final class IdentityAdapter implements JsonSerializer, JsonDeserializer<SessionData.Status.IdentityStatus> {

  private static final String DEFAULT_KEY = "default";
  private static final String EMAIL_KEY = "email";
  private static final String PHONE_KEY = "phone";

  @NonNull
  @Override
  public SessionData.Status.IdentityStatus deserialize(@NonNull JsonElement json, @NonNull Type typeOfT, @NonNull JsonDeserializationContext context) throws JsonParseException {
    try {
      // Non-primitives throw IllegalStateException here, which the catch rewraps as
      // JsonParseException.
      JsonPrimitive rawIdentityValue = json.getAsJsonPrimitive();
      if (rawIdentityValue.isBoolean()) {
        // true is not a known value and falls through to the final exception.
        if (!json.getAsBoolean()) {
          return SessionData.Status.IdentityStatus.PROVIDED_OR_NOT_REQUIRED;
        }
      } else if (rawIdentityValue.isString()) {
        // Matching is exact and case-sensitive, so "Email" is rejected.
        switch (json.getAsString()) {
          case DEFAULT_KEY:
            return SessionData.Status.IdentityStatus.UNDECIDED;
          case EMAIL_KEY:
            return SessionData.Status.IdentityStatus.EMAIL;
          case PHONE_KEY:
            return SessionData.Status.IdentityStatus.PHONE;
          default:
            // no-op
        }
      }
    } catch (IllegalStateException ignored) {
      throw new JsonParseException(ignored);
    }
    // Reports the element's class rather than its value.
    throw new JsonParseException("identity field: expected false boolean or String, found " + json.getClass());
  }

  @Override
  public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
    // Casts because the raw JsonSerializer interface passes Object.
    return this.serializeIdentity((SessionData.Status.IdentityStatus) src, typeOfSrc, context);
  }

  public JsonElement serializeIdentity(@NonNull SessionData.Status.IdentityStatus src, @NonNull Type typeOfSrc, @NonNull JsonSerializationContext context) {
    switch (src) {
      case PROVIDED_OR_NOT_REQUIRED:
        return new JsonPrimitive(false);
      case UNDECIDED:
        return new JsonPrimitive(DEFAULT_KEY);
      case EMAIL:
        return new JsonPrimitive(EMAIL_KEY);
      case PHONE:
        return new JsonPrimitive(PHONE_KEY);
      default:
        // Other constants are written as JSON null, which deserialize rejects.
        return JsonNull.INSTANCE;
    }
  }

}
