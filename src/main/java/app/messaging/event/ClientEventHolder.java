package app.messaging.event;

// Wraps a single client event.
public final class ClientEventHolder {
  public final ClientEvent event;

  /**
   * Stores the given event as is; null is not rejected.
   */
  public ClientEventHolder(ClientEvent event) {
    this.event = event;
  }
}
