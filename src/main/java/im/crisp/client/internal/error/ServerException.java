/*
 * Server-side failure type, built from a code or a text, whose localized text carries a (Server
 * Error) prefix.
 */
package im.crisp.client.internal.error;

import androidx.annotation.NonNull;

public final class ServerException extends ChatException {
    public static final String INVALID_SESSION = "invalid_session";
    public static final String DECODING_IMAGE = "decoding_image";

    public ServerException(int s) {
        // The code becomes its decimal string, so 500 gives message 500 and localized text (Server
        // Error) 500.
        super(String.valueOf(s));
    }

    @NonNull
    @Override
    public String getLocalizedMessage() {
        return "(Server Error) " + getMessage();
    }


    public ServerException(String message) {
        super(message);
    }

    public ServerException(String s, Throwable cause) {
        super(s, cause);
    }

    public ServerException(Throwable cause) {
        super(cause);
    }
}
