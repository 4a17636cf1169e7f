package im.crisp.client.external.notification;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;

import app.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import im.crisp.client.R;
import im.crisp.client.external.ChatActivity;
import im.crisp.client.external.Crisp;
import im.crisp.client.external.Logger;
import im.crisp.client.internal.cache.CrispDataCache;
import im.crisp.client.internal.cache.NotificationStore;
import im.crisp.client.internal.media.PermissionManager;
import im.crisp.client.internal.media.ResourceUtils;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.util.ColorThemes;

import java.util.Map;
import java.util.Objects;

public final class CrispNotificationClient {

    private static final String TITLE_KEY = "title";

    private static final String BODY_KEY = "body";

    private static final String WEBSITE_ID_KEY = "website_id";

    private static final String SESSION_ID_KEY = "session_id";

    private static final String SENDER_KEY = "sender";

    private static final String CRISP_SENDER = "crisp";

    private static final String ICON_META_KEY = "com.google.firebase.messaging.default_notification_icon";

    private static final String COLOR_META_KEY = "com.google.firebase.messaging.default_notification_color";

    private static final int DEFAULT_NOTIFICATION_ID = 1;

    /**
     * Returns {@code true} if the given {@link Intent} was targeted to Crisp notification service.
     * Such intents are coming by pressing Crisp notification.
     *
     * @param intent Intent to check
     * @return {@code true} if the given {@link Intent} was targeted to Crisp notification service
     */
    public static boolean isCrispIntent(@NonNull Intent intent) {
        String sender = intent.getStringExtra(SENDER_KEY);
        return CRISP_SENDER.equals(sender);
    }

    /**
     * Opens the chatbox for the session referenced by the given Crisp {@link Intent}.
     * If the session is not the current one but still exists, the website is switched first.
     *
     * @param context Android {@link Context}
     * @param intent  {@link Intent} to extract session data from, which is destined to the chat
     * @return {@code true} if the chatbox was opened, {@code false} otherwise
     * @see #isCrispIntent(Intent)
     */
    public static boolean openChatbox(@NonNull Context context, @NonNull Intent intent) {
        if (!isCrispIntent(intent)) {
            Crisp.log(Logger.Level.WARN, "Crisp", "Intent is not a Crisp one, abort chatbox opening...");
            return false;
        }
        String websiteId = intent.getStringExtra(WEBSITE_ID_KEY);
        String sessionId = intent.getStringExtra(SESSION_ID_KEY);
        boolean isDebug = Crisp.getLogLevel().isAtLeast(Logger.Level.DEBUG);
        // ids stays null when either ID is missing, which yields "null" in debug logs; the IDs are
        // logged only at DEBUG level or finer.
        String ids = websiteId != null && sessionId != null
                ? sessionId + " (website: " + websiteId + ") "
                : null;

        // The current session is checked first, so configure is called only when a different,
        // still-cached session is targeted.
        if (matchesCurrentSession(context, websiteId, sessionId)) {
            Crisp.log(Logger.Level.INFO, "Crisp", "Session " + (isDebug ? ids : "") + "is current, opening chatbox...");
            context.startActivity(new Intent(context, ChatActivity.class));
            return true;
        }

        if (sessionExists(context, websiteId, sessionId)) {
            Crisp.log(Logger.Level.INFO, "Crisp", "Session " + (isDebug ? ids : "") + "exists, switching website and opening chatbox...");
            // The website is switched before starting ChatActivity so that the chat opens on the
            // session from the notification.
            Crisp.configure(context, websiteId);
            context.startActivity(new Intent(context, ChatActivity.class));
            return true;
        }

        Crisp.log(Logger.Level.WARN, "Crisp", "Session " + (isDebug ? ids : "") + "not found, abort chatbox opening...");
        return false;
    }

    /**
     * Tells if the Website ID is contained in the given {@link Intent}.
     * May return {@code null} if a corresponding value in the {@link Intent} is missing.
     *
     * @param intent {@link Intent} to get Website ID from, which is destined to the chat
     * @return Website ID or {@code null}
     * @see #getSessionId(Intent)
     * @see #isCrispIntent(Intent)
     */
    public static String getWebsite(@NonNull Intent intent) {
        return intent.getStringExtra(WEBSITE_ID_KEY);
    }

    /**
     * Tells if the given {@link Intent} is destined to the current Crisp session.
     * Both session ID and Website ID from the {@link Intent} are compared
     * with the cached session ID and Website ID respectively.
     *
     * @param context Android {@link Context}
     * @param intent  {@link Intent} to extract session data from, which is destined to the chat
     * @return {@code true} if given {@link Intent} is destined to the current Crisp session, {@code false} otherwise
     * @see #getSessionId(Intent)
     * @see #getWebsite(Intent)
     * @see #isCrispIntent(Intent)
     */
    public static boolean isCurrentSession(@NonNull Context context, @NonNull Intent intent) {
        String websiteId = intent.getStringExtra(WEBSITE_ID_KEY);
        String sessionId = intent.getStringExtra(SESSION_ID_KEY);
        return matchesCurrentSession(context, websiteId, sessionId);
    }

    /**
     * Checks if the Crisp session referenced by the given {@link Intent} still exists.
     * This is useful to filter out notifications from sessions that no longer exist.
     *
     * @param context Android {@link Context}
     * @param intent  {@link Intent} to extract session data from, which is destined to the chat
     * @return {@code true} if the Website ID is present and the session ID from the {@link Intent} still exists, {@code false} otherwise
     * @see #isCurrentSession(Context, Intent)
     * @see #getSessionId(Intent)
     * @see #getWebsite(Intent)
     */
    public static boolean isSessionExist(@NonNull Context context, @NonNull Intent intent) {
        String websiteId = intent.getStringExtra(WEBSITE_ID_KEY);
        String sessionId = intent.getStringExtra(SESSION_ID_KEY);
        return sessionExists(context, websiteId, sessionId);
    }

    /**
     * Tells if the Session ID is contained in the given {@link Intent}.
     * May return {@code null} if a corresponding value in the {@link Intent} is missing.
     *
     * @param intent {@link Intent} to get Session ID from, which is destined to the chat
     * @return Session ID or {@code null}
     * @see #getWebsite(Intent)
     * @see #isCrispIntent(Intent)
     */
    public static String getSessionId(@NonNull Intent intent) {
        return intent.getStringExtra(SESSION_ID_KEY);
    }

    /**
     * Tells if the given {@link RemoteMessage} is a Crisp one or not.
     *
     * @param message {@link RemoteMessage} to check
     * @return {@code true} if the given {@link RemoteMessage} is a Crisp one, {@code false} otherwise
     */
    public static boolean isCrispNotification(@NonNull RemoteMessage message) {
        String sender = message.getData().get(SENDER_KEY);
        return CRISP_SENDER.equals(sender);
    }

    /**
     * Handles Firebase notification for the Crisp SDK.
     *
     * @param context {@link Context} from {@link FirebaseMessagingService} or from the UI one
     * @param message {@link RemoteMessage} from {@link FirebaseMessagingService}
     * @see #handleNotification(Context, RemoteMessage, TaskStackBuilder, boolean)
     */
    public static void handleNotification(@NonNull Context context, @NonNull RemoteMessage message) {
        handleNotification(context, message, null, true);
    }

    /**
     * Handles Firebase notification for the Crisp SDK.
     *
     * @param context   {@link Context} from {@link FirebaseMessagingService} or from the UI one
     * @param message   {@link RemoteMessage} from {@link FirebaseMessagingService}
     * @param addIntent {@code true} to append the chat Intent to the back stack,
     *                  {@code false} to add Crisp session extras to its last Intent
     * @see #handleNotification(Context, RemoteMessage, TaskStackBuilder, boolean)
     */
    public static void handleNotification(@NonNull Context context, @NonNull RemoteMessage message, boolean addIntent) {
        handleNotification(context, message, null, addIntent);
    }

    /**
     * Handles Firebase notification for the Crisp SDK.
     *
     * @param context      {@link Context} from {@link FirebaseMessagingService} or from the UI one
     * @param message      {@link RemoteMessage} from {@link FirebaseMessagingService}
     * @param backStackBuilder {@link TaskStackBuilder} to be used in a content intent. It can be related to
     *                         parental activity intent, to provide parental activities in a back stack.
     * @see #handleNotification(Context, RemoteMessage, TaskStackBuilder, boolean)
     */
    public static void handleNotification(@NonNull Context context, @NonNull RemoteMessage message, @Nullable TaskStackBuilder backStackBuilder) {
        handleNotification(context, message, backStackBuilder, true);
    }

    /**
     * Handles Firebase notification for the Crisp SDK.
     *
     * @param context      {@link Context} from {@link FirebaseMessagingService} or from the UI one
     * @param message      {@link RemoteMessage} from {@link FirebaseMessagingService}
     * @param backStackBuilder {@link TaskStackBuilder} to be used in a content intent. It can be related to
     *                         parental activity intent, to provide parental activities in a back stack.
     * @param addIntent    {@code true} to append the chat Intent to the {@link TaskStackBuilder},
     *                     {@code false} to add Crisp session extras to the last Intent of the {@code backStackBuilder}
     * @see #handleNotification(Context, RemoteMessage)
     * @see #handleNotification(Context, RemoteMessage, TaskStackBuilder)
     */
    @SuppressLint("MissingPermission")
    public static void handleNotification(@NonNull Context context, @NonNull RemoteMessage message, @Nullable TaskStackBuilder backStackBuilder, boolean addIntent) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // Both the app-level switch and the Android 13+ runtime permission must allow posting; if
        // either is off, nothing is built.
        if (!notificationManager.areNotificationsEnabled() || !canPostNotifications(context)) {
            Crisp.log(Logger.Level.WARN, "Crisp", "Notifications are disabled or permission is denied");
            return;
        }

        Map<String, String> data = message.getData();
        String title = data.get(TITLE_KEY);
        String body = data.get(BODY_KEY);

        String websiteId = data.get(WEBSITE_ID_KEY);
        String sessionId = data.get(SESSION_ID_KEY);

        // Time the message was sent, 0 if unknown
        long timestamp = message.getSentTime();

        // A message is shown only when the cache still holds the same session for its website; a
        // null Website ID or a different cached session drops the message silently.
        if (!sessionExists(context, websiteId, sessionId)) {
            boolean isDebug = Crisp.getLogLevel().isAtLeast(Logger.Level.DEBUG);
            String ids = isDebug
                    ? sessionId + " (website: " + websiteId + ") "
                    : "";
            Crisp.log(Logger.Level.WARN, "Crisp", "Notification session " + ids + "not found, ignoring...");
            return;
        }

        /* Per-website notification channel (API 26+) */
        String channelId = context.getString(R.string.crisp_sdk_notification_channel_id, websiteId);

        /* Use icon and color from manifest meta-data when set */
        int icon = getNotificationIcon(context);
        // websiteId is non-null from here on, because sessionExists returned false for a null
        // Website ID.
        int color = getNotificationColor(context, websiteId);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(String.valueOf(new StringBuilder()
                        .append(String.valueOf(hasActiveNotification(context, websiteId) ? "[…]\n" : ""))
                        .append(body)
                ))
                .setWhen(timestamp)
                .setShowWhen(true)
                .setAutoCancel(true)
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setContentIntent(buildContentIntent(context, backStackBuilder, addIntent, websiteId, sessionId))
                .setColor(color)
                .setLights(color, 500, 2000)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                .setSound(getNotificationSoundUri(context))
                .setDefaults(NotificationCompat.DEFAULT_ALL);

        /* Notification tag is the Website ID */
        notificationManager.notify(
                websiteId,
                DEFAULT_NOTIFICATION_ID - 1,
                builder.build()
        );
    }

    /**
     * The sender extra marks the intent so isCrispIntent recognises it when the notification is
     * tapped.
     */
    private static void putSessionExtras(@NonNull Intent intent, @Nullable String websiteId, @Nullable String sessionId) {
        intent.putExtra(SENDER_KEY, CRISP_SENDER);
        intent.putExtra(WEBSITE_ID_KEY, websiteId);
        intent.putExtra(SESSION_ID_KEY, sessionId);
    }

    /**
     * Null IDs compare equal to a null cache entry, so an intent without IDs matches when no
     * website or session is cached.
     */
    private static boolean matchesCurrentSession(@NonNull Context context, @Nullable String websiteId, @Nullable String sessionId) {
        CrispDataCache dataCache = CrispDataCache.initialize(context);
        String cachedWebsiteId = dataCache.getWebsite();
        SessionJoinedEvent cachedSession = dataCache.getSession();
        String cachedSessionId = cachedSession != null ? cachedSession.getSessionId() : null;
        return Objects.equals(websiteId, cachedWebsiteId) && Objects.equals(sessionId, cachedSessionId);
    }

    /**
     * A null session ID matches a website that has no cached session, but a null Website ID never
     * matches.
     */
    private static boolean sessionExists(@NonNull Context context, @Nullable String websiteId, @Nullable String sessionId) {
        if (websiteId == null) return false;
        SessionJoinedEvent cachedSession = CrispDataCache.initialize(context).getSessionForWebsite(websiteId);
        // The session must equal the one cached for that website, not just any session for it.
        return Objects.equals(sessionId, cachedSession != null ? cachedSession.getSessionId() : null);
    }

    /**
     * Checks if there is already an active notification for the given website.
     */
    private static boolean hasActiveNotification(@NonNull Context context, @NonNull String websiteId) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        for (StatusBarNotification sbn : notificationManager.getActiveNotifications()) {
            if (websiteId.equals(sbn.getTag())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the notification icon to use: from manifest meta-data (Firebase default icon)
     * or fallback to SDK drawable.
     */
    @DrawableRes
    private static int getNotificationIcon(@NonNull Context context) {
        Bundle metaData = getMetaData(context);
        return metaData != null
                ? metaData.getInt(ICON_META_KEY, R.drawable.crisp_sdk_notification_icon)
                : R.drawable.crisp_sdk_notification_icon;
    }

    /**
     * Returns notification accent color: from manifest meta-data or from ColorThemes.
     */
    private static int getNotificationColor(@NonNull Context context, @NonNull String websiteId) {
        Bundle metaData = getMetaData(context);
        // A resource ID of 0 means no color is set in the manifest, so the website's theme color
        // is used.
        int colorRes = metaData != null ? metaData.getInt(COLOR_META_KEY, 0) : 0;
        if (colorRes != 0) {
            // This is the older Resources.getColor form without a theme argument.
            return context.getResources().getColor(colorRes);
        }
        return ColorThemes.Companion.getThemeColor(context, websiteId).getRegular(context, websiteId);
    }

    /**
     * Builds a {@link PendingIntent} related to the given {@link TaskStackBuilder},
     * which points to the notification content. Its main goal is to launch the chatbox.
     *
     * @param context      {@link Context}
     * @param backStackBuilder settings for a new back stack
     * @param addIntent    {@code true} to append the chat Intent to the {@code backStackBuilder}, {@code false} to alter its last one
     * @return {@link PendingIntent} related to the given {@link TaskStackBuilder}
     * @see #createBackStackBuilder(Context)
     * @see #putSessionExtras(Intent, String, String)
     */
    @Nullable
    private static PendingIntent buildContentIntent(@NonNull Context context, @Nullable TaskStackBuilder backStackBuilder, boolean addIntent, @Nullable String websiteId, @Nullable String sessionId) {
        // A missing builder falls back to the app launch intent; if the app has no launch intent,
        // the notification has no content intent.
        if (backStackBuilder == null) {
            backStackBuilder = createBackStackBuilder(context);
        }

        if (backStackBuilder != null) {
            // With addIntent, ChatActivity is pushed on top of the back stack. Without it, the
            // session extras go onto the last intent, so that activity must open the chat itself,
            // for example through openChatbox.
            if (addIntent) {
                backStackBuilder.addNextIntent(createChatIntent(context, websiteId, sessionId));
            } else {
                /* Add Crisp session extras to the latest Intent */
                int previousIntentIndex = backStackBuilder.getIntentCount() - 1;
                if (previousIntentIndex >= 0) {
                    Intent previousIntent = backStackBuilder.editIntentAt(previousIntentIndex);
                    if (previousIntent != null) {
                        putSessionExtras(previousIntent, websiteId, sessionId);
                    }
                }
            }
        }

        return (backStackBuilder != null)
               ? backStackBuilder.getPendingIntent(Objects.hashCode(websiteId), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)
               : null;
    }

    @NonNull
    private static Intent createChatIntent(@NonNull Context context, @Nullable String websiteId, @Nullable String sessionId) {
        Intent intent = new Intent(context, ChatActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing ChatActivity instead of stacking a second
        // chat screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        putSessionExtras(intent, websiteId, sessionId);
        return intent;
    }

    /**
     * Creates a new back stack starting with the app's launch {@link Intent}.
     *
     * @param context {@link Context}
     * @return back stack {@link TaskStackBuilder}, or {@code null} if the app has no launch {@link Intent}
     */
    @Nullable
    private static TaskStackBuilder createBackStackBuilder(@NonNull Context context) {
        TaskStackBuilder backStackBuilder = TaskStackBuilder.create(context);

        // Only the launcher activity is placed below the chat, so Back from the chat returns into
        // the app.
        Intent parentIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (parentIntent != null) {
            backStackBuilder.addNextIntent(parentIntent);
            return backStackBuilder;
        }

        return null;
    }

    /**
     * A missing package info is treated as having no meta-data, so the defaults are used.
     */
    @Nullable
    private static Bundle getMetaData(@NonNull Context context) {
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return ai.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private static Uri getNotificationSoundUri(@NonNull Context context) {
        return Uri.parse(
                ContentResolver.SCHEME_ANDROID_RESOURCE
                + "://" + context.getApplicationContext().getPackageName()
                + "/" + ResourceUtils.getRawResId(context, "crisp_chat_message_receive")
        );
    }

    /**
     * Creates a notification channel for the given website.
     *
     * @param context   Android Context. May be passed by {@link FirebaseMessagingService} or whatever
     * @param websiteId Crisp Website Id
     * @param sessionId Crisp Session Id for the given website
     */
    private static void createNotificationChannel(@NonNull Context context, @NonNull String websiteId, @NonNull String sessionId) {
        /* Notification channels are required only for Android 8.0+ (API 26+) */
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        NotificationStore notificationStore = NotificationStore.getInstance(context);

        // A state below 1 means no channel has been created yet for this website; after creation
        // it is set to 1, so the channel is created and logged once per website.
        if (notificationStore.getChannelState(websiteId) < 1) {
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

            /* Channel ID is based on the Website ID, channel name on the session ID */
            NotificationChannel notificationChannel = new NotificationChannel(
                    context.getString(R.string.crisp_sdk_notification_channel_id, websiteId),
                    context.getString(R.string.crisp_sdk_notification_channel_name, sessionId),
                    NotificationManager.IMPORTANCE_HIGH
            );

            notificationChannel.setDescription(null);
            notificationChannel.setShowBadge(true);
            notificationChannel.setSound(getNotificationSoundUri(context), new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()
            );
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            notificationChannel.setLightColor(getNotificationColor(context, websiteId));

            notificationManager.createNotificationChannel(notificationChannel);

            boolean isDebug = Crisp.getLogLevel().isAtLeast(Logger.Level.DEBUG);
            String ids = isDebug
                    ? " " + websiteId
                    : "";
            Crisp.log(Logger.Level.INFO, "Crisp", "Notification channel created for website" + ids);

            // This is stored only after createNotificationChannel returns, so a failed creation is
            // retried on the next init.
            notificationStore.setChannelState(websiteId, DEFAULT_NOTIFICATION_ID);
        }
    }

    /**
     * Callback for FCM token requests. The given token may be {@code null} when FCM fails.
     */
    public interface TokenCallback {
        void onToken(@Nullable String fcmToken);
    }

    /**
     * Asynchronously fetches the current FCM registration token via Firebase SDK.
     * The callback is invoked on the main thread.
     *
     * @param callback Callback receiving the token (may be {@code null} on failure)
     */
    public static void requestFcmToken(@NonNull final TokenCallback callback) {
        FirebaseMessaging.getInstance()
                .getToken()
                .addOnCompleteListener(task -> onTokenTaskComplete(callback, task));
    }

    /**
     * A successful task with a null result is treated like a failure: the failure is logged and
     * the callback receives null.
     */
    private static void onTokenTaskComplete(TokenCallback callback, Task<String> task) {
        String token = null;
        if (task.isSuccessful()) {
            token = task.getResult();
            if (token != null) {
                boolean isDebug = Crisp.getLogLevel().isAtLeast(Logger.Level.DEBUG);
                // The token is printed only at DEBUG level or finer.
                String message = "FCM registration token fetched" + (isDebug ? " " + token : "");
                Crisp.log(Logger.Level.INFO, "Crisp", message);
                callback.onToken(token);
                return;
            }
        }

        Throwable error = task.getException();
        String cause = error != null ? error.getLocalizedMessage() : null;
        String message = "FCM registration token fetch failed" + (cause != null ? " (cause: " + cause + ')' : "");
        Crisp.log(Logger.Level.WARN, "Crisp", message);

        // token is null here on every path that reaches this line.
        callback.onToken(token);
    }

    /**
     * Initializes FCM globally for the given website: enables FCM auto-init and creates
     * the website's notification channel.
     *
     * @param context   Android Context
     * @param websiteId Crisp Website Id
     * @param sessionId Crisp Session Id for the given website
     * @see #sendTokenToCrisp(Context, String)
     */
    public static void initFcm(@NonNull Context context, @NonNull String websiteId, @NonNull String sessionId) {
        Crisp.log(Logger.Level.INFO, "Crisp", "FCM init");

        // Auto-init lets Firebase create and refresh the token without further calls.
        FirebaseMessaging.getInstance()
                .setAutoInitEnabled(true);

        createNotificationChannel(context, websiteId, sessionId);
    }

    /**
     * Sends token to Crisp, so it can be used for further messages from Crisp on the server side.
     * The token is sent only if the cache accepts it.
     *
     * @param context Android {@link Context}
     * @param token   Notification token value
     * @see #initFcm(Context, String, String)
     */
    public static void sendTokenToCrisp(@NonNull Context context, @NonNull String token) {
        // The cache decides whether the token should be sent, so an unchanged token is not sent
        // again.
        boolean shouldSendNotificationToken = CrispDataCache.initialize(context).setNotificationToken(token);
        if (shouldSendNotificationToken) {
            Crisp.sendNotificationToken(context, token);
        }
    }

    /**
     * Verifies that Firebase is configured in the project.
     *
     * @return {@code true} if Firebase is configured, {@code false} otherwise
     */
    public static boolean isFirebaseConfigured() {
        try {
            // getInstance throws IllegalStateException when the default FirebaseApp was never
            // initialised; this is used as the configuration check.
            FirebaseApp.getInstance();
            return true;
        } catch (IllegalStateException e) {
            Crisp.log(Logger.Level.WARN, "Crisp", "Firebase is not configured, notifications are disabled.");
            return false;
        }
    }

    public static boolean canPostNotifications(@NonNull Context context) {
        // Before Android 13 there is no runtime notification permission, so posting is allowed by
        // default.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return true;
        }

        PermissionManager permissionManager = PermissionManager.getInstance();
        return permissionManager.isPermissionGranted(context, Manifest.permission.POST_NOTIFICATIONS);
    }

    public enum RequestStatus {
        NONE,
        ASKED,
        REPLIED
    }

}
