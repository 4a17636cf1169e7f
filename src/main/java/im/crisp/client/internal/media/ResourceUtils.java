/*
 * Converts between dp and px using the display density of a Context's resources, and resolves
 * resources by name in the app's own package through Resources.getIdentifier, which yields 0 when
 * no resource of that name and type exists.
 */
package im.crisp.client.internal.media;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

public final class ResourceUtils {

    public static int dpToPx(
            @NonNull final Context context,
            final int dp
    ) {
        // Rounds down: 3 dp at density 2.75 is 8.25, giving 8 px.
        return (int) Math.floor(dp * getDensity(context));
    }

    public static int pxToDp(
            @NonNull final Context context,
            final int px
    ) {
        // Also rounds down, so a px→dp→px round trip can lose pixels: 10 px at density 2.75 is
        // about 3.64, giving 3 dp.
        return (int) Math.floor(px / getDensity(context));
    }

    public static float getDensity(@NonNull final Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    @DrawableRes
    @SuppressLint("DiscouragedApi")
    public static int getDrawableResId(
            @NonNull final Context context,
            @NonNull final String name
    ) {
        return context.getResources().getIdentifier(
                name,
                "drawable",
                context.getPackageName()
        );
    }

    @DrawableRes
    @SuppressLint("DiscouragedApi")
    public static int getRawResId(
            @NonNull final Context context,
            @NonNull final String name
    ) {
        return context.getResources().getIdentifier(
                name,
                "raw",
                context.getPackageName()
        );
    }

    @StringRes
    @SuppressLint("DiscouragedApi")
    public static int getStringResId(
            @NonNull final Context context,
            @NonNull final String name
    ) {
        return context.getResources().getIdentifier(
                name,
                "string",
                context.getPackageName()
        );
    }

    @SuppressLint("DiscouragedApi")
    public static boolean isRtl(@NonNull final Context context) {
        final Resources resources = context.getResources();
        // The bool named crisp_is_rtl must exist in the app package; if it does not, the lookup
        // returns 0 and getBoolean throws Resources.NotFoundException.
        return resources.getBoolean(resources.getIdentifier(
                "crisp_is_rtl",
                "bool",
                context.getPackageName()
        ));
    }

    @DrawableRes
    @SuppressLint("DiscouragedApi")
    public static int findDrawableResId(
            @NonNull final Context context,
            @NonNull final String resourceName
    ) {
        // Same lookup as getDrawableResId; a result of 0 means the name was not found.
        return context.getResources().getIdentifier(
                resourceName,
                "drawable",
                context.getPackageName()
        );
    }
}
