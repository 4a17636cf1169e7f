/*
 * Parses a message-update event. The fingerprint finds the already cached ChatMessage, whose
 * stored type decides how the new content is read. The result is a MessageUpdatedEvent carrying
 * only the fingerprint and that content. The message must therefore be in CrispDataCache before
 * its update arrives; otherwise the update is logged and ignored. Content parsing follows the same
 * rules as BaseMessageDeserializer: a string for text, a typed object otherwise.
 */
package im.crisp.client.internal.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import im.crisp.client.external.Crisp;
import im.crisp.client.external.Logger;
import im.crisp.client.internal.cache.CrispDataCache;
import im.crisp.client.internal.content.MessageContent;
import im.crisp.client.internal.content.TextContent2;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.inbound.MessageUpdatedEvent;

import java.lang.reflect.Type;

public final class MessageUpdatedDeserializer implements JsonDeserializer<MessageUpdatedEvent> {

    @Override
    public MessageUpdatedEvent deserialize(JsonElement json, Type typeOfT,
                                           JsonDeserializationContext context) throws JsonParseException {
        MessageUpdatedEvent event = null;
        try {
            @SuppressWarnings("ConstantConditions") final JsonObject object = json.getAsJsonObject();
            final long fingerprint = object.getAsJsonPrimitive("fingerprint").getAsLong();
            final ChatMessage chatMessage = CrispDataCache.getInstance().getMessage(fingerprint);
            if (chatMessage == null) {
                Crisp.log(Logger.Level.ERROR, "Crisp", "message:updated: message with fingerprint " + fingerprint + " not found, ignoring...");
                return null;
            }

            // Content
            final ChatMessage.ContentType type = chatMessage.getType4();
            final Class<? extends MessageContent> messageContentClass = ChatMessage.ContentType.TYPE_TO_CLASS.get(type);
            if (messageContentClass == null) {
                Crisp.log(Logger.Level.ERROR, "Crisp",
                        "message:updated: " + "type" + " field - expected one of [text, file, animation, audio, picker, field, carousel] found " + type + ", ignoring...");
                return null;
            }
            final JsonElement contentJson = object.get("content");
            final MessageContent content;
            // For a text message the content must be a JSON string; a number or object yields null
            // content and no event.
            if (type == ChatMessage.ContentType.TEXT) {
                if (contentJson.isJsonPrimitive() && contentJson.getAsJsonPrimitive().isString()) {
                    final String rawText = contentJson.getAsString();
                    content = new TextContent2(rawText);
                } else {
                    content = null;
                }
            } else {
                // For a non-text message, content that is not a JSON object throws
                // IllegalStateException, which the catch below logs.
                content = context.deserialize(contentJson.getAsJsonObject(), messageContentClass);
            }

            // Null content leaves event null without any log line.
            if (content != null) {
                event = new MessageUpdatedEvent(fingerprint, content);
            }
        } catch (ClassCastException | IllegalArgumentException | IllegalStateException | JsonParseException e) {
            String causeMessage = e.getLocalizedMessage();
            if (causeMessage == null) {
                causeMessage = "Error while parsing message";
            }
            Crisp.log(Logger.Level.ERROR, "Crisp", "message:updated" + ": " + json + "\n" + causeMessage + " ignoring...");
        }
        return event;
    }
}
