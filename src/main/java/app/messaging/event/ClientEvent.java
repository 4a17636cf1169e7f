/*
 * Immutable record of one messaging client event. It holds timing, message and instance ids,
 * message type, platform, package, collapse key, priority, ttl, topic, event kind, project number
 * and label. Every field is final and is set once in the constructor, with no derived values.
 */
package app.messaging.event;

import com.google.firebase.messaging.reporting.MessagingClientEvent.Event;
import com.google.firebase.messaging.reporting.MessagingClientEvent.MessageType;
import com.google.firebase.messaging.reporting.MessagingClientEvent.SDKPlatform;

public final class ClientEvent {
  public static final int NO_FLAGS = 0;

  // Defaults for enum fields that are not set; loading them initializes the enum classes.
  static {
    MessageType messageTypeNotSet = MessageType.UNKNOWN;
    SDKPlatform sdkPlatformNotSet = SDKPlatform.UNKNOWN_OS;
    Event eventNotSet = Event.UNKNOWN_EVENT;
  }

  public final long eventTime;
  public final String messageId;
  public final String instanceId;
  public final MessageType messageType;
  public final SDKPlatform sdkPlatform;
  public final String packageName;
  public final String collapseKey;
  /**
   * priority and ttl are raw ints, stored without any range check.
   */
  public final int priority;
  public final int ttl;
  public final String topic;
  public final Event event;
  public final String projectNumber;
  public final String composerLabel;

  /**
   * Assigns each argument unchanged, with no null checks, so absent enums stay null rather than
   * taking the UNKNOWN values touched in the static block.
   */
  public ClientEvent(
      long eventTime,
      String messageId,
      String instanceId,
      MessageType messageType,
      SDKPlatform sdkPlatform,
      String packageName,
      String collapseKey,
      int priority,
      int ttl,
      String topic,
      Event event,
      String projectNumber,
      String composerLabel) {
    this.eventTime = eventTime;
    this.messageId = messageId;
    this.instanceId = instanceId;
    this.messageType = messageType;
    this.sdkPlatform = sdkPlatform;
    this.packageName = packageName;
    this.collapseKey = collapseKey;
    this.priority = priority;
    this.ttl = ttl;
    this.topic = topic;
    this.event = event;
    this.projectNumber = projectNumber;
    this.composerLabel = composerLabel;
  }
}
