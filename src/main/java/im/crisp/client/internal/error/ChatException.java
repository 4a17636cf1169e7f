/*
 * Base error type for chat failures: a checked Throwable rather than an Exception, whose
 * subclasses each override getLocalizedMessage to add their own category prefix.
 */
package im.crisp.client.internal.error;

import androidx.annotation.NonNull;

public class ChatException extends Throwable {
    public static final String SOCKET_DISABLED_MESSAGE = "Socket disabled";
    public static final String NO_SESSION_MESSAGE = "no_session";
    public static final String SETTINGS_NOT_SAVED_MESSAGE = "Settings not saved";

    public ChatException(String message) {
        super(message);
    }

    @NonNull
    @Override
    public String getLocalizedMessage() {
        // For example, message no_session gives (Generic Error) no_session; with the cause-only
        // constructor, the message is the cause's toString().
        return "(Generic Error) " + getMessage();
    }

    public ChatException(String s, Throwable cause) {
        super(s, cause);
    }

    public ChatException(Throwable cause) {
        super(cause);
    }
}
