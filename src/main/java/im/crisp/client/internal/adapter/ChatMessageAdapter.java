/*
 * Turns a JSON object into a ChatMessage in two passes. First, the inherited base deserializer
 * builds the message from its main fields through build. Then deserialize reads six extra keys
 * straight from the raw JSON and applies them with setters. Missing keys fall back to defaults,
 * and a failure in the second pass is only logged as a warning while the first-pass message is
 * still returned.
 */
package im.crisp.client.internal.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import im.crisp.client.external.Logger;
import im.crisp.client.internal.content.MessageContent;
import im.crisp.client.internal.data.Author;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.preview.MessagePreview;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Custom deserialization of {@link ChatMessage}.
 */
public final class ChatMessageAdapter extends BaseMessageDeserializer<ChatMessage> {

  /**
   * The tag prefixes the warning logged when the extra keys cannot be read.
   */
  public ChatMessageAdapter() {
    this.tag = "ChatMessage";
  }

  @Override
  public ChatMessage deserialize(@NonNull JsonElement json, @NonNull Type typeOfT, @NonNull JsonDeserializationContext context) throws JsonParseException {
    ChatMessage parsedData = super.deserialize(json, typeOfT, context);

    // When the base pass yields null there is nothing to update, so null is returned unchanged.
    if (parsedData != null) {
      // Special case: transient fields parse
      try {
        // Throws IllegalStateException when the element is not an object, which the catch below
        // turns into a warning.
        JsonObject jsonObject = json.getAsJsonObject();
        Set<String> keys = jsonObject.keySet();
        boolean hasSendTimestamp = keys.contains("sendTimestamp");
        JsonElement sendTimestampElement = hasSendTimestamp ? jsonObject.get("sendTimestamp") : null;

        Date sendTimestamp = null;
        // A key present with a JSON null value is treated like a missing key, and the value is
        // read through the context so the Gson's own Date adapter decides its format.
        if (sendTimestampElement != null && !(sendTimestampElement instanceof JsonNull)) {
          sendTimestamp = context.deserialize(sendTimestampElement.getAsJsonPrimitive(), Date.class);
        }

        // Each flag is true only when its key is present and holds true, so an object without
        // these keys sets all five flags to false.
        boolean isDelivering = keys.contains("delivering") && jsonObject.getAsJsonPrimitive("delivering").getAsBoolean();
        boolean isDeliveryFailed = keys.contains("deliveryFailed") && jsonObject.getAsJsonPrimitive("deliveryFailed").getAsBoolean();
        boolean isFirstMessageStreak = keys.contains("isFirstMessageStreak") && jsonObject.getAsJsonPrimitive("isFirstMessageStreak").getAsBoolean();
        boolean isLastMessageStreak = keys.contains("isLastMessageStreak") && jsonObject.getAsJsonPrimitive("isLastMessageStreak").getAsBoolean();
        boolean displayReadMark = keys.contains("displayReadMark") && jsonObject.getAsJsonPrimitive("displayReadMark").getAsBoolean();
        // All six values are read before the first setter runs, so an exception in any read leaves
        // the message without any of these updates; with no sendTimestamp key, or "sendTimestamp":
        // null, the send time equals the parsed timestamp.
        parsedData.setSendTimestamp(sendTimestamp == null ? parsedData.getTimestamp() : sendTimestamp);
        parsedData.setDelivering(isDelivering);
        parsedData.setDeliveryFailed(isDeliveryFailed);
        parsedData.setFirstMessageStreak(isFirstMessageStreak);
        parsedData.setLastMessageStreak(isLastMessageStreak);
        parsedData.setDisplayReadMark(displayReadMark);

      } catch (IllegalStateException | JsonParseException e) {
        String errorMessage = e.getLocalizedMessage();
        // Logs the raw JSON with the exception text, or a fixed text when it has none, and
        // execution goes on to return the base-parsed message.
        Logger.log(tag +": "+ json + "\n" + (errorMessage != null ? errorMessage : "Error while parsing transient fields of message") + " ignoring...", Logger.Level.WARN, "Crisp");
      }
    }

    return parsedData;
  }

  /**
   * Supplies the ChatMessage instance for the base pass, passing every argument, including
   * isDelivering, to the constructor.
   */
  @NonNull
  @Override
  public ChatMessage build(@NonNull MessageContent content, long fingerprint, @NonNull ChatMessage.Sender from, boolean origin, @NonNull ChatMessage.Origin type, @Nullable List<MessagePreview> preview, @NonNull Date timestamp, @NonNull ChatMessage.ContentType contentType, boolean isMuted, @Nullable Author user, boolean isDelivering) {
    return new ChatMessage(content, fingerprint, from, origin, type, preview, timestamp, contentType, isMuted, user, isDelivering);
  }

}
