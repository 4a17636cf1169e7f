/*
 * Text helpers for the chat UI: pattern checks for email and phone input, URL parsing that logs
 * and returns null on failure, whitespace and newline normalization for typed text, an underline
 * span, first-name extraction and m:ss time formatting.
 */
package im.crisp.client.internal.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Patterns;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import im.crisp.client.R;
import im.crisp.client.external.Crisp;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StringUtils {

    private static final String spacesRegex = " +";
    private static final String tabsRegex = "\\t+";
    private static final Pattern newlinesPattern = Pattern.compile("\\n+");

    public static boolean isEmail(@Nullable String email) {
        // Null input is rejected; otherwise the whole string must match the Android pattern, not
        // just a part of it.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isPhone(@Nullable String phone) {
        return phone != null && Patterns.PHONE.matcher(phone).matches();
    }

    @Nullable
    public static URL toUrl(@Nullable String urlString) {
        try {
            return new URL(urlString);
        } catch (MalformedURLException e) {
            Crisp.logError("Crisp", e);
            return null;
        }
    }

    @NonNull
    public static String normalizeNewlines(@NonNull String text) {
        // Trimming comes first, so leading and trailing newlines are removed before runs are
        // counted.
        text = text.trim().replaceAll(spacesRegex, " ");
        text = text.replaceAll(tabsRegex, " ");

        StringBuilder builder = new StringBuilder();
        int start = 0;
        Matcher matcher = newlinesPattern.matcher(text);

        while (matcher.find()) {
            int end = matcher.start();
            builder.append(text.substring(start, end));
            int newlineLength = matcher.end() - end;
            // Runs of newlines shrink to at most one blank line: three breaks between a and b
            // become two, and a single break stays single.
            builder.append(newlineLength >= 2 ? "\n\n" : "\n");
            start = matcher.end();
        }

        builder.append(text.substring(start));
        return builder.toString();
    }

    @Nullable
    public static SpannableString underline(@Nullable String source) {
        if (source == null) {
            return null;
        }
        final SpannableString spannableString = new SpannableString(source);
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        return spannableString;
    }

    @NonNull
    public static String getFirstName(@NonNull Context context, @Nullable String fullName) {
        String defaultFirstName = context.getString(R.string.crisp_sdk_operator_firstname_default);

        if (fullName == null) {
            return defaultFirstName;
        }

        String[] names = fullName.split(" ");

        // An empty array arises only from a name made of spaces alone, since split drops trailing
        // empty strings; "First Last" gives "First".
        if (names.length == 0) {
            return defaultFirstName;
        }

        return names[0];
    }

    @NonNull
    public static String formatTime(long seconds) {
        // Minutes are not capped at 60: 125 gives 2:05 and 3600 gives 60:00.
        long secondsOnly = seconds % 60L;
        StringBuilder formattedTimestamp = new StringBuilder(4)
            .append(seconds / 60L)
            .append(':');
        if (secondsOnly < 10L)
            formattedTimestamp.append('0');
        return formattedTimestamp
            .append(secondsOnly)
            .toString();
    }


}
