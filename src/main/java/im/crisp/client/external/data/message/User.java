package im.crisp.client.external.data.message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Model class used inside {@link Message} model
 */
public final class User {
    @SerializedName("type")
    @Nullable
    private final Type type;
    @SerializedName("user_id")
    @Nullable
    private final String userId;
    @SerializedName("nickname")
    @Nullable
    private final String nickname;
    @SerializedName("avatar")
    @Nullable
    private final String avatar;

    /**
     * Public, yet it only copies the builder's fields, so build() and this constructor give the
     * same result.
     */
    public User(@NonNull Builder builder) {
        this.type = builder.type;
        this.userId = builder.userId;
        this.nickname = builder.nickname;
        this.avatar = builder.avatar;
    }

    /**
     * Get current user's avatar
     *
     * @return Avatar can be optional
     */
    @Nullable
    public String getAvatar() {
        return avatar;
    }

    /**
     * Get current user's nickname
     *
     * @return Nickname can be optional
     */
    @Nullable
    public String getNickname() {
        return nickname;
    }

    /**
     * Get current user's given type
     *
     * @return Type can be optional
     */
    @Nullable
    public Type getType() {
        return type;
    }

    /**
     * Get current user's ID
     *
     * @return ID can be optional
     */
    @Nullable
    public String getUserId() {
        return userId;
    }

    /**
     * Serialized names are lowercase; unset type is kept as null.
     */
    public enum Type {
        @SerializedName("website")
        WEBSITE,
        @SerializedName("participant")
        PARTICIPANT,
    }

    /**
     * Builder to create user data objects used inside {@link Message}
     */
    public static final class Builder {
        @Nullable
        private Type type;
        @Nullable
        private String userId;
        @Nullable
        private String nickname;
        @Nullable
        private String avatar;

        /**
         * Creates an empty User builder
         */
        public Builder() {
        }

        /**
         * Creates new User Object based on current value of Builder
         *
         * @return User object used inside Message
         */
        public User build() {
            // Every field is optional, so an empty builder gives a User with all values null.
            return new User(this);
        }

        /**
         * Set user's avatar
         *
         * @param avatar Optional value
         * @return Builder
         */
        public Builder setAvatar(@Nullable String avatar) {
            this.avatar = avatar;
            return this;
        }

        /**
         * Set user nickname
         *
         * @param nickname Optional value
         * @return Builder
         */
        public Builder setNickname(@Nullable String nickname) {
            this.nickname = nickname;
            return this;
        }

        /**
         * Set user's type supported by {@link Type} enum
         *
         * @param type Optional value
         * @return Builder
         */
        public Builder setType(@Nullable Type type) {
            this.type = type;
            return this;
        }

        /**
         * Set user's ID
         *
         * @param userId Optional value
         * @return Builder
         */
        public Builder setUserId(@Nullable String userId) {
            this.userId = userId;
            return this;
        }
    }
}
