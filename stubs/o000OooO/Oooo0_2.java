// Stands in for Hilt's internal GeneratedComponentManager (renamed o000OooO.Oooo0_2).
package o000OooO;

import dagger.hilt.internal.GeneratedComponentManager;

public interface Oooo0_2 extends GeneratedComponentManager<Object> {
}
