// Stands in for Hilt's internal SavedStateHandleHolder (renamed o000Ooo0.Oooo000_2): keeps the activity's view-model creation extras.
package o000Ooo0;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class Oooo000_2 {
    public CreationExtras OooO00o;

    /** True while no extras are held (Hilt's isInvalid). */
    public boolean OooO00o() {
        return OooO00o == null;
    }
}
