/*
 * Lets a caller read a JSON object's property name as a plain string value, with one path for the
 * tree-backed OooO_2 reader and one for the streaming TokenReader.
 */
package json;

import com.google.gson.internal.bind.OooO_2;
import com.google.gson.stream.JsonToken;

import java.util.Iterator;
import java.util.Map;

public final class JsonNames {
    public static JsonNames INSTANCE;

    // Turns the pending property name into a string value that can be read next.
    public static void promoteNameToValue(TokenReader tokenReader) {
        if (tokenReader instanceof OooO_2) {
            OooO_2 treeReader = (OooO_2) tokenReader;
            treeReader.OooOooo(JsonToken.NAME);
            // Takes the next map entry from the iterator returned by Oooo0, then passes its value
            // and afterwards its key, wrapped in OooOOOO_2, to Oooo0OO.
            Map.Entry entry = (Map.Entry) ((Iterator) treeReader.Oooo0()).next();
            treeReader.Oooo0OO(entry.getValue());
            treeReader.Oooo0OO(new com.google.gson.OooOOOO_2((String) entry.getKey()));
            return;
        }
        int i = tokenReader.peeked;
        if (i == 0) {
            i = tokenReader.doPeek();
        }
        // Each of three peeked states maps to one other state; any other state, including one
        // filled by doPeek, means no name is pending, so it throws.
        if (i == 13) {
            tokenReader.peeked = 9;
        } else if (i == 12) {
            tokenReader.peeked = 8;
        } else if (i == 14) {
            tokenReader.peeked = 10;
        } else {
            throw new IllegalStateException("Expected a name but was " + tokenReader.peek() + tokenReader.locationString());
        }
    }
}
