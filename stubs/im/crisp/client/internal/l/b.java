// Stand-in for the Crisp chat SDK's connection keeper (im.crisp.client.internal.l.b): the chat socket is not
// rebuilt, so it only counts the chat screens that are started.
package im.crisp.client.internal.l;

import android.content.Context;

public final class b {
    private static int started;

    private b() {}

    public static synchronized void b(Context context) {
        started++;
    }

    public static synchronized void c(Context context) {
        if (started > 0) started--;
    }
}
