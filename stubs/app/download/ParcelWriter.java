// Stands in for Hilt's internal FragmentGetContextFix (renamed app.download.ParcelWriter): the fix stays on, so a detached fragment's getContext() is null.
package app.download;

import android.content.Context;

public final class ParcelWriter {
    private ParcelWriter() {}

    public static boolean shouldDisableGetContextFix(Context context) {
        return false;
    }
}
