// Stand-in for the Crisp chat SDK's notification client (the tree's CrispNotificationClient stays out of the build:
// it needs Firebase Messaging and absent SDK classes). Only what ChatActivity reads from a notification's intent.
package im.crisp.client.external.notification;

import android.content.Context;
import android.content.Intent;

import im.crisp.client.internal.cache.CrispDataCache;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;

import java.util.Objects;

public final class CrispNotificationClient {
    private static final String WEBSITE_ID_KEY = "website_id";
    private static final String SESSION_ID_KEY = "session_id";
    private static final String SENDER_KEY = "sender";
    private static final String CRISP_SENDER = "crisp";

    private CrispNotificationClient() {}

    public static boolean isCrispIntent(Intent intent) {
        return CRISP_SENDER.equals(intent.getStringExtra(SENDER_KEY));
    }

    public static String getWebsite(Intent intent) {
        return intent.getStringExtra(WEBSITE_ID_KEY);
    }

    public static String getSessionId(Intent intent) {
        return intent.getStringExtra(SESSION_ID_KEY);
    }

    public static boolean isCurrentSession(Context context, Intent intent) {
        CrispDataCache dataCache = CrispDataCache.initialize(context);
        return Objects.equals(getWebsite(intent), dataCache.getWebsite())
                && Objects.equals(getSessionId(intent), idOf(dataCache.getSession()));
    }

    public static boolean isSessionExist(Context context, Intent intent) {
        String websiteId = getWebsite(intent);
        if (websiteId == null) return false;
        return Objects.equals(getSessionId(intent), idOf(CrispDataCache.initialize(context).getSessionForWebsite(websiteId)));
    }

    private static String idOf(SessionJoinedEvent session) {
        return session != null ? session.getSessionId() : null;
    }
}
