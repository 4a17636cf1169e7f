package androidx.databinding.library.baseAdapters;

/** Data-binding ids of the base adapters module. */
public class BR {
    /**
     * Id 0 stands for every bindable property, as used by notifyChange.
     */
    public static final int _all = 0;
}
