// Stands in for Hilt's internal DefaultViewModelFactories (renamed lifecycle.ViewModelFactories): the app has no Hilt view models, so the default factory serves.
package lifecycle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactories {
    private ViewModelFactories() {}

    public static ViewModelProvider.Factory getActivityFactory(ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
        // Hilt wraps the delegate in a HiltViewModelFactory; this returns it unwrapped.
        return delegateFactory;
    }
}
