// Stands in for Hilt's internal GeneratedComponentManager (renamed components.GeneratedComponentHolder).
package components;

import dagger.hilt.internal.GeneratedComponentManager;

public interface GeneratedComponentHolder extends GeneratedComponentManager<Object> {
}
