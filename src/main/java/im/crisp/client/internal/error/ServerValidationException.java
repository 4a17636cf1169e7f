/*
 * Validation failure type that shares the (Server Error) label with ServerException, so only the
 * type, not the localized text, tells the two apart.
 */
package im.crisp.client.internal.error;

import androidx.annotation.NonNull;

public final class ServerValidationException extends ChatException {

    public static final String INVALID_EMAIL_FORMAT = "email:invalid_format";

    public ServerValidationException(int message) {
        // An int argument becomes its decimal string; INVALID_EMAIL_FORMAT gives (Server Error)
        // email:invalid_format.
        super(String.valueOf(message));
    }

    @NonNull
    @Override
    public String getLocalizedMessage() {
        return "(Server Error) " + getMessage();
    }

    public ServerValidationException(String message) {
        super(message);
    }

    public ServerValidationException(String s, Throwable cause) {
        super(s, cause);
    }

    public ServerValidationException(Throwable cause) {
        super(cause);
    }
}
