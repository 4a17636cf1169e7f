/*
 * Builds a high-importance notification channel under the given id with a fixed name; the caller
 * still has to register it with the system.
 */
package update;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public abstract class NotificationChannels {
  public static NotificationChannel createChannel(String id)
  {
    NotificationChannel nc = new NotificationChannel(id, "notification", NotificationManager.IMPORTANCE_HIGH);
    return nc;
  }
}
