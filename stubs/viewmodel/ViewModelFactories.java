// Stands in for Hilt's internal DefaultViewModelFactories (renamed viewmodel.ViewModelFactories): the app has no Hilt view models, so the default factory serves.
package viewmodel;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactories {
    private ViewModelFactories() {}

    public static ViewModelProvider.Factory create(ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
        // The delegate is returned as is, whereas Hilt wraps it in a HiltViewModelFactory.
        return delegateFactory;
    }
}
