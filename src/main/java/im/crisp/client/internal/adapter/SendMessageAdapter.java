/*
 * Hooks into Gson's writing of outgoing ChatMessageEvent objects so that text messages send their
 * content as a plain string instead of a serialized TextContent2 object. Reading is left
 * unchanged.
 */
package im.crisp.client.internal.adapter;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import im.crisp.client.internal.content.TextContent2;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.outbound.ChatMessageEvent;

public final class SendMessageAdapter extends HookedTypeAdapterFactory<ChatMessageEvent> {

    public SendMessageAdapter() {
        super(ChatMessageEvent.class);
    }

    @Override
    public void afterRead(JsonElement jsonElement, ChatMessageEvent obj) {
    }

    @Override
    public void beforeWrite(ChatMessageEvent chatMessageEvent,
                            JsonElement jsonElement) {
        final ChatMessage.ContentType type = chatMessageEvent.getType();
        if (type == ChatMessage.ContentType.TEXT) {
            // add replaces the content member written by default. The cast holds only while TEXT
            // events carry a TextContent2.
            jsonElement.getAsJsonObject().add("content",
                    new JsonPrimitive(((TextContent2) chatMessageEvent.getContent()).getText()));
        }
    }
}
