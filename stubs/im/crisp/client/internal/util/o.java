// Stand-in for the Crisp chat SDK's theme helper (im.crisp.client.internal.util.o): the chat screen's theme.
package im.crisp.client.internal.util;

import android.content.Context;

import im.crisp.client.R;

public final class o {
    private o() {}

    public static int b(Context context) {
        return R.style.CrispSdkTheme;
    }
}
