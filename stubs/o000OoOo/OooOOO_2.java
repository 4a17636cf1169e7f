// Stands in for Hilt's internal DefaultViewModelFactories (renamed o000OoOo.OooOOO_2): the app has no Hilt view models, so the default factory serves.
package o000OoOo;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

public final class OooOOO_2 {
    private OooOOO_2() {}

    /** Hilt's getActivityFactory. */
    public static ViewModelProvider.Factory OooO00o(ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
        // Hilt wraps the delegate in a HiltViewModelFactory; this returns it unwrapped.
        return delegateFactory;
    }
}
