/*
 * Turns a message JSON object into a subclass-chosen type T. The fields every message shares are
 * read first, then the type field picks how the content is parsed, and all the pieces go to the
 * subclass's build. Text content arrives as a bare JSON string and is wrapped in TextContent2.
 * Other types are deserialized through the Gson context into the class that TYPE_TO_CLASS gives
 * for them. The caught parse failures are logged under tag and give a null result instead of an
 * exception.
 */
package im.crisp.client.internal.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import im.crisp.client.external.Crisp;
import im.crisp.client.external.Logger;
import im.crisp.client.internal.content.MessageContent;
import im.crisp.client.internal.content.TextContent2;
import im.crisp.client.internal.data.Author;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.preview.MessagePreview;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

abstract class BaseMessageDeserializer<T> implements JsonDeserializer<T> {

    /**
     * Prefix of every log line written here, naming which message source failed.
     */
    @NonNull
    protected String tag;

    public BaseMessageDeserializer() {
    }

    @Override
    public T deserialize(JsonElement json, Type typeOfT,
                         JsonDeserializationContext context) throws JsonParseException {
        T message = null;
        try {
            @SuppressWarnings("ConstantConditions") final JsonObject object = json.getAsJsonObject();

            // Shared fields
            if (!object.has("fingerprint")) {
                // Thrown inside the try, so the catch below logs it and a message without a
                // fingerprint is dropped rather than propagated.
                throw new JsonParseException("fingerprint field missing");
            }
            final long fingerprint = object.getAsJsonPrimitive("fingerprint").getAsLong();
            final ChatMessage.Sender from = context.deserialize(object.getAsJsonPrimitive("from"),
                    ChatMessage.Sender.class);
            // Absent is_me, read and removed default to false. A key present as JSON null fails
            // the JsonPrimitive cast with ClassCastException and drops the whole message through
            // the catch.
            final boolean isMe = object.has("is_me") && object.getAsJsonPrimitive("is_me").getAsBoolean();
            final ChatMessage.Origin origin = context.deserialize(object.getAsJsonPrimitive("origin"),
                    ChatMessage.Origin.class);
            final List<MessagePreview> preview;
            if (object.has("preview") && !object.get("preview").isJsonNull()) {
                preview = context.deserialize(object.getAsJsonArray("preview"),
                        ChatMessage.PREVIEW_LIST_TYPE);
            } else {
                preview = null;
            }
            final boolean read = object.has("read") && object.getAsJsonPrimitive("read").getAsBoolean();
            final Date timestamp = context.deserialize(object.getAsJsonPrimitive("timestamp"), Date.class);
            final Author user = context.deserialize(object.getAsJsonObject("user"), Author.class);
            final boolean removed = object.has("removed") && object.getAsJsonPrimitive("removed").getAsBoolean();

            // Content
            final ChatMessage.ContentType type = context.deserialize(object.getAsJsonPrimitive("type"),
                    ChatMessage.ContentType.class);
            // An unmapped type returns null straight away with its own log line.
            final Class<? extends MessageContent> messageContentClass = ChatMessage.ContentType.TYPE_TO_CLASS.get(type);
            if (messageContentClass == null) {
                Crisp.log(Logger.Level.ERROR, "Crisp",
                        tag + ": " + "type" + " field - expected one of [text, file, animation, audio, picker, field, carousel] found " + type + ", ignoring...");
                return null;
            }
            // A missing content key becomes JsonNull. For TEXT it then fails the string check; for
            // other types getAsJsonObject throws IllegalStateException, which the catch logs.
            final JsonElement contentJson = object.has("content") ? object.get("content") : JsonNull.INSTANCE;
            final MessageContent content;
            if (type == ChatMessage.ContentType.TEXT) {
                // E.g. "content": "hi" becomes new TextContent2("hi"), while an object or number
                // leaves content null.
                if (contentJson.isJsonPrimitive() && contentJson.getAsJsonPrimitive().isString()) {
                    final String rawText = contentJson.getAsString();
                    content = new TextContent2(rawText);
                } else {
                    content = null;
                }
            } else {
                content = context.deserialize(contentJson.getAsJsonObject(), messageContentClass);
            }

            // Null content is dropped silently, with no build call and no log line, so null is
            // returned.
            if (content != null) {
                message = build(
                        content,
                        fingerprint,
                        from,
                        isMe,
                        origin,
                        preview,
                        timestamp,
                        type,
                        read,
                        user,
                        removed
                );
            }
        } catch (ClassCastException | IllegalArgumentException | IllegalStateException | JsonParseException e) {
            String causeMessage = e.getLocalizedMessage();
            // Some exceptions carry no message, so a generic one keeps the log line meaningful.
            if (causeMessage == null) {
                causeMessage = "Error while parsing message";
            }
            Crisp.log(Logger.Level.ERROR, "Crisp", tag + ": " + json + "\n" + causeMessage + " ignoring...");
        }
        return message;
    }

    /**
     * Called only with non-null content. Preview is null when the key is absent or JSON null, and
     * user may also be null.
     */
    public abstract T build(
            @NonNull MessageContent content,
            long fingerprint,
            @NonNull ChatMessage.Sender from,
            boolean isMe,
            @NonNull ChatMessage.Origin origin,
            @Nullable List<MessagePreview> preview,
            @NonNull Date timestamp,
            @NonNull ChatMessage.ContentType type,
            boolean read,
            @Nullable Author user, boolean removed);
}
