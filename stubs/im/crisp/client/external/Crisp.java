// Stand-in for the Crisp chat SDK entry point (im.crisp.client.external.Crisp): only the local chat session, kept in SharedPreferences.
package im.crisp.client.external;

import android.content.Context;

public final class Crisp {
    private static final String PREFS = "im.crisp.client";
    private static final String SESSION_ID = "session_id";

    private Crisp() {}

    // Forgets the local chat session, so the next chat starts a new one.
    public static void resetChatSession(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(SESSION_ID).apply();
    }
}
