package im.crisp.client.external.data.message.content;

import androidx.annotation.NonNull;

import im.crisp.client.external.data.message.Message;

import json.JsonKey;

/**
 * Content of an animation message (e.g. a GIF animation)
 */
public final class AnimationContent extends Content {

    /**
     * Type
     * <p>String indicating the type of an animation content</p>
     */
    @JsonKey("type")
    @NonNull
    private final String type;

    /**
     * URL
     * <p>String indicating the URL of an animation content</p>
     */
    @JsonKey("url")
    @NonNull
    private final String url;

    @Override
    @NonNull
    public String toString() {
        // The content type is written first, then the fields as quoted strings; quotes inside the
        // values are not escaped, so this output is for logs, not for parsing.
        return "[" + Message.Type.ANIMATION + ", {type: \"" + type + "\", url: \"" + url + "\"}]";
    }

    /**
     * Default constructor
     *
     * @param url  Animation URL
     * @param type Animation type
     */
    public AnimationContent(@NonNull final String url, @NonNull final String type) {
        // Arguments arrive as (url, type) but fields are declared type first; callers must keep
        // that order, since both are strings and a swap compiles.
        this.type = type;
        this.url = url;
    }

    /**
     * GIF animation builder helper
     *
     * @param url GIF URL
     * @return A GIF animation content
     */
    public static AnimationContent gif(@NonNull final String url) {
        // Fixes the type to "image/gif"; for any other animation type use the constructor.
        return new AnimationContent(url, "image/gif");
    }

    /**
     * Gets the animation type
     * <p>Example: {@code "image/gif"}</p>
     *
     * @return Animation type
     */
    @NonNull
    public String getType() {
        return type;
    }

    /**
     * Gets the animation URL
     *
     * @return Animation URL
     */
    @NonNull
    public String getUrl() {
        return url;
    }
}
