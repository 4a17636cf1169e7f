// Stands in for Hilt's internal FragmentGetContextFix: the fix stays on, so a detached fragment's getContext() is null.
package contextfix;

import android.content.Context;

public final class GetContextFix {
    private GetContextFix() {}

    public static boolean isDisabled(Context context) {
        return false;
    }
}
