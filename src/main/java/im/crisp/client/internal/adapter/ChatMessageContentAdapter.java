package im.crisp.client.internal.adapter;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import im.crisp.client.internal.content.TextContent;
import im.crisp.client.internal.data.ChatMessage;

/**
 * This is a custom type adapter that allow to perform specific tasks depending on the type of ChatMessage
 * For now, we handle only Text messages with this implementation: their text is written as the "content" property
 */
public final class ChatMessageContentAdapter extends HookedTypeAdapterFactory<ChatMessage> {

  public ChatMessageContentAdapter() {
    super(ChatMessage.class);
  }

  /**
   * Reading is left to the delegate adapter unchanged.
   */
  @Override
  public void afterRead(@NonNull JsonElement readValue, ChatMessage deserializedValue) {
    // no-op
  }

  /**
   * Only TEXT messages get a top-level "content" string holding their text. This assumes a TEXT
   * message always carries a TextContent, because any other content type would fail the cast.
   */
  @Override
  public void beforeWrite(ChatMessage objectToBeWritten, @NonNull JsonElement targetValue) {
    ChatMessage.ContentType contentType = objectToBeWritten.getContentType();
    if (contentType == ChatMessage.ContentType.TEXT) {
      TextContent messageContent = (TextContent) objectToBeWritten.getContent();
      targetValue.getAsJsonObject().add("content", new JsonPrimitive(messageContent.getText()));
    }
  }

}
