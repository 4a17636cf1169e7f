package im.crisp.client.external.data.message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Model class that shows preview URLs attached to a {@link Message}
 */
public final class Preview {
    /**
     * All four fields are required by annotation but the constructor does not check for null.
     */
    @SerializedName("url")
    @NonNull
    private final String url;
    @SerializedName("website")
    @NonNull
    private final String website;
    @SerializedName("title")
    @NonNull
    private final String title;
    @SerializedName("preview")
    @NonNull
    private final EmbeddedPreview preview;

    /**
     * Create a Preview object used inside {@link Message}
     *
     * @param url     URL shown by current Preview of a Message
     * @param website Website shown by current Preview of a Message
     * @param title   Title shown by current Preview of a Message
     * @param preview {@link EmbeddedPreview}
     */
    public Preview(@NonNull String url, @NonNull String website, @NonNull String title, @NonNull EmbeddedPreview preview) {
        this.url = url;
        this.website = website;
        this.title = title;
        this.preview = preview;
    }

    /**
     * Get embedded preview saved in current Message's Preview
     *
     * @return EmbeddedPreview, its fields can be optional
     */
    @NonNull
    public EmbeddedPreview getPreview() {
        return preview;
    }

    /**
     * Get title set in current Message's Preview
     *
     * @return ES String
     */
    @NonNull
    public String getTitle() {
        return title;
    }

    /**
     * Get URL set in current Message's Preview
     *
     * @return ES String
     */
    @NonNull
    public String getUrl() {
        return url;
    }

    /**
     * Get website set in current Message's Preview
     *
     * @return ES String
     */
    @NonNull
    public String getWebsite() {
        return website;
    }

    /**
     * Model class that shows and embedded preview data of a {@link Preview}
     */
    public static final class EmbeddedPreview {
        @SerializedName("excerpt")
        @Nullable
        private final String excerpt;
        @SerializedName("image")
        @Nullable
        private final String image;
        @SerializedName("embed")
        @Nullable
        private final String embed;

        /**
         * Reachable only through Builder, so every field left unset stays null.
         */
        private EmbeddedPreview(@NonNull Builder builder) {
            this.excerpt = builder.excerpt;
            this.image = builder.image;
            this.embed = builder.embed;
        }

        /**
         * Get embedded content of current Message's Preview
         *
         * @return String can be optional
         */
        @Nullable
        public String getEmbed() {
            return embed;
        }

        /**
         * Get excerpt of current Message's Preview
         *
         * @return String can be optional
         */
        @Nullable
        public String getExcerpt() {
            return excerpt;
        }

        /**
         * Get image of current Message's Preview
         *
         * @return String can be optional
         */
        @Nullable
        public String getImage() {
            return image;
        }

        /**
         * Builder inside EmbeddedPreview Class
         */
        public static final class Builder {
            private String excerpt;
            private String image;
            private String embed;

            /**
             * Creates an empty EmbeddedPreview builder
             */
            public Builder() {
            }

            /**
             * Create EmbeddedPreview object based on current value of the Builder
             *
             * @return EmbeddedPreview object used inside Preview
             */
            public EmbeddedPreview build() {
                // Unset fields stay null; an empty builder gives a preview with all three values
                // null.
                return new EmbeddedPreview(this);
            }

            /**
             * Set Previews's embed
             *
             * @param embed String
             * @return Builder
             */
            public Builder setEmbed(@Nullable String embed) {
                this.embed = embed;
                return this;
            }

            /**
             * Set Previews's excerpt
             *
             * @param excerpt String
             * @return Builder
             */
            public Builder setExcerpt(@Nullable String excerpt) {
                this.excerpt = excerpt;
                return this;
            }

            /**
             * Set Previews's image
             *
             * @param image String
             * @return Builder
             */
            public Builder setImage(@Nullable String image) {
                this.image = image;
                return this;
            }
        }
    }
}
