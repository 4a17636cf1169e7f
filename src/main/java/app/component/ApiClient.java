/*
 * Builds a user-agent string from a set of EmitTask entries as space-separated name/version pairs,
 * fixed at construction. Each getUserAgent call appends the pairs currently held in the shared
 * RegisteredSetHolder.
 */
package app.component;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class ApiClient {
  public final RegisteredSetHolder registry;
  public final String userAgent;

  public ApiClient(Set<EmitTask> emTasks, RegisteredSetHolder registry) {
    this.userAgent = join(emTasks);
    this.registry = registry;
  }

  /**
   * Example: entries (a,1) and (b,2) give "a/1 b/2". Order follows the set's iterator, and an
   * empty set gives an empty string.
   */
  public static String join(Set<EmitTask> emTasks) {
    StringBuilder result = new StringBuilder();
    Iterator<EmitTask> iterator = emTasks.iterator();
    while (iterator.hasNext()) {
      EmitTask emTask = iterator.next();
      result.append(emTask.name);
      result.append('/');
      result.append(emTask.version);
      if (iterator.hasNext()) {
        result.append(' ');
      }
    }

    return result.toString();
  }

  public final String getUserAgent() {
    RegisteredSetHolder holder = registry;
    Set emitTasks;
    // Locks on the holder's set itself; the returned unmodifiable view stays live rather than
    // being a copy.
    synchronized (holder.items) {
      emitTasks = Collections.unmodifiableSet(holder.items);
    }
    // With nothing registered, the base string is returned alone, so no trailing space is added.
    if (emitTasks.isEmpty()) {
      return userAgent;
    }

    Set currentTasks;
    synchronized (holder.items) {
      currentTasks = Collections.unmodifiableSet(holder.items);
    }
    return userAgent + ' ' + join(currentTasks);
  }
}
