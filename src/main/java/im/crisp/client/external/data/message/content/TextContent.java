package im.crisp.client.external.data.message.content;

import androidx.annotation.NonNull;

import im.crisp.client.external.data.message.Message;

/**
 * Content of a text message
 */
public final class TextContent extends Content {

    /**
     * Text
     * <p>String indicating the text content of a text content</p>
     */
    @NonNull
    private final String text;

    @Override
    @NonNull
    public String toString() {
        // Text content prints as a bare quoted string rather than a keyed object like the other
        // content types.
        return "[" + Message.Type.TEXT + ", \"" + text + "\"]";
    }

    /**
     * Default constructor
     *
     * @param text The message text
     */
    public TextContent(@NonNull final String text) {
        // The text is stored without escaping or trimming; an empty string is kept as given.
        this.text = text;
    }

    /**
     * Gets the message text
     * <p>Example: {@code "Hello world!"}</p>
     *
     * @return Message text
     */
    @NonNull
    public String getText() {
        return text;
    }
}
