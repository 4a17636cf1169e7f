package app.event;

import android.os.SystemClock;

import java.util.logging.Level;

import app.clock.TimeSource;

/**
 * Encodes event code tags into their final string representation.
 */
public final class EventEncoder implements TimeSource {

	@Override
	public long getTimeMillis() {
		// Time since boot, which is monotonic and ignores wall-clock changes.
		return SystemClock.elapsedRealtime();
	}

	/**
	 * Encodes the event's type, id, tag, index and payload into one string.
	 */
	public static String encode(Event event) {
		StringBuilder builder = new StringBuilder();
		builder.append(event.type + "");

		// Example: type 5, id 7, tag "a", index 2 encodes as "57-a,2".
		if (5 == event.type || 6 == event.type)
			builder.append(event.id).append("-");
		// An empty tag and the "/" tag are both left out.
		if (event.tag != null && event.tag.length() != 0 && !"/".equals(event.tag))
			builder.append(event.tag).append(",");
		// A negative index, including the default -1, means no index.
		if (event.index >= 0)
			builder.append(event.index);
		if (event.payload != null)
			builder.append(event.payload);
		// The check avoids building the message when FINE is off.
		if (EncoderLogger.logger.isLoggable(Level.FINE))
			EncoderLogger.logger.fine("encoded " + event + " as " + builder);
		return builder.toString();
	}

}
