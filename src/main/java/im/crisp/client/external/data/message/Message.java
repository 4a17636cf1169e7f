package im.crisp.client.external.data.message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import im.crisp.client.external.Crisp;
import im.crisp.client.external.data.message.content.AnimationContent;
import im.crisp.client.external.data.message.content.AudioContent;
import im.crisp.client.external.data.message.content.CarouselContent;
import im.crisp.client.external.data.message.content.Content;
import im.crisp.client.external.data.message.content.FieldContent;
import im.crisp.client.external.data.message.content.FileContent;
import im.crisp.client.external.data.message.content.PickerContent;
import im.crisp.client.external.data.message.content.TextContent;
import im.crisp.client.internal.adapter.MessageGson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import serialization.SerializedName;

/**
 * Model class of a chat message with its content, sender and origin
 */
public final class Message {
    @SerializedName("website_id")
    @NonNull
    private final String websiteId;
    @SerializedName("session_id")
    @NonNull
    private final String sessionId;
    @SerializedName("fingerprint")
    private final long fingerprint;
    @SerializedName("type")
    @NonNull
    private final Type type;
    @SerializedName("from")
    @NonNull
    private final From from;
    @SerializedName("origin")
    @NonNull
    private final Origin origin;
    @SerializedName("content")
    @NonNull
    private final Content content;
    @SerializedName("preview")
    @Nullable
    private final List<Preview> preview;
    @SerializedName("read")
    private final boolean read;
    @SerializedName("timestamp")
    private final long timestamp;
    @SerializedName("user")
    @NonNull
    private final User user;

    private Message(@NonNull Builder builder) {
        this.websiteId = builder.websiteId;
        this.sessionId = builder.sessionId;
        this.fingerprint = builder.fingerprint;
        this.type = builder.type;
        this.from = builder.from;
        this.origin = builder.origin;
        this.content = builder.content;
        this.preview = builder.preview;
        this.read = builder.read;
        this.timestamp = builder.timestamp;
        this.user = builder.user;
    }

    /**
     * Defines available Message types based on the {@link Content} that it hold
     */
    public enum Type {
        @SerializedName("text")
        TEXT,
        @SerializedName("file")
        FILE,
        @SerializedName("animation")
        ANIMATION,
        @SerializedName("audio")
        AUDIO,
        @SerializedName("picker")
        PICKER,
        @SerializedName("field")
        FIELD,
        @SerializedName("carousel")
        CAROUSEL;

        /**
         * Keyed by exact class, so a subclass of a listed content class finds no entry and the
         * Builder rejects it.
         */
        private static final Map<Class<? extends Content>, Type> TO_TYPE = new HashMap<>();

        static {
            // Every new content class needs an entry here, otherwise Builder throws for it.
            TO_TYPE.put(TextContent.class, TEXT);
            TO_TYPE.put(FileContent.class, FILE);
            TO_TYPE.put(AnimationContent.class, ANIMATION);
            TO_TYPE.put(AudioContent.class, AUDIO);
            TO_TYPE.put(PickerContent.class, PICKER);
            TO_TYPE.put(FieldContent.class, FIELD);
            TO_TYPE.put(CarouselContent.class, CAROUSEL);
        }
    }

    /**
     * Defines which side of conversation initiated the message. Does not reflect the target
     */
    public enum From {
        @SerializedName("user")
        USER,
        @SerializedName("operator")
        OPERATOR
    }

    /**
     * Defines where a Message was fetched from
     */
    public static final class Origin {
        @NonNull
        private Type type;
        @NonNull
        private final String value;

        private Origin(@NonNull Type type) throws IllegalArgumentException {
            // URN alone carries no value; a URN origin must come from a full "urn:*" string via
            // the string constructor.
            if (type == Type.URN) {
                throw new IllegalArgumentException("Expected one of chat, email or urn:* origin,  received " + type + " instead.");
            }

            this.type = type;
            this.value = type.getValue();
        }

        private Origin(@NonNull String value) throws IllegalArgumentException {
            // Anything starting with "urn:" is accepted as URN with its full text kept, e.g.
            // "urn:abc" gives type URN and value "urn:abc".
            if (!value.startsWith("urn:")) {
                // Detect from predefined types
                for (Type type : Type.values()) {
                    // Skipped so the bare string "urn" is rejected, as it lacks the "urn:" prefix.
                    if (type == Type.URN) {
                        continue;
                    }

                    // Matching is exact and case-sensitive, so "Chat" is rejected while "chat"
                    // maps to CHAT.
                    if (value.equals(type.getValue())) {
                        this.type = type;
                        break;
                    }
                }
            } else {
                this.type = Type.URN;
            }

            // Still null here only when no predefined value matched.
            if (this.type == null) {
                throw new IllegalArgumentException("Expected one of chat, email or urn:* origin,  received " + value + " instead.");

            }

            this.value = value;
        }

        /**
         * Create a Origin object by certain predefined string values
         *
         * @param str String can contain {@link Type#getValue()} or "urn:*" values
         * @return Object can be null if invalid string is inserted
         */
        @Nullable
        public static Origin fromString(@NonNull String str) {
            // Invalid strings are logged and turned into null instead of thrown, so callers must
            // check the result.
            try {
                return new Origin(str);
            } catch (IllegalArgumentException e) {
                Crisp.log("Crisp", e);

                return null;
            }
        }

        /**
         * Create a Origin object by certain predefined types
         *
         * @param type Type value can be inserted for previously defined values
         * @return Object can be null if invalid value is inserted
         * @implNote Rejects {@link Type#URN}
         */
        @Nullable
        public static Origin fromType(@NonNull Type type) {
            // Only URN fails here; it is logged and null is returned.
            try {
                return new Origin(type);
            } catch (IllegalArgumentException e) {
                Crisp.log("Crisp", e);

                return null;
            }
        }

        /**
         * Get the associate raw value of current Origin Type
         *
         * @return String value of current type
         */
        @NonNull
        public String getValue() {
            // For URN origins this is the full "urn:*" string, not "urn".
            return value;
        }

        /**
         * Defines possible values of origins that can be applied to User Message sent to conversation
         */
        public enum Type {
            @SerializedName("chat")
            CHAT("chat"),
            @SerializedName("email")
            EMAIL("email"),
            @SerializedName("urn")
            URN("urn"),
            @SerializedName("diff")
            DIFF("diff"),
            @SerializedName("history")
            HISTORY("history"),
            @SerializedName("local")
            LOCAL("local"),
            @SerializedName("network")
            NETWORK("network"),
            @SerializedName("update")
            UPDATE("update");

            /**
             * Value assigned to given origin
             */
            @NonNull
            private final String value;

            /**
             * Each value equals its serialized name, so getValue matches what fromString accepts.
             */
            Type(String value) {
                this.value = value;
            }

            /**
             * Get the value returned from given Origin Type
             *
             * @return String value of current Type
             */
            @NonNull
            private String getValue() {
                return value;
            }
        }
    }

    /**
     * Get content given for current Message
     *
     * @return Content can vary based on Message's types
     */
    @NonNull
    public Content getContent() {
        return content;
    }

    /**
     * Get fingerprint associated with current Message
     *
     * @return Long
     */
    public long getFingerprint() {
        return fingerprint;
    }

    /**
     * Get Messages's sender from
     *
     * @return Type of side message was initiated, operator or user.
     */
    @NonNull
    public From getFrom() {
        return from;
    }

    /**
     * Get Messages's origin
     *
     * @return Origin
     */
    @NonNull
    public Origin getOrigin() {
        return origin;
    }

    /**
     * Get optional list of previews for a Message
     *
     * @return List of previews
     */
    @Nullable
    public List<Preview> getPreview() {
        return preview;
    }

    /**
     * Get current session of Message
     *
     * @return ES String
     */
    @NonNull
    public String getSessionId() {
        return sessionId;
    }

    /**
     * Time when message was sent
     *
     * @return Long
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Get type of Message defined by {@link Type}
     *
     * @return Type of a message
     */
    @NonNull
    public Type getType() {
        return type;
    }

    /**
     * User data attached to a Message
     *
     * @return User object
     */
    @NonNull
    public User getUser() {
        return user;
    }

    /**
     * Get WebsiteID that was given to a Message
     *
     * @return ES String
     */
    @NonNull
    public String getWebsiteId() {
        return websiteId;
    }

    /**
     * Checks if given Message was sent by the user side
     *
     * @return Boolean value
     */
    public boolean isMe() {
        return from == From.USER;
    }

    /**
     * Checks if given Message was read
     *
     * @return Boolean value
     */
    public boolean isRead() {
        return read;
    }

    /**
     * Message to JSON string
     *
     * @return JSON string
     */
    @NonNull
    public String toJSON() {
        // Serialization goes through the shared message Gson so the custom adapters apply.
        return MessageGson.getGson().OooO0oo(this);
    }

    /**
     * Builder to create Message objects
     */
    public static final class Builder {
        @NonNull
        private final String websiteId;
        @NonNull
        private final String sessionId;
        private final long fingerprint;
        @NonNull
        private final Content content;
        @NonNull
        private final Type type;
        @NonNull
        private final From from;
        @NonNull
        private final Origin origin;
        @Nullable
        private List<Preview> preview;
        /**
         * Defaults to false unless setRead is called.
         */
        private boolean read;
        private final long timestamp;
        @NonNull
        private final User user;

        /**
         * Constructor of Message.builder
         *
         * @param websiteId         Website ID
         * @param sessionId         Session ID
         * @param fingerprint       Message fingerprint
         * @param from              Sender
         * @param origin            Origin of Messages
         * @param content           Content can vary based on {@link Type}
         * @param timestamp         Timestamp of a message
         * @param user              {@link User}
         * @throws IllegalArgumentException if the content class has no matching {@link Type}
         */
        public Builder(@NonNull String websiteId,
                       @NonNull String sessionId, long fingerprint, @NonNull From from,
                       @NonNull Origin origin, @NonNull Content content, long timestamp,
                       @NonNull User user) throws IllegalArgumentException {
            // The message type is derived from the content class, never passed in, so type and
            // content cannot disagree.
            Type type = Type.TO_TYPE.get(content.getClass());
            // Checked before any field is set, so an unsupported content gives no half-filled
            // builder.
            if (type == null) {
                throw new IllegalArgumentException("Unsupported content " + content.getClass().getSimpleName() + " class");
            }

            this.websiteId = websiteId;
            this.sessionId = sessionId;
            this.fingerprint = fingerprint;
            this.from = from;
            this.origin = origin;
            this.content = content;
            this.type = type;
            this.timestamp = timestamp;
            this.user = user;
        }

        /**
         * Creates new Message object based on current value of Builder
         *
         * @return Message object
         */
        public Message build() {
            // Each call makes a new Message from the current values; later setter calls do not
            // change messages already built.
            return new Message(this);
        }

        /**
         * Set Message previews
         *
         * @param preview List of previews
         * @return Builder
         */
        public Builder setPreview(@Nullable List<Preview> preview) {
            // The list is stored by reference, not copied, so later changes to it show in messages
            // built from this builder.
            this.preview = preview;
            return this;
        }

        /**
         * Set Message's read value
         *
         * @param read Boolean value
         * @return Builder
         */
        public Builder setRead(boolean read) {
            this.read = read;
            return this;
        }
    }
}
