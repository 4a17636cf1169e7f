/*
 * Keeps the chat SDK's state on disk and mirrors it in memory. That state is the configured
 * website, its settings, the session join event, the user and notification tokens, notification
 * preferences, the session's ordered message and pending-message lists, and one pending upload.
 * Each value is a Java-serialized object under a string key in a DiskCache below the app cache
 * directory. Keys are global, website-scoped (suffixed with the lower-cased website) or
 * session-scoped (suffixed with the session ID), so the website must be known before website keys
 * are built, and the session before session keys are built. One instance is created by initialize
 * and shared via getInstance. Its set methods write to disk first and change the cached field only
 * after the commit.
 */
package im.crisp.client.internal.cache;

import diskeditor.DiskCacheEditor;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonParseException;

import im.crisp.client.external.Crisp;
import im.crisp.client.external.Logger;
import im.crisp.client.external.notification.CrispNotificationClient;
import im.crisp.client.internal.bus.CrispBus;
import im.crisp.client.internal.content.FileContent2;
import im.crisp.client.internal.data.Author;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.network.events.outbound.BucketUrlUploadGenerateEvent;
import im.crisp.client.internal.util.DateUtils2;
import im.crisp.client.internal.util.FilteredObjectInputStream;
import im.crisp.client.internal.util.SdkUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Objects;
import java.util.TreeMap;

import diskcache.DiskCache;
import diskcache.DiskCacheSnapshot;

/**
 * Private helpers take no lock of their own; in the callers shown they run inside synchronized
 * methods or the constructor, so the in-memory lists are guarded by the instance monitor.
 */
public final class CrispDataCache {
    /**
     * Appended to the canonical path of the app cache directory, so entries live under
     * <cacheDir>/im.crisp.client/cache/data.
     */
    private static final String CACHE_PATH_SUFFIX = "/im.crisp.client/cache/data";

    /**
     * Joins a key prefix to its scope; for example TOKEN_KEY with website key "abc" gives
     * "token_abc", since a char appended to a String concatenates as text.
     */
    private static final char KEY_SEPARATOR = '_';

    /**
     * Global key, with no scope suffix, holding the website exactly as it was set; websiteKey,
     * which scopes the other keys, is derived from it.
     */
    private static final String WEBSITE_KEY = "website";

    /**
     * Read alone by readSettingsFromDisk for the migration path in the constructor, and with a
     * website suffix for the current website's settings.
     */
    private static final String SETTINGS_KEY = "settings";

    /**
     * Read alone by readSessionFromDisk during migration, and with a website suffix for the
     * current session.
     */
    private static final String SESSION_KEY = "session";

    private static final String TOKEN_KEY = "token";

    /**
     * The enabled flag is scoped by website, the request status by session ID, and the
     * notification token is global.
     */
    private static final String NOTIFICATION_ENABLED_KEY = "notification_enabled";

    private static final String NOTIFICATION_STATUS_KEY = "notification_status";

    private static final String NOTIFICATION_TOKEN_KEY = "notification_token";

    /**
     * Both list keys are scoped by session ID and hold the whole ordered ID list, which is
     * rewritten as a unit on every change.
     */
    private static final String MESSAGES_KEY = "messages";

    private static final String PENDING_MESSAGES_KEY = "messages_pending";

    /**
     * Message bodies are keyed by message ID alone, for example "message_42", so clearing a
     * session has to delete each body separately.
     */
    private static final String MESSAGE_KEY = "message";

    /**
     * Scoped by the upload's own ID, for example "upload_u1".
     */
    private static final String UPLOAD_KEY = "upload";

    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes.
     */
    private static final int MAX_UPLOAD_SIZE = 10 * 1024 * 1024;

    private static final int MAX_ATTEMPTS = 2;

    /**
     * Set once by initialize; getInstance returns whatever is stored here.
     */
    private static CrispDataCache INSTANCE = null;

    /**
     * Opened in the constructor; every read and write below goes through it.
     */
    private DiskCache diskCache;

    /**
     * Boxed so that null means not loaded or never stored; loadNotificationEnabled turns null into
     * false.
     */
    private Boolean notificationEnabled;

    /**
     * Null when the session has no stored status; getNotificationStatus then reports
     * RequestStatus.NONE.
     */
    private CrispNotificationClient.RequestStatus notificationStatus;

    /**
     * Cached copy of the global notification token.
     */
    private String notificationToken;

    /**
     * Cached user token for the current website; null after a reset or when none is stored.
     */
    private String token;

    /**
     * ID of the single pending upload; while it is non-null setUploadEvent refuses a new upload.
     * Cleared by clearPendingUpload or when the entry can't be read back.
     */
    private String uploadId = null;

    /**
     * Website RefId
     */
    private String website;

    /**
     * Website RefId (in lower case)
     */
    private String websiteKey;

    /**
     * Join event of the current session. Its getSessionId scopes the message, pending-message and
     * notification-status keys, so every method building those keys needs it non-null.
     */
    private SessionJoinedEvent session;

    /**
     * Crisp session settings
     */
    private SettingsEvent settings;

    /**
     * List of message IDs for given session, in the right order
     */
    private ArrayList<Long> messageIds;

    /**
     * List of messages for given session, in the right order
     */
    private ArrayList<ChatMessage> messages;

    /**
     * List of pending message IDs for given session, in the right order
     */
    private ArrayList<Long> pendingMessageIds;

    /**
     * List of pending messages for given session, in the right order
     */
    private ArrayList<ChatMessage> pendingMessages;

    /**
     * Opens the store and loads the cached state. When no website is stored but settings exist
     * under the bare settings key, those settings drive a migration to website-scoped keys and the
     * constructor returns early, since setWebsite inside that path already runs reload. In all
     * other cases reload runs directly. An IOException while resolving the path or opening the
     * cache is only logged.
     */
    private CrispDataCache(@NonNull Context context) {
        File cacheDirectory = context.getCacheDir();
        try {
            // getCanonicalPath can throw IOException, which the catch below logs.
            String path = cacheDirectory.getCanonicalPath() + CACHE_PATH_SUFFIX;
            this.diskCache = DiskCache.open(new File(path));

            // Check if we can use the cache as is or if we need to check for cache migrations
            if (this.getWebsite() == null) {
                // Initialize cache with settings (if possible)
                SettingsEvent settings = this.readSettingsFromDisk();
                if (settings != null) {
                    this.setSettingsChangeHandler(settings);
                    return;
                }
            }

            // Also runs when a website was found, so every field is filled from the keys of that
            // website.
            this.reload();
        } catch (IOException exception) {
            Crisp.logException("Crisp", exception);
        }
    }

    /**
     * Rereads every cached value from disk with forceFromDisk set, using the current websiteKey.
     * setWebsite calls it after switching websites, so no value loaded for the previous website
     * stays in memory.
     */
    private void reload() {
        this.loadNotificationEnabled(true);
        this.loadNotificationToken(true);
        this.loadSettings(true);
        this.loadToken(true);

        // The session-scoped loads run only when a session was found, because
        // loadNotificationStatus and loadMessageIds build their keys from session.getSessionId().
        if (this.loadSession(true) != null) {
            this.loadNotificationStatus(true);

            // loadMessageIds goes on to load the message bodies, the pending IDs and the pending
            // bodies, in that order.
            this.loadMessageIds(true);
        } else {
            // No session, clear data cache
            this.notificationStatus = null;
            // Without a session the lists become empty rather than null, so containsMessage,
            // addMessage and the clear methods can call methods on them.
            this.messages = new ArrayList<>(0);
            this.messageIds = new ArrayList<>(0);
            this.pendingMessages = new ArrayList<>(0);
            this.pendingMessageIds = new ArrayList<>(0);
        }

        // With uploadId null this returns at once; otherwise the stored upload entry is removed.
        this.clearPendingUpload();
    }

    // LOCAL CACHE METHODS

    /**
     * Compare 2 {@link ChatMessage} based on their timestamp.
     * <p>
     * Respects compareTo method doc, returning:
     * <ul>
     *  <li>A negative int (-1) is returned if the date of m1 is before the date of m2.</li>
     *  <li>0 is returned if m1 is to same date as m2.</li>
     * <li>A positive int (+1) is returned if the date of m1 is after the date of m2.</li>
     * </ul>
     *
     * @param m1 The first chat message
     * @param m2 The second chat message
     * @return An int respecting Comparable.compare convention
     * @see Comparable#compareTo(Object)
     */
    public static int compareMessages(ChatMessage m1, ChatMessage m2) {
        // Used as the comparator in addMessage, so the message lists stay in ascending timestamp
        // order.
        return compareByDate(m1, m2);
    }

    /**
     * Removes only the session's stored ID list; the message bodies are deleted by
     * clearMessageCache. An empty in-memory list returns true without touching disk.
     */
    private boolean clearMessages() {
        if (this.messageIds.isEmpty()) {
            return true;
        }

        try {
            String sessionId = this.session.getSessionId();

            // Only when remove reports true is the in-memory list emptied; otherwise the list is
            // kept, an error is logged and false is returned.
            if (this.diskCache.remove(
                    MESSAGES_KEY + KEY_SEPARATOR + sessionId
            )) {
                this.messageIds = new ArrayList<>(0);
                return true;
            }

            // The session ID and website key appear in the log text only when the log level is at
            // least DEBUG; the same pattern recurs in the methods below.
            boolean isVerboseLogging = Crisp.getLogLevel().isAtLeast(Logger.Level.DEBUG);

            Crisp.log(
                    Logger.Level.ERROR,
                    "Crisp",
                    "An unknown error occurred while trying to clear messages" +
                            " of session " + (isVerboseLogging ? sessionId + " " : "") +
                            "for website" + (isVerboseLogging ? " " + this.websiteKey : "")
            );

            return false;
        } catch (IOException exception) {
            Crisp.logException("Crisp", exception);
            return false;
        }
    }

    /**
     * Clears both ID lists on disk and then the message bodies. It returns true at once when
     * neither in-memory message list holds anything.
     */
    private boolean clearMessageCache() {
        if (this.messages.isEmpty() && this.pendingMessages.isEmpty()) {
            // Already empty
            return true;
        }

        // Copies are needed because clearMessages and clearPendingMessages replace the fields with
        // empty lists; iterating the fields afterwards would delete no bodies.
        ArrayList<Long> messageIds = new ArrayList<>(this.messageIds);
        ArrayList<Long> pendingMessageIds = new ArrayList<>(this.pendingMessageIds);

        // The && short-circuits, so the pending list is touched only after the main list is
        // removed. On false neither in-memory message list is emptied and no body is deleted.
        boolean isCacheCleared = this.clearMessages() && this.clearPendingMessages();

        if (isCacheCleared) {
            // Clear all messages from cache (if other messages exist)
            this.messages = new ArrayList<>(0);
            // The result of each body deletion is ignored; a body that fails to delete does not
            // change the returned value.
            for (long id : messageIds) {
                this.deleteMessage(id);
            }
            this.pendingMessages = new ArrayList<>(0);
            for (long id : pendingMessageIds) {
                this.deleteMessage(id);
            }
        }

        return isCacheCleared;
    }

    /**
     * A null status returns true without disk access. Otherwise the session must be set, since the
     * key is built from its ID.
     */
    private boolean clearNotificationStatus() {
        if (this.notificationStatus == null) {
            return true;
        }

        try {
            String sessionId = this.session.getSessionId();

            if (diskCache.remove(
                    NOTIFICATION_STATUS_KEY + KEY_SEPARATOR + sessionId
            )) {
                this.notificationStatus = null;
                return true;
            }

            boolean isVerboseLogging = Crisp.getLogLevel().isAtLeast(Logger.Level.DEBUG);

            Crisp.log(
                    Logger.Level.ERROR,
                    "Crisp",
                    "An unknown error occurred while trying to clear notifications permissions" +
                            " of session " + (isVerboseLogging ? sessionId + " " : "") +
                            "for website" + (isVerboseLogging ? " " + this.websiteKey : "")
            );

            return false;
        } catch (IOException exception) {
            Crisp.logException("Crisp", exception);
            return false;
        }
    }

    /**
     * Same pattern as clearMessages, for the pending ID list; an empty list returns true without
     * disk access.
     */
    private boolean clearPendingMessages() {
        if (this.pendingMessageIds.isEmpty()) {
            return true;
        }

        try {
            String sessionId = this.session.getSessionId();

            if (this.diskCache.remove(
                    PENDING_MESSAGES_KEY + KEY_SEPARATOR + sessionId
            )) {
                this.pendingMessageIds = new ArrayList<>(0);
                return true;
            }

            boolean isVerboseLogging = Crisp.getLogLevel().isAtLeast(Logger.Level.DEBUG);

            Crisp.log(
                    Logger.Level.ERROR,
                    "Crisp",
                    "An unknown error occurred while trying to clear pending messages" +
                            " of session " + (isVerboseLogging ? sessionId + " " : "") +
                            "for website" + (isVerboseLogging ? " " + this.websiteKey : "")
            );

            return false;
        } catch (IOException exception) {
            Crisp.logException("Crisp", exception);
            return false;
        }
    }

    /**
     * Get the instance of {@link CrispDataCache}
     *
     * @return An instance
     */
    @NonNull
    public static CrispDataCache getInstance() {
        // Returns the instance created by initialize, so initialize must have run first.
        return INSTANCE;
    }

    @NonNull
    private ArrayList<Long> getMessageIds() {
        // Reads from disk only while the field is null; otherwise the cached list is returned as
        // is.
        return this.loadMessageIds(false);
    }

    @NonNull
    private ArrayList<Long> getPendingMessageIds() {
        return this.loadPendingMessageIds(false);
    }

    /**
     * Check if the given conversation contains any flagged message.
     *
     * @return True if at least one flagged message was found
     */
    public synchronized boolean hasFlaggedMessage() {
        // Scans a copy of the in-memory list only; nothing is read from disk.
        ArrayList<ChatMessage> allMessages = new ArrayList<>(this.messages);

        for (ChatMessage message : allMessages) {
            if (message.isFlagged()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Add a {@link ChatMessage} to the given session.
     * Also update neighbours if needed.
     *
     * @param message The message to add
     * @return True if success
     */
    public synchronized boolean addMessage(@NonNull ChatMessage message) {
        // Inserts the message at its timestamp position in the parallel lists, sets its grouping
        // flags against its predecessor and writes everything to disk. Memory is changed only when
        // all the disk writes succeed.
        boolean isVerboseLogging = Crisp.getLogLevel().isAtLeast(Logger.Level.DEBUG);

        long messageId = message.getMessageId();

        // A duplicate ID is rejected, so each ID occurs at most once in messageIds.
        if (this.containsMessage(messageId)) {
            Crisp.log(
                    Logger.Level.ERROR,
                    "Crisp",
                    "Message " + (isVerboseLogging ? messageId + " " : "") +
                            "already exits, abort adding..."
            );

            return false;
        }

        // Works on a copy, so this.messages stays untouched unless all of the writes below
        // succeed.
        ArrayList<ChatMessage> messages = new ArrayList<>(this.messages);
        messages.add(message);
        // Collections.sort is stable, so a message with the same timestamp as existing ones ends
        // up after them. Example: existing timestamps 10 and 30 plus a new one at 20 sort to [10,
        // 20, 30], giving index 1.
        Collections.sort(messages, CrispDataCache::compareMessages);

        // The same index is used for the ID list and the message list, so the two parallel lists
        // stay aligned. Inserting into the old sorted list at this index reproduces the sorted
        // copy.
        int index = messages.indexOf(message);

        boolean isPreviousMessageUpdated = false;
        ChatMessage previousMessage = null;

        Author author = message.getAuthor();
        // When isUnread returns false, the ID is also written to the pending list and the message
        // is appended to the pending lists.
        boolean isMessageVisible = message.isUnread();

        long type = message.getMessageId();

        // A message whose ID equals -10003 skips grouping entirely: neither it nor its predecessor
        // gets a group flag changed.
        if (type == -10003L) {
            // Special message, never grouped with its neighbours
        } else {
            String messageAuthorId = author.getUserId();

            boolean isNotFirstMessage = index > 0;
            previousMessage = isNotFirstMessage ? messages.get(index - 1) : null;
            Author previousAuthor = previousMessage != null ? previousMessage.getAuthor() : null;
            String previousAuthorId = previousAuthor != null ? previousAuthor.getUserId() : null;

            // Objects.equals also matches two null user IDs. With the same author, the predecessor
            // stops being last of its group and is rewritten without the existence check;
            // otherwise the new message starts a group.
            if (previousMessage != null && Objects.equals(messageAuthorId, previousAuthorId)) {
                previousMessage.setLastInGroup(false);

                // updateMessage writes the predecessor and replaces it in this.messages. The
                // result is kept so the predecessor is broadcast only after the new message is
                // stored.
                isPreviousMessageUpdated = this.updateMessage(previousMessage, false);
            } else {
                message.setFirstInGroup(true);
            }
        }

        // The disk writes run in order: the body, then the full ID list with the new ID at its
        // index, then the pending ID list when needed. Each runs only if the one before returned
        // true.
        if (this.writeMessage(message)
                && this.insertMessageId(messageId, index)
                && (isMessageVisible || this.addPendingMessageId(messageId))) {
            this.messageIds.add(index, messageId);

            if (!isMessageVisible) {
                // The pending lists are appended to, not sorted, so they keep arrival order rather
                // than timestamp order.
                this.pendingMessageIds.add(messageId);
                this.pendingMessages.add(message);
            }

            this.messages.add(index, message);

            if (isPreviousMessageUpdated) {
                // Sends the predecessor on the bus so observers see its changed last-in-group
                // flag.
                CrispBus.getInstance().sendMessageNow(previousMessage);
            }

            return true;
        }

        return false;
    }

    /**
     * Clear pending request if any.
     *
     * @return TRUE if success
     */
    public synchronized boolean clearPendingUpload() {
        // With no pending upload this returns true without disk access.
        if (this.uploadId == null) {
            return true;
        }

        try {
            // The key matches the one written by writeUploadEvent for the same ID.
            if (this.diskCache.remove(
                    UPLOAD_KEY + KEY_SEPARATOR + uploadId
            )) {
                this.uploadId = null;
                return true;
            }

            Crisp.log(
                    Logger.Level.ERROR,
                    "Crisp",
                    "An unknown error occurred while trying to clear pending upload"
            );

            return false;
        } catch (IOException exception) {
            Crisp.logException("Crisp", exception);
            return false;
        }
    }

    /**
     * Reset the current session, clearing its messages, pending upload and notification status.
     *
     * @return True if success
     */
    public synchronized boolean resetSession() {
        // Clears everything scoped to the current session: message lists and bodies, the pending
        // upload, the notification status, and finally the session entry itself.
        boolean isVerboseLogging = Crisp.getLogLevel().isAtLeast(Logger.Level.DEBUG);

        // An already-reset session counts as success, so repeated calls return true.
        if (this.session == null) {
            Crisp.log(
                    Logger.Level.WARN,
                    "Crisp",
                    "Session has already been reset for website" +
                            (isVerboseLogging ? " " + this.websiteKey : "") +
                            ", ignoring..."
            );

            return true;
        }

        try {
            // Order matters. The three clear steps read session.getSessionId(), so the session
            // entry is removed and the field nulled only after they succeed. A failing step stops
            // the chain and leaves the session set, so a later call can try again.
            if (this.clearMessageCache()
                    && this.clearPendingUpload()
                    && this.clearNotificationStatus()
                    && this.diskCache.remove(
                    SESSION_KEY + KEY_SEPARATOR + this.websiteKey
            )) {
                this.session = null;

                Crisp.log(
                        Logger.Level.INFO,
                        "Crisp",
                        "Session reset for website" +
                                (isVerboseLogging ? " " + this.websiteKey : "")
                );

                return true;
            }

            Crisp.log(
                    Logger.Level.ERROR,
                    "Crisp",
                    "An unknown error occurred while trying to reset session" +
                            " for website" + (isVerboseLogging ? " " + this.websiteKey : "")
            );

            return false;
        } catch (IOException exception) {
            Crisp.logException("Crisp", exception);
            return false;
        }
    }

    /**
     * Find the first message whose content is valid, skipping the special -10002 message.
     *
     * @return The message when found, or null
     */
    public synchronized ChatMessage findFirstValidMessage() {
        // Walks the messages in timestamp order and returns the first whose ID is not -10002 and
        // whose content reports valid.
        ArrayList<ChatMessage> allMessages = new ArrayList<>(this.messages);

        for (ChatMessage message : allMessages) {
            if (message.getMessageId() != -10002L && message.getContent().isValid()) {
                return message;
            }
        }

        return null;
    }

    /**
     * Get the list of previously sent or received file messages.
     *
     * @return A list of {@link FileContent2} instances
     */
    @NonNull
    public ArrayList<FileContent2> getFileContents() {
        // Goes through getMessages, which loads the bodies from disk while the list is null. This
        // method is not synchronized itself; the cast relies on isFile being true only for
        // FileContent2 content.
        ArrayList<ChatMessage> allMessages = new ArrayList<>(this.getMessages());
        ArrayList<FileContent2> fileContents = new ArrayList<>(allMessages.size());

        for (ChatMessage message : allMessages) {
            if (message.isFile()) {
                FileContent2 fileContent = (FileContent2) message.getContent();
                fileContents.add(fileContent);
            }
        }

        return fileContents;
    }

    /**
     * Fetch local messages from current conversation, system messages aside (using local data only).
     *
     * @return A list of messages
     * @see #getMessages()
     * @see #getPendingMessages()
     */
    public synchronized List<ChatMessage> getLocalMessages() {
        // Keeps messages whose origin type is LOCAL and that SdkUtils does not treat as system
        // messages, in timestamp order.
        ArrayList<ChatMessage> messages  = new ArrayList<>(this.messages);
        ArrayList<ChatMessage> localMessages = new ArrayList<>(messages.size());

        for (ChatMessage message : messages) {
            ChatMessage.Origin origin = message.getOrigin();

            if (origin.getType() == ChatMessage.Origin.OriginType.LOCAL && !SdkUtils.isSystemMessage(message)) {
                localMessages.add(message);
            }
        }

        return localMessages;
    }

    /**
     * Get messages for given session
     *
     * @return A list of {@link ChatMessage} instances
     */
    @NonNull
    public synchronized ArrayList<ChatMessage> getMessages() {
        return this.loadMessages(false);
    }

    /**
     * Dispatch list of chat messages in a Treemap, grouped by date.
     *
     * @return The Treemap
     */
    @NonNull
    public TreeMap<Date, ArrayList<ChatMessage>> getMessagesByDate() {
        // TreeMap orders the groups by ascending date key.
        TreeMap<Date, ArrayList<ChatMessage>> dispatchedMessages = new TreeMap<>();

        ArrayList<ChatMessage> allMessages = new ArrayList<>(this.getMessages());
        ArrayList<ChatMessage> subMessages = null;
        Date minDate = null;
        // The messages are in timestamp order, so same-day messages are consecutive. Each group is
        // keyed by the timestamp of its first message, and a new group starts when a message falls
        // on a different day than that first one. Example: Mon 09:00, Mon 17:00, Tue 08:00 gives
        // {Mon 09:00: two messages, Tue 08:00: one}.
        for (ChatMessage message : allMessages) {
            Date messageDate = message.getTimestamp();

            if (minDate == null) {
                minDate = messageDate;
                subMessages = new ArrayList<>(Collections.singletonList(message));
                continue;
            }

            if (DateUtils2.isSameDay(minDate, messageDate)) {
                subMessages.add(message);
                continue;
            }

            // The finished group is stored before the current message opens the next one.
            dispatchedMessages.put(minDate, subMessages);

            minDate = messageDate;
            subMessages = new ArrayList<>(Collections.singletonList(message));
        }

        // The last group is never stored inside the loop, so it is added here. An empty message
        // list leaves minDate null and returns an empty map.
        if (minDate != null && !dispatchedMessages.containsKey(minDate)) {
            dispatchedMessages.put(minDate, subMessages);
        }

        return dispatchedMessages;
    }

    /**
     * Get the notification token.
     *
     * @return The token or null if not set yet or an error occurred
     */
    @Nullable
    public synchronized String getNotificationToken() {
        // The notification token is global, so it is the same whichever website is configured.
        return this.loadNotificationToken(false);
    }

    /**
     * Get the notification request status for given session, or {@link im.crisp.client.external.notification.CrispNotificationClient.RequestStatus#NONE} if an unknown error occurred or not set.
     *
     * @return The status for given session, or {@link im.crisp.client.external.notification.CrispNotificationClient.RequestStatus#NONE}
     */
    @NonNull
    public synchronized CrispNotificationClient.RequestStatus getNotificationStatus() {
        // Loads from disk whenever the cached status is null, so a session with nothing stored
        // rereads disk on each call.
        return this.loadNotificationStatus(false);
    }

    /**
     * Get pending messages for given session
     *
     * @return A list of {@link ChatMessage} instances
     */
    @NonNull
    public synchronized ArrayList<ChatMessage> getPendingMessages() {
        // Returns the cached pending list, loading bodies from disk only while the field is null.
        return this.loadPendingMessages(false);
    }

    /**
     * Get the pending upload if any.
     *
     * @return The upload, or null
     */
    @Nullable
    public synchronized BucketUrlUploadGenerateEvent getUploadEvent() {
        // Reads the pending upload back from disk on each call rather than caching the object.
        if (this.uploadId == null) {
            return null;
        }

        try {
            DiskCacheSnapshot snapshot = this.diskCache.get(
                    UPLOAD_KEY + KEY_SEPARATOR + this.uploadId
            );
            // A missing entry forgets uploadId, so setUploadEvent can accept a new upload.
            if (snapshot == null) {
                this.uploadId = null;
                return null;
            }

            InputStream data = snapshot.inputStreams[0];
            FilteredObjectInputStream stream = new FilteredObjectInputStream(data);
            BucketUrlUploadGenerateEvent upload = (BucketUrlUploadGenerateEvent) stream.readObject();
            return upload;
        } catch (IOException | ClassNotFoundException | JsonParseException exception) {
            Crisp.logException("Crisp", exception);
            // An unreadable entry is treated like a missing one: uploadId is cleared and null
            // returned.
            this.uploadId = null;
            return null;
        }
    }

    /**
     * Get join event from current session (if any).
     *
     * @return The event if found, or null
     */
    @Nullable
    public synchronized SessionJoinedEvent getSession() {
        // Reads the website-scoped session from disk only while the cached field is null.
        return this.loadSession(false);
    }

    @Nullable
    public synchronized SessionJoinedEvent readSessionFromDisk() {
        // Reads the bare session key without a website suffix and leaves the session field alone;
        // setSettingsChangeHandler copies the result to the website-scoped key.
        try {
            DiskCacheSnapshot snapshot = this.diskCache.get(SESSION_KEY);
            if (snapshot == null) {
                return null;
            }

            InputStream data = snapshot.inputStreams[0];
            FilteredObjectInputStream stream = new FilteredObjectInputStream(data);
            SessionJoinedEvent session = (SessionJoinedEvent) stream.readObject();
            return session;
        } catch (IOException | ClassNotFoundException | JsonParseException exception) {
            Crisp.logException("Crisp", exception);
            return null;
        }
    }

    @Nullable
    public synchronized SettingsEvent getSettings() {
        // Reads the website-scoped settings from disk only while the cached field is null.
        return this.loadSettings(false);
    }

    @Nullable
    public synchronized SettingsEvent readSettingsFromDisk() {
        // Reads the bare settings key without a website suffix; the constructor uses it to decide
        // whether to migrate when no website is stored.
        try {
            DiskCacheSnapshot snapshot = this.diskCache.get(SETTINGS_KEY);
            if (snapshot == null) {
                return null;
            }

            InputStream data = snapshot.inputStreams[0];
            FilteredObjectInputStream stream = new FilteredObjectInputStream(data);
            SettingsEvent settings = (SettingsEvent) stream.readObject();
            return settings;
        } catch (IOException | ClassNotFoundException | JsonParseException exception) {
            Crisp.logException("Crisp", exception);
            return null;
        }
    }

    /**
     * Get the User Stored Token.
     *
     * @return The token if found or null
     */
    @Nullable
    public synchronized String getToken() {
        // Reads from disk only while the cached token is null, so a cleared token is looked up
        // again on the next call.
        return this.loadToken(false);
    }

    /**
     * Get the current configured website.
     *
     * @return The website (RefId) if set, otherwise null
     */
    @Nullable
    public synchronized String getWebsite() {
        // Loaded lazily from the global key. Lower-casing with Locale.ROOT keeps the derived keys
        // independent of the device locale.
        if (this.website == null) {
            try {
                DiskCacheSnapshot snapshot = this.diskCache.get(WEBSITE_KEY);
                // With no entry, both fields stay null, so the next call reads disk again.
                if (snapshot == null) {
                    this.website = null;
                    this.websiteKey = null;
                    return null;
                }

                InputStream data = snapshot.inputStreams[0];
                ObjectInputStream stream = new ObjectInputStream(data);
                this.website = (String) stream.readObject();
                this.websiteKey = this.website.toLowerCase(Locale.ROOT);
            } catch (IOException | ClassNotFoundException exception) {
                Crisp.logException("Crisp", exception);
                this.website = null;
                this.websiteKey = null;
            }
        }

        return this.website;
    }

    /**
     * Check if there is any unread message that is not a system message.
     *
     * @return True if a new message was found
     */
    public synchronized boolean hasUnreadMessage() {
        // Scans memory only; unread system messages are ignored.
        ArrayList<ChatMessage> allMessages = new ArrayList<>(this.messages);

        for (ChatMessage message : allMessages) {
            if (message.isUnread()) {
                if (!SdkUtils.isSystemMessage(message)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Writes a copy with the ID inserted; the caller updates this.messageIds only after every
     * write succeeds. Example: [5, 9] with ID 7 at index 1 writes [5, 7, 9].
     */
    private boolean insertMessageId(long messageId, int index) {
        ArrayList<Long> messageIds = new ArrayList<>(this.messageIds);
        messageIds.add(index, messageId);
        return writeMessageIds(messageIds);
    }

    /**
     * Looks up memory only. It relies on messageIds and messages being parallel, so the ID's index
     * is the message's index.
     */
    @Nullable
    private ChatMessage findCachedMessage(long messageId) {
        if (!this.containsMessage(messageId)) {
            return null;
        }

        int index = this.messageIds.indexOf(messageId);
        return this.messages.get(index);
    }

    /**
     * Returns null when the entry is absent or unreadable; the load methods use that null to drop
     * the ID.
     */
    @Nullable
    private ChatMessage readMessage(long messageId) {
        try {
            DiskCacheSnapshot snapshot = this.diskCache.get(
                    MESSAGE_KEY + KEY_SEPARATOR + messageId
            );
            if (snapshot == null) {
                return null;
            }

            InputStream data = snapshot.inputStreams[0];
            FilteredObjectInputStream stream = new FilteredObjectInputStream(data);
            ChatMessage message = (ChatMessage) stream.readObject();
            return message;
        } catch (IOException | ClassNotFoundException | JsonParseException exception) {
            Crisp.logException("Crisp", exception);
            return null;
        }
    }

    /**
     * Needs a non-null session, because the key is built from its session ID. Reloads when forced
     * or when the cached value is null.
     */
    @NonNull
    private synchronized CrispNotificationClient.RequestStatus loadNotificationStatus(boolean forceFromDisk) {
        if (this.notificationStatus == null || forceFromDisk) {
            try {
                DiskCacheSnapshot snapshot = this.diskCache.get(
                        NOTIFICATION_STATUS_KEY + KEY_SEPARATOR + this.session.getSessionId()
                );
                if (snapshot == null) {
                    this.notificationStatus = null;
                } else {
                    InputStream data = snapshot.inputStreams[0];
                    ObjectInputStream stream = new ObjectInputStream(data);
                    this.notificationStatus = (CrispNotificationClient.RequestStatus) stream.readObject();
                }
            } catch (IOException | ClassNotFoundException exception) {
                this.notificationStatus = null;
                Crisp.logException("Crisp", exception);
            }
        }

        return this.notificationStatus != null ? this.notificationStatus : CrispNotificationClient.RequestStatus.NONE;
    }

    /**
     * Loaded lazily unless forced, with the stored list read from the session-scoped key.
     */
    @NonNull
    private ArrayList<Long> loadPendingMessageIds(boolean forceFromDisk) {
        if (this.pendingMessageIds == null || forceFromDisk) {
            try {
                DiskCacheSnapshot snapshot = this.diskCache.get(
                        PENDING_MESSAGES_KEY + KEY_SEPARATOR + this.session.getSessionId()
                );
                if (snapshot == null) {
                    this.pendingMessageIds = new ArrayList<>(0);
                } else {
                    InputStream data = snapshot.inputStreams[0];
                    ObjectInputStream stream = new ObjectInputStream(data);
                    // Copied into a new ArrayList, so the field is a mutable ArrayList whatever
                    // List type was deserialized.
                    this.pendingMessageIds = new ArrayList<>((List<Long>) stream.readObject());
                }
            } catch (IOException | ClassNotFoundException exception) {
                Crisp.logException("Crisp", exception);
                this.pendingMessageIds = new ArrayList<>(0);
            }

            // The pending bodies are rebuilt with the same flag right after the IDs, so the two
            // pending lists stay aligned.
            this.loadPendingMessages(forceFromDisk);
        }

        return this.pendingMessageIds;
    }

    /**
     * Stores the flag under the current website's key; the caller updates the cached field only on
     * true.
     */
    private boolean writeNotificationEnabled(boolean isEnabled) {
        boolean isVerboseLogging = Crisp.getLogLevel().isAtLeast(Logger.Level.DEBUG);

        try {
            // A null editor is treated as another edit in progress on this key and reported as
            // failure, with no retry.
            DiskCacheEditor snapshot = this.diskCache.edit(
                    NOTIFICATION_ENABLED_KEY + KEY_SEPARATOR + this.websiteKey
            );

            if (snapshot == null) {
                Crisp.log(
                        Logger.Level.ERROR,
                        "Crisp",
                        "Unable to " + (isEnabled ? "enable" : "disable") + ""
                                + " notifications for website" +
                                (isVerboseLogging ? " " + this.websiteKey : "") +
                                ", another cache edit is in progress..."
                );

                return false;
            }

            ObjectOutputStream stream = new ObjectOutputStream(snapshot.newOutputStream());
            stream.writeObject(isEnabled);

            // Closing the ObjectOutputStream first flushes its buffered bytes into the entry;
            // committing before the close could leave them out.
            stream.close();
            snapshot.commit();

            return true;
        } catch (IOException exception) {
            Crisp.logException("Crisp", exception);
        }

        return false;
    }

    /**
     * Remove a message from current session.
     *
     * @param messageId The message identifier
     * @return Return True if success
     */
    public synchronized boolean removeMessage(long messageId) {
        // Removes the ID from the stored list, deletes the body, then updates memory. The pending
        // lists are not changed here.
        boolean isVerboseLogging = Crisp.getLogLevel().isAtLeast(Logger.Level.DEBUG);

        if (!this.containsMessage(messageId)) {
            Crisp.log(
                    Logger.Level.WARN,
                    "Crisp",
                    "Message" + (isVerboseLogging ? " " + messageId : "") +
                            " not found, aborting deletion..."
            );

            return false;
        }

        // The stored ID list is rewritten first. The result of the body deletion is ignored once
        // that succeeds.
        if (this.removeMessageId(messageId)) {
            this.deleteMessage(messageId);

            // The same index is removed from both lists, so they stay parallel.
            int index = this.messageIds.indexOf(messageId);
            if (index > -1) {
                this.messageIds.remove(index);
                this.messages.remove(index);
            }

            return true;
        }

        Crisp.log(
                Logger.Level.WARN,
                "Crisp",
                "Failed to remove message" + (isVerboseLogging ? " " + messageId : "")
        );

        return false;
    }

    /**
     * Get message for given session by its identifier.
     *
     * @param messageId The message identifier
     * @return A {@link ChatMessage} instance or null if error
     */
    @Nullable
    public synchronized ChatMessage getMessage(long messageId) {
        // Reads memory only; an ID not in the session gives null.
        return this.findCachedMessage(messageId);
    }

    /**
     * Fetch pending messages from current conversation
     *
     * @param forceFromDisk If true, we will load messages from disk
     * @return A list of messages
     */
    @NonNull
    public synchronized ArrayList<ChatMessage> loadPendingMessages(boolean forceFromDisk) {
        // Iterates pendingMessageIds, so they must already be loaded. An ID whose body can't be
        // read is removed from the in-memory list, keeping the two pending lists aligned. Example:
        // IDs [3, 4, 8] with body 4 missing give IDs [3, 8] and messages [m3, m8].
        if (this.pendingMessages == null || forceFromDisk) {
            this.pendingMessages = new ArrayList<>(this.pendingMessageIds.size());

            ListIterator<Long> iterator = this.pendingMessageIds.listIterator();
            while (iterator.hasNext()) {
                long messageId = iterator.next();

                ChatMessage message = this.readMessage(messageId);
                if (message == null) {
                    iterator.remove();
                } else {
                    this.pendingMessages.add(message);
                }
            }
        }

        return this.pendingMessages;
    }

    /**
     * Load the join event for current session from disk.
     *
     * @param forceFromDisk If true, we will load the session from disk
     * @return A {@link SessionJoinedEvent} or null if nothing found or an error occurred
     */
    @Nullable
    public synchronized SessionJoinedEvent loadSession(boolean forceFromDisk) {
        // The key is "session_" plus the lower-cased website. A missing entry logs a warning and
        // leaves the field null.
        if (this.session == null || forceFromDisk) {
            try {
                DiskCacheSnapshot snapshot = this.diskCache.get(
                        SESSION_KEY + KEY_SEPARATOR + this.websiteKey
                );
                if (snapshot == null) {
                    boolean isVerboseLogging = Crisp.getLogLevel().isAtLeast(Logger.Level.DEBUG);

                    Crisp.log(
                            Logger.Level.WARN,
                            "Crisp",
                            "Session not found for website" +
                                    (isVerboseLogging ? " " + this.websiteKey : "")
                    );

                    this.session = null;
                } else {
                    InputStream data = snapshot.inputStreams[0];
                    FilteredObjectInputStream stream = new FilteredObjectInputStream(data);
                    this.session = (SessionJoinedEvent) stream.readObject();
                }
            } catch (IOException | ClassNotFoundException | JsonParseException exception) {
                Crisp.logException("Crisp", exception);
                this.session = null;
            }
        }

        return this.session;
    }

    /**
     * Website-scoped like the token; a missing or unreadable entry leaves the field null.
     */
    @Nullable
    public synchronized SettingsEvent loadSettings(boolean forceFromDisk) {
        if (this.settings == null || forceFromDisk) {
            try {
                DiskCacheSnapshot snapshot = this.diskCache.get(
                        SETTINGS_KEY + KEY_SEPARATOR + this.websiteKey
                );

                if (snapshot == null) {
                    this.settings = null;
                } else {
                    InputStream data = snapshot.inputStreams[0];
                    FilteredObjectInputStream stream = new FilteredObjectInputStream(data);
                    this.settings = (SettingsEvent) stream.readObject();
                }
            } catch (IOException | ClassNotFoundException | JsonParseException exception) {
                Crisp.logException("Crisp", exception);
                this.settings = null;
            }
        }

        return this.settings;
    }

    /**
     * Load the token for current website from disk.
     *
     * @param forceFromDisk If true, we will load the token from disk
     * @return A token as a {@link String} or null if nothing found or an error occurred
     */
    @Nullable
    public synchronized String loadToken(boolean forceFromDisk) {
        // Reads "token_" plus the lower-cased website; any read error resets the cached token to
        // null.
        if (this.token == null || forceFromDisk) {
            try {
                DiskCacheSnapshot snapshot = this.diskCache.get(
                        TOKEN_KEY + KEY_SEPARATOR + this.websiteKey
                );
                if (snapshot == null) {
                    this.token = null;
                } else {
                    InputStream data = snapshot.inputStreams[0];
                    ObjectInputStream stream = new ObjectInputStream(data);
                    this.token = (String) stream.readObject();
                }
            } catch (IOException | ClassNotFoundException exception) {
                Crisp.logException("Crisp", exception);
                this.token = null;
            }
        }

        return this.token;
    }

    /**
     * A duplicate ID is rejected. Otherwise a copy with the ID appended is written, and the caller
     * appends to the in-memory lists.
     */
    private boolean addPendingMessageId(long messageId) {
        boolean isVerboseLogging = Crisp.getLogLevel().isAtLeast(Logger.Level.DEBUG);

        ArrayList<Long> pendingMessageIds = new ArrayList<>(this.pendingMessageIds);
        if (pendingMessageIds.contains(messageId)) {
            Crisp.log(
                    Logger.Level.ERROR,
                    "Crisp",
                    "Pending message " + (isVerboseLogging ? messageId + " " : "") +
                            "already exits, abort adding..."
            );

            return false;
        }

        pendingMessageIds.add(messageId);
        return writePendingMessageIds(pendingMessageIds);
    }

    /**
     * The ID list is read from the session-scoped key, so the session must be set.
     */
    @NonNull
    private ArrayList<Long> loadMessageIds(boolean forceFromDisk) {
        if (this.messageIds == null || forceFromDisk) {
            try {
                DiskCacheSnapshot snapshot = this.diskCache.get(
                        MESSAGES_KEY + KEY_SEPARATOR + this.session.getSessionId()
                );
                if (snapshot == null) {
                    this.messageIds = new ArrayList<>(0);
                } else {
                    InputStream data = snapshot.inputStreams[0];
                    ObjectInputStream stream = new ObjectInputStream(data);
                    this.messageIds = new ArrayList<>((List<Long>) stream.readObject());
                }
            } catch (IOException | ClassNotFoundException exception) {
                Crisp.logException("Crisp", exception);
                this.messageIds = new ArrayList<>(0);
            }

            // The bodies are loaded against the freshly read IDs before the pending list, keeping
            // each pair of lists aligned.
            this.loadMessages(forceFromDisk);
            this.loadPendingMessageIds(forceFromDisk);
        }

        return this.messageIds;
    }

    /**
     * Deletes a single body by message ID; an IOException is logged and reported as false.
     */
    private boolean deleteMessage(long messageId) {
        try {
            return this.diskCache.remove(
                    MESSAGE_KEY + KEY_SEPARATOR + messageId
            );
        } catch (IOException exception) {
            Crisp.logException("Crisp", exception);
        }

        return false;
    }

    /**
     * Set whether notifications should be enabled or not.<br>
     * The choice is stored per website.
     *
     * @param isEnabled Enable state (true: will enable, false: will disable)
     * @return True on success
     */
    public synchronized boolean setNotificationEnabled(boolean isEnabled) {
        // The cached flag changes only after the disk write succeeds.
        if (this.writeNotificationEnabled(isEnabled)) {
            this.notificationEnabled = isEnabled;
            return true;
        }

        return false;
    }

    /**
     * Fetch messages from current conversation (excluding pending messages)
     *
     * @param forceFromDisk If true, we will load messages from disk
     * @return A list of messages
     */
    @NonNull
    public synchronized ArrayList<ChatMessage> loadMessages(boolean forceFromDisk) {
        // Rebuilds the message list from messageIds. IDs without a readable body are removed in
        // memory, so the lists stay parallel.
        if (this.messages == null || forceFromDisk) {
            this.messages = new ArrayList<>(this.messageIds.size());

            ListIterator<Long> iterator = this.messageIds.listIterator();
            while (iterator.hasNext()) {
                long messageId = iterator.next();

                ChatMessage message = this.readMessage(messageId);
                if (message == null) {
                    iterator.remove();
                } else {
                    this.messages.add(message);
                }
            }
        }

        return this.messages;
    }

    /**
     * Stores the website with its case preserved under the global key; the lower-cased key is
     * derived when it is set or read back.
     */
    private boolean writeWebsite(@NonNull String website) {
        try {
            DiskCacheEditor snapshot = this.diskCache.edit(WEBSITE_KEY);
            if (snapshot == null) {
                return false;
            }

            ObjectOutputStream stream = new ObjectOutputStream(snapshot.newOutputStream());
            stream.writeObject(website);

            stream.close();
            snapshot.commit();

            return true;
        } catch (IOException exception) {
            Crisp.logException("Crisp", exception);
        }

        return false;
    }

    /**
     * Check if notifications should be enabled or not.
     *
     * @return isEnabled Enable state (true: will enable, false: will disable)
     */
    public synchronized boolean isNotificationEnabled() {
        // Returns false both when notifications were disabled and when nothing was ever stored.
        return this.loadNotificationEnabled(false);
    }

    /**
     * Get the cached settings for given website.
     *
     * @param website The website (RefId)
     * @return The settings for given website
     * @see #getSettings()
     */
    @Nullable
    public SettingsEvent getSettingsForWebsite(@NonNull String website) {
        // The argument is appended as given, so it matches an entry written by setSettings only
        // when it equals the lower-cased website.
        try {
            DiskCacheSnapshot snapshot = this.diskCache.get(SETTINGS_KEY + KEY_SEPARATOR + website);
            if (snapshot == null) {
                return null;
            }

            InputStream data = snapshot.inputStreams[0];
            FilteredObjectInputStream stream = new FilteredObjectInputStream(data);
            SettingsEvent settings = (SettingsEvent) stream.readObject();
            return settings;
        } catch (IOException | ClassNotFoundException | JsonParseException exception) {
            Crisp.logException("Crisp", exception);
            return null;
        }
    }

    /**
     * Reloads when forced or when nothing is cached. Both a null flag and a stored false give
     * false.
     */
    private synchronized boolean loadNotificationEnabled(boolean forceFromDisk) {
        if (this.notificationEnabled == null || forceFromDisk) {
            try {
                DiskCacheSnapshot snapshot = this.diskCache.get(
                        NOTIFICATION_ENABLED_KEY + KEY_SEPARATOR + this.websiteKey
                );
                if (snapshot == null) {
                    this.notificationEnabled = null;
                } else {
                    InputStream data = snapshot.inputStreams[0];
                    ObjectInputStream stream = new ObjectInputStream(data);
                    this.notificationEnabled = (Boolean) stream.readObject();
                }
            } catch (IOException | ClassNotFoundException exception) {
                Crisp.logException("Crisp", exception);
                this.notificationEnabled = null;
            }
        }

        return this.notificationEnabled != null && this.notificationEnabled;
    }

    /**
     * Removes the first matching ID from a copy. If the ID is absent nothing is written and false
     * is returned; the caller removes it in memory.
     */
    private boolean removeMessageId(long messageId) {
        ArrayList<Long> messageIds = new ArrayList<>(this.messageIds);
        boolean hasBeenRemoved = messageIds.remove(Long.valueOf(messageId));
        return hasBeenRemoved && writeMessageIds(messageIds);
    }

    /**
     * Same as removeMessageId for the pending list; memory is left to the caller.
     */
    private boolean removePendingMessageId(long messageId) {
        ArrayList<Long> pendingMessageIds = new ArrayList<>(this.pendingMessageIds);
        boolean hasBeenRemoved = pendingMessageIds.remove(Long.valueOf(messageId));
        return hasBeenRemoved && writePendingMessageIds(pendingMessageIds);
    }

    /**
     * Load the notification token from disk (if exists).
     *
     * @param forceFromDisk If true, we will load the token from disk
     * @return A {@link String} or null if nothing found or an error occurred
     */
    @Nullable
    public synchronized String loadNotificationToken(boolean forceFromDisk) {
        // Reads the global notification-token key; a missing entry or read error leaves the field
        // null.
        if (this.notificationToken == null || forceFromDisk) {
            try {
                DiskCacheSnapshot snapshot = this.diskCache.get(NOTIFICATION_TOKEN_KEY);
                if (snapshot == null) {
                    this.notificationToken = null;
                } else {
                    InputStream data = snapshot.inputStreams[0];
                    ObjectInputStream stream = new ObjectInputStream(data);
                    this.notificationToken = (String) stream.readObject();
                }
            } catch (IOException | ClassNotFoundException exception) {
                Crisp.logException("Crisp", exception);
                this.notificationToken = null;
            }
        }

        return this.notificationToken;
    }

    /**
     * Check if given message is part of current session.
     *
     * @param messageId The message identifier
     * @return True if found
     * @see #containsPendingMessage(long)
     */
    public synchronized boolean containsMessage(long messageId) {
        // Checks memory only, with a linear scan of the ID list.
        return this.messageIds.contains(messageId);
    }

    /**
     * Check if given message is part of pending messages for current session.
     *
     * @param messageId The message identifier
     * @return True if found
     * @see #containsMessage(long)
     */
    public synchronized boolean containsPendingMessage(long messageId) {
        // Checks memory only, with a linear scan of the pending ID list.
        return this.pendingMessageIds.contains(messageId);
    }

    /**
     * Writes the token under the global key; the caller updates the cached field only on true.
     */
    private boolean writeNotificationToken(@NonNull String notificationToken) {
        try {
            DiskCacheEditor snapshot = this.diskCache.edit(NOTIFICATION_TOKEN_KEY);
            if (snapshot == null) {
                return false;
            }

            ObjectOutputStream stream = new ObjectOutputStream(snapshot.newOutputStream());
            stream.writeObject(notificationToken);

            stream.close();
            snapshot.commit();

            return true;
        } catch (IOException exception) {
            Crisp.logException("Crisp", exception);
        }

        return false;
    }

    /**
     * Update or reset the user token.
     *
     * @param token The token to set (if null, will reset)
     * @return True if success
     */
    public synchronized boolean setToken(@Nullable String token) {
        // A null token resets and a non-null one stores, both under the current website's key.
        boolean isVerboseLogging = Crisp.getLogLevel().isAtLeast(Logger.Level.DEBUG);

        try {
            if (token == null) {
                // The disk entry is removed only when a token is cached. When removal fails, the
                // cached token is kept and false is returned; with no cached token only the field
                // is reset.
                if (this.token != null && !this.diskCache.remove(
                                TOKEN_KEY + KEY_SEPARATOR + this.websiteKey
                        )
                ) {
                    Crisp.log(
                            Logger.Level.ERROR,
                            "Crisp",
                            "An unknown error has occurred while trying to reset Crisp token" +
                                    " for website" + (isVerboseLogging ? " " + this.websiteKey : "")
                    );

                    return false;
                }

                this.token = null;

                Crisp.log(
                        Logger.Level.INFO,
                        "Crisp",
                        "Crisp token has been reset" +
                                " for website" + (isVerboseLogging ? " " + this.websiteKey : "")
                );

                return true;
            }

            // A non-null token overwrites the entry; the cached field changes only after the
            // commit.
            DiskCacheEditor snapshot = this.diskCache.edit(
                    TOKEN_KEY + KEY_SEPARATOR + this.websiteKey
            );

            if (snapshot == null) {
                Crisp.log(
                        Logger.Level.ERROR,
                        "Crisp",
                        "Unable to set Crisp token " +
                                (isVerboseLogging ? token + " " : "") +
                                "for website" + (isVerboseLogging ? " " + this.websiteKey : "") +
                                ", another cache edit is in progress..."
                );

                return false;
            }

            ObjectOutputStream stream = new ObjectOutputStream(snapshot.newOutputStream());
            stream.writeObject(token);

            stream.close();
            snapshot.commit();

            this.token = token;

            Crisp.log(
                    Logger.Level.INFO,
                    "Crisp",
                    "Crisp token " + (isVerboseLogging ? token + " " : "") +
                            "has been set for website" +
                            (isVerboseLogging ? " " + this.websiteKey : "")
            );

            return true;
        } catch (IOException exception) {
            Crisp.logException("Crisp", exception);
            return false;
        }
    }

    /**
     * Update the website the SDK is configured with.
     *
     * @param website The website (RefId)
     * @return True if success
     */
    public synchronized boolean setWebsite(@NonNull String website) {
        // Compares the exact string, so "ABC" after "abc" counts as a change and runs the write
        // and reload again, although both map to the same key. Setting the same website returns
        // false.
        boolean isVerboseLogging = Crisp.getLogLevel().isAtLeast(Logger.Level.DEBUG);

        // Check whether it has not already been set for the same website
        if (website.equals(this.website)) {
            Crisp.log(
                    Logger.Level.WARN,
                    "Crisp",
                    "Crisp is already configured with website" +
                            (isVerboseLogging ? " " + website : "") + ", ignoring..."
            );

            return false;
        }

        if (writeWebsite(website)) {
            this.website = website;
            // Example: "AbC" gives websiteKey "abc", so the token is read from "token_abc".
            this.websiteKey = this.website.toLowerCase(Locale.ROOT);

            // Rereads every website-scoped value for the new key, including the session and its
            // messages.
            this.reload();

            Crisp.log(
                    Logger.Level.WARN,
                    "Crisp",
                    "Crisp is configured with website" +
                            (isVerboseLogging ? " " + website : "")
            );

            return true;
        }

        return false;
    }

    /**
     * Overwrites any existing body for this ID; addMessage, updateMessage and saveMessage all
     * write through here.
     */
    private boolean writeMessage(@NonNull ChatMessage message) {
        boolean isVerboseLogging = Crisp.getLogLevel().isAtLeast(Logger.Level.DEBUG);

        long messageId = message.getMessageId();

        try {
            DiskCacheEditor snapshot = this.diskCache.edit(
                    MESSAGE_KEY + KEY_SEPARATOR + messageId
            );

            if (snapshot == null) {
                Crisp.log(
                        Logger.Level.ERROR,
                        "Crisp",
                        "Unable to set Crisp message" +
                               (isVerboseLogging ? " " + messageId : "") +
                                ", another cache edit is in progress..."
                );

                return false;
            }

            ObjectOutputStream stream = new ObjectOutputStream(snapshot.newOutputStream());
            stream.writeObject(message);

            stream.close();
            snapshot.commit();

            return true;
        } catch (IOException exception) {
            Crisp.logException("Crisp", exception);
        }

        return false;
    }

    /**
     * Rewrites the whole pending ID list under the session-scoped key, so the session must be set.
     */
    private boolean writePendingMessageIds(@NonNull ArrayList<Long> messageIds) {
        boolean isVerboseLogging = Crisp.getLogLevel().isAtLeast(Logger.Level.DEBUG);
        String sessionId = this.session.getSessionId();

        try {
            DiskCacheEditor snapshot = this.diskCache.edit(
                    PENDING_MESSAGES_KEY + KEY_SEPARATOR + sessionId
            );

            if (snapshot == null) {
                Crisp.log(
                        Logger.Level.ERROR,
                        "Crisp",
                        "Unable to set pending messages for session " +
                                (isVerboseLogging ? sessionId + " " : "") +
                                "for website" + (isVerboseLogging ? " " + this.websiteKey : "") +
                                ", another cache edit is in progress..."
                );

                return false;
            }

            ObjectOutputStream stream = new ObjectOutputStream(snapshot.newOutputStream());
            stream.writeObject(messageIds);

            stream.close();
            snapshot.commit();

            return true;
        } catch (IOException exception) {
            Crisp.logException("Crisp", exception);
        }

        return false;
    }

    /**
     * Update a {@link ChatMessage} of the given session.
     *
     * @param message     The message to update
     * @param isNewMessage If true, fail when the message is not part of the session (false will skip existence check)
     * @return True if success
     */
    public synchronized boolean updateMessage(@NonNull ChatMessage message,
                                              boolean isNewMessage) {
        // With isNewMessage true the ID must already be in the session. With false the check is
        // skipped, and the ID still has to be in messageIds, because its index is used directly to
        // replace the entry in messages.
        long messageId = message.getMessageId();

        if (isNewMessage && !this.containsMessage(messageId)) {
            return false;
        }

        if (this.writeMessage(message)) {
            int index = this.messageIds.indexOf(messageId);
            this.messages.set(index, message);
            return true;
        }

        return false;
    }

    /**
     * Update notification token.
     *
     * @param notificationToken The token to set
     * @return True if success
     */
    public synchronized boolean setNotificationToken(@NonNull String notificationToken) {
        // The cached token and the log entry change only after the disk write succeeds.
        if (this.writeNotificationToken(notificationToken)) {
            this.notificationToken = notificationToken;

            boolean isVerboseLogging = Crisp.getLogLevel().isAtLeast(Logger.Level.DEBUG);

            Crisp.log(
                    Logger.Level.INFO,
                    "Crisp",
                    "Notification token " +
                            (isVerboseLogging ? notificationToken + " " : "") +
                            "saved"
            );

            return true;
        }

        return false;
    }

    /**
     * Create or get instance of data cache used by Crisp to store data across sessions and cold-start.
     *
     * @param context An application context
     * @return An instance of Crisp data cache
     */
    @NonNull
    public static CrispDataCache initialize(@NonNull Context context) {
        // Only the first call uses the context and builds the instance; later calls return it
        // unchanged.
        if (INSTANCE == null) {
            INSTANCE = new CrispDataCache(context);
        }

        return INSTANCE;
    }

    /**
     * Update the sending state of a cached message and optionally remove it from the pending list.
     *
     * @param message    The message to update
     * @param fromPending If true, we will remove message from pending cache, otherwise we will try to keep it as such
     * @return The updated cached message, or null on failure
     */
    @Nullable
    public synchronized ChatMessage acknowledgeMessage(@NonNull ChatMessage message,
                                                       boolean fromPending) {
        // Marks a message as no longer sending and records success or failure, optionally dropping
        // it from the pending lists.
        long messageId = message.getMessageId();
        // The flags are set on the cached instance itself, the same object held in messages,
        // before updateMessage persists it.
        ChatMessage cachedMessage = this.getMessage(messageId);
        if (cachedMessage == null) {
            return null;
        }

        cachedMessage.setSending(false);
        // With fromPending true the message is stored with failed false and leaves the pending
        // lists. With false it is stored with failed true and stays pending.
        cachedMessage.setFailed(!fromPending);

        if (!this.updateMessage(cachedMessage, false)) {
            return null;
        }

        // When fromPending is false the condition holds without touching the pending lists. When
        // it is true, the stored pending list must be rewritten first.
        if (!fromPending || this.removePendingMessageId(messageId)) {
            // Remove from pending list if needed
            if (fromPending) {
                // The same index is removed from both pending lists, so they stay parallel.
                int index = this.pendingMessageIds.indexOf(messageId);
                if (index > -1) {
                    this.pendingMessageIds.remove(index);
                    this.pendingMessages.remove(index);
                }
            }

            return cachedMessage;
        }

        return null;
    }

    /**
     * Read a list of messages by ID.
     *
     * @param messageIds The message identifiers
     * @return The cached messages that were found
     */
    @NonNull
    public synchronized List<ChatMessage> getMessagesById(@NonNull List<Long> messageIds) {
        // Keeps the argument's order and skips unknown IDs; only memory is read.
        ArrayList<ChatMessage> messages = new ArrayList<>(messageIds.size());

        for (long messageId : messageIds) {
            ChatMessage message = this.findCachedMessage(messageId);
            if (message != null) {
                messages.add(message);
            }
        }

        return messages;
    }

    /**
     * Restore a list of previously flagged messages:
     *
     * <ul>
     *   <li>Mark each given message as restored</li>
     *   <li>Reset the latest-restored marker on earlier flagged messages</li>
     * </ul>
     *
     * @param messageIds Full list of origin message ids we want to unflag
     * @return TRUE if all were restored, else FALSE
     */
    public synchronized boolean restoreMessages(@NonNull List<Long> messageIds) {
        // For each known message: mark it restored, persist it, and if it was flagged, clear the
        // latest-restored marker on earlier flagged messages. A failed write makes the result
        // false, but the loop goes on.
        boolean result = true;

        for (long messageId : messageIds) {
            ChatMessage message = this.findCachedMessage(messageId);
            if (message == null) {
                continue;
            }

            // Read before any flags change; it decides both the new marker and whether the cascade
            // runs.
            boolean isInferiorMessageFlagged = message.isFlagged();

            message.setRestored(true);
            message.setLatestRestored(isInferiorMessageFlagged);

            if (!this.updateMessage(message, false)) {
                // Report a boolean error but do not interrupt
                result = false;
                continue;
            }

            if (!isInferiorMessageFlagged) {
                // No additional cascade required
                continue;
            }

            // Reset the marker on earlier flagged messages, newest first
            int index = this.messageIds.indexOf(messageId);

            // Messages strictly before this one in timestamp order, copied and reversed to scan
            // newest to oldest. Working on a copy keeps updateMessage's replacement in
            // this.messages out of the iteration. Example: restoring C in [A, B, C] scans [B, A].
            ArrayList<ChatMessage> subMessages = new ArrayList<>(this.messages.subList(0, index));
            Collections.reverse(subMessages);

            ArrayList<ChatMessage> messagesToUpdate = new ArrayList<>(0);

            // Only flagged messages still carrying the marker are reset. They are collected first
            // and persisted afterwards, so the newly restored message ends up the only one before
            // it with the marker.
            for (ChatMessage subMessage : subMessages) {
                if (!subMessage.isFlagged() || !subMessage.isLatestRestored()) {
                    continue;
                }

                subMessage.setLatestRestored(false);

                messagesToUpdate.add(subMessage);
            }

            for (ChatMessage messageToUpdate : messagesToUpdate) {
                if (this.updateMessage(messageToUpdate, false)) {
                    // Only messages whose write succeeded are broadcast. Failures here do not
                    // change the returned result.
                    CrispBus.getInstance().sendMessageNow(messageToUpdate);
                }
            }
        }

        return result;
    }

    /**
     * Load the join event of given website from disk.
     *
     * @param website The website (RefId)
     * @return A {@link SessionJoinedEvent} or null if nothing found or an error occurred
     */
    @Nullable
    public synchronized SessionJoinedEvent getSessionForWebsite(@NonNull String website) {
        // The argument is used as given, so it must already be lower-cased to match keys written
        // for a configured website.
        try {
            DiskCacheSnapshot snapshot = this.diskCache.get(
                    SESSION_KEY + KEY_SEPARATOR + website
            );
            if (snapshot == null) {
                return null;
            }

            InputStream data = snapshot.inputStreams[0];
            FilteredObjectInputStream stream = new FilteredObjectInputStream(data);
            SessionJoinedEvent session = (SessionJoinedEvent) stream.readObject();
            return session;
        } catch (IOException | ClassNotFoundException | JsonParseException exception) {
            Crisp.logException("Crisp", exception);
            return null;
        }
    }

    /**
     * Update the current request status.
     *
     * @param status The toggle status
     * @return True if success
     */
    public synchronized boolean setNotificationStatus(@NonNull CrispNotificationClient.RequestStatus status) {
        // The cached status changes only after the session-scoped write succeeds, so a session
        // must be set.
        if (this.writeNotificationStatus(status)) {
            this.notificationStatus = status;
            return true;
        }

        return false;
    }

    /**
     * Set the pending upload data.
     *
     * @param upload The upload data
     * @return True if success
     */
    public synchronized boolean setUploadEvent(@NonNull BucketUrlUploadGenerateEvent upload) {
        // Only one upload can be pending; a second one is refused until the first is cleared.
        if (this.uploadId != null) {
            return false;
        }

        if (this.writeUploadEvent(upload)) {
            // Set after the write, so getUploadEvent finds the entry "upload_" plus this ID.
            this.uploadId = upload.getId();
            return true;
        }

        return false;
    }

    /**
     * Writes under the current website's key and replaces the cached settings only after the
     * commit.
     */
    public synchronized boolean setSettings(SettingsEvent settings) {
        try {
            DiskCacheEditor snapshot = this.diskCache.edit(
                    SETTINGS_KEY + KEY_SEPARATOR + this.websiteKey
            );

            if (snapshot == null) {
                return false;
            }

            ObjectOutputStream stream = new ObjectOutputStream(snapshot.newOutputStream());
            stream.writeObject(settings);

            stream.close();
            snapshot.commit();

            this.settings = settings;
            return true;
        } catch (IOException exception) {
            Crisp.logException("Crisp", exception);
        }

        return false;
    }

    /**
     * Gives the sign of the millisecond difference. Example: 1000 vs 400 gives delta 600 and so 1;
     * 400 vs 1000 gives -600 and Long.compare returns -1; equal times give 0.
     */
    private static int compareByDate(ChatMessage m1, ChatMessage m2) {
        Date d1 = m1.getTimestamp();
        Date d2 = m2.getTimestamp();

        long delta = d1.getTime() - d2.getTime();
        return delta > 0 ? 1 : (Long.compare(delta, 0L));
    }

    /**
     * setWebsite runs reload with the new key first; then setSettings writes the settings under
     * the website-scoped key, and a session found under the bare key is copied to the
     * website-scoped key. The bare entries are left on disk, and nothing after setWebsite runs if
     * it returns false.
     */
    private void setSettingsChangeHandler(@NonNull SettingsEvent newSettings) {
        // Move settings and session stored under global keys to the website-scoped keys
        if (this.setWebsite(newSettings.getWebsiteId()) && this.setSettings(newSettings)) {
            SessionJoinedEvent session = this.readSessionFromDisk();
            if (session != null) {
                this.setSession(session);
            }
        }
    }

    /**
     * Rewrites the whole ordered ID list under the session-scoped key after every insert or
     * removal.
     */
    private boolean writeMessageIds(@NonNull ArrayList<Long> messageIds) {
        boolean isVerboseLogging = Crisp.getLogLevel().isAtLeast(Logger.Level.DEBUG);

        try {
            DiskCacheEditor snapshot = this.diskCache.edit(
                    MESSAGES_KEY + KEY_SEPARATOR + this.session.getSessionId()
            );

            if (snapshot == null) {
                Crisp.log(
                        Logger.Level.ERROR,
                        "Crisp",
                        "Unable to set Crisp messages for session " +
                                (isVerboseLogging ? this.session.getSessionId() + " " : "") +
                                "for website" + (isVerboseLogging ? " " + this.websiteKey : "") +
                                ", another cache edit is in progress..."
                );

                return false;
            }
            ObjectOutputStream stream = new ObjectOutputStream(snapshot.newOutputStream());
            stream.writeObject(messageIds);

            stream.close();
            snapshot.commit();

            return true;
        } catch (IOException exception) {
            Crisp.logException("Crisp", exception);
        }

        return false;
    }

    /**
     * Stores the status under the session-scoped key; the caller updates the field only on true.
     */
    private boolean writeNotificationStatus(@NonNull CrispNotificationClient.RequestStatus status) {
        try {
            DiskCacheEditor snapshot = this.diskCache.edit(
                    NOTIFICATION_STATUS_KEY + KEY_SEPARATOR + this.session.getSessionId()
            );

            if (snapshot == null) {
                return false;
            }

            ObjectOutputStream stream = new ObjectOutputStream(snapshot.newOutputStream());
            stream.writeObject(status);

            stream.close();
            snapshot.commit();

            return true;
        } catch (IOException exception) {
            Crisp.logException("Crisp", exception);
        }

        return false;
    }

    /**
     * Keyed by the upload's own ID, so setUploadUrl rewrites the same entry.
     */
    private boolean writeUploadEvent(@NonNull BucketUrlUploadGenerateEvent upload) {
        try {
            DiskCacheEditor snapshot = this.diskCache.edit(
                    UPLOAD_KEY + KEY_SEPARATOR + upload.getId()
            );

            if (snapshot == null) {
                return false;
            }

            ObjectOutputStream stream = new ObjectOutputStream(snapshot.newOutputStream());
            stream.writeObject(upload);

            stream.close();
            snapshot.commit();

            return true;
        } catch (IOException exception) {
            Crisp.logException("Crisp", exception);
        }

        return false;
    }

    /**
     * Set the join event for current session to disk.
     *
     * @param session The {@link SessionJoinedEvent} instance
     * @return True if success
     */
    public synchronized boolean setSession(@NonNull SessionJoinedEvent session) {
        // Writes under the current website's key and replaces the field after the commit. The
        // message lists are not reloaded for the new session.
        boolean isVerboseLogging = Crisp.getLogLevel().isAtLeast(Logger.Level.DEBUG);

        try {
            DiskCacheEditor snapshot = this.diskCache.edit(
                    SESSION_KEY + KEY_SEPARATOR + this.websiteKey
            );

            if (snapshot == null) {
                Crisp.log(
                        Logger.Level.ERROR,
                        "Crisp",
                        "Unable to set Crisp session " +
                                (isVerboseLogging ? session.getSessionId() + " " : "") +
                                "for website" + (isVerboseLogging ? " " + this.websiteKey : "") +
                                ", another cache edit is in progress..."
                );

                return false;
            }

            ObjectOutputStream stream = new ObjectOutputStream(snapshot.newOutputStream());
            stream.writeObject(session);

            stream.close();
            snapshot.commit();

            this.session = session;
            return true;
        } catch (IOException exception) {
            Crisp.logException("Crisp", exception);
            return false;
        }
    }

    /**
     * Add/update a {@link ChatMessage} to the given session.
     *
     * @param message     The message to save
     * @param isNewMessage If message was already saved (false will skip existence check)
     * @param isPending   Whether message is pending
     * @return True if success
     */
    public synchronized boolean saveMessage(@NonNull ChatMessage message,
                                            boolean isNewMessage,
                                            boolean isPending) {
        // A message that is not pending is just updated. A pending one is written and then
        // appended to the pending lists.
        if (!isPending) {
            return updateMessage(message, isNewMessage);
        }

        long messageId = message.getMessageId();

        // With isNewMessage true the ID must already be in messageIds.
        if (isNewMessage && !this.containsMessage(messageId)) {
            return false;
        }

        if (this.writeMessage(message)) {
            // If the ID is already pending or the list write fails, the pending lists stay as they
            // are, but true is still returned because the body was written.
            if (this.addPendingMessageId(messageId)) {
                this.pendingMessageIds.add(messageId);
                this.pendingMessages.add(message);
            }

            return true;
        }

        return false;
    }

    /**
     * Update pending request data.
     *
     * @param uploadData The pending request
     * @param uploadUrl  The upload url
     * @return True if success
     */
    public synchronized boolean setUploadUrl(@NonNull BucketUrlUploadGenerateEvent uploadData, @NonNull URL uploadUrl) {
        // Reads the stored upload fresh from disk. Its ID must match uploadData's, otherwise
        // nothing is written. The object is given the URL and rewritten under the same key, and
        // uploadId is left unchanged.
        BucketUrlUploadGenerateEvent upload = this.getUploadEvent();
        if (upload == null || !uploadData.getId().equals(upload.getId())) {
            return false;
        }

        upload.setUrl(uploadUrl);

        return this.writeUploadEvent(upload);
    }
}
