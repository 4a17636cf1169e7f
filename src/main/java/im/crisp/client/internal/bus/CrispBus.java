/*
 * Central hub between the socket dispatcher, the local CrispDataCache and weakly held UI
 * listeners. Incoming server events reach onEvent and then handleEvent, which updates the cache,
 * notifies listeners and often queues follow-up events through Dispatcher.dispatch callbacks.
 * Public methods called by the UI work the other way: they change the cached session or messages,
 * save them, notify listeners and queue outbound events. Several Timers debounce session data and
 * segment sends, mark the game as possible after an idle minute, clear the operator composing
 * indicator, and fail pending messages that grow too old. Adding the first listener attaches the
 * bus to the dispatcher, and removing the last one detaches it and cancels the timers.
 */
package im.crisp.client.internal.bus;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import im.crisp.client.external.Crisp;
import im.crisp.client.external.Logger;
import im.crisp.client.external.data.Company;
import im.crisp.client.external.data.SessionEvent;
import im.crisp.client.external.data.message.Message;
import im.crisp.client.external.data.message.content.Content;
import im.crisp.client.external.notification.CrispNotificationClient;
import im.crisp.client.internal.animation.AnimationContent;
import im.crisp.client.internal.cache.CrispDataCache;
import im.crisp.client.internal.content.FileContent;
import im.crisp.client.internal.content.MessageContent;
import im.crisp.client.internal.content.MessageDraft;
import im.crisp.client.internal.data.Author;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.Operator;
import im.crisp.client.internal.data.SessionData;
import im.crisp.client.internal.data.SettingsFlags;
import im.crisp.client.internal.error.SocketError;
import im.crisp.client.internal.event.BaseEvent;
import im.crisp.client.internal.event.SendEvent;
import im.crisp.client.internal.incoming.AnimationAvailableEvent;
import im.crisp.client.internal.incoming.ArticleSearchedEvent;
import im.crisp.client.internal.incoming.ArticleSuggestedEvent;
import im.crisp.client.internal.incoming.MessageAcknowledgeEvent;
import im.crisp.client.internal.incoming.MessageComposeEvent;
import im.crisp.client.internal.incoming.MessageReceivedEvent;
import im.crisp.client.internal.incoming.MessageRemovedEvent;
import im.crisp.client.internal.incoming.MessageSentEvent;
import im.crisp.client.internal.incoming.MessageUpdatedEvent;
import im.crisp.client.internal.incoming.UploadUrlEvent;
import im.crisp.client.internal.incoming.UsersAvailableEvent;
import im.crisp.client.internal.list.entry.ListEntry;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.network.events.outbound.BucketUrlUploadGenerateEvent;
import im.crisp.client.internal.outgoing.ArticleRequestEvent;
import im.crisp.client.internal.outgoing.AvatarEvent;
import im.crisp.client.internal.outgoing.ChatMessageEvent;
import im.crisp.client.internal.outgoing.CompanyEvent;
import im.crisp.client.internal.outgoing.EmailEvent;
import im.crisp.client.internal.outgoing.FcmTokenEvent;
import im.crisp.client.internal.outgoing.IdentityEvent;
import im.crisp.client.internal.outgoing.MessageContentUpdatedEvent;
import im.crisp.client.internal.outgoing.MessageIdsEvent;
import im.crisp.client.internal.outgoing.MessageListEvent;
import im.crisp.client.internal.outgoing.MessageNotifyEvent;
import im.crisp.client.internal.outgoing.MessageReceiveEvent;
import im.crisp.client.internal.outgoing.MessageSendEvent;
import im.crisp.client.internal.outgoing.NicknameEvent;
import im.crisp.client.internal.outgoing.PhoneEvent;
import im.crisp.client.internal.outgoing.SearchEvent;
import im.crisp.client.internal.outgoing.SearchSuggestEvent;
import im.crisp.client.internal.outgoing.SegmentsEvent;
import im.crisp.client.internal.outgoing.SessionDataUpdateEvent;
import im.crisp.client.internal.outgoing.SessionEventsEvent;
import im.crisp.client.internal.outgoing.SessionMetadataEvent;
import im.crisp.client.internal.outgoing.SessionRequestEvent;
import im.crisp.client.internal.outgoing.TypingEvent;
import im.crisp.client.internal.util.JsonUtils;
import im.crisp.client.internal.util.WeakRef;

import java.net.URL;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements Dispatcher.Handler so that, once attached, the dispatcher calls onConnect,
 * onDisconnect, onError and onEvent on this object.
 */
public final class CrispBus implements Dispatcher.Handler {

    private static final String TAG = "CrispBus";

    /**
     * Set by the first getInstance call and never cleared in this class, so the bus, its buffers
     * and its Timer threads live as long as the class does.
     */
    private static CrispBus instance;

    /**
     * Debounce window shared by session data and segment sending. Each add call cancels the
     * pending task and restarts the window, so a burst of calls produces one send 6000 ms after
     * the last call.
     */
    private static final int SEND_DELAY_MS = 6 * 1000;
    /**
     * Delay after which scheduleSessionPossible marks the game as POSSIBLE, unless a message or a
     * reply cancels the task first.
     */
    private static final int IDLE_DELAY_MS = 60 * 1000;
    /**
     * Both the first delay and the repeat period of the purge check.
     */
    private static final int PURGE_PERIOD_MS = 5 * 1000;
    /**
     * A pending message is failed once a purge run sees it as more than 30000 ms old. For a
     * message stamped when the check starts, the runs at about 5, 10 … 30 s keep it (30000 is not
     * greater than 30000), and the run at about 35 s fails it.
     */
    private static final int OLD_MESSAGE_AGE_MS = 30 * 1000;

    /**
     * The data send task waiting to run, if any; cancelDataSend nulls it, but a task that has
     * already run stays referenced here.
     */
    @Nullable private TimerTask dataSendTask;
    /**
     * Stays true from the first addSegments call with reset until the buffer is sent. This lets a
     * reset with an empty list still trigger a send, which clears the session's segments.
     */
    private boolean segmentsSet;
    @Nullable private TimerTask segmentsSendTask;
    @Nullable private TimerTask possibleTask;
    @Nullable private TimerTask idleTask;
    /**
     * Non-null while the repeating purge check is active; schedulePurgeCheck uses it to avoid
     * starting a second one.
     */
    @Nullable private TimerTask purgeTask;

    /**
     * Listeners are held weakly, so registering does not keep a UI component alive. The list also
     * serves as the lock that every notifier and add/remove call synchronizes on.
     */
    private final ArrayList<WeakRef<Listener>> listeners = new ArrayList<>();
    @NonNull
    private final CrispDataCache store = CrispDataCache.getInstance();
    @NonNull
    private final JsonObject sessionData = new JsonObject();
    /**
     * Each java.util.Timer runs its tasks on its own background thread, so listener callbacks
     * started from these tasks run off the caller's thread.
     */
    @NonNull
    private final Timer dataTimer = new Timer();
    /**
     * Segment names buffered between debounced sends; the segment task copies and clears it.
     */
    private final ArrayList<String> segments = new ArrayList<>();
    @NonNull
    private final Timer segmentsTimer = new Timer();
    private final Timer possibleTimer = new Timer();
    private final Timer idleTimer = new Timer();
    private final Timer purgeTimer = new Timer();

    /**
     * Every notify method below has this shape: it prunes collected references, then calls one
     * hook on each remaining listener on the calling thread. Because this happens while the lock
     * is held, addListener and removeListener wait until delivery ends.
     */
    private void notifyListenersCleared() {
        synchronized (listeners) {
            removeDeadListeners();
            for (WeakRef<Listener> listener : listeners) {
                Listener listenerStrongRef = listener.get();
                listenerStrongRef.onSessionCleared();
            }
        }
    }

    private void notifyReloadRequested() {
        synchronized (listeners) {
            removeDeadListeners();
            for (WeakRef<Listener> listener : listeners) {
                Listener listenerStrongRef = listener.get();
                listenerStrongRef.onReloadRequested();
            }
        }
    }

    @NonNull
    public static CrispBus getInstance() {
        // Lazily created with no locking; later calls return the same object.
        if (instance == null) instance = new CrispBus();
        return instance;
    }

    /**
     * Reached through "session:feedback:rated". The rating-submitted message is added only when
     * the SUBMITTED status was saved. setFeedbackStatus first removes the message at id -10005, so
     * the new message is not mixed with an earlier feedback prompt.
     */
    private void sendSubmittedRating() {
        if (setFeedbackStatus(SessionData.State.FeedbackStatus.SUBMITTED)) {
            ChatMessage ratingMessage = ChatMessage.createRatingSubmittedMessage();
            if (ratingMessage != null && CrispDataCache.getInstance().addMessage(ratingMessage))
                notifyMessageAdded(ratingMessage);
        }
    }

    /**
     * Reached through "session:request:purge". With a known session id, a SessionRequestEvent is
     * sent before listeners are told the session was cleared. If there is no session id, or the
     * dispatch fails, listeners are still cleared, so the UI reset does not depend on the
     * connection.
     */
    private void handlePurgeRequest() {
        String sessionId = CrispDataCache.getInstance().getSessionId();
        if (sessionId != null) {
            Dispatcher.dispatch(new Dispatcher.Callback() {
                @Override
                public void onFailure(@NonNull Throwable reason) {
                    notifyListenersCleared();
                }

                @Override
                public void onDispatch(@NonNull Dispatcher dispatcher) {
                    dispatcher.send(new SessionRequestEvent(sessionId));
                    notifyListenersCleared();
                }
            });
        } else {
            notifyListenersCleared();
        }
    }

    /**
     * Removes whatever is stored at id -10004, the slot that showGameMessage fills; setGameStatus
     * calls it for every status other than POSSIBLE.
     */
    private void sendPendingMessage() {
        CrispDataCache store = CrispDataCache.getInstance();
        ChatMessage pendingMessage = store.getMessage(-10004L);
        if (pendingMessage != null && store.removeMessage(-10004L))
            notifyMessageRemoved(pendingMessage);
    }

    /**
     * Acts only when a session exists and has no feedback yet. The status change is made on the
     * SessionData held by the cached session, so saveSession persists it. Listeners, the server
     * update and the feedback message all depend on that save succeeding.
     */
    private void handleFeedbackRequest() {
        CrispDataCache store = CrispDataCache.getInstance();
        SessionJoinedEvent sessionEvent = store.getSession();
        final SessionData data = (sessionEvent != null) ? sessionEvent.getSessionData() : null;
        if (data != null && !data.hasFeedback()) {
            data.setFeedbackStatus(SessionData.State.FeedbackStatus.DEFAULT);
            if (store.saveSession(sessionEvent)) {
                notifySessionUpdated(sessionEvent);
                Dispatcher.dispatch(new Dispatcher.Callback() {
                    @Override
                    public void onFailure(@NonNull Throwable reason) {
                        // Ignore
                    }

                    @Override
                    public void onDispatch(@NonNull Dispatcher dispatcher) {
                        dispatcher.send(SessionDataUpdateEvent.fromSessionData(data));
                    }
                });
                ChatMessage feedbackMessage = ChatMessage.createFeedbackMessage();
                if (feedbackMessage != null && store.addMessage(feedbackMessage))
                    notifyMessageAdded(feedbackMessage);
            }
        }
    }

    private void scheduleDataSend() {
        // The run method reads the shared buffer when it fires, so keys merged in after scheduling
        // are still included.
        dataSendTask = new TimerTask() {
            @Override
            public void run() {
                // When the buffer is empty or the socket is down, nothing is sent and the buffer
                // is kept, so its contents go out with the next scheduled run, for example after
                // the next session:joined.
                if (!JsonUtils.isEmpty(sessionData) && Dispatcher.isConnected()) {
                    // A copy is sent because the buffer is cleared on the next line, while
                    // sendSessionData keeps the object in the session and in a queued callback.
                    sendSessionData(sessionData.deepCopy());
                    JsonUtils.clear(sessionData);
                }
            }
        };
        dataTimer.schedule(dataSendTask, SEND_DELAY_MS);
        Crisp.log(Logger.Level.INFO, "Crisp", "Session data sending scheduled");
    }

    /**
     * Cancelling first keeps at most one possible-game task; each call restarts the 60 s wait.
     * When it fires, setGameStatus saves POSSIBLE and shows the game message.
     */
    private void scheduleSessionPossible() {
        cancelPossible();
        possibleTask = new TimerTask() {
            @Override
            public void run() {
                setGameStatus(SessionData.State.GameStatus.POSSIBLE);
            }
        };
        possibleTimer.schedule(possibleTask, IDLE_DELAY_MS);
    }

    /**
     * Does nothing if a check is already running. Otherwise it starts a task that repeats every 5
     * s and stops itself once no pending message is still young.
     */
    private void schedulePurgeCheck() {
        if (purgeTask == null) {
            purgeTask = new TimerTask() {
                @Override
                public void run() {
                    Date immediately = new Date();
                    boolean hasRecentMessage = false;
                    // Iterates over a copy, so the store's pending collection can change through
                    // completePending during the loop.
                    List<ChatMessage> messageList = new ArrayList<>(store.getPendingMessages());
                    for (ChatMessage message : messageList) {
                        if (immediately.getTime() - message.getTimestamp().getTime() > OLD_MESSAGE_AGE_MS) {
                            // completePending with false turns the message into a failed one, and
                            // listeners get the returned message through onMessageFailed.
                            ChatMessage purgedMessage = store.completePending(message, false);
                            notifyMessageFailed(purgedMessage);
                        } else {
                            hasRecentMessage = true;
                        }
                    }
                    // Also true when nothing is pending at all, so an empty pending list stops the
                    // task on its next run.
                    if (!hasRecentMessage) {
                        cancelPurgeCheck();
                    }
                }
            };
            purgeTimer.schedule(purgeTask, PURGE_PERIOD_MS, PURGE_PERIOD_MS);
        }
    }

    /**
     * Mirrors scheduleDataSend for segments; addSegments cancels the previous task before calling
     * this.
     */
    private void scheduleSegmentsSend() {
        segmentsSendTask = new TimerTask() {
            @Override
            public void run() {
                if ((!segments.isEmpty() || segmentsSet) && Dispatcher.isConnected()) {
                    // The list is copied and the reset flag is captured before both are cleared,
                    // so calls made later start a fresh batch.
                    sendSegments(new ArrayList<>(segments), segmentsSet);
                    segments.clear();
                    segmentsSet = false;
                }
            }
        };
        segmentsTimer.schedule(segmentsSendTask, SEND_DELAY_MS);
        Crisp.log(Logger.Level.INFO, "Crisp", "Session segments sending scheduled");
    }

    /**
     * Called from onError when the socket rejects the email format. It drops the email from the
     * cached session, then saves it, updates listeners and resends the session data.
     */
    private void resetInvalidEmail() {
        CrispDataCache store = CrispDataCache.getInstance();
        final SessionJoinedEvent sessionEvent = store.getSession();
        if (sessionEvent != null) {
            sessionEvent.resetEmail();
            if (store.saveSession(sessionEvent)) {
                notifySessionUpdated(sessionEvent);
                Dispatcher.dispatch(new Dispatcher.Callback() {
                    @Override
                    public void onFailure(@NonNull Throwable reason) {
                        // Ignore
                    }

                    @Override
                    public void onDispatch(@NonNull Dispatcher dispatcher) {
                        dispatcher.send(SessionDataUpdateEvent.fromSessionData(sessionEvent.getSessionData()));
                    }
                });
            }
        }
    }

    /**
     * Acts only after the conversation has started. If a contact request message can be built, it
     * replaces or adds the entry at id -10002; otherwise any existing entry at that id is removed.
     */
    private void sendPendingEmail() {
        CrispDataCache store = CrispDataCache.getInstance();
        if (store.isConversationStarted()) {
            ChatMessage mustProvideEmailMessage = ChatMessage.createContactRequestMessage();
            if (mustProvideEmailMessage != null) {
                ChatMessage pendingLeadMessage = store.getMessage(-10002L);
                mustProvideEmailMessage.mergeFrom(pendingLeadMessage);
                // Replacing is done as a remove followed by an add, reported as a single update.
                // If the remove succeeds but the add fails, listeners are told nothing.
                if (pendingLeadMessage != null && store.removeMessage(-10002L) &&
                        store.addMessage(mustProvideEmailMessage))
                    notifyMessageUpdated(mustProvideEmailMessage);
                else if (pendingLeadMessage == null && store.addMessage(mustProvideEmailMessage))
                    notifyMessageAdded(mustProvideEmailMessage);
            } else {
                ChatMessage invalidLeadInputMessage = store.getMessage(-10002L);
                if (invalidLeadInputMessage != null && store.removeMessage(-10002L))
                    notifyMessageRemoved(invalidLeadInputMessage);
            }
        }
    }

    /**
     * If messages are queued and the entry at id -10001 exists, the start message updates it in
     * place. In every other case it is added. When the update itself fails, the add branch is not
     * tried.
     */
    private void sendPendingAppMessage() {
        CrispDataCache store = CrispDataCache.getInstance();
        ChatMessage queueMessage = ChatMessage.createStartMessage();
        if (!store.getQueuedMessages().isEmpty() && store.hasMessage(-10001L)) {
            if (queueMessage != null &&
                    store.updateMessage(queueMessage, false))
                notifyMessageUpdated(queueMessage);
        } else if (queueMessage != null &&
                store.addMessage(queueMessage)) {
            notifyMessageAdded(queueMessage);
        }
    }

    /**
     * Static entry point used by BusCallback's retryable error to start attachment again.
     */
    public static void startDispatcher(CrispBus bus) {
        bus.attachDispatcher();
    }

    private void cancelIdleTask() {
        if (idleTask != null) {
            idleTask.cancel();
            idleTask = null;
        }
    }

    /**
     * Callers hold the listeners lock; the iterator's remove keeps the loop valid while entries
     * are dropped.
     */
    private void removeDeadListeners() {
        Iterator<WeakRef<Listener>> listenerIter = listeners.iterator();
        while (listenerIter.hasNext()) {
            WeakRef<Listener> listenerRef = listenerIter.next();
            if (listenerRef.get() == null)
                listenerIter.remove();
        }
    }

    private void notifyFocusRequested() {
        synchronized (listeners) {
            removeDeadListeners();
            for (WeakRef<Listener> listener : listeners) {
                Listener listenerStrongRef = listener.get();
                listenerStrongRef.onFocusRequested();
            }
        }
    }

    private void notifyExpandRequested() {
        synchronized (listeners) {
            removeDeadListeners();
            for (WeakRef<Listener> listener : listeners) {
                Listener listenerStrongRef = listener.get();
                listenerStrongRef.onExpandRequested();
            }
        }
    }

    private void notifyCollapseRequested() {
        synchronized (listeners) {
            removeDeadListeners();
            for (WeakRef<Listener> listener : listeners) {
                Listener listenerStrongRef = listener.get();
                listenerStrongRef.onCollapseRequested();
            }
        }
    }

    private void notifyRefreshRequested() {
        synchronized (listeners) {
            removeDeadListeners();
            for (WeakRef<Listener> listener : listeners) {
                Listener listenerStrongRef = listener.get();
                listenerStrongRef.onRefreshRequested();
            }
        }
    }

    private void notifyCloseRequested() {
        synchronized (listeners) {
            removeDeadListeners();
            for (WeakRef<Listener> listener : listeners) {
                Listener listenerStrongRef = listener.get();
                listenerStrongRef.onCloseRequested();
            }
        }
    }

    private void notifyConnected() {
        synchronized (listeners) {
            removeDeadListeners();
            for (WeakRef<Listener> listener : listeners) {
                Listener listenerStrongRef = listener.get();
                listenerStrongRef.onConnected();
            }
        }
    }

    private void notifyDisconnected() {
        synchronized (listeners) {
            removeDeadListeners();
            for (WeakRef<Listener> listener : listeners) {
                Listener listenerStrongRef = listener.get();
                listenerStrongRef.onDisconnected();
            }
        }
    }

    private void notifyScrollToBottomRequested() {
        synchronized (listeners) {
            removeDeadListeners();
            for (WeakRef<Listener> listener : listeners) {
                Listener listenerStrongRef = listener.get();
                listenerStrongRef.onScrollToBottomRequested();
            }
        }
    }

    private void notifyMessageDraftFailed() {
        synchronized (listeners) {
            removeDeadListeners();
            for (WeakRef<Listener> listener : listeners) {
                Listener listenerStrongRef = listener.get();
                listenerStrongRef.onMessageDraftFailed();
            }
        }
    }

    /**
     * Like the other notifiers, this one iterates and prunes the list while holding the
     * listeners lock.
     */
    private void notifyGameHidden() {
        synchronized (listeners) {
            removeDeadListeners();
            for (WeakRef<Listener> listener : listeners) {
                Listener listenerStrongRef = listener.get();
                listenerStrongRef.onGameHidden();
            }
        }
    }

    private void notifyGameShown() {
        synchronized (listeners) {
            removeDeadListeners();
            for (WeakRef<Listener> listener : listeners) {
                Listener listenerStrongRef = listener.get();
                listenerStrongRef.onGameShown();
            }
        }
    }

    /**
     * Does nothing without a session. If no entry exists at id -10002, it adds the contact form
     * message and resends session data. Otherwise it asks listeners for a field: EMAIL if the
     * settings offer it, else PHONE, else nothing; with no settings cached it also does nothing.
     */
    public void requestContactInfo() {
        CrispDataCache store = CrispDataCache.getInstance();
        final SessionJoinedEvent sessionEvent = store.getSession();
        if (sessionEvent != null) {
            if (!store.hasMessage(-10002L)) {
                ChatMessage contactMessage = ChatMessage.createContactFormMessage(true);
                if (contactMessage != null && store.addMessage(contactMessage)) {
                    notifyMessageAdded(contactMessage);
                    Dispatcher.dispatch(new Dispatcher.Callback() {
                        @Override
                        public void onFailure(@NonNull Throwable reason) {
                            // Ignore
                        }

                        @Override
                        public void onDispatch(@NonNull Dispatcher dispatcher) {
                            dispatcher.send(SessionDataUpdateEvent.fromSessionData(sessionEvent.getSessionData()));
                        }
                    });
                }
            } else {
                SettingsEvent settingsEvent = store.getSettings();
                if (settingsEvent != null) {
                    // Contact fields allowed by the cached settings; only membership of EMAIL and
                    // PHONE is checked.
                    AbstractCollection fields = settingsEvent.flags.getContactFields();
                    SettingsFlags.ContactField field = SettingsFlags.ContactField.EMAIL;
                    if (!fields.contains(field)) {
                        field = SettingsFlags.ContactField.PHONE;
                        if (!fields.contains(field)) {
                            return;
                        }
                    }
                    notifyContactRequested(field);
                }
            }
        }
    }

    public void requestScrollToBottom() {
        notifyScrollToBottomRequested();
    }

    public void ignoreFeedback() {
        setFeedbackStatus(SessionData.State.FeedbackStatus.IGNORE);
    }

    public void markGamePlayed() {
        setGameStatus(SessionData.State.GameStatus.ALREADY_PLAYED_OR_DECLINED);
    }

    public void acceptNotificationRequest() {
        // Passing true stores REPLIED before the notification request message is rebuilt.
        updateNotificationRequest(true);
    }

    public void declineNotificationRequest() {
        updateNotificationRequest(true);
    }

    public void hideGame() {
        notifyGameHidden();
    }

    public void showGame() {
        notifyGameShown();
    }

    /**
     * The game is hidden before the status is saved; saving then removes the entry at id -10004
     * through sendPendingMessage.
     */
    public void declineGame() {
        hideGame();
        setGameStatus(SessionData.State.GameStatus.ALREADY_PLAYED_OR_DECLINED);
    }

    /**
     * Mode is turned off only if the RATE status was saved; with no session or a failed save,
     * nothing changes.
     */
    public void rateFeedback() {
        if (setFeedbackStatus(SessionData.State.FeedbackStatus.RATE)) {
            setModeEnabled(false);
        }
    }

    public void requestReload() {
        notifyReloadRequested();
    }

    /**
     * Passing false leaves the stored request status as it is before the message is rebuilt.
     */
    public void refreshNotificationRequest() {
        updateNotificationRequest(false);
    }

    public void requestExpand() {
        notifyExpandRequested();
    }

    public void requestCollapse() {
        notifyCollapseRequested();
    }

    public void requestRefresh() {
        notifyRefreshRequested();
    }

    public void requestClose() {
        notifyCloseRequested();
    }

    /**
     * Asynchronous: the bus becomes a handler only when BusCallback.onDispatch runs.
     */
    private void attachDispatcher() {
        Dispatcher.dispatch(new BusCallback(this));
    }

    private void cancelDataSend() {
        // Cancelling stops only a task that has not run yet. The buffered sessionData is kept, so
        // the next scheduled task sends it.
        if (dataSendTask != null) {
            dataSendTask.cancel();
            dataSendTask = null;
            Crisp.log(Logger.Level.INFO, "Crisp", "Session data sending cancelled");
        }
    }

    private void cancelPossible() {
        if (possibleTask != null) {
            possibleTask.cancel();
            possibleTask = null;
        }
    }

    private void cancelPurgeCheck() {
        if (purgeTask != null) {
            purgeTask.cancel();
            purgeTask = null;
        }
    }

    private void cancelSegmentsSend() {
        if (segmentsSendTask != null) {
            segmentsSendTask.cancel();
            segmentsSendTask = null;
            Crisp.log(Logger.Level.INFO, "Crisp", "Session segments sending cancelled");
        }
    }

    /**
     * Used for operator messages that are shown locally: it adds the message, notifies listeners,
     * relays it to the SDK as received, queues the send and data events, and updates the session.
     * It returns whether the add succeeded; on false (for example when the store refuses the
     * message) nothing else happens.
     */
    private boolean handleSentMessage(@NonNull final ChatMessage message) {
        final CrispDataCache store = CrispDataCache.getInstance();
        boolean hasAdded = store.addMessage(message);
        if (hasAdded) {
            notifyMessageAdded(message);
            relayReceivedMessage(message);
            Dispatcher.dispatch(new Dispatcher.Callback() {
                @Override
                public void onFailure(@NonNull Throwable reason) {
                    // Ignore
                }

                @Override
                public void onDispatch(@NonNull Dispatcher dispatcher) {
                    dispatcher.send(MessageSendEvent.from(message));
                    dispatcher.send(SessionDataUpdateEvent.fromMessage(message));
                }
            });

            handleSessionMessage(message);
        }
        return hasAdded;
    }

    /**
     * Records the message author as the last author and clears the initial flag, and saves only if
     * either changed. A possible game is reset to a null status, which removes the entry at id
     * -10004 through setGameStatus; otherwise any pending possible-game timer is cancelled.
     */
    private void handleSessionMessage(@NonNull final ChatMessage message) {
        CrispDataCache store = CrispDataCache.getInstance();
        SessionJoinedEvent sessionEvent = store.getSession();
        if (sessionEvent != null) {
            final SessionData data = sessionEvent.getSessionData();
            Author author = message.getAuthor();
            boolean sessionDataUpdated = false;
            if (!author.equals(data.getLastAuthor())) {
                data.setLastAuthor(author);
                sessionDataUpdated = true;
            }
            if (data.isInitial()) {
                data.setInitial(false);
                sessionDataUpdated = true;
            }
            if (data.isGamePossible()) {
                // setGameStatus saves and syncs the session on its own, separately from the save
                // below.
                setGameStatus((SessionData.State.GameStatus) null);
            } else {
                cancelPossible();
            }
            if (sessionDataUpdated && store.saveSession(sessionEvent)) {
                notifySessionUpdated(sessionEvent);
                Dispatcher.dispatch(new Dispatcher.Callback() {
                    @Override
                    public void onFailure(@NonNull Throwable reason) {
                        // Ignore
                    }

                    @Override
                    public void onDispatch(@NonNull Dispatcher dispatcher) {
                        dispatcher.send(SessionDataUpdateEvent.fromSessionData(data));
                    }
                });
            }
        }
    }

    public void requestFocus() {
        notifyFocusRequested();
    }

    public void selectMessage(@NonNull ChatMessage message) {
        notifyMessageSelected(message);
    }

    /**
     * Marks the message pending and restamps it with the current time, so the 30 s purge window
     * starts again from the retry. It returns true once the store accepted the update. The purge
     * check and the sending notification happen only inside onDispatch, after the dispatcher is
     * available.
     */
    public boolean retryMessage(@NonNull final ChatMessage message) {
        CrispDataCache store = CrispDataCache.getInstance();
        final SessionJoinedEvent sessionEvent = store.getSession();
        message.setPending(true);
        message.setTimestamp(new Date());
        if (sessionEvent != null && store.updateMessage(message, false)) {
            Dispatcher.dispatch(new Dispatcher.Callback() {
                @Override
                public void onFailure(@NonNull Throwable reason) {
                    // Ignore
                }

                @Override
                public void onDispatch(@NonNull Dispatcher dispatcher) {
                    schedulePurgeCheck();
                    dispatcher.send(ChatMessageEvent.from(message, sessionEvent.getSessionId()));
                    notifyMessageSending(message);
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Returns true as soon as the message is stored and a dispatch is queued; the actual send
     * happens later in onDispatch.
     */
    public boolean sendMessage(@NonNull final ChatMessage message) {
        final CrispDataCache store = CrispDataCache.getInstance();
        boolean started = store.isConversationStarted();
        final boolean notHandled = !started;
        // Read before addMessage, so the list reflects state from before this message. Only the
        // first message of a conversation flushes deferred messages.
        final List<ChatMessage> pending = !started ? store.getDeferredMessages() : Collections.emptyList();
        final SessionJoinedEvent sessionEvent = store.getSession();
        if (sessionEvent != null && store.addMessage(message)) {
            // Re-read from the store so that the entry sent and reported is the store's entry for
            // this id.
            final ChatMessage stored = store.getMessage(message.getId());
            schedulePurgeCheck();
            Dispatcher.dispatch(new Dispatcher.Callback() {
                @Override
                public void onFailure(@NonNull Throwable reason) {
                    // Ignore
                }

                @Override
                public void onDispatch(@NonNull Dispatcher dispatcher) {
                    // Each deferred message goes out as its own MessageListEvent before the new
                    // message, which keeps the conversation in order on the server.
                    if (!pending.isEmpty()) {
                        for (ChatMessage messageSentBefore : pending) {
                            dispatcher.send(MessageListEvent.from(messageSentBefore));
                        }
                    }
                    dispatcher.send(ChatMessageEvent.from(stored, sessionEvent.getSessionId()));
                    notifyMessageSending(stored);
                    // Runs only for the message that starts the conversation. It marks the
                    // conversation started, syncs the session, adds the contact request, refreshes
                    // the notification request, and starts the possible-game timer when games are
                    // enabled and no operator has replied.
                    if (notHandled) {
                        if (sessionEvent.markConversationStarted() && store.saveSession(sessionEvent)) {
                            notifySessionUpdated(sessionEvent);
                            dispatcher.send(SessionDataUpdateEvent.fromSessionData(sessionEvent.getSessionData()));
                            ChatMessage contactMessage = ChatMessage.createContactRequestMessage();
                            if (contactMessage != null && store.addMessage(contactMessage))
                                notifyMessageAdded(contactMessage);
                        }
                        refreshNotificationRequest();
                        SettingsEvent settingsEvent = store.getSettings();
                        boolean gameEnabled =
                                (settingsEvent != null) && settingsEvent.isGameEnabled();
                        boolean operatorReplied = store.hasOperatorReplied();
                        if (gameEnabled && !operatorReplied) {
                            scheduleSessionPossible();
                        }
                    }
                }
            });
            return true;
        }
        return false;
    }

    public void refreshMessage(@NonNull ChatMessage message) {
        notifyMessageUpdated(message);
    }

    private void notifyError(Throwable reason) {
        synchronized (listeners) {
            removeDeadListeners();
            for (WeakRef<Listener> listener : listeners) {
                Listener listenerStrongRef = listener.get();
                listenerStrongRef.onError(reason);
            }
        }
    }

    /**
     * Same replace-or-add pattern as sendPendingEmail, applied to id -10004. Merging with the
     * previous entry lets listeners see a single update when it already existed.
     */
    private void showGameMessage() {
        ChatMessage unavailableMessage = ChatMessage.createGameMessage();
        if (unavailableMessage != null) {
            final CrispDataCache store = CrispDataCache.getInstance();
            ChatMessage prevUnavailableMessage = store.getMessage(-10004L);
            unavailableMessage.mergeFrom(prevUnavailableMessage);
            if (prevUnavailableMessage != null && store.removeMessage(-10004L) &&
                    store.addMessage(unavailableMessage))
                notifyMessageUpdated(unavailableMessage);
            else if (prevUnavailableMessage == null && store.addMessage(unavailableMessage))
                notifyMessageAdded(unavailableMessage);
        }
    }

    private void notifyMessageRemoved(ChatMessage message) {
        synchronized (listeners) {
            removeDeadListeners();
            for (WeakRef<Listener> listener : listeners) {
                Listener listenerStrongRef = listener.get();
                listenerStrongRef.onMessageRemoved(message);
            }
        }
    }

    private void notifyMessageAdded(ChatMessage message) {
        synchronized (listeners) {
            removeDeadListeners();
            for (WeakRef<Listener> listener : listeners) {
                Listener listenerStrongRef = listener.get();
                listenerStrongRef.onMessageAdded(message);
            }
        }
    }

    private void notifyMessageUpdated(@NonNull ChatMessage message) {
        synchronized (listeners) {
            removeDeadListeners();
            for (WeakRef<Listener> listener : listeners) {
                Listener listenerStrongRef = listener.get();
                listenerStrongRef.onMessageUpdated(message);
            }
        }
    }

    private void notifyMessageSending(ChatMessage message) {
        synchronized (listeners) {
            removeDeadListeners();
            for (WeakRef<Listener> listener : listeners) {
                Listener listenerStrongRef = listener.get();
                listenerStrongRef.onMessageSending(message);
            }
        }
    }

    private void notifyMessageSent(ChatMessage message) {
        synchronized (listeners) {
            removeDeadListeners();
            for (WeakRef<Listener> listener : listeners) {
                Listener listenerStrongRef = listener.get();
                listenerStrongRef.onMessageSent(message);
            }
        }
    }

    private void notifyMessageFailed(ChatMessage message) {
        synchronized (listeners) {
            removeDeadListeners();
            for (WeakRef<Listener> listener : listeners) {
                Listener listenerStrongRef = listener.get();
                listenerStrongRef.onMessageFailed(message);
            }
        }
    }

    /**
     * Messages that cannot be converted to the public Message type are not relayed to the SDK.
     */
    private void relaySentMessage(@NonNull ChatMessage message) {
        // Relay message to Crisp SDK
        Message publicMessage = message.toExternalMessage();
        if (publicMessage != null)
            Crisp.onMessageSent(publicMessage);
    }

    private void notifyMessageSelected(@NonNull ChatMessage message) {
        synchronized (listeners) {
            removeDeadListeners();
            for (WeakRef<Listener> listener : listeners) {
                Listener listenerStrongRef = listener.get();
                listenerStrongRef.onMessageSelected(message);
            }
        }
    }

    public void setEntries(@NonNull List<ListEntry> entries) {
        notifyEntriesLoaded(entries);
    }

    /**
     * Nothing is cached locally; if the dispatch fails, the events are dropped.
     */
    public void sendSessionEvents(@NonNull final List<SessionEvent> events) {
        Dispatcher.dispatch(new Dispatcher.Callback() {
            @Override
            public void onFailure(@NonNull Throwable reason) {
                // Ignore
            }

            @Override
            public void onDispatch(@NonNull Dispatcher dispatcher) {
                dispatcher.send(new SessionEventsEvent(events));
            }
        });
    }

    /**
     * Builds one message per content item, authored by the session's current operator, or with a
     * null author when there is no session or operator. Only messages that handleSentMessage
     * accepted are acknowledged. For example, with 3 contents where one fails to convert and one
     * is a duplicate, one id is sent.
     */
    public void showOperatorMessages(@NonNull List<Content> contents) {
        SessionJoinedEvent sessionEvent = CrispDataCache.getInstance().getSession();
        Author author = null;
        Operator operator = (sessionEvent != null) ? sessionEvent.getOperator() : null;
        if (operator != null) {
            author = Author.fromOperator(operator);
        }
        final ArrayList<Long> ids = new ArrayList<>(contents.size());
        for (Content content : contents) {
            ChatMessage message = ChatMessage.fromContent(content, author);
            if (message != null && handleSentMessage(message)) {
                ids.add(message.getId());
            }
        }
        if (!ids.isEmpty()) {
            Dispatcher.dispatch(new Dispatcher.Callback() {
                @Override
                public void onFailure(@NonNull Throwable reason) {
                    // Ignore
                }

                @Override
                public void onDispatch(@NonNull Dispatcher dispatcher) {
                    dispatcher.send(new MessageIdsEvent(ids));
                }
            });
        }
    }

    private void notifyMessagesRead(@NonNull final List<Long> ids) {
        synchronized (listeners) {
            removeDeadListeners();
            for (WeakRef<Listener> listener : listeners) {
                Listener listenerStrongRef = listener.get();
                listenerStrongRef.onMessagesRead(ids);
            }
        }
    }

    /**
     * An empty list counts as success without touching the store. Otherwise the result is
     * markRead's result, and the server is told only when it is true. Unlike handleMessagesRead,
     * no listener is notified here.
     */
    public boolean markMessagesRead(@NonNull final List<Long> ids) {
        if (ids.isEmpty()) {
            return true;
        }
        CrispDataCache store = CrispDataCache.getInstance();
        if (store.markRead(ids)) {
            final List<ChatMessage> resultingMessages = store.getMessages(ids);
            Dispatcher.dispatch(new Dispatcher.Callback() {
                @Override
                public void onFailure(@NonNull Throwable reason) {
                    // Ignore
                }

                @Override
                public void onDispatch(@NonNull Dispatcher dispatcher) {
                    dispatcher.send(new MessageIdsEvent(ids));
                    dispatcher.send(SessionDataUpdateEvent.fromMessages(resultingMessages));
                }
            });
            return true;
        }
        return false;
    }

    public boolean setPhone(@NonNull String phone) {
        return setContactField(SettingsFlags.ContactField.PHONE, phone);
    }

    /**
     * Suggestions need at least two characters: "a" sends only the search, while "ab" sends both
     * events.
     */
    public void sendSearch(@NonNull final String query) {
        final SendEvent searchEvent = new SearchEvent(query);
        Dispatcher.dispatch(new Dispatcher.Callback() {
            @Override
            public void onFailure(@NonNull Throwable reason) {
                // Ignore
            }

            @Override
            public void onDispatch(@NonNull Dispatcher dispatcher) {
                dispatcher.send(searchEvent);
                if (query.length() > 1) {
                    dispatcher.send(new SearchSuggestEvent(query));
                }
            }
        });
    }

    /**
     * Saves and syncs the text without notifying listeners.
     */
    public void setSessionText(@Nullable String text) {
        CrispDataCache store = CrispDataCache.getInstance();
        SessionJoinedEvent sessionEvent = store.getSession();
        if (sessionEvent != null) {
            final SessionData data = sessionEvent.getSessionData();
            data.setText(text);
            if (store.saveSession(sessionEvent)) {
                Dispatcher.dispatch(new Dispatcher.Callback() {
                    @Override
                    public void onFailure(@NonNull Throwable reason) {
                        // Ignore
                    }

                    @Override
                    public void onDispatch(@NonNull Dispatcher dispatcher) {
                        dispatcher.send(SessionDataUpdateEvent.fromSessionData(data));
                    }
                });
            }
        }
    }

    private void notifyOptionChanged(boolean enabled) {
        synchronized (listeners) {
            removeDeadListeners();
            for (WeakRef<Listener> listener : listeners) {
                Listener listenerStrongRef = listener.get();
                listenerStrongRef.onOptionChanged(enabled);
            }
        }
    }

    /**
     * Replays the session history silently, so no receive acknowledgements, relays or per-message
     * syncs are sent. Ids already stored become updates, user messages become sent events, and the
     * others become received events. Read ids are split by direction; only read ids of the user's
     * own messages reach listeners, as read receipts.
     */
    private void replayMessages(@NonNull SessionJoinedEvent event) {
        CrispDataCache store = CrispDataCache.getInstance();
        List<ChatMessage> messageList = event.getMessages();
        int numberOfMessages = messageList.size();
        ArrayList<Long> receivedReadIds = new ArrayList<>(numberOfMessages);
        ArrayList<Long> sentReadIds = new ArrayList<>(numberOfMessages);
        for (ChatMessage message : messageList) {
            final long messageId = message.getId();
            boolean isSent = message.isFromUser();
            // isSilent is true so the handlers skip network traffic for history the server already
            // knows.
            handleEvent(store.hasMessage(messageId) ? (BaseEvent) MessageUpdatedEvent.from(message)
                    : isSent ? (BaseEvent) MessageSentEvent.from(message)
                    : (BaseEvent) MessageReceivedEvent.from(message), true);
            if (message.isRead()) {
                if (isSent) {
                    sentReadIds.add(messageId);
                } else {
                    receivedReadIds.add(messageId);
                }
            }
        }
        // The result is ignored because listeners are not told about read incoming messages.
        store.markRead(receivedReadIds);
        if (store.markRead(sentReadIds)) {
            notifyMessagesRead(sentReadIds);
        }
    }

    /**
     * Unlike replayMessages this goes through onEvent, so the messages are handled loudly:
     * acknowledged, relayed and synced like live traffic.
     */
    private void replayNewMessages(@NonNull SessionJoinedEvent event) {
        CrispDataCache store = CrispDataCache.getInstance();
        for (ChatMessage message : event.getNewMessages()) {
            onEvent(store.hasMessage(message.getId()) ? (BaseEvent) MessageUpdatedEvent.from(message)
                    : (BaseEvent) MessageReceivedEvent.from(message));
        }
    }

    /**
     * Acts only when games are enabled and the conversation has started. Without an operator
     * reply, a possible game shows its message and any other state starts the 60 s timer. After a
     * reply, a possible game is reset to null and any other state just cancels the timer.
     */
    private void updateGame(@NonNull SessionJoinedEvent event) {
        CrispDataCache store = CrispDataCache.getInstance();
        SettingsEvent settingsEvent = store.getSettings();
        boolean isEnabled = settingsEvent != null && settingsEvent.isGameEnabled();
        boolean hasStarted = store.isConversationStarted();
        if (isEnabled && hasStarted) {
            boolean canProcess = event.getSessionData().isGamePossible();
            if (!store.hasOperatorReplied()) {
                if (canProcess) {
                    showGameMessage();
                } else {
                    scheduleSessionPossible();
                }
            } else if (canProcess) {
                setGameStatus((SessionData.State.GameStatus) null);
            } else {
                cancelPossible();
            }
        }
    }

    public void setOnline(final boolean online) {
        final CrispDataCache store = CrispDataCache.getInstance();
        SessionJoinedEvent sessionEvent = store.getSession();
        if (sessionEvent != null) {
            final SessionData data = sessionEvent.getSessionData();
            // setOnline's result gates the save, so a repeated value neither saves nor syncs.
            if (data.setOnline(online) && store.saveSession(sessionEvent)) {
                Dispatcher.dispatch(new Dispatcher.Callback() {
                    @Override
                    public void onFailure(@NonNull Throwable reason) {
                        // Ignore
                    }

                    @Override
                    public void onDispatch(@NonNull Dispatcher dispatcher) {
                        dispatcher.send(SessionDataUpdateEvent.fromSessionData(data));
                    }
                });
                notifySessionUpdated(sessionEvent);
            }
        }
    }

    /**
     * The feedback message at id -10005 is replaced or added when the session wants feedback
     * shown, and removed otherwise.
     */
    private void updateFeedbackMessage(@NonNull SessionJoinedEvent sessionEvent) {
        CrispDataCache store = CrispDataCache.getInstance();
        ChatMessage submittedRatingMessage = store.getMessage(-10005L);
        if (sessionEvent.getSessionData().shouldShowFeedback()) {
            ChatMessage ratingMessage = ChatMessage.createFeedbackMessage();
            if (ratingMessage != null) {
                ratingMessage.mergeFrom(submittedRatingMessage);
                if (submittedRatingMessage != null && store.removeMessage(-10005L) && store.addMessage(ratingMessage)) {
                    notifyMessageUpdated(ratingMessage);
                } else if (submittedRatingMessage == null && store.addMessage(ratingMessage)) {
                    notifyMessageAdded(ratingMessage);
                }
            }
        } else if (submittedRatingMessage != null && store.removeMessage(-10005L)) {
            notifyMessageRemoved(submittedRatingMessage);
        }
    }

    public void requestContact(@NonNull SettingsFlags.ContactField field) {
        notifyContactRequested(field);
    }

    public boolean setSessionString(@NonNull String key, String value) {
        JsonObject data = new JsonObject();
        // A null value becomes JsonNull, so the key is sent as an explicit null instead of being
        // left out of the merge.
        data.add(key, (value == null) ?
                JsonNull.INSTANCE : new JsonPrimitive(value));
        return addSessionData(data);
    }

    public void setOptionEnabled(boolean enabled) {
        notifyOptionChanged(enabled);
    }

    /**
     * Acts on the message at id -10007 only after the conversation has started, using the same
     * replace-or-add or remove pattern. When a request message is built, the stored status ends as
     * ASKED. REPLIED set by replied=true remains only when no message is built or the conversation
     * has not started.
     */
    public void updateNotificationRequest(final boolean replied) {
        CrispDataCache store = CrispDataCache.getInstance();
        if (replied)
            store.setNotificationStatus(CrispNotificationClient.RequestStatus.REPLIED);
        if (store.isConversationStarted()) {
            ChatMessage ratingRequest = ChatMessage.createNotificationRequestMessage();
            if (ratingRequest != null) {
                ChatMessage prevRatingRequest = store.getMessage(-10007L);
                ratingRequest.mergeFrom(prevRatingRequest);
                if (prevRatingRequest != null && store.removeMessage(-10007L) && store.addMessage(ratingRequest)) {
                    notifyMessageUpdated(ratingRequest);
                } else if (prevRatingRequest == null && store.addMessage(ratingRequest)) {
                    notifyMessageAdded(ratingRequest);
                }
                store.setNotificationStatus(CrispNotificationClient.RequestStatus.ASKED);
            } else {
                ChatMessage prevRequest = store.getMessage(-10007L);
                if (prevRequest != null && store.removeMessage(-10007L)) {
                    notifyMessageRemoved(prevRequest);
                }
            }
        }
    }

    /**
     * Cancels every timer task but keeps the buffered sessionData and segments, so they are sent
     * after the next session:joined reschedules the sends.
     */
    @Override
    public void onDisconnect() {
        cancelPossible();
        cancelDataSend();
        cancelSegmentsSend();
        cancelIdleTask();
        cancelPurgeCheck();
        notifyDisconnected();
    }

    /**
     * Duplicates are detected through WeakRef equality. Only the change from zero to one listener
     * attaches the dispatcher; later additions just join the list.
     */
    public void addListener(@NonNull Listener listener) {
        WeakRef<Listener> listenerRef = new WeakRef<>(listener);
        synchronized (listeners) {
            if (!listeners.contains(listenerRef)) {
                listeners.add(listenerRef);
                int size = listeners.size();
                Crisp.log(
                        Logger.Level.DEBUG,
                        TAG,
                        "Adding listener. Number of listeners is " + size + "."
                );
                if (size == 1) {
                    attachDispatcher();
                }
            }
        }
    }

    /**
     * If the draft cannot be converted, listeners get onMessageDraftFailed and false is returned.
     * Otherwise listeners see the draft before sendMessage runs, whatever its result.
     */
    public boolean sendDraft(@NonNull MessageDraft draft) {
        ChatMessage message = ChatMessage.fromDraft(draft);
        if (message == null) {
            notifyMessageDraftFailed();
            return false;
        }
        notifyMessageDraft(draft);
        return sendMessage(message);
    }

    private void notifyUploadUrlGenerated(UploadUrlEvent event) {
        synchronized (listeners) {
            removeDeadListeners();
            for (WeakRef<Listener> listener : listeners) {
                Listener listenerStrongRef = listener.get();
                listenerStrongRef.onUploadUrlGenerated(event);
            }
        }
    }

    /**
     * Normalizes and saves the joined session, then syncs it only if normalization reported a
     * change. The order matters: pending app and history messages go first, then live new
     * messages, then the contact, notification, game and feedback prompts that depend on them.
     * Timers for idle, data and segments start after that. Listeners get onSessionUpdated last, so
     * they see the finished state.
     */
    private void handleSessionJoined(@NonNull final SessionJoinedEvent event) {
        CrispDataCache store = CrispDataCache.getInstance();
        if (event.normalize() && store.saveSession(event)) {
            Dispatcher.dispatch(new Dispatcher.Callback() {
                @Override
                public void onFailure(@NonNull Throwable reason) {
                    // Ignore
                }

                @Override
                public void onDispatch(@NonNull Dispatcher dispatcher) {
                    dispatcher.send(SessionDataUpdateEvent.fromSessionData(event.getSessionData()));
                }
            });
        }
        Crisp.onSessionLoaded(event.getSessionId());
        sendPendingAppMessage();
        replayMessages(event);
        replayNewMessages(event);
        sendPendingEmail();
        refreshNotificationRequest();
        updateGame(event);
        updateFeedbackMessage(event);
        // The server's compose timeout arms the idle task that clears the composing indicator.
        scheduleIdle(event.getComposeTimeout());
        // Rescheduling here flushes session data and segments buffered while disconnected, since
        // onDisconnect cancels those tasks.
        scheduleDataSend();
        scheduleSegmentsSend();
        notifySessionUpdated(event);
    }

    /**
     * Returns true once the nickname is saved; the server event is sent only if the dispatch
     * succeeds.
     */
    public boolean setNickname(@NonNull final String nickname) {
        CrispDataCache store = CrispDataCache.getInstance();
        SessionJoinedEvent session = store.getSession();
        if (session != null) {
            session.setNickname(nickname);
            if (store.saveSession(session)) {
                Dispatcher.dispatch(new Dispatcher.Callback() {
                    @Override
                    public void onFailure(@NonNull Throwable reason) {
                        // Ignore
                    }

                    @Override
                    public void onDispatch(@NonNull Dispatcher dispatcher) {
                        dispatcher.send(new NicknameEvent(nickname));
                    }
                });
                return true;
            }
        }
        return false;
    }

    private void relayReceivedMessage(@NonNull final ChatMessage message) {
        Message publicMessage = message.toExternalMessage();
        if (publicMessage != null)
            Crisp.onMessageReceived(publicMessage);
    }

    public void showAnimationContent(@NonNull AnimationContent content) {
        notifyAnimationContent(content);
    }

    public void setModeEnabled(boolean enabled) {
        notifyModeChanged(enabled);
    }

    private void notifyContactRequested(@NonNull SettingsFlags.ContactField field) {
        synchronized (listeners) {
            removeDeadListeners();
            for (WeakRef<Listener> listener : listeners) {
                Listener listenerStrongRef = listener.get();
                listenerStrongRef.onContactRequested(field);
            }
        }
    }

    public void selectArticleResult(@NonNull ArticleSearchedEvent.Result result) {
        notifyArticleResult(result);
    }

    private void notifyMessageDraft(MessageDraft draft) {
        synchronized (listeners) {
            removeDeadListeners();
            for (WeakRef<Listener> listener : listeners) {
                Listener listenerStrongRef = listener.get();
                listenerStrongRef.onMessageDraft(draft);
            }
        }
    }

    public void publishValue(@NonNull String key, @NonNull String value) {
        notifyValueChanged(key, value);
    }

    private void notifyArticlesSearched(ArticleSearchedEvent event) {
        synchronized (listeners) {
            removeDeadListeners();
            for (WeakRef<Listener> listener : listeners) {
                Listener listenerStrongRef = listener.get();
                listenerStrongRef.onArticlesSearched(event);
            }
        }
    }

    /**
     * When the list becomes empty, detachment is queued: onDisconnect cancels all timers, and then
     * the bus is removed as a handler.
     */
    public void removeListener(@NonNull Listener listener) {
        final WeakRef<Listener> listenerRef = new WeakRef<>(listener);
        synchronized (listeners) {
            listeners.remove(listenerRef);

            Crisp.log(
                    Logger.Level.DEBUG,
                    TAG,
                    "Removing listener. " +
                            "Number of listeners is " + listeners.size() + "."
            );

            if (listeners.isEmpty()) {
                Dispatcher.dispatch(new Dispatcher.Callback() {
                    @Override
                    public void onFailure(@NonNull Throwable reason) {
                        // Ignore
                    }

                    @Override
                    public void onDispatch(@NonNull Dispatcher dispatcher) {
                        // Any notify calls made here reach no listeners, since the list is empty
                        // at this point.
                        CrispBus.this.onDisconnect();
                        dispatcher.removeHandler(CrispBus.this);
                    }
                });
            }
        }
    }

    private void notifyArticlesSuggested(ArticleSuggestedEvent event) {
        synchronized (listeners) {
            removeDeadListeners();
            for (WeakRef<Listener> listener : listeners) {
                Listener listenerStrongRef = listener.get();
                listenerStrongRef.onArticlesSuggested(event);
            }
        }
    }

    /**
     * Cancels the pending send, merges the new keys with the buffer, and restarts the 6 s window.
     * It always returns true, even though the later send is skipped while disconnected. Example:
     * setting key a, then key b 3 s later, gives one send about 6 s after the second call, with
     * both keys.
     */
    public boolean addSessionData(@NonNull JsonObject data) {
        // Reset current timer
        cancelDataSend();

        // The payload is logged only when the log level is DEBUG or more detailed.
        boolean isDebug = Crisp.getLogLevel().isAtLeast(Logger.Level.DEBUG);

        Crisp.log(
                Logger.Level.INFO,
                "Crisp",
                "Adding session data" + (isDebug ? " " + data : "") + "..."
        );

        JsonUtils.merge(data, sessionData);

        scheduleDataSend();

        return true;
    }

    private void notifyAnimationsListed(AnimationAvailableEvent event) {
        synchronized (listeners) {
            removeDeadListeners();
            for (WeakRef<Listener> listener : listeners) {
                Listener listenerStrongRef = listener.get();
                listenerStrongRef.onAnimationsListed(event);
            }
        }
    }

    private void notifyEntriesLoaded(@NonNull List<ListEntry> entries) {
        synchronized (listeners) {
            removeDeadListeners();
            for (WeakRef<Listener> listener : listeners) {
                Listener listenerStrongRef = listener.get();
                listenerStrongRef.onEntriesLoaded(entries);
            }
        }
    }

    private void notifyArticleResult(@NonNull ArticleSearchedEvent.Result result) {
        synchronized (listeners) {
            removeDeadListeners();
            for (WeakRef<Listener> listener : listeners) {
                Listener listenerStrongRef = listener.get();
                listenerStrongRef.onArticleResult(result);
            }
        }
    }

    private void notifyValueChanged(@NonNull final String key, @NonNull final String value) {
        synchronized (listeners) {
            removeDeadListeners();
            for (WeakRef<Listener> listener : listeners) {
                Listener listenerStrongRef = listener.get();
                listenerStrongRef.onValueChanged(key, value);
            }
        }
    }

    private void notifySessionUpdated(final SessionJoinedEvent event) {
        synchronized (listeners) {
            removeDeadListeners();
            for (WeakRef<Listener> listener : listeners) {
                Listener listenerStrongRef = listener.get();
                listenerStrongRef.onSessionUpdated(event);
            }
        }
    }

    private void notifySettingsUpdated(final SettingsEvent settings) {
        synchronized (listeners) {
            removeDeadListeners();
            for (WeakRef<Listener> listener : listeners) {
                Listener listenerStrongRef = listener.get();
                listenerStrongRef.onSettingsUpdated(settings);
            }
        }
    }

    private void notifyFileContent(@NonNull final FileContent content) {
        synchronized (listeners) {
            removeDeadListeners();
            for (WeakRef<Listener> listener : listeners) {
                Listener listenerStrongRef = listener.get();
                listenerStrongRef.onFileContent(content);
            }
        }
    }

    public boolean setSessionBoolean(@NonNull String key, boolean value) {
        JsonObject data = new JsonObject();
        // Boxing selects the JsonPrimitive(Boolean) constructor, so the value is stored as a JSON
        // boolean.
        Boolean boxedValue = value;
        data.add(key, new JsonPrimitive(boxedValue));
        return addSessionData(data);
    }

    private void notifyAnimationContent(@NonNull final AnimationContent content) {
        synchronized (listeners) {
            removeDeadListeners();
            for (WeakRef<Listener> listener : listeners) {
                Listener listenerStrongRef = listener.get();
                listenerStrongRef.onAnimationContent(content);
            }
        }
    }

    private void notifyModeChanged(boolean enabled) {
        synchronized (listeners) {
            removeDeadListeners();
            for (WeakRef<Listener> listener : listeners) {
                Listener listenerStrongRef = listener.get();
                listenerStrongRef.onModeChanged(enabled);
            }
        }
    }

    /**
     * Sends the request only if the cache accepts the upload registration; otherwise it returns
     * false and nothing goes to the server.
     */
    public boolean requestUploadUrl(@NonNull final BucketUrlUploadGenerateEvent event) {
        if (CrispDataCache.getInstance().registerUpload(event)) {
            // Asked socket server to sign upload URL
            Dispatcher.dispatch(new Dispatcher.Callback() {
                @Override
                public void onFailure(@NonNull Throwable reason) {
                    // Ignore
                }

                @Override
                public void onDispatch(@NonNull Dispatcher dispatcher) {
                    dispatcher.send(event);
                }
            });
            return true;
        }
        return false;
    }

    public boolean setEmail(@NonNull String email) {
        return setContactField(SettingsFlags.ContactField.EMAIL, email);
    }

    /**
     * Only forwards the connection to listeners; session state is refreshed later by the
     * session:joined event.
     */
    @Override
    public void onConnect() {
        notifyConnected();
    }

    /**
     * A reset clears the buffered names and sets segmentsSet, which stays true until the batch is
     * sent. For example, adding [a] with reset and then [b] without reset within 6 s sends [a, b]
     * with reset true.
     */
    public boolean addSegments(@NonNull List<String> list, boolean reset) {
        cancelSegmentsSend();
        boolean isDebug = Crisp.getLogLevel().isAtLeast(Logger.Level.DEBUG);
        Crisp.log(
                Logger.Level.INFO,
                "Crisp",
                (reset ? "Setting" : "Adding") + " session segments" + (isDebug ? ": " + list : "") + "..."
        );
        // OR-assignment, so a later call without reset cannot undo an earlier reset in the same
        // batch.
        segmentsSet |= reset;
        if (reset) {
            segments.clear();
        }
        segments.addAll(list);
        scheduleSegmentsSend();
        return true;
    }

    /**
     * The invalid email socket error is handled locally by dropping the email; all other errors go
     * to listeners.
     */
    @Override
    public void onError(@NonNull Throwable reason) {
        if (reason instanceof SocketError && "email:invalid_format".equals(reason.getMessage())) {
            resetInvalidEmail();
        } else {
            notifyError(reason);
        }
    }

    @Override
    public void onEvent(@NonNull BaseEvent notice) {
        handleEvent(notice, false);
    }

    /**
     * isSilent is true only during history replay and is passed to the message handlers. Each cast
     * relies on the event type string matching its class. Types not listed here are ignored.
     */
    public void handleEvent(@NonNull BaseEvent notice, boolean isSilent) {
        switch (notice.getType()) {
            case "bucket:url:upload:generated":
                notifyUploadUrlGenerated((UploadUrlEvent) notice);
                break;
            case "session:request:purge":
                handlePurgeRequest();
                break;
            case "message:updated":
                handleMessageUpdated((MessageUpdatedEvent) notice, isSilent);
                break;
            case "message:sent":
                handleMessageSent((MessageSentEvent) notice, isSilent);
                break;
            case "message:received":
                handleMessageReceived((MessageReceivedEvent) notice, isSilent);
                break;
            case "message:compose:received":
                handleCompose((MessageComposeEvent) notice);
                break;
            case "session:joined":
                handleSessionJoined((SessionJoinedEvent) notice);
                break;
            case "helpdesk:article:suggested":
                notifyArticlesSuggested((ArticleSuggestedEvent) notice);
                break;
            case "website:users:available":
                handleUsersAvailable((UsersAvailableEvent) notice);
                break;
            case "message:removed":
                handleMessageRemoved((MessageRemovedEvent) notice);
                break;
            case "helpdesk:article:searched":
                notifyArticlesSearched((ArticleSearchedEvent) notice);
                break;
            case "message:acknowledge:read:send":
                handleMessagesRead((MessageAcknowledgeEvent) notice);
                break;
            case "session:request:feedback":
                handleFeedbackRequest();
                break;
            case "settings":
                notifySettingsUpdated((SettingsEvent) notice);
                break;
            case "media:animation:listed":
                notifyAnimationsListed((AnimationAvailableEvent) notice);
                break;
            case "session:feedback:rated":
                sendSubmittedRating();
                break;
            default:
                break;
        }
    }

    /**
     * Only dispatches the change; the session is not saved and listeners are not notified.
     */
    public void setSmiley(@NonNull SessionData.State.Smiley smiley) {
        SessionJoinedEvent sessionEvent = CrispDataCache.getInstance().getSession();
        if (sessionEvent != null) {
            final SessionData data = sessionEvent.getSessionData();
            data.setSmiley(smiley);
            Dispatcher.dispatch(new Dispatcher.Callback() {
                @Override
                public void onFailure(@NonNull Throwable reason) {
                    // Ignore
                }

                @Override
                public void onDispatch(@NonNull Dispatcher dispatcher) {
                    dispatcher.send(SessionDataUpdateEvent.fromSessionData(data));
                }
            });
        }
    }

    /**
     * The receipt acknowledgement is queued before the store is consulted, so a duplicate message
     * is still acknowledged. Only a newly stored message is notified. Outside replay it is also
     * relayed, synced and applied to the session, and it clears the composing indicator because
     * the sender has finished.
     */
    private void handleMessageReceived(@NonNull MessageReceivedEvent notice, boolean isSilent) {
        CrispDataCache store = CrispDataCache.getInstance();
        final ChatMessage message = notice.getMessage();
        if (!isSilent) {
            Dispatcher.dispatch(new Dispatcher.Callback() {
                @Override
                public void onFailure(@NonNull Throwable reason) {
                    // Ignore
                }

                @Override
                public void onDispatch(@NonNull Dispatcher dispatcher) {
                    // Acknowledge message receive event without delay
                    dispatcher.send(new MessageReceiveEvent(message));
                }
            });
        }
        if (store.addMessage(message)) {
            notifyMessageAdded(message);
            if (!isSilent) {
                Dispatcher.dispatch(new Dispatcher.Callback() {
                    @Override
                    public void onFailure(@NonNull Throwable reason) {
                        // Ignore
                    }

                    @Override
                    public void onDispatch(@NonNull Dispatcher dispatcher) {
                        dispatcher.send(new MessageNotifyEvent(message));
                        dispatcher.send(SessionDataUpdateEvent.fromMessage(message));
                    }
                });
                relayReceivedMessage(message);
                handleSessionMessage(message);
                handleCompose(MessageComposeEvent.createStop());
            }
        }
    }

    /**
     * Merges the locally stored state into the server's copy. During replay, a message missing
     * locally is added and reported as sending. Otherwise the existing entry is updated, or the
     * message is added. completePending then yields the confirmed message, or null when there is
     * nothing to complete. The purge check stops once nothing is pending.
     */
    private void handleMessageSent(@NonNull MessageSentEvent notice, boolean isSilent) {
        CrispDataCache store = CrispDataCache.getInstance();
        ChatMessage message = notice.getMessage();
        long msgId = message.getId();
        message.mergeFrom(store.getMessage(msgId));
        if (isSilent && store.addMessage(message)) {
            message = store.getMessage(msgId);
            notifyMessageSending(message);
        } else if (store.updateMessage(message, true) || store.addMessage(message)) {
            message = store.getMessage(msgId);
        }
        final ChatMessage updated = store.completePending(message, true);
        if (updated != null) {
            // Inform app that message was sent
            notifyMessageSent(updated);

            if (!isSilent) {
                Dispatcher.dispatch(new Dispatcher.Callback() {
                    @Override
                    public void onFailure(@NonNull Throwable reason) {
                        // Ignore
                    }

                    @Override
                    public void onDispatch(@NonNull Dispatcher dispatcher) {
                        dispatcher.send(SessionDataUpdateEvent.fromMessage(updated));
                    }
                });

                // Only live confirmations are relayed to the SDK; replayed history is not.
                relaySentMessage(updated);
            }
        }

        if (this.store.getPendingMessages().isEmpty()) {
            cancelPurgeCheck();
        }
    }

    /**
     * For a pending message the update counts as a server confirmation: it completes the message,
     * and listeners receive onMessageSent. For a settled message, the new content is applied only
     * if its class maps to the stored message type; a mismatch is ignored. Silent replay skips the
     * notify, sync and relay steps.
     */
    private void handleMessageUpdated(@NonNull MessageUpdatedEvent notice, boolean isSilent) {
        CrispDataCache store = CrispDataCache.getInstance();
        final long messageId = notice.getId();
        final ChatMessage stored = store.getMessage(messageId);
        if (stored != null) {
            if (store.isPending(messageId)) {
                final ChatMessage updated = store.completePending(stored, true);
                if (updated != null) {
                    if (!isSilent) {
                        Dispatcher.dispatch(new Dispatcher.Callback() {
                            @Override
                            public void onFailure(@NonNull Throwable reason) {
                                // Ignore
                            }

                            @Override
                            public void onDispatch(@NonNull Dispatcher dispatcher) {
                                dispatcher.send(new MessageNotifyEvent(updated));
                                dispatcher.send(SessionDataUpdateEvent.fromMessage(updated));
                            }
                        });
                        relayReceivedMessage(updated);
                    }
                    notifyMessageSent(updated);
                }
                if (this.store.getPendingMessages().isEmpty()) {
                    cancelPurgeCheck();
                }
            } else {
                MessageContent content = notice.getContent();
                // Example: text content arriving for a stored file message maps to a different
                // type, so the update is dropped.
                if (ChatMessage.Type.CLASS_TO_TYPE.get(content.getClass()) == stored.getType()) {
                    stored.setContent(content);
                    if (store.updateMessage(stored, false)) {
                        if (!isSilent) {
                            Dispatcher.dispatch(new Dispatcher.Callback() {
                                @Override
                                public void onFailure(@NonNull Throwable reason) {
                                    // Ignore
                                }

                                @Override
                                public void onDispatch(@NonNull Dispatcher dispatcher) {
                                    dispatcher.send(new MessageNotifyEvent(stored));
                                    dispatcher.send(SessionDataUpdateEvent.fromMessage(stored));
                                }
                            });
                            relayReceivedMessage(stored);
                        }
                        notifyMessageUpdated(stored);
                    }
                }
            }
        }
    }

    public void showFileContent(@NonNull FileContent content) {
        notifyFileContent(content);
    }

    /**
     * The removed flag is set after the store removal, so listeners and the session update both
     * carry it.
     */
    private void handleMessageRemoved(@NonNull MessageRemovedEvent notice) {
        CrispDataCache store = CrispDataCache.getInstance();
        long messageId = notice.getId();
        final ChatMessage message = store.getMessage(messageId);
        if (message != null && store.removeMessage(messageId)) {
            message.setRemoved(true);
            notifyMessageRemoved(message);
            Dispatcher.dispatch(new Dispatcher.Callback() {
                @Override
                public void onFailure(@NonNull Throwable reason) {
                    // Ignore
                }

                @Override
                public void onDispatch(@NonNull Dispatcher dispatcher) {
                    dispatcher.send(SessionDataUpdateEvent.fromMessage(message));
                }
            });
        }
    }

    /**
     * Repeated calls replace the task, so each operator START extends the deadline. When it fires,
     * a synthetic STOP removes the composing indicator. Timer.schedule rejects a negative delay
     * with IllegalArgumentException.
     */
    private void scheduleIdle(long delay) {
        cancelIdleTask();
        idleTask = new TimerTask() {
            @Override
            public void run() {
                handleCompose(MessageComposeEvent.createStop());
            }
        };
        idleTimer.schedule(idleTask, delay);
    }

    public void requestArticle(@NonNull String query) {
        final SendEvent articleEvent = new ArticleRequestEvent(query);
        Dispatcher.dispatch(new Dispatcher.Callback() {
            @Override
            public void onFailure(@NonNull Throwable reason) {
                // Ignore
            }

            @Override
            public void onDispatch(@NonNull Dispatcher dispatcher) {
                dispatcher.send(articleEvent);
            }
        });
    }

    public void sendTyping(@Nullable final String origin, final boolean typing) {
        Dispatcher.dispatch(new Dispatcher.Callback() {
            @Override
            public void onFailure(@NonNull Throwable reason) {
                // Ignore
            }

            @Override
            public void onDispatch(@NonNull Dispatcher dispatcher) {
                dispatcher.send(new TypingEvent(
                        origin,
                        typing ? TypingEvent.Action.START : TypingEvent.Action.STOP
                ));
            }
        });
    }

    /**
     * Writes the keys into the cached session first; the metadata event is sent only if that save
     * succeeds.
     */
    private void sendSessionData(@NonNull final JsonObject data) {
        CrispDataCache store = CrispDataCache.getInstance();
        SessionJoinedEvent sessionEvent = store.getSession();
        if (sessionEvent != null) {
            sessionEvent.setData(data);
            if (store.saveSession(sessionEvent)) {
                Dispatcher.dispatch(new Dispatcher.Callback() {
                    @Override
                    public void onFailure(@NonNull Throwable reason) {
                        // Ignore
                    }

                    @Override
                    public void onDispatch(@NonNull Dispatcher dispatcher) {
                        dispatcher.send(new SessionMetadataEvent(data));
                    }
                });
            }
        }
    }

    public void identify(final int userKeyCode, @NonNull final String socketId) {
        Dispatcher.dispatch(new Dispatcher.Callback() {
            @Override
            public void onFailure(@NonNull Throwable reason) {
                // Ignore
            }

            @Override
            public void onDispatch(@NonNull Dispatcher dispatcher) {
                dispatcher.send(new IdentityEvent(userKeyCode, socketId));
            }
        });
    }

    /**
     * The token is sent only when notifications are enabled and the session is ready; otherwise it
     * is dropped with a warning.
     */
    public void sendFcmToken(@NonNull Context context, @NonNull final String token) {
        if (CrispNotificationClient.isEnabled(context) && CrispDataCache.getInstance().isSessionReady()) {
            Dispatcher.dispatch(new Dispatcher.Callback() {
                @Override
                public void onFailure(@NonNull Throwable reason) {
                    // Ignore
                }

                @Override
                public void onDispatch(@NonNull Dispatcher dispatcher) {
                    dispatcher.send(new FcmTokenEvent(token));
                }
            });
            return;
        }
        Crisp.log(Logger.Level.WARN, "Crisp",
                "Abort FCM token sending, notifications are disabled or permission is denied");
    }

    /**
     * Applies the batch to the cached session with the same reset flag before sending it.
     */
    private void sendSegments(@NonNull final List<String> segmentList, final boolean reset) {
        CrispDataCache store = CrispDataCache.getInstance();
        SessionJoinedEvent sessionEvent = store.getSession();
        if (sessionEvent != null) {
            sessionEvent.setSegments(segmentList, reset);

            if (store.saveSession(sessionEvent)) {
                Dispatcher.dispatch(new Dispatcher.Callback() {
                    @Override
                    public void onFailure(@NonNull Throwable reason) {
                        // Ignore
                    }

                    @Override
                    public void onDispatch(@NonNull Dispatcher dispatcher) {
                        dispatcher.send(
                                new SegmentsEvent(segmentList, reset)
                        );
                    }
                });
            }
        }
    }

    public boolean setAvatar(@NonNull final URL avatar) {
        CrispDataCache store = CrispDataCache.getInstance();
        SessionJoinedEvent sessionEvent = store.getSession();
        if (sessionEvent != null) {
            sessionEvent.setAvatar(avatar);
            if (store.saveSession(sessionEvent)) {
                Dispatcher.dispatch(new Dispatcher.Callback() {
                    @Override
                    public void onFailure(@NonNull Throwable reason) {
                        // Ignore
                    }

                    @Override
                    public void onDispatch(@NonNull Dispatcher dispatcher) {
                        dispatcher.send(new AvatarEvent(avatar));
                    }
                });
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true once saved; the server event is sent only if the dispatch succeeds.
     */
    public boolean setCompany(@NonNull final Company company) {
        CrispDataCache store = CrispDataCache.getInstance();
        SessionJoinedEvent sessionEvent = store.getSession();
        if (sessionEvent != null) {
            // Add or update stored data
            sessionEvent.setCompany(company);
            if (store.saveSession(sessionEvent)) {
                // Notify server of data updates
                Dispatcher.dispatch(new Dispatcher.Callback() {
                    @Override
                    public void onFailure(@NonNull Throwable reason) {
                        // Ignore
                    }

                    @Override
                    public void onDispatch(@NonNull Dispatcher dispatcher) {
                        dispatcher.send(new CompanyEvent(company));
                    }
                });
                return true;
            }
        }
        return false;
    }

    public boolean setSessionInteger(@NonNull String key, int value) {
        JsonObject data = new JsonObject();
        Integer boxedValue = value;
        data.add(key, new JsonPrimitive(boxedValue));
        return addSessionData(data);
    }

    /**
     * Stores the field, saves the session, and removes any pending entry at id -10002; all steps
     * must succeed for true. Enum values other than EMAIL and PHONE produce no event and return
     * false.
     */
    private boolean setContactField(
            @NonNull SettingsFlags.ContactField field,
            @NonNull String value) {
        CrispDataCache store = CrispDataCache.getInstance();
        final SessionJoinedEvent sessionEvent = store.getSession();
        ChatMessage pendingLeadMessage = store.getMessage(-10002L);

        if (sessionEvent != null) {
            SendEvent event;
            // Add or update stored data
            switch (field) {
                case EMAIL:
                    sessionEvent.setEmail(value);
                    event = new EmailEvent(value);
                    break;
                case PHONE:
                    sessionEvent.setPhone(value);
                    event = new PhoneEvent(value);
                    break;
                default:
                    event = null;
                    break;
            }
            // With no pending entry the removal is skipped; if an existing entry cannot be
            // removed, nothing is notified or sent, although the session may already have been
            // saved.
            if (event != null && store.saveSession(sessionEvent) &&
                    (pendingLeadMessage == null || store.removeMessage(-10002L))) {
                notifySessionUpdated(sessionEvent);
                if (pendingLeadMessage != null)
                    notifyMessageRemoved(pendingLeadMessage);
                final SendEvent finalSend = event;
                Dispatcher.dispatch(new Dispatcher.Callback() {
                    @Override
                    public void onFailure(@NonNull Throwable reason) {
                        // Ignore
                    }

                    @Override
                    public void onDispatch(@NonNull Dispatcher dispatcher) {
                        // The field event is sent before the full session data.
                        dispatcher.send(finalSend);
                        dispatcher.send(SessionDataUpdateEvent.fromSessionData(sessionEvent.getSessionData()));
                    }
                });
                return true;
            }
        }
        return false;
    }

    /**
     * Listeners learn about the read ids whenever markRead reports a change. The server gets a
     * report only when the store returns messages for those ids.
     */
    private void handleMessagesRead(@NonNull MessageAcknowledgeEvent notice) {
        CrispDataCache store = CrispDataCache.getInstance();
        final List<Long> ids = notice.getIds();
        if (store.markRead(ids)) {
            notifyMessagesRead(ids);
            final List<ChatMessage> resultingMessages = store.getMessages(ids);
            if (!resultingMessages.isEmpty()) {
                // Update message report status
                Dispatcher.dispatch(new Dispatcher.Callback() {
                    @Override
                    public void onFailure(@NonNull Throwable reason) {
                        // Ignore
                    }

                    @Override
                    public void onDispatch(@NonNull Dispatcher dispatcher) {
                        dispatcher.send(SessionDataUpdateEvent.fromMessages(resultingMessages));
                    }
                });
            }
        }
    }

    public void setCounter(int counter) {
        CrispDataCache store = CrispDataCache.getInstance();
        SessionJoinedEvent sessionEvent = store.getSession();
        if (sessionEvent != null) {
            final SessionData data = sessionEvent.getSessionData();
            // An unchanged counter skips the save and the sync; listeners are not notified either
            // way.
            if (counter != data.getCounter()) {
                data.setCounter(counter);
                if (store.saveSession(sessionEvent)) {
                    Dispatcher.dispatch(new Dispatcher.Callback() {
                        @Override
                        public void onFailure(@NonNull Throwable reason) {
                            // Ignore
                        }

                        @Override
                        public void onDispatch(@NonNull Dispatcher dispatcher) {
                            dispatcher.send(SessionDataUpdateEvent.fromSessionData(data));
                        }
                    });
                }
            }
        }
    }

    /**
     * Returns true when the status was saved. Each successful save also removes the feedback
     * message at id -10005, which is why callers add any follow-up message afterwards.
     */
    private boolean setFeedbackStatus(@NonNull SessionData.State.FeedbackStatus status) {
        CrispDataCache store = CrispDataCache.getInstance();
        SessionJoinedEvent sessionEvent = store.getSession();
        if (sessionEvent != null) {
            final SessionData data = sessionEvent.getSessionData();
            data.setFeedbackStatus(status);
            if (store.saveSession(sessionEvent)) {
                notifySessionUpdated(sessionEvent);
                Dispatcher.dispatch(new Dispatcher.Callback() {
                    @Override
                    public void onFailure(@NonNull Throwable reason) {
                        // Ignore
                    }

                    @Override
                    public void onDispatch(@NonNull Dispatcher dispatcher) {
                        dispatcher.send(SessionDataUpdateEvent.fromSessionData(data));
                    }
                });
                ChatMessage feedbackMessage = store.getMessage(-10005L);
                if (feedbackMessage != null && store.removeMessage(-10005L)) {
                    notifyMessageRemoved(feedbackMessage);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * A null status clears the game state. After a successful save, POSSIBLE shows the game
     * message, and every other value removes the entry at id -10004.
     */
    private void setGameStatus(@Nullable SessionData.State.GameStatus status) {
        CrispDataCache store = CrispDataCache.getInstance();
        SessionJoinedEvent sessionEvent = store.getSession();
        if (sessionEvent != null) {
            final SessionData data = sessionEvent.getSessionData();
            data.setGameStatus(status);
            if (store.saveSession(sessionEvent)) {
                notifySessionUpdated(sessionEvent);
                Dispatcher.dispatch(new Dispatcher.Callback() {
                    @Override
                    public void onFailure(@NonNull Throwable reason) {
                        // Ignore
                    }

                    @Override
                    public void onDispatch(@NonNull Dispatcher dispatcher) {
                        dispatcher.send(SessionDataUpdateEvent.fromSessionData(data));
                    }
                });
                if (status == SessionData.State.GameStatus.POSSIBLE) {
                    showGameMessage();
                } else {
                    sendPendingMessage();
                }
            }
        }
    }

    public boolean editMessage(long messageId, @NonNull MessageContent content) {
        // Editing always sends: it passes send=true, so the message goes pending again.
        return updateMessageContent(messageId, content, true);
    }

    /**
     * The new content's class must equal the stored content's class exactly; a subclass is
     * rejected. With send, the message goes pending, is restamped, is covered by the purge check
     * and is sent to the server. Without send, only the stored copy changes.
     */
    public boolean updateMessageContent(final long messageId, @NonNull final MessageContent content, boolean send) {
        CrispDataCache store = CrispDataCache.getInstance();
        ChatMessage message = store.getMessage(messageId);
        if (message != null && message.getContent().getClass().equals(content.getClass())) {
            message.setContent(content);
            if (send) {
                message.setPending(true);
                message.setTimestamp(new Date());
            }
            if (store.saveMessage(message, false, send)) {
                if (send) {
                    schedulePurgeCheck();
                    Dispatcher.dispatch(new Dispatcher.Callback() {
                        @Override
                        public void onFailure(@NonNull Throwable reason) {
                            // Ignore
                        }

                        @Override
                        public void onDispatch(@NonNull Dispatcher dispatcher) {
                            dispatcher.send(new MessageContentUpdatedEvent(messageId, content));
                        }
                    });
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Operator START adds the composing message once and re-arms the idle timer with the event's
     * timeout. STOP, and START from the visitor, remove it and cancel the timer.
     */
    private void handleCompose(@NonNull MessageComposeEvent event) {
        MessageComposeEvent.Action action = event.getAction();
        boolean fromVisitor = event.isFromVisitor();
        switch (action) {
            case START:
                if (!fromVisitor) {
                    if (!store.hasMessage(-10003L)) {
                        ChatMessage composingMessage = ChatMessage.createComposingMessage();
                        if (store.addMessage(composingMessage)) {
                            notifyMessageAdded(composingMessage);
                        }
                    }
                    scheduleIdle(event.getTimeout());
                    break;
                }
                // Falls through: a start from the visitor removes the composing message
            case STOP: {
                ChatMessage composingMessage = store.getMessage(-10003L);
                if (composingMessage != null && store.removeMessage(-10003L)) {
                    notifyMessageRemoved(composingMessage);
                    cancelIdleTask();
                }
                break;
            }
            default:
                break;
        }
    }

    private void handleUsersAvailable(@NonNull UsersAvailableEvent event) {
        CrispDataCache store = CrispDataCache.getInstance();
        SessionJoinedEvent sessionEvent = store.getSession();
        if (sessionEvent != null) {
            // The check time is stored with the availability so later readers can tell how fresh
            // it is.
            sessionEvent.setUsersAvailable(event.getAvailability());
            sessionEvent.setLastAvailabilityCheck(new Date());
            if (store.saveSession(sessionEvent)) {
                notifySessionUpdated(sessionEvent);
            }
        }
    }

    /**
     * Callbacks run on whatever thread raised them: the dispatcher's, a Timer thread from the
     * purge, idle or possible-game tasks, or the UI caller's thread. They run while the listeners
     * lock is held.
     */
    public interface Listener {
        void onConnected();

        void onAnimationContent(@NonNull AnimationContent content);

        void onMessageDraft(MessageDraft draft);

        void onFileContent(@NonNull FileContent content);

        void onMessageRemoved(@NonNull ChatMessage message);

        void onContactRequested(@NonNull SettingsFlags.ContactField field);

        void onUploadUrlGenerated(@NonNull UploadUrlEvent event);

        void onArticleResult(@NonNull ArticleSearchedEvent.Result result);

        void onArticlesSearched(@NonNull ArticleSearchedEvent event);

        void onArticlesSuggested(@NonNull ArticleSuggestedEvent event);

        void onAnimationsListed(@NonNull AnimationAvailableEvent event);

        void onSessionUpdated(@NonNull SessionJoinedEvent event);

        void onSettingsUpdated(@NonNull SettingsEvent settings);

        void onValueChanged(@NonNull String key, @NonNull String value);

        void onError(@NonNull Throwable reason);

        void onEntriesLoaded(@NonNull List<ListEntry> entries);

        void onOptionChanged(boolean enabled);

        void onDisconnected();

        void onMessageSent(@NonNull ChatMessage message);

        void onMessagesRead(@NonNull List<Long> ids);

        void onModeChanged(boolean enabled);

        void onExpandRequested();

        void onMessageAdded(@NonNull ChatMessage message);

        void onRefreshRequested();

        void onMessageUpdated(@NonNull ChatMessage message);

        void onMessageDraftFailed();

        void onMessageFailed(@NonNull ChatMessage message);

        void onFocusRequested();

        void onMessageSending(@NonNull ChatMessage message);

        void onCloseRequested();

        void onMessageSelected(@NonNull ChatMessage message);

        void onSessionCleared();

        void onScrollToBottomRequested();

        void onCollapseRequested();

        void onReloadRequested();

        void onGameHidden();

        void onGameShown();
    }
}
