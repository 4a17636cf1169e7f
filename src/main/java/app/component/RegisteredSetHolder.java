/*
 * Holds one HashSet shared through the volatile INSTANCE field; ApiClient locks on that set while
 * reading it.
 */
package app.component;

import java.util.HashSet;

public final class RegisteredSetHolder {
  public static volatile RegisteredSetHolder INSTANCE;

  public final HashSet items;

  public RegisteredSetHolder(int kind) {
    // Every kind, including 1, produces a new empty HashSet.
    switch (kind) {
      case 1:
        this.items = new HashSet<>();
        return;
      default:
        this.items = new HashSet<>();
        return;
    }
  }
}
