// Stand-in for the Crisp chat SDK entry point (im.crisp.client.external.Crisp): the configured website (kept by the
// data cache stand-in), logging through android.util.Log, the chat screen's lifecycle calls, and the local chat session.
package im.crisp.client.external;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import im.crisp.client.internal.cache.CrispDataCache;

public final class Crisp {
    private static final String PREFS = "im.crisp.client";
    private static final String SESSION_ID = "session_id";

    private static Logger.Level logLevel = Logger.Level.WARN;

    private Crisp() {}

    public static void configure(Context context, String websiteId) {
        CrispDataCache.initialize(context).setWebsite(websiteId);
    }

    public static Logger.Level getLogLevel() {
        return logLevel;
    }

    public static void log(Logger.Level level, String tag, String message) {
        if (!logLevel.isAtLeast(level)) return;
        switch (level) {
            case DEBUG: Log.d(tag, message); break;
            case INFO: Log.i(tag, message); break;
            case WARN: Log.w(tag, message); break;
            default: Log.e(tag, message);
        }
    }

    public static void logException(String tag, Throwable throwable) {
        log(Logger.Level.ERROR, tag, throwable.getLocalizedMessage());
    }

    // The chat screen is created, shown and hidden.
    public static void c(Activity activity) {
        log(Logger.Level.DEBUG, "Crisp", "Chatbox created");
    }

    public static void a(Activity activity) {
        log(Logger.Level.DEBUG, "Crisp", "Chatbox shown");
    }

    public static void b(Activity activity) {
        log(Logger.Level.DEBUG, "Crisp", "Chatbox hidden");
    }

    // Forgets the local chat session, so the next chat starts a new one.
    public static void resetChatSession(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(SESSION_ID).apply();
    }
}
