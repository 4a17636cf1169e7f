/*
 * Deserializes a received-message event through the base message deserializer, supplying its own
 * tag and the factory method that creates the event.
 */
package im.crisp.client.internal.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import im.crisp.client.internal.content.MessageContent;
import im.crisp.client.internal.data.Author;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.event.MessageReceivedEvent;
import im.crisp.client.internal.preview.MessagePreview;

import java.util.Date;
import java.util.List;

/**
 * Custom deserialization of {@link MessageReceivedEvent}.
 */
public final class MessageReceivedAdapter extends BaseMessageDeserializer<MessageReceivedEvent> {

  public MessageReceivedAdapter() {
    this.tag = "message:received";
  }

  /**
   * Builds the event from the fields the base pass read; isDelivering is accepted to match the
   * common signature but is not passed to the constructor.
   */
  @NonNull
  @Override
  public MessageReceivedEvent build(@NonNull MessageContent content, long fingerprint, @NonNull ChatMessage.Sender from, boolean origin, @NonNull ChatMessage.Origin type, @Nullable List<MessagePreview> preview, @NonNull Date timestamp, @NonNull ChatMessage.ContentType contentType, boolean isMuted, @Nullable Author user, boolean isDelivering) {
    return new MessageReceivedEvent(content, fingerprint, from, origin, type, preview, timestamp, contentType, isMuted, user);
  }

}
