/*
 * Calendar-based date helpers for chat display. Day comparisons strip the time of day from both
 * sides before comparing. timeAgo and formatDuration turn a millisecond span into localized text,
 * stepping down from a dated or day-long form through hours and minutes to a few seconds and now.
 */
package im.crisp.client.internal.util;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;

import im.crisp.client.R;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DateUtils2 {

    public static boolean isToday(@NonNull Date date) {
        Calendar todayCal = clearTime(Calendar.getInstance());
        Calendar dateCal = clearTime(toCalendar(date));
        return dateCal.equals(todayCal);
    }

    public static boolean isSameDay(@NonNull Date date1, @NonNull Date date2) {
        Calendar cal1 = clearTime(toCalendar(date1));
        Calendar cal2 = clearTime(toCalendar(date2));
        return cal1.equals(cal2);
    }

    private static Calendar toCalendar(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }

    /**
     * Unsets every time-of-day field, including both hour fields and AM_PM, so the calendar
     * resolves to midnight of its date and two calendars on the same local day compare equal.
     */
    private static Calendar clearTime(Calendar c) {
        c.clear(Calendar.MILLISECOND);
        c.clear(Calendar.MINUTE);
        c.clear(Calendar.SECOND);
        c.clear(Calendar.HOUR);
        c.clear(Calendar.HOUR_OF_DAY);
        c.clear(Calendar.AM_PM);
        return c;
    }

    private static String formatDate(Date date) {
        DateFormat localeDateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
        return localeDateFormat.format(date);
    }

    public static String formatFullDate(Date date) {
        DateFormat localeDateFormat = DateFormat.getDateInstance(DateFormat.FULL);
        return localeDateFormat.format(date);
    }

    @NonNull
    public static String timeAgo(@NonNull Context context, Date date) {
        Date now = new Date();
        long diff = now.getTime() - date.getTime();
        Resources resources = context.getResources();

        // Integer division truncates, so 90_000 ms yields second 90, minute 1, hour 0 and the
        // minute plural with count 1.
        int second = (int) Math.floor(diff / 1_000L);
        int minute = (int) Math.floor(second / 60);
        int hour = (int) Math.floor(minute / 60);

        // Spans of a day or more fall back to the locale's medium date format instead of a
        // relative phrase.
        if (hour >= 24) {
            return formatDate(date);
        } else if (hour > 0) {
            // Hours
            return resources.getQuantityString(R.plurals.crisp_sdk_date_hour, hour, hour);
        } else if (minute > 0) {
            // Minutes
            return resources.getQuantityString(R.plurals.crisp_sdk_date_minute, minute, minute);
        } else if (second > 15) {
            // A few seconds
            return resources.getString(R.string.crisp_sdk_date_second);
        } else {
            // Reached for spans of 15 seconds or less, and also for a date in the future, whose
            // negative difference makes every unit negative.
            return resources.getString(R.string.crisp_sdk_date_now);
        }
    }

    @NonNull
    public static String formatDuration(@NonNull Context context, long durationMs) {
        Resources resources = context.getResources();

        int second = (int) Math.floor(durationMs / 1_000L);
        int minute = (int) Math.floor(second / 60);
        int hour = (int) Math.floor(minute / 60);

        // Mirrors timeAgo, except that a span of 24 hours or more gives a fixed days string with
        // no count.
        if (hour >= 24) {
            return resources.getString(R.string.crisp_sdk_duration_days);
        } else if (hour > 0) {
            // Hours
            return resources.getQuantityString(R.plurals.crisp_sdk_duration_hour, hour, hour);
        } else if (minute > 0) {
            // Minutes
            return resources.getQuantityString(R.plurals.crisp_sdk_duration_minute, minute, minute);
        } else if (second > 15) {
            // A few seconds
            return resources.getString(R.string.crisp_sdk_duration_second);
        } else {
            return resources.getString(R.string.crisp_sdk_duration_now);
        }
    }
}
