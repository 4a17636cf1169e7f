/*
 * Immutable key pairing a CacheKey with a Feature; equality, hashing and text form all use both
 * fields.
 */
package api.internal;

import com.google.android.gms.common.Feature;

import java.util.Arrays;

import app.parcel.creators.ErrorDialogs;
import util.ToStringHelper;

public final class ApiFeatureKey {
    public final CacheKey key;
    public final Feature feature;

    public ApiFeatureKey(CacheKey cacheKey, Feature feature) {
        this.key = cacheKey;
        this.feature = feature;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof ApiFeatureKey) {
            ApiFeatureKey apiFeatureKey = (ApiFeatureKey) object;
            // Equal only when key and feature each match through ErrorDialogs.equal; other types,
            // and null, give false.
            if (ErrorDialogs.equal(this.key, apiFeatureKey.key) && ErrorDialogs.equal(this.feature, apiFeatureKey.feature)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal keys always get equal hash
        // codes.
        return Arrays.hashCode(new Object[]{this.key, this.feature});
    }

    @Override
    public final String toString() {
        ToStringHelper toStringHelper = new ToStringHelper(this);
        // Key is added before feature, each under its own label.
        toStringHelper.add(this.key, "key");
        toStringHelper.add(this.feature, "feature");
        return toStringHelper.toString();
    }
}
