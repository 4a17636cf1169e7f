/*
 * Executor that runs each submitted task at once on the calling thread; the two shared instances
 * differ only in their kind value, and execute() runs the task the same way for either.
 */
package app.messaging;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public static final DirectExecutor SAME_THREAD = new DirectExecutor(0);
    public static final DirectExecutor SAME_THREAD_ALT = new DirectExecutor(1);
    public final int kind;

    public DirectExecutor(int i) {
        this.kind = i;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                runnable.run();
                return;
            default:
                runnable.run();
                return;
        }
    }
}
