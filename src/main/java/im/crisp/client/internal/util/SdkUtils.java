/*
 * Static helpers shared across the SDK. They cover app and device identity for the user agent,
 * locale tags and timezone offset, identifier generation for messages and requests, and a fixed
 * set of negative fingerprints that marks locally created system messages. Locale and user-agent
 * lookups read the context held by Crisp and fall back to an empty list or "<unknown>" when none
 * is set.
 */
package im.crisp.client.internal.util;

import app.text.StringOps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.pm.PackageInfoCompat;

import im.crisp.client.external.Crisp;
import im.crisp.client.external.Logger;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.request.Request;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

public final class SdkUtils {

    /**
     * Appended to the host app's package name to form the FileProvider authority in
     * getFileProviderAuthority.
     */
    private static final String uploadFileProviderSuffix = ".im.crisp.client.uploadfileprovider";
    private static final int randomBound = 100_000;

    // SystemMessage IDs.
    public static final long systemMessageId1 = -10_001;
    public static final long systemMessageId2 = -10_002;
    public static final long systemMessageId3 = -10_003;
    public static final long systemMessageId4 = -10_004;
    public static final long systemMessageId5 = -10_005;
    public static final long systemMessageId6 = -10_006;
    public static final long systemMessageId7 = -10_007;

    @SuppressLint("SimpleDateFormat")
    private static final SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm");

    public static final Date minDate = new Date(Long.MIN_VALUE);
    public static final Date maxDate = new Date(Long.MAX_VALUE);

    /**
     * isSystemMessage matches a message's fingerprint against this list, so a new system id must
     * be added here as well as declared above.
     */
    private static final List<Long> systemMessageIds = Arrays.asList(
            systemMessageId1, systemMessageId2, systemMessageId3, systemMessageId4,
            systemMessageId5, systemMessageId6, systemMessageId7
    );

    /**
     * Shared by every call to buildRequestId, so ids differ even when the random part repeats.
     */
    private static int requestCounter = 0;

    public static String getAppName(@NonNull Context context) {
        PackageManager pm = context.getPackageManager();
        return context.getApplicationInfo().loadLabel(pm).toString();
    }

    public static boolean isSystemMessage(@NonNull ChatMessage message) {
        return systemMessageIds.contains(message.getFingerprint());
    }

    public static long generateMessageId(@NonNull Date date) {
        // Milliseconds times 100 plus a random value from 0 to 63, so ids from different
        // milliseconds never collide; a date at 1_000 ms gives an id from 100_000 to 100_063.
        return date.getTime() * 100 + (new Random().nextInt(64));
    }

    public static String buildRequestId(@NonNull Request.Type requestType) {
        Random random = new Random();
        int randomPart = random.nextInt(randomBound);
        requestCounter++;
        // Produces text of the form <type value>/<0 to 99999>/<counter>.
        return requestType.getValue() + "/" + randomPart + "/" + requestCounter;
    }

    public static boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    public static String currentTimestamp() {
        return timestampFormat.format(new Date());
    }

    @NonNull
    public static String getFileProviderAuthority(@NonNull Context context) {
        return context.getPackageName() + uploadFileProviderSuffix;
    }

    public static int getTimezoneOffsetMinutes() {
        long when = new Date().getTime();
        // Offset at the current instant, so daylight saving is included; 3_600_000 ms becomes 60
        // minutes.
        return TimeZone.getDefault().getOffset(when) / 1000 / 60;
    }

    public static List<String> getLocales2() {
        return getLocaleTags(false);
    }

    public static List<String> getLocaleTags(boolean varyByLanguageOnly) {
        Context context = Crisp.getContext();
        if (context == null) {
            return Collections.emptyList();
        }
        LocaleList localeList = context.getResources().getConfiguration().getLocales();
        int size = localeList.size();
        List<String> localeTags = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            Locale locale = localeList.get(i);
            String language = locale.getLanguage();
            String country = locale.getCountry();
            // Locales with no language are skipped; otherwise the tag looks like en-US, or just en
            // when varyByLanguageOnly is set or the country is empty.
            if (!language.isEmpty()) {
                localeTags.add(StringOps.newBuilderFrom(language).append(!varyByLanguageOnly && !country.isEmpty() ? "-" + country : "").toString());
            }
        }
        return localeTags;
    }

    public static String getUserAgent() {
        String userAgent = "<unknown>";
        final Context context = Crisp.getContext();
        if (context != null) {
            try {
                PackageManager pm = context.getPackageManager();
                PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
                String appName = context.getApplicationInfo().loadLabel(pm).toString();
                long versionPart = PackageInfoCompat.getLongVersionCode(pi);
                // The long version code holds versionCodeMajor in its upper 32 bits and
                // versionCode in the lower 32; major 2 with code 15 gives 2.15, while major 0
                // gives 15.
                int majorVersion = (int) (versionPart >> 32);
                String versionName = majorVersion != 0 ? majorVersion + "." : "";
                versionName += String.valueOf((int) versionPart);
                userAgent = new StringBuilder().append(appName)
                        .append('/')
                        .append(versionName)
                        .append(" (Version ")
                        .append(Build.VERSION.RELEASE)
                        .append(" (Build ")
                        .append(Build.VERSION.INCREMENTAL)
                        .append("))")
                        .toString();
            } catch (PackageManager.NameNotFoundException e) {
                // Only a missing package is handled here; userAgent keeps its <unknown> value.
                Crisp.log(Logger.Level.WARN, "Crisp", "Unable to retrieve app versionCode, set userAgent to <unknown>");
            }
        }
        return userAgent;
    }
}
