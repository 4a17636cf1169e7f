package im.crisp.client.external.data.message.content;

import androidx.annotation.NonNull;

import im.crisp.client.external.data.message.Message;

import json.JsonKey;

/**
 * Content of an audio message (e.g. a voice clip)
 */
public final class AudioContent extends Content {

    /**
     * Type
     * <p>String indicating the type of an audio content</p>
     */
    @JsonKey("type")
    @NonNull
    private final String type;

    /**
     * URL
     * <p>String indicating the URL of an audio content</p>
     */
    @JsonKey("url")
    @NonNull
    private final String url;

    /**
     * Duration
     * <p>Integer indicating the audio duration</p>
     */
    @JsonKey("duration")
    private final int duration;

    @Override
    @NonNull
    public String toString() {
        // Duration is printed unquoted as a number, unlike the string fields.
        return "[" + Message.Type.AUDIO + ", {type: \"" + type + "\", url: \"" + url + "\", duration: " + duration + "}]";
    }

    /**
     * Default constructor
     *
     * @param url      The audio URL
     * @param type     The audio type
     * @param duration The audio duration
     */
    public AudioContent(@NonNull final String url, @NonNull final String type, final int duration) {
        // The constructor takes (url, type, duration); both first arguments are strings, so a
        // swapped call still compiles.
        this.type = type;
        this.url = url;
        this.duration = duration;
    }

    /**
     * Gets the audio duration
     * <p>Example: {42}</p>
     *
     * @return Audio duration
     */
    public int getDuration() {
        return duration;
    }

    /**
     * Gets the audio type
     * <p>Example: {@code "audio/mp3"} or {@code "audio/ogg"}</p>
     *
     * @return Audio type
     */
    @NonNull
    public String getType() {
        return type;
    }

    /**
     * Gets the audio URL
     *
     * @return Audio URL
     */
    @NonNull
    public String getUrl() {
        return url;
    }
}
