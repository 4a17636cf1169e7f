/*
 * Lets Gson store android.net.Uri values as plain JSON strings. Reading parses the string with
 * Uri.parse, and writing uses the Uri's toString.
 */
package im.crisp.client.internal.adapter;

import android.net.Uri;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class UriTypeAdapter implements JsonSerializer<Uri>, JsonDeserializer<Uri> {

    @Override
    public Uri deserialize(JsonElement json,
                           Type typeOfT,
                           JsonDeserializationContext context) throws JsonParseException {
        @SuppressWarnings("ConstantConditions") final String value = json.getAsString();
        // Uri.parse does not validate, so a malformed string still yields a Uri rather than an
        // error.
        return Uri.parse(value);
    }

    @Override
    public JsonElement serialize(Uri src,
                                 Type typeOfSrc,
                                 JsonSerializationContext context) {
        // The inverse of deserialize: toString gives back the encoded string form.
        return new JsonPrimitive(src.toString());
    }

}
