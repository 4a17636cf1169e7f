// Stand-in for the Crisp chat SDK's chatbox state (im.crisp.client.internal.h.a): whether the chatbox has a session open.
package im.crisp.client.internal.h;

public final class a {
    private static boolean open;

    private a() {}

    public static void b(boolean isOpen) {
        open = isOpen;
    }
}
