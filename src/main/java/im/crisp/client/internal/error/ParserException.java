/*
 * Parsing failure type whose localized text carries a (Parser Error) prefix.
 */
package im.crisp.client.internal.error;

import androidx.annotation.NonNull;

public final class ParserException extends ChatException {
    public static final String EMPTY_RESPONSE_MESSAGE = "Empty response";

    @NonNull
    @Override
    public String getLocalizedMessage() {
        // For example, EMPTY_RESPONSE_MESSAGE gives (Parser Error) Empty response.
        return "(Parser Error) " + getMessage();
    }

    public ParserException(String message) {
        super(message);
    }

    public ParserException(String s, Throwable cause) {
        super(s, cause);
    }

    public ParserException(Throwable cause) {
        super(cause);
    }
}
