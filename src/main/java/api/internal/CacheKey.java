/*
 * Hashable map key built from a scope and a name, with the hash worked out once at construction
 * and reused by every hashCode call.
 */
package api.internal;

import common.Api;

import util.ApiOptions;
import util.ObjectUtils;

import java.util.Arrays;

public final class CacheKey {
   public final Api scope;
   public final String name;
   public final int hash;

   public CacheKey(String name, Api scope) {
      // The fields are assigned inside the array initializer, so the hash is computed over scope,
      // the shared NO_OPTIONS value and name in that order; Arrays.hashCode accepts null elements.
      Object[] parts = new Object[]{this.scope = scope, ApiOptions.NO_OPTIONS, this.name = name};
      this.hash = Arrays.hashCode(parts);
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj == null) {
         return false;
      } else if (obj == this) {
         return true;
      } else if (!(obj instanceof CacheKey)) {
         return false;
      } else {
         CacheKey origin = (CacheKey) obj;
         // Two keys are equal when their scopes and names match.
         if ((ObjectUtils.equal(this.scope, origin.scope)) && (ObjectUtils.equal(ApiOptions.NO_OPTIONS, ApiOptions.NO_OPTIONS)) && (ObjectUtils.equal(this.name, origin.name))) {
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public final int hashCode() {
      return this.hash;
   }
}
