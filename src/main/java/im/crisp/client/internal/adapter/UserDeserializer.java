/*
 * Builds an Author from a user JSON object by reading user_id, type, nickname and avatar one by
 * one. Each value is kept only when it is a JSON string and is left null otherwise. An Author is
 * returned when a user_id is present, or when there is none but the type is WEBSITE. Any other
 * input, including a non-object element, gives null.
 */
package im.crisp.client.internal.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import im.crisp.client.internal.data.Author;

import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URL;

public final class UserDeserializer implements JsonDeserializer<Author> {

    private static final String KEY_AVATAR = "avatar";
    private static final String KEY_NICKNAME = "nickname";
    private static final String KEY_TYPE = "type";
    private static final String KEY_USER_ID = "user_id";

    @Override
    public Author deserialize(JsonElement json, Type typeOfT,
                              JsonDeserializationContext context) throws JsonParseException {
        Author user = null;
        if (json.isJsonObject()) {
            final JsonObject userObject = json.getAsJsonObject();
            // user_id
            String userId = null;
            // Numbers are rejected: e.g. "user_id": 42 leaves userId null, which can make the
            // whole author null below.
            final JsonPrimitive userIduserIdObject = userObject.has(KEY_USER_ID) ?
                    userObject.getAsJsonPrimitive(KEY_USER_ID) : null;
            if (userIduserIdObject != null && userIduserIdObject.isString()) {
                userId = userIduserIdObject.getAsString();
            }
            // type
            Author.AuthorType type = null;
            final JsonPrimitive typeObject = userObject.has(KEY_TYPE) ?
                    userObject.getAsJsonPrimitive(KEY_TYPE) : null;
            final String rawType = typeObject != null && typeObject.isString() ? typeObject.getAsString() : null;
            if (rawType != null) {
                // Only a string is passed on to the Gson context for AuthorType conversion.
                type = context.deserialize(typeObject, Author.AuthorType.class);
            }
            // nickname
            String nickname = null;
            final JsonPrimitive nicknameObject = userObject.has(KEY_NICKNAME) ?
                    userObject.getAsJsonPrimitive(KEY_NICKNAME) : null;
            if (nicknameObject != null && nicknameObject.isString()) {
                nickname = nicknameObject.getAsString();
            }
            // avatar
            URL avatar = null;
            final JsonPrimitive avatarObject = userObject.has(KEY_AVATAR) ?
                    userObject.getAsJsonPrimitive(KEY_AVATAR) : null;
            final String rawAvatar = avatarObject != null && avatarObject.isString() ? avatarObject.getAsString() : null;
            // A missing or non-URL avatar makes the URL constructor throw MalformedURLException,
            // which leaves avatar null without failing the user.
            try {
                avatar = new URL(rawAvatar);
            } catch (MalformedURLException e) {
                // Do nothing
            }
            // A user_id takes precedence over type: any type, even null, gets the four-argument
            // constructor.
            if (userId != null) {
                user = new Author(
                        userId,
                        nickname,
                        type,
                        avatar);
            } else if (Author.AuthorType.WEBSITE.equals(type)) {
                user = new Author(type, nickname, avatar);
            }
        }
        return user;
    }
}
