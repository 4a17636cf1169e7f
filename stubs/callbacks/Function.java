// Stand-in for the Crisp chat SDK's callback dispatcher (callbacks.Function): kind 13 opens ChatActivity's sheet.
package callbacks;

import im.crisp.client.external.ChatActivity;

public final class Function implements Runnable {
    private final Object target;
    private final int kind;

    public Function(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 13) {
            ChatActivity.collapseSheet((ChatActivity) target);
        }
    }
}
