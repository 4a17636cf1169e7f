/*
 * Builds three Gson instances in a static initializer from one shared GsonBuilder that carries
 * every custom serializer, deserializer and type adapter factory. The builder is changed between
 * create() calls, and each call takes the settings the builder holds at that moment. The instances
 * therefore differ only in field exclusion and one extra flag, and the order of the steps decides
 * which instance gets which setting.
 */
package im.crisp.client.internal.adapter;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import im.crisp.client.external.data.message.Message;
import im.crisp.client.internal.data.Author;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.SessionData;
import im.crisp.client.internal.event.MessageReceivedEvent;
import im.crisp.client.internal.event.MessageSentEvent;
import im.crisp.client.internal.inbound.MessageUpdatedEvent;

import java.lang.reflect.Modifier;
import java.util.Date;

/**
 * Holds the Gson instances configured with the custom adapters.
 */
public final class MessageGson {

  private static final GsonBuilder GSON_BUILDER;

  // Default instance returned by getGson() method: static and transient fields are excluded
  private static final Gson GSON;

  // Only static fields are excluded, so transient fields are serialized too
  private static final Gson GSON_SHORT_DATE;

  // Same as the default instance, with one more builder flag set
  private static final Gson GSON_SERIALIZE_NULLS;

  static {
    GSON_BUILDER = new GsonBuilder();

    // Registered once on the shared builder, so all three instances get the same adapters for
    // messages, dates and the three session status enumerations.
    GSON_BUILDER.registerTypeAdapter(ChatMessage.class, new ChatMessageAdapter());
    GSON_BUILDER.registerTypeAdapter(Date.class, new DateAdapter());
    GSON_BUILDER.registerTypeAdapter(SessionData.Status.GameStatus.class, new GameAdapter());
    GSON_BUILDER.registerTypeAdapter(SessionData.Status.FeedbackStatus.class, new FeedbackAdapter());
    GSON_BUILDER.registerTypeAdapter(SessionData.Status.IdentityStatus.class, new IdentityAdapter());

    GSON_BUILDER.registerTypeAdapter(MessageReceivedEvent.class, new MessageReceivedAdapter());
    GSON_BUILDER.registerTypeAdapter(MessageSentEvent.class, new MessageSentAdapter());
    GSON_BUILDER.registerTypeAdapter(MessageUpdatedEvent.class, new MessageUpdatedDeserializer());
    GSON_BUILDER.registerTypeAdapter(ChatMessage.Origin.class, new OriginTypeAdapter());
    GSON_BUILDER.registerTypeAdapter(Message.Origin.class, new OriginAdapter());
    GSON_BUILDER.registerTypeAdapter(Author.class, new UserDeserializer());
    GSON_BUILDER.registerTypeAdapter(Uri.class, new UriTypeAdapter());

    // Type adapter factories
    SendMessageAdapter sendMessageAdapter = new SendMessageAdapter();
    GSON_BUILDER.factories.add(sendMessageAdapter);
    ChatMessageContentAdapter chatMessageContentAdapter = new ChatMessageContentAdapter();
    GSON_BUILDER.factories.add(chatMessageContentAdapter);
    SettingsEventAdapter settingsEventAdapter = new SettingsEventAdapter();
    GSON_BUILDER.factories.add(settingsEventAdapter);

    // Each excludeFieldsWithModifiers call sets the full modifier set anew rather than adding to
    // the previous one.
    GSON_BUILDER.excludeFieldsWithModifiers(Modifier.STATIC, Modifier.TRANSIENT);
    GSON = GSON_BUILDER.create();

    // With TRANSIENT no longer excluded, transient fields are read and written by this instance.
    GSON_BUILDER.excludeFieldsWithModifiers(Modifier.STATIC);
    GSON_SHORT_DATE = GSON_BUILDER.create();

    // TRANSIENT must be excluded again because the previous step removed it; without this line the
    // third instance would also include transient fields.
    GSON_BUILDER.excludeFieldsWithModifiers(Modifier.STATIC, Modifier.TRANSIENT);
    // Set after the first two create() calls, so only the third instance carries this flag.
    GSON_BUILDER.OooOO0 = true;
    GSON_SERIALIZE_NULLS = GSON_BUILDER.create();
  }

  @NonNull
  public static Gson getGson() {
    return GSON;
  }

  @NonNull
  public static Gson getGsonSerializeNulls() {
    return GSON_SERIALIZE_NULLS;
  }

  @NonNull
  public static Gson getGsonShortDate() {
    return GSON_SHORT_DATE;
  }
}
