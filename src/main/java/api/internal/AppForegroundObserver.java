/*
 * Tracks whether the app is in the foreground or background from Android lifecycle and memory-trim
 * callbacks, and tells each registered ForegroundListener when that state flips. register must be
 * called once with the Application before any callbacks arrive; later calls do nothing. A
 * UI_HIDDEN trim marks the app as backgrounded and notifies with true; the next created or resumed
 * activity clears that mark and notifies with false. The wasBackground flag makes each transition
 * fire only once, however many callbacks follow.
 */
package api.internal;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AppForegroundObserver implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
   public static final AppForegroundObserver INSTANCE = new AppForegroundObserver();

   /**
    * Set only by a UI_HIDDEN trim and cleared by the next activity create or resume; its
    * compare-and-set decides whether listeners are notified.
    */
   public final AtomicBoolean wasBackground;
   public final AtomicBoolean foreground;
   public final ArrayList<ForegroundListener> listeners;
   public boolean registered;

   public AppForegroundObserver() {
      this.wasBackground = new AtomicBoolean();
      this.foreground = new AtomicBoolean();
      this.listeners = new ArrayList<>();
      this.registered = false;
   }

   public static void register(final Application application) {
      // Locking the shared instance makes the check and the registration one step, so two threads
      // cannot both register the callbacks.
      synchronized (INSTANCE) {
         if (!INSTANCE.registered) {
            application.registerActivityLifecycleCallbacks(INSTANCE);
            application.registerComponentCallbacks(INSTANCE);
            INSTANCE.registered = true;
         }
      }
   }

   /**
    * Runs each listener in list order while holding the INSTANCE lock, so listener work blocks
    * register and other notifications until it returns.
    */
   public final void notifyListeners(final boolean background) {
      synchronized (INSTANCE) {
         for (final ForegroundListener listener : listeners) {
            listener.onStateChanged(background);
         }
      }
   }

   @Override
   public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
      // Only a true-to-false swap notifies: at first launch wasBackground starts false, so no
      // foreground event is sent; after a trim, the first created or resumed activity sends
      // exactly one.
      final boolean newForegroundState = wasBackground.compareAndSet(true, false);
      foreground.set(true);
      if (newForegroundState) {
         notifyListeners(false);
      }
   }

   @Override
   public final void onActivityDestroyed(Activity activity) {
      // no op
   }

   @Override
   public final void onActivityPaused(Activity activity) {
      // no op
   }

   @Override
   public final void onActivityResumed(Activity activity) {
      final boolean newForegroundState = wasBackground.compareAndSet(true, false);
      foreground.set(true);
      if (newForegroundState) {
         notifyListeners(false);
      }
   }

   @Override
   public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
      // no op
   }

   @Override
   public final void onActivityStarted(Activity activity) {
      // no op
   }

   @Override
   public final void onActivityStopped(Activity activity) {
      // no op
   }

   @Override
   public final void onConfigurationChanged(Configuration config) {
      // no op
   }

   @Override
   public final void onLowMemory() {
      // no op
   }

   @Override
   public final void onTrimMemory(int level) {
      // Determine if the application is backgrounded if TRIM_MEMORY_UI_HIDDEN is triggered. This is a close
      // approximation of being fully backgrounded.
      if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN && wasBackground.compareAndSet(false, true)) {
         foreground.set(true);
         notifyListeners(true);
      }
   }
}
