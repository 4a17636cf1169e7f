// Stands in for Hilt's internal EntryPoints (renamed com.bumptech.glide.OooO0o_2): the entry point is the holder's component.
package com.bumptech.glide;

import dagger.hilt.internal.GeneratedComponentManager;

public final class OooO0o_2 {
    private OooO0o_2() {}

    /** Hilt's EntryPoints.get(component, entryPoint). */
    public static <T> T OooO0o(Class<T> entryPoint, Object component) {
        if (component instanceof GeneratedComponentManager) {
            return entryPoint.cast(((GeneratedComponentManager<?>) component).generatedComponent());
        }
        return entryPoint.cast(component);
    }
}
