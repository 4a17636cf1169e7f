/*
 * Signals a failed chat start with a fixed message and carries a caller-supplied retry Runnable,
 * exposed through getRetry.
 */
package im.crisp.client.internal.error;

import androidx.annotation.NonNull;

public final class ChatStartException extends ChatException {
    private static final String INIT_ERROR_MESSAGE = "Error starting chat";
    @NonNull
    private final Runnable retry;

    public ChatStartException(@NonNull Runnable retry) {
        super(INIT_ERROR_MESSAGE);
        this.retry = retry;
    }

    @NonNull
    public final Runnable getRetry() {
        return this.retry;
    }

    @NonNull
    @Override
    public String getLocalizedMessage() {
        // Always yields (Initialization Error) Error starting chat, since both constructors pass
        // the fixed message.
        return "(Initialization Error) " + getMessage();
    }

    public ChatStartException(Throwable cause, @NonNull Runnable retry) {
        super(INIT_ERROR_MESSAGE, cause);
        this.retry = retry;
    }
}
