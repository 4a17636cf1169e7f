// Stand-in for the Crisp chat SDK's intent dispatcher (tasks.IntentRunnable): kind 16 hands the intent on to
// ChatActivity once the old chat fragment's removal is committed.
package tasks;

import android.content.Intent;

import im.crisp.client.external.ChatActivity;

public final class IntentRunnable implements Runnable {
    private final int kind;
    private final ChatActivity activity;
    private final Intent intent;

    public IntentRunnable(int kind, ChatActivity activity, Intent intent) {
        this.kind = kind;
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void run() {
        if (kind == 16) {
            ChatActivity.forwardIntent(activity, intent);
        }
    }
}
