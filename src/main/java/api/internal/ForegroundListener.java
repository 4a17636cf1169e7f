package api.internal;

/**
 * Allows consumers to get notified when the app moves between the foreground and the background.
 */
public interface ForegroundListener {
   /**
    * Called when the app moves to the background or comes back to the foreground.
    * <p>onStateChanged(false) indicates the application has come to the foreground.
    * <p>onStateChanged(true) indicates the application has moved to the background.
    *
    * @param isBackground True if the new state of the app is in the background. False indicates it is in the foreground.
    */
   void onStateChanged(boolean isBackground);
}
