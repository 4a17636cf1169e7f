// Stand-in for the Crisp chat SDK's data cache (the tree's CrispDataCache stays out of the build: its disk cache,
// message model and socket bus are absent SDK classes). It keeps the configured website in SharedPreferences;
// sessions are joined by the chat socket, which is not rebuilt, so no website has one here.
package im.crisp.client.internal.cache;

import android.content.Context;
import android.content.SharedPreferences;

import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;

public final class CrispDataCache {
    private static final String PREFS = "im.crisp.client";
    private static final String WEBSITE_KEY = "website";

    private final SharedPreferences prefs;

    private CrispDataCache(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static CrispDataCache initialize(Context context) {
        return new CrispDataCache(context.getApplicationContext());
    }

    public synchronized String getWebsite() {
        return prefs.getString(WEBSITE_KEY, null);
    }

    public synchronized boolean setWebsite(String website) {
        if (website.equals(getWebsite())) return false;
        return prefs.edit().putString(WEBSITE_KEY, website).commit();
    }

    public synchronized SessionJoinedEvent getSession() {
        return null;
    }

    public synchronized SessionJoinedEvent getSessionForWebsite(String website) {
        return null;
    }
}
