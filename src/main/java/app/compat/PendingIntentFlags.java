package app.compat;

import android.os.Build;

/** Mutable flag on API 31 and above, otherwise 0; depends on {@link Build.VERSION#SDK_INT} at run time. */
public abstract class PendingIntentFlags {
	/**
	 * Computed once at class load from the running SDK level, so tests that change the SDK
	 * afterwards see the old value.
	 */
	public static final int MUTABLE_FLAG;
	static{ MUTABLE_FLAG = Build.VERSION.SDK_INT >= 31 ? 1<<25 : 0; }
}
