/*
 * Stateless key: hashCode is one fixed hash for every instance, and equals rejects anything that
 * is not a FlagsKey. For another FlagsKey, equals returns the conjunction of ErrorDialogs.equal
 * over null pairs.
 */
package app.listener;

import java.util.Arrays;

import app.parcel.creators.ErrorDialogs;

public final class FlagsKey {
	public static final FlagsKey INSTANCE = new FlagsKey();
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof FlagsKey)) return false;
		return ErrorDialogs.equal(null, null) && ErrorDialogs.equal(null, null) && ErrorDialogs.equal(null, null)
				&& ErrorDialogs.equal(null, null) && ErrorDialogs.equal(null, null);
	}
	@Override
	public int hashCode() { return Arrays.hashCode(new Object[] {false, false, null, false, false, null, null, null, null}); }
}
