package app.idgen;

import java.util.Date;
import java.util.HashMap;

/***
 * Helper class to generate unique ID
 */
public abstract class UniqueIdGenerator {

	/**
	 * The characters used while encoding
	 */
	public static final char[] digits = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz-_"
			.toCharArray();
	/**
	 * The alphabet has 64 characters, so each digit carries 6 bits.
	 */
	public static final int base = digits.length;
	public static final HashMap digitValues;

	/** Sequential number used if two timestamps are equal */
	public static int sequence = 0;
	/** Last timestamp */
	public static String lastTimestamp;

	// maps each digit to its value
	static {
		digitValues = new HashMap(base);
		for (int i = 0; i < base; i++) {
			digitValues.put(digits[i], i);
		}
	}

	/**
	 * Encodes a non-negative number using the digits above.
	 */
	public static String encode(long l) {
		StringBuilder builder = new StringBuilder();
		int i = 0;
		do {
			// Each digit is inserted at the front, so the most significant digit comes first.
			// Example: 65 encodes as "11" (1*64+1). The do/while loop makes 0 encode as "0".
			i = (int) (l % base);
			builder.insert(0, digits[i]);
			l = l / base;
		} while (l > 0);

		return builder.toString();
	}

	/**
	 * Generate a string ID that is based on the timestamp.
	 * If the encoded timestamp equals the previous one, a sequence number is appended.
	 */
	public static String generateId() {
		String encodedTimestamp = encode(new Date().getTime());
		// If the encoded timestamp repeats, a suffix is added. The second call in the same
		// millisecond returns "<ts>.0" and the third returns "<ts>.1".
		if (!encodedTimestamp.equals(lastTimestamp)) {
			sequence = 0;
			lastTimestamp = encodedTimestamp;
			return encodedTimestamp;
		}

		return new StringBuilder()
				.append(encodedTimestamp)
				.append(".")
				.append(encode(sequence++))
				.toString();
	}

}
