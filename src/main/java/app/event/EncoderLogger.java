package app.event;

import java.util.logging.Logger;

/**
 * Can be used to log event encoding
 */
public abstract class EncoderLogger {
	/**
	 * Shared logger that EventEncoder writes its FINE output to.
	 */
	public static final Logger logger = Logger.getLogger(EncoderLogger.class.getName());
}
