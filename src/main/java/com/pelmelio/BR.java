package com.pelmelio;

/** Data-binding ids of the app module. */
public class BR {
    /**
     * Uses the same id 0 as the base adapters module, so both mean all properties.
     */
    public static final int _all = 0;
}
