/*
 * Holds SDK setup error messages as constants, for the case where configure has not been called
 * and for an invalid website ID, and labels its localized text with an SDK prefix.
 */
package im.crisp.client.internal.error;

import androidx.annotation.NonNull;

public final class ConfigurationException extends ChatException {
    public static final String NOT_CONFIGURED_MESSAGE = "Crisp ChatBox SDK has not been configured yet. Please make sure to call" +
            " Crisp.configure(Context ctx, String websiteID) first!";
    public static final String INVALID_WEBSITE_ID_MESSAGE = "Invalid WebsiteID";

    @NonNull
    @Override
    public String getLocalizedMessage() {
        // For example, INVALID_WEBSITE_ID_MESSAGE gives (SDK Error) Invalid WebsiteID.
        return "(SDK Error) " + getMessage();
    }

    public ConfigurationException(String message) {
        super(message);
    }

    public ConfigurationException(String s, Throwable cause) {
        super(s, cause);
    }

    public ConfigurationException(Throwable cause) {
        super(cause);
    }
}
