/*
 * Holds one operator's user id, timestamp, and optional nickname and avatar URL. Java
 * serialization writes and reads one UTF string through MessageGson.getGson(), and readObject
 * copies each field from the parsed instance into this one.
 */
package im.crisp.client.internal.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonParseException;

import im.crisp.client.internal.adapter.MessageGson;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.Date;

import o0000ooO.o0ooOOo_2;

public final class Operator implements Serializable {

    static final long serialVersionUID = 1L;

    @Nullable
    @o0ooOOo_2("avatar")
    private URL avatar;

    @Nullable
    @o0ooOOo_2("nickname")
    private String nickname;

    @NonNull
    @o0ooOOo_2("timestamp")
    private Date timestamp;

    @NonNull
    @o0ooOOo_2("user_id")
    private String userId;

    private Operator(@NonNull String userId, @NonNull Date timestamp, @Nullable String nickname, @Nullable URL avatar) {
        this.userId = userId;
        this.avatar = avatar;
        this.nickname = nickname;
        this.timestamp = timestamp;
    }

    /**
     * The stream must hold exactly the one UTF string that writeObject wrote. This goes through
     * getGson(), unlike ChatMessage, which uses getMessageGson().
     */
    private void readObject(ObjectInputStream objectInputStream) throws IOException, JsonParseException {
        Operator operator = (Operator) MessageGson.getGson().OooO0O0(Operator.class, objectInputStream.readUTF());
        avatar = operator.avatar;
        nickname = operator.nickname;
        timestamp = operator.timestamp;
        userId = operator.userId;
    }

    /**
     * Writes the operator as one UTF string; writeUTF throws UTFDataFormatException once the
     * encoded string passes 65535 bytes.
     */
    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.writeUTF(MessageGson.getGson().OooO0oo(this));
    }

    @Nullable
    public URL getAvatar() {
        return avatar;
    }

    @Nullable
    public String getNickname() {
        return nickname;
    }

    @NonNull
    public Date getTimestamp() {
        return timestamp;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }
}
