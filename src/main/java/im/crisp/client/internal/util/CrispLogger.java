/*
 * Logger implementation whose methods write nothing: the level switch has no branch with an
 * effect, and the throwable is only asked for its message, which is discarded.
 */
package im.crisp.client.internal.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import im.crisp.client.external.Logger;

public final class CrispLogger implements Logger {

    @Override
    public void log(@NonNull Logger.Level level, @Nullable String tag, @NonNull String message) {
        switch (level) {
            case ERROR:
            case WARN:
                // noop
                break;
        }
    }

    @Override
    public void log(@Nullable String tag, @NonNull Throwable throwable) {
        throwable.getMessage();
    }
}
