// Stands in for Hilt's internal GeneratedComponentManager (renamed componentholder.GeneratedComponentHolder).
package componentholder;

import dagger.hilt.internal.GeneratedComponentManager;

public interface GeneratedComponentHolder extends GeneratedComponentManager<Object> {
}
