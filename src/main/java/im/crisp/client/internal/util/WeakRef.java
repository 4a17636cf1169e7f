package im.crisp.client.internal.util;

import androidx.annotation.Nullable;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Objects;

/**
 * <b>WeakRef</b> is a weak reference that compares equal to its referent.
 *
 * @param <T> The type of the referent object.
 */
public final class WeakRef<T> extends WeakReference<T> {

    public WeakRef(T referent) {
        super(referent);
    }

    public WeakRef(T referent, ReferenceQueue<? super T> q) {
        super(referent, q);
    }

    @Override
    public boolean equals(@Nullable final Object o) {
        final T thisShared;
        final Object otherShared;
        // When o is a Reference, the two referents are compared. Otherwise the referent is
        // compared with o directly, so a WeakRef equals the plain object it wraps.
        if (o instanceof Reference) {
            thisShared = get();
            otherShared = ((Reference<?>) o).get();
        } else {
            thisShared = get();
            otherShared = o;
        }
        return this == o || (thisShared != null && thisShared.equals(otherShared));
    }

    /**
     * Returns the hash code of this object.
     *
     * <p>As this {@code WeakRef} instance is considered entirely
     * equal to its referent the returned hash code is the hash code of that
     * referent.
     *
     * @return the hash code of this object
     */
    @Override
    public int hashCode() {
        // Uses the referent's hash so that it stays consistent with equals for use in hash sets.
        return Objects.hashCode(get());
    }
}
