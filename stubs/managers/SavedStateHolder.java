// Stands in for Hilt's internal SavedStateHandleHolder: keeps the activity's view-model creation extras.
package managers;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class SavedStateHolder {
    public CreationExtras extras;

    public boolean isInvalid() {
        return extras == null;
    }

    public boolean isActive() {
        return isInvalid();
    }
}
