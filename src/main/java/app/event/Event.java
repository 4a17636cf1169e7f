package app.event;

import org.json.JSONArray;

/**
 * An event to be encoded by {@link EventEncoder}.
 */
public final class Event {
	/** Always valid - type of event. */
	public int type;
	/** Valid if type is 5 or 6. */
	public int id;
	/** Valid if a node tag is to be output - encoded into path. */
	public String tag;
	/** Valid if an index is to be output - encoded into path. */
	public int index = -1;
	/** Appended at the end of the encoded string if set. */
	public Object payload;

	/**
	 * The index stays -1 and the tag and payload stay null, so encoding outputs only the type.
	 */
	public Event(int type) {
		this.type = type;
	}

	/**
	 * The payload is appended using its string form.
	 */
	public Event(int type, JSONArray o) {
		this.type = type;
		this.payload = o;
	}
}
