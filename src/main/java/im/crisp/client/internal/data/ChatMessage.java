/*
 * Models one chat message as it is stored, displayed and exchanged with the public Message API.
 * Static factories build two kinds of message. Outgoing messages come from the cached session and
 * get a fingerprint derived from the current time. Local placeholders (loading, typing, retry,
 * identity and notification prompts) carry fixed negative fingerprints, LOCAL origin and read set
 * to true. Client-side state such as delivery flags, streak flags and the read mark changes
 * through setters and is carried across instances by copyStateFrom. Java serialization writes and
 * reads one UTF string through MessageGson, and toExternalMessage converts to the public type
 * using the cached settings and session.
 */
package im.crisp.client.internal.data;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import im.crisp.client.external.Crisp;
import im.crisp.client.external.Logger;
import im.crisp.client.external.data.message.Message;
import im.crisp.client.external.data.message.User;
import im.crisp.client.external.data.message.content.Content;
import im.crisp.client.external.notification.CrispNotificationClient;
import im.crisp.client.internal.adapter.MessageGson;
import im.crisp.client.internal.cache.CrispDataCache;
import im.crisp.client.internal.content.AnimationContent2;
import im.crisp.client.internal.content.AudioContent2;
import im.crisp.client.internal.content.CarouselContent2;
import im.crisp.client.internal.content.FieldContent2;
import im.crisp.client.internal.content.FileContent2;
import im.crisp.client.internal.content.MessageContent;
import im.crisp.client.internal.content.PickerContent2;
import im.crisp.client.internal.content.TextContent2;
import im.crisp.client.internal.data.session.Identity;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.preview.MessagePreview;
import im.crisp.client.internal.util.ColorThemes;
import im.crisp.client.internal.util.SdkUtils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import o0000ooO.o0ooOOo_2;

public final class ChatMessage implements Serializable {

    /**
     * Keys definitions
     */
    public static final String FINGERPRINT_KEY = "fingerprint";
    public static final String TYPE_KEY = "type";
    public static final String ORIGIN_KEY = "origin";
    public static final String TIMESTAMP_KEY = "timestamp";
    public static final String SEND_TIMESTAMP_KEY = "sendTimestamp";
    public static final String PREVIEW_KEY = "preview";
    public static final String FROM_KEY = "from";
    public static final String IS_ME_KEY = "is_me";
    public static final String FIRST_MESSAGE_STREAK_KEY = "isFirstMessageStreak";
    public static final String LAST_MESSAGE_STREAK_KEY = "isLastMessageStreak";
    public static final String DISPLAY_READ_MARK_KEY = "displayReadMark";
    public static final String USER_KEY = "user";
    public static final String READ_KEY = "read";
    public static final String DELIVERING_KEY = "delivering";
    public static final String DELIVERY_FAILED_KEY = "deliveryFailed";
    public static final String REMOVED_KEY = "removed";
    public static final String CONTENT_KEY = "content";
    /**
     * Reflected generic type for a List of MessagePreview, since a plain List.class would lose the
     * element type.
     */
    public static final Type PREVIEW_LIST_TYPE = new TypeToken<List<MessagePreview>>(){}.getType();

    /**
     * Serialization compatibility
     */
    static final long serialVersionUID = 1L;

    /**
     * Sending side of a message; the outgoing constructor picks it from its fromOperator flag,
     * while every local placeholder uses OPERATOR.
     */
    public enum Sender {
        @o0ooOOo_2(USER_KEY)
        USER,
        @o0ooOOo_2("operator")
        OPERATOR;

        /**
         * Converts to the public Message.From; if the switch ever threw, the error is logged and
         * null is returned, which makes toExternalMessage return null as well.
         */
        @Nullable
        private Message.From toExternal() {
            try {
                return switch (this) {
                    case USER -> Message.From.USER;
                    case OPERATOR -> Message.From.OPERATOR;
                    // Following should never happen
                    default -> throw new EnumConstantNotPresentException(Sender.class, name());
                };
            } catch (EnumConstantNotPresentException e) {
                Crisp.log(Logger.Level.ERROR, "Crisp", "Expected one of user or operator in From. Received " + e.constantName() + " instead.");
                return null;
            }
        }
    }

    /**
     * Pairs an origin string with its kind: for URN the full string (for example "urn:abc") is
     * kept as the value, and for every other kind the value is exactly the kind's own string.
     */
    public static final class Origin {

        public enum OriginType {
            @o0ooOOo_2("network")
            NETWORK("network"),
            @o0ooOOo_2("chat")
            CHAT("chat"),
            @o0ooOOo_2("diff")
            DIFF("diff"),
            @o0ooOOo_2("email")
            EMAIL("email"),
            @o0ooOOo_2("history")
            HISTORY("history"),
            @o0ooOOo_2("local")
            LOCAL("local"),
            @o0ooOOo_2("update")
            UPDATE("update"),
            @o0ooOOo_2("urn")
            URN("urn");

            /**
             * Lower-case string compared by Origin(String) and later passed to
             * Message.Origin.fromString in toExternalMessage.
             */
            @NonNull
            private final String value;

            OriginType(String value) {
                this.value = value;
            }

            @NonNull public final String getValue() {
                return value;
            }
        }

        @NonNull
        private OriginType type;
        @NonNull private final String value;

        /**
         * A "urn:" prefix wins at once; otherwise the string must equal one non-URN value exactly.
         * So "chat" gives CHAT, "urn:x" gives URN with value "urn:x", and both "urn" and "Chat"
         * match nothing and throw.
         */
        public Origin(@NonNull String value) throws IllegalArgumentException {
            if (!value.startsWith("urn:")) {
                for (OriginType o: OriginType.values()) {
                    if (o != OriginType.URN && value.equals(o.getValue())) {
                        type = o;
                        break;
                    }
                }
            } else {
                type = OriginType.URN;
            }
            // type is still unset only when no branch above matched, which is the case rejected
            // here.
            if (this.type == null) {
                throw new IllegalArgumentException("Expected one of chat, email or urn:* in Origin. Received " +  value + " instead.");
            }
            this.value = value;
        }

        /**
         * URN is refused because its value must be a full "urn:" string that a bare kind cannot
         * supply; every other kind uses its own string as the value.
         */
        public Origin(@NonNull OriginType type) throws IllegalArgumentException {
            if (type == OriginType.URN) {
                throw new IllegalArgumentException("Expected one of chat, email or urn:* in Origin. Received " +  type + " instead.");
            }
            this.type = type;
            this.value = type.getValue();
        }

        @NonNull
        public OriginType getType() {
            return type;
        }

        @NonNull
        public String getValue() {
            return value;
        }
    }

    /**
     * Content kinds, each tied to one MessageContent subclass through the two lookup maps below.
     */
    public enum ContentType {
        @o0ooOOo_2("text")
        TEXT("text"),
        @o0ooOOo_2("file")
        FILE("file"),
        @o0ooOOo_2("animation")
        ANIMATION("animation"),
        @o0ooOOo_2("audio")
        AUDIO("audio"),
        @o0ooOOo_2("picker")
        PICKER("picker"),
        @o0ooOOo_2("field")
        FIELD("field"),
        @o0ooOOo_2("carousel")
        CAROUSEL("carousel");

        /**
         * Lookups use the exact runtime class from getClass(), so a subclass of a listed class is
         * not found and the message's type ends up null.
         */
        public static final Map<Class, ContentType> CLASS_TO_TYPE;
        public static final Map<ContentType, Class> TYPE_TO_CLASS;

        static {
            CLASS_TO_TYPE = new HashMap<>();
            CLASS_TO_TYPE.put(TextContent2.class, TEXT);
            CLASS_TO_TYPE.put(FileContent2.class, FILE);
            CLASS_TO_TYPE.put(AnimationContent2.class, ANIMATION);
            CLASS_TO_TYPE.put(AudioContent2.class, AUDIO);
            CLASS_TO_TYPE.put(PickerContent2.class, PICKER);
            CLASS_TO_TYPE.put(FieldContent2.class, FIELD);
            CLASS_TO_TYPE.put(CarouselContent2.class, CAROUSEL);

            TYPE_TO_CLASS = new HashMap<>();
            TYPE_TO_CLASS.put(TEXT, TextContent2.class);
            TYPE_TO_CLASS.put(FILE, FileContent2.class);
            TYPE_TO_CLASS.put(ANIMATION, AnimationContent2.class);
            TYPE_TO_CLASS.put(AUDIO, AudioContent2.class);
            TYPE_TO_CLASS.put(PICKER, PickerContent2.class);
            TYPE_TO_CLASS.put(FIELD, FieldContent2.class);
            TYPE_TO_CLASS.put(CAROUSEL, CarouselContent2.class);
        }

        private final String key;

        ContentType(String key) {
            this.key = key;
        }

        public final String getKey() {
            return this.key;
        }
    }

    /**
     * Marks if current message from a session user
     */
    @o0ooOOo_2(IS_ME_KEY)
    private boolean isMe;

    /**
     * Message date
     */
    @o0ooOOo_2(TIMESTAMP_KEY)
    private Date timestamp;

    /**
     * Send operation client date
     */
    @o0ooOOo_2(SEND_TIMESTAMP_KEY)
    private transient Date sendTimestamp;

    /**
     * Message origin note
     */
    @o0ooOOo_2(ORIGIN_KEY)
    private Origin origin;

    /**
     * Message previews
     */
    @Nullable
    @o0ooOOo_2(PREVIEW_KEY)
    private List<MessagePreview> preview;

    /**
     * Message content type
     */
    @o0ooOOo_2(TYPE_KEY)
    private ContentType type;

    /**
     * Marks that message is read
     */
    @o0ooOOo_2(READ_KEY)
    private boolean read;

    /**
     * Message content
     */
    @o0ooOOo_2(CONTENT_KEY)
    private MessageContent content;

    /**
     * Message fingerprint
     */
    @o0ooOOo_2(FINGERPRINT_KEY)
    private long fingerprint;

    /**
     * Message sender
     */
    @o0ooOOo_2(FROM_KEY)
    private Sender from;

    /**
     * Marks a message if currently user is waiting for a delivery
     */
    @o0ooOOo_2(DELIVERING_KEY)
    private transient boolean delivering;

    /**
     * Marks that message is not successfully delivered
     */
    @o0ooOOo_2(DELIVERY_FAILED_KEY)
    private transient boolean deliveryFailed;

    /**
     * Message author
     */
    @o0ooOOo_2(USER_KEY)
    @NonNull
    private Author user;

    /**
     * Changed through setFirstMessageStreak or copyStateFrom; it is false by default, and only
     * createLoadingMessage sets it itself.
     */
    @o0ooOOo_2(FIRST_MESSAGE_STREAK_KEY)
    private transient boolean firstMessageStreak;

    /**
     * Starts true, so a message counts as the last of its streak until setLastMessageStreak says
     * otherwise.
     */
    @o0ooOOo_2(LAST_MESSAGE_STREAK_KEY)
    private transient boolean lastMessageStreak = true;

    /**
     * Persisted removal flag; the ten-argument constructor leaves it false.
     */
    @o0ooOOo_2(REMOVED_KEY)
    private boolean removed;

    /**
     * Whether a read mark is shown; only setDisplayReadMark and copyStateFrom change it.
     */
    @o0ooOOo_2(DISPLAY_READ_MARK_KEY)
    private transient boolean displayReadMark = false;

    /**
     * Shorthand for the full constructor with removed set to false.
     */
    public ChatMessage(MessageContent content, long fingerprint, Sender from, boolean isMe, Origin origin, @Nullable List<MessagePreview> preview, Date timestamp, ChatMessage.ContentType type, boolean read, @Nullable Author user) {
        this(content, fingerprint, from, isMe, origin, preview, timestamp, type, read, user, false);
    }

    public ChatMessage(MessageContent content, long fingerprint, Sender from, boolean isMe, Origin origin, @Nullable List<MessagePreview> preview, Date timestamp, ChatMessage.ContentType type, boolean read, @Nullable Author user, boolean removed) {
        this.content = content;
        this.fingerprint = fingerprint;
        this.from = from;
        this.isMe = isMe;
        this.origin = origin;
        this.preview = preview;
        this.timestamp = timestamp;
        // The send time starts equal to the message time; setSendTimestamp or copyStateFrom can
        // move it later.
        this.sendTimestamp = this.timestamp;
        this.type = type;
        this.read = read;
        // A null author is replaced by Author.getDefault(), so user is not null after
        // construction, which getUser and isAuthorVisible rely on.
        this.user = user != null ? user : Author.getDefault();
        this.removed = removed;
    }

    /**
     * Returns null without an application context, because the picker content is built from it;
     * otherwise it returns a local picker with fingerprint -10005.
     */
    @Nullable
    public static ChatMessage createSystemMessage() {
        final Context context = Crisp.getApplicationContext();
        if (context == null) {
            return null;
        }
        return createWithId(PickerContent2.createSystem(context), new Date(), -10005L);
    }

    /**
     * Yields a message only when the session already requires verification, because
     * createFromSession(false) returns null otherwise.
     */
    @Nullable
    public static ChatMessage createEmptyMessage() {
        return createFromSession(false);
    }

    /**
     * Builds the prompt for notification permission, with fingerprint -10007. It returns null
     * without a context or when any of the checks below rules the prompt out.
     */
    @Nullable
    public static ChatMessage createNotificationMessage() {
        final Context context = Crisp.getApplicationContext();
        if (context == null) {
            return null;
        }
        // No prompt when Firebase is not configured, or when notifications can already be posted.
        if (!CrispNotificationClient.isFirebaseConfigured() || CrispNotificationClient.canPostNotifications(context)) {
            return null;
        }
        CrispDataCache cache = CrispDataCache.initialize(context);
        boolean isSettingEnabled = cache.isNotificationEnabled();
        boolean isAskAlreadyReplied = cache.getNotificationStatus() == CrispNotificationClient.RequestStatus.REPLIED;
        // Also no prompt when the cached setting is off or the earlier request was already
        // answered (status REPLIED).
        if (!isSettingEnabled || isAskAlreadyReplied) {
            return null;
        }
        return createWithId(PickerContent2.createNotification(context), new Date(), -10007L);
    }

    /**
     * Local text message built from the cache text resource, with fingerprint -10006; null without
     * a context.
     */
    @Nullable
    public static ChatMessage createFromCache() {
        final Context context = Crisp.getApplicationContext();
        if (context == null) {
            return null;
        }
        return createWithId(new TextContent2(ColorThemes.ResourceStrings.getCacheText(context)), new Date(), -10006L);
    }

    /**
     * Local retry picker with fingerprint -10004; null without a context.
     */
    @Nullable
    public static ChatMessage createRetryMessage() {
        final Context context = Crisp.getApplicationContext();
        if (context == null) {
            return null;
        }
        return createWithId(PickerContent2.createRetry(context), new Date(), -10004L);
    }

    public boolean isDisplayReadMark() { return this.displayReadMark; }

    public MessageContent getContent() {
        return this.content;
    }

    public long getFingerprint() {
        return this.fingerprint;
    }

    /**
     * Gives the first preview, or null for both a null list and an empty one.
     */
    @Nullable
    public MessagePreview getFirstPreview() {
        return preview != null && !preview.isEmpty() ? preview.get(0) : null;
    }

    /**
     * Builds the identity prompt (fingerprint -10002). It needs cached settings that require
     * identity and a joined session. Outside verification mode, the session must also require
     * verification.
     */
    @Nullable
    public static ChatMessage createFromSession(boolean isInVerification) {
        final CrispDataCache cache = CrispDataCache.getInstance();
        SettingsEvent settings = cache.getSettings();
        SessionJoinedEvent session = cache.getSession();
        if (settings == null || !settings.settings.isIdentityRequired() || session == null) {
            return null;
        }
        if (!isInVerification && !session.isVerificationRequired()) {
            return null;
        }
        Identity.IdentityStatus identity;
        // Entering verification picks the channel: EMAIL when the contact fields include email,
        // otherwise PHONE. The choice is stored on the session, so later calls with false read the
        // same status back.
        if (isInVerification) {
            if (settings.settings.getContactFields().contains(Invite.ContactField.EMAIL)) {
                identity = Identity.IdentityStatus.EMAIL;
            } else {
                identity = Identity.IdentityStatus.PHONE;
            }
            session.getStorageData().setIdentityStatus(identity);
        } else {
            identity = session.getStorageData().getIdentityStatus();
        }
        // forIdentityStatus may return null for a status with no prompt, and then no message is
        // built.
        PickerContent2 content = PickerContent2.forIdentityStatus(identity);
        if (content == null) {
            return null;
        }
        return createWithId(content, new Date(), -10002L);
    }

    public void setDelivering(boolean delivering) {
        this.delivering = delivering;
    }

    public void setDeliveryFailed(boolean deliveryFailed) {
        this.deliveryFailed = deliveryFailed;
    }

    public void setDisplayReadMark(boolean displayReadMark) {
        this.displayReadMark = displayReadMark;
    }

    public void setFirstMessageStreak(boolean firstMessageStreak) {
        this.firstMessageStreak = firstMessageStreak;
    }

    public void setLastMessageStreak(boolean lastMessageStreak) {
        this.lastMessageStreak = lastMessageStreak;
    }

    /**
     * Changes the persisted read flag, which isUnreadAndVisible checks.
     */
    public void setRead2(boolean read) {
        this.read = read;
    }

    public void setRemoved(boolean removed) {
        this.removed = removed;
    }

    /**
     * Builds an outgoing chat message timestamped now, with a fingerprint derived from that same
     * instant. It starts as delivering and not failed until the send result is known.
     */
    private ChatMessage(@NonNull SessionJoinedEvent session, @NonNull Origin origin, @NonNull MessageContent content, boolean fromOperator, @Nullable Operator operator) {
        // One instant feeds timestamp, sendTimestamp and the fingerprint, so all three agree for
        // an outgoing message.
        Date now = new Date();
        this.origin = origin;
        this.content = content;
        // This is null when the content's exact class is not in CLASS_TO_TYPE.
        this.type = ContentType.CLASS_TO_TYPE.get(content.getClass());
        this.timestamp = now;
        this.sendTimestamp = now;
        this.fingerprint = SdkUtils.generateMessageId(now);
        this.from = fromOperator ? Sender.OPERATOR : Sender.USER;
        // Here isMe is always the inverse of fromOperator.
        this.isMe = !fromOperator;
        this.preview = null;
        this.read = false;
        this.delivering = true;
        this.deliveryFailed = false;
        // Operator messages take the given operator's author, or the default author when none is
        // given. User messages build their author from the session's id, nickname and avatar.
        if (fromOperator) {
            user = operator != null? Author.fromOperator(operator) : Author.getDefault();
        } else {
            user = new Author(session.getSessionId(), session.getNickname(), session.getAvatar());
        }
    }

    /**
     * Same as createFromContentWithOperator with no operator; null when no session is cached.
     */
    @Nullable
    public static ChatMessage createFromContentWithFlag(@NonNull MessageContent content, boolean fromOperator) {
        return createFromContentWithOperator(content, fromOperator, null);
    }

    /**
     * Outgoing user message; null when no session is cached.
     */
    @Nullable
    public static ChatMessage createFromContent(@NonNull MessageContent content) {
        return createFromContentWithFlag(content, false);
    }

    /**
     * Every message built here has origin CHAT; the session comes from the cache, and when it is
     * absent the result is null.
     */
    @Nullable
    public static ChatMessage createFromContentWithOperator(@NonNull MessageContent content, boolean fromOperator, @Nullable Operator operator) {
        CrispDataCache cache = CrispDataCache.getInstance();
        SessionJoinedEvent session = cache.getSession();
        if (session == null) {
            return null;
        }
        return new ChatMessage(session, new Origin(Origin.OriginType.CHAT), content, fromOperator, operator);
    }

    /**
     * Carries client-side state over from another instance: send time, delivery flags, streak
     * flags and read mark. Fingerprint, timestamp, read, removed and origin stay as they are, and
     * the content is merged rather than replaced. A null argument is ignored.
     */
    public void copyStateFrom(@Nullable ChatMessage other) {
        if (other == null) {
            return;
        }
        this.sendTimestamp = other.sendTimestamp;

        this.delivering = other.delivering;
        this.deliveryFailed = other.deliveryFailed;

        this.firstMessageStreak = other.firstMessageStreak;
        this.lastMessageStreak = other.lastMessageStreak;
        this.displayReadMark = other.displayReadMark;

        // Requires this.content to be non-null; the merge goes from the other content into this
        // one.
        this.content.mergeFrom(other.content);
    }

    public boolean isFingerprint(long fingerprint) {
        return fingerprint == this.fingerprint;
    }

    /**
     * Converts public content into a local message whose fingerprint is generated from the current
     * time. A failed conversion becomes an IllegalArgumentException so it shares the catch below,
     * which logs it and returns null.
     */
    @Nullable
    public static ChatMessage createFromExternalContent(@NonNull Content content, @Nullable Author author) {
        try {
            MessageContent messageContent = MessageContent.fromExternal(content);
            if (messageContent == null) {
                throw new IllegalArgumentException("Unable to convert " + content.getClass().getSimpleName() + ". Ignoring...");
            }
            return createAt(messageContent, new Date(), author);
        } catch (IllegalArgumentException e) {
            Crisp.logException("Crisp", e);
            return null;
        }
    }

    // Local messages use reserved negative fingerprints
    private static ChatMessage createWithId(@NonNull MessageContent content, @NonNull Date date, long fingerprint) {
        return createWithAuthor(content, date, fingerprint, null);
    }

    /**
     * Shared builder for local messages: sender OPERATOR, isMe false, origin LOCAL, no previews
     * and read true, so isUnreadAndVisible never counts them. The content type comes from the
     * content's exact class.
     */
    private static ChatMessage createWithAuthor(@NonNull MessageContent content, @NonNull Date date, long fingerprint, @Nullable Author author) {
        return new ChatMessage(
                content,
                fingerprint,
                Sender.OPERATOR,
                false,
                new Origin(Origin.OriginType.LOCAL),
                null,
                date,
                ContentType.CLASS_TO_TYPE.get(content.getClass()),
                true,
                author
        );
    }

    /**
     * Like createWithId, but the fingerprint is generated from the given date instead of being
     * fixed.
     */
    private static ChatMessage createAt(@NonNull MessageContent content, @NonNull Date date, @Nullable Author author) {
        return createWithAuthor(content, date, SdkUtils.generateMessageId(date), author);
    }

    /**
     * Returns a new list without null entries and with order kept; the input list is left
     * unchanged.
     */
    public static List<ChatMessage> filterNull(@NonNull List<ChatMessage> list) {
        ArrayList<ChatMessage> result = new ArrayList<>(list.size());
        for (ChatMessage o: list) {
            if (o != null) {
                result.add(o);
            }
        }
        return result;
    }

    /**
     * Sets the content associated with the ChatMessage.
     *
     * @param content The MessageContent instance to be set.
     */
    public void setContent(@NonNull MessageContent content) {
        // The old content is kept so that the new content can merge from it, and the origin is
        // then set to UPDATE.
        final MessageContent oldContent = this.content;
        this.content = content;
        this.content.mergeFrom(oldContent);
        this.origin = new Origin(Origin.OriginType.UPDATE);
    }
    /**
     * Sets the send timestamp for the ChatMessage.
     *
     * @param sendTimestamp The Date instance representing the send timestamp to be set.
     */
    public void setSendTimestamp(@NonNull Date sendTimestamp) {
        this.sendTimestamp = sendTimestamp;
    }

    /**
     * Never returns null, since it needs no context; the message is dated SdkUtils.maxDate, with
     * fixed text and fingerprint -10003.
     */
    public static ChatMessage createTypingMessage() {
        return createWithId(new TextContent2("typing…"), SdkUtils.maxDate,-10003L);
    }

    /**
     * Loading placeholder dated SdkUtils.minDate with fingerprint -10001; it is set as both first
     * and last of its streak.
     */
    @Nullable
    public static ChatMessage createLoadingMessage() {
        final Context context = Crisp.getApplicationContext();
        if (context == null) {
            return null;
        }
        ChatMessage message = createWithId(new TextContent2(ColorThemes.ResourceStrings.getLoadingText(context)), SdkUtils.minDate, -10001L);
        message.firstMessageStreak = true;
        message.lastMessageStreak = true;
        return message;
    }

    /**
     * Used in place of default field reading. One UTF string is read and turned into a full
     * ChatMessage through MessageGson, then each field, client-side ones included, is copied into
     * this instance. It must read exactly the single string that writeObject writes.
     */
    private void readObject(ObjectInputStream stream) throws IOException, JsonParseException, ClassNotFoundException {
        ChatMessage message = (ChatMessage) MessageGson.getMessageGson().OooO0O0(ChatMessage.class, stream.readUTF());
        content = message.content;
        fingerprint = message.fingerprint;
        from = message.from;
        isMe = message.isMe;
        origin = message.origin;
        preview = message.preview;
        timestamp = message.timestamp;
        type = message.type;
        read = message.read;
        user = message.user;
        removed = message.removed;
        sendTimestamp = message.sendTimestamp;
        delivering = message.delivering;
        deliveryFailed = message.deliveryFailed;
        firstMessageStreak = message.firstMessageStreak;
        lastMessageStreak = message.lastMessageStreak;
        displayReadMark = message.displayReadMark;
    }

    /**
     * Writes the whole message as one UTF string produced by MessageGson; writeUTF throws
     * UTFDataFormatException once the encoded string passes 65535 bytes.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException {
        stream.writeUTF(MessageGson.getMessageGson().OooO0oo(this));
    }

    /**
     * All parts are converted first. A missing settings or session, or any part whose conversion
     * gives null, yields null. The builder gets the website id, session id, fingerprint and the
     * timestamp in milliseconds; an IllegalArgumentException from it is logged and null is
     * returned.
     */
    @Nullable
    public Message toExternalMessage() {
        CrispDataCache cache = CrispDataCache.getInstance();
        SettingsEvent settings = cache.getSettings();
        SessionJoinedEvent session = cache.getSession();
        Message.From from = this.from.toExternal();
        Message.Origin origin = Message.Origin.fromString(this.origin.getValue());
        Content content = this.content.toExternal();
        User user = this.user.toExternal();
        List<MessagePreview> previews = preview;
        List externalPreviews = previews != null ? MessagePreview.toExternal(previews) : null;
        if (settings == null || session == null || from == null || origin == null || content == null || user == null) {
            return null;
        }
        try {
            return new Message.Builder(settings.getWebsiteId(), session.getSessionId(), fingerprint, from, origin, content, timestamp.getTime(), user)
                    .setRead(read)
                    .setPreview(externalPreviews)
                    .build();
        } catch (IllegalArgumentException e) {
            Crisp.logException("Crisp", e);
            return null;
        }
    }

    /**
     * Two messages are equal when they are the same object or share a fingerprint, so two separate
     * typing placeholders (both -10003) compare equal.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        return super.equals(obj) || (obj instanceof ChatMessage && ((ChatMessage) obj).getFingerprint() == fingerprint);
    }

    public Sender getFrom() {
        return from;
    }

    public Origin getOrigin() {
        return origin;
    }

    @Nullable
    public List<MessagePreview> getPreview() {
        return preview;
    }

    @NonNull
    public Date getSendTimestamp() {
        return sendTimestamp;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public ContentType getType4() {
        return type;
    }

    @NonNull
    public Author getUser() {
        return user;
    }

    public boolean isDelivering() {
        return delivering;
    }

    public boolean isDeliveryFailed() {
        return deliveryFailed;
    }

    public boolean isFirstMessageStreak() {
        return firstMessageStreak;
    }

    /**
     * True when isMe is set or the sender is USER, so either flag alone is enough.
     */
    public boolean isFromUser() {
        return isMe || from == Sender.USER;
    }

    /**
     * An author is shown for messages that are not marked as own or that an operator sent, and
     * only if the author has a nickname or is of WEBSITE type.
     */
    public boolean isAuthorVisible() {
        return (!isMe || from == Sender.OPERATOR) && (user.getNickname() != null || Author.AuthorType.WEBSITE.equals(user.getType()));
    }

    /**
     * The cast is only reached when type is FILE, so it depends on type matching the content's
     * class.
     */
    public boolean isFileReady() {
        return type == ChatMessage.ContentType.FILE && content != null && ((FileContent2) content).isReady();
    }

    public boolean isLastMessageStreak() {
        return lastMessageStreak;
    }

    public boolean isMe() {
        return isMe;
    }

    public boolean isRead() {
        return read;
    }

    /**
     * Checks if the ChatMessage is unread and visible.
     *
     * @return `true` if the ChatMessage is unread and visible, `false` otherwise.
     */
    public boolean isUnreadAndVisible() {
        // System messages, as judged by SdkUtils.isSystemMessage, and messages without a visible
        // author never count as unread.
        return !SdkUtils.isSystemMessage(this) && isAuthorVisible() && !read;
    }
}
