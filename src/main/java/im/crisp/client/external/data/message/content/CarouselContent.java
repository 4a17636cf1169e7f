package im.crisp.client.external.data.message.content;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import im.crisp.client.external.data.message.Message;

import java.util.List;

import json.JsonKey;

/**
 * Content of a carousel message
 */
public final class CarouselContent extends Content {

    /**
     * Text
     * <p>String indicating the text content of a carousel message (before carousel targets)</p>
     */
    @JsonKey("text")
    @NonNull
    private final String text;

    /**
     * Targets
     * <p>
     * List of {@link CarouselContent.Target} objects indicating the carousel targets
     * (typically offered as carousel cards)
     * </p>
     */
    @JsonKey("targets")
    @NonNull
    private final List<Target> targets;

    @Override
    @NonNull
    public String toString() {
        // Targets are printed through the list's own toString, which calls Target.toString for
        // each card.
        return "[" + Message.Type.CAROUSEL
                + ", {text: \"" + text + "\""
                + ", targets: " + targets
                + "}]";
    }

    /**
     * Default constructor
     *
     * @param text    The carousel text
     * @param targets The carousel targets
     */
    public CarouselContent(@NonNull final String text, @NonNull final List<Target> targets) {
        // The list is stored as passed, not copied, so later changes by the caller show through
        // getTargets.
        super();
        this.text = text;
        this.targets = targets;
    }

    /**
     * Gets the carousel targets
     *
     * @return Carousel targets
     */
    @NonNull
    public List<Target> getTargets() {
        // Returns the stored list itself; editing it changes this content.
        return targets;
    }

    /**
     * Gets the carousel text
     * <p>Example: {@code "Hello, which product do you like the most?"}</p>
     *
     * @return Carousel text
     */
    @NonNull
    public String getText() {
        return text;
    }

    /**
     * Representation of a carousel target (typically offered as a carousel card)
     */
    public static final class Target {

        /**
         * Title
         * <p>String indicating the title of a carousel target/card</p>
         */
        @JsonKey("title")
        @NonNull
        private final String title;

        /**
         * Description
         * <p>String indicating the description of a carousel target/card</p>
         */
        @JsonKey("description")
        @NonNull
        private final String description;

        /**
         * Image
         * <p>String indicating the image URL of a carousel target/card</p>
         */
        @JsonKey("image")
        @Nullable
        private final String image;

        /**
         * Actions
         * <p>
         * List of {@link Action} objects indicating the carousel target/card actions (typically
         * offered as buttons on a carousel card)
         * </p>
         */
        @JsonKey("actions")
        @NonNull
        private final List<Action> actions;

        /**
         * Only the builder can create a Target, so title, description and actions are always set
         * by its constructor and only the image is optional.
         */
        private Target(@NonNull final Builder builder) {
            title = builder.title;
            description = builder.description;
            actions = builder.actions;
            image = builder.image;
        }

        @Override
        @NonNull
        public String toString() {
            // The image key is left out entirely when no image was set, rather than printed as
            // null.
            return "{title: \"" + title + "\""
                    + ", description: \"" + description + "\""
                    + ", actions: " + actions
                    + (image != null ? (", image: \"" + image + "\"") : "")
                    + "}";
        }

        /**
         * Gets the carousel target/card actions
         *
         * @return Carousel target/card actions
         */
        @NonNull
        public List<Action> getActions() {
            return actions;
        }

        /**
         * Gets the carousel target/card description
         * <p>Example: {@code "This is a great product!"}</p>
         *
         * @return Carousel target/card description
         */
        @NonNull
        public String getDescription() {
            return description;
        }

        /**
         * Gets the carousel target/card image URL
         *
         * @return Carousel target/card image URL
         */
        @Nullable
        public String getImage() {
            return image;
        }

        /**
         * Gets the carousel target/card title
         * <p>Example: {@code "My Product"}</p>
         *
         * @return Carousel target/card title
         */
        @NonNull
        public String getTitle() {
            return title;
        }

        /**
         * {@link Builder} class for a {@link CarouselContent.Target} object
         */
        public static final class Builder {

            /**
             * Title
             * <p>String indicating the title of a carousel target/card</p>
             */
            @NonNull
            private final String title;

            /**
             * Description
             * <p>String indicating the description of a carousel target/card</p>
             */
            @NonNull
            private final String description;

            /**
             * Image
             * <p>String indicating the image URL of a carousel target/card</p>
             */
            @Nullable
            private String image;

            /**
             * Actions
             * <p>
             * List of {@link Action} objects indicating the carousel target/card actions (typically
             * offered as buttons on a carousel card)
             * </p>
             */
            @NonNull
            private final List<Action> actions;

            /**
             * Default constructor
             *
             * @param title       The carousel target/card title
             * @param description The carousel target/card description
             * @param actions     The carousel target/card actions
             */
            public Builder(
                    @NonNull final String title,
                    @NonNull final String description,
                    @NonNull final List<Action> actions
            ) {
                // The actions list is kept by reference and handed on to the Target built from
                // this builder.
                this.title = title;
                this.description = description;
                this.actions = actions;
            }

            /**
             * Builds the {@link CarouselContent.Target} object according to the parameters that have
             * been set
             *
             * @return New {@link CarouselContent.Target} object
             */
            @SuppressWarnings("java:S1188")
            public Target build() {
                // Each call makes a new Target from the current builder state; a later setImage
                // does not change Targets already built.
                return new Target(this);
            }

            /**
             * Specifies the carousel target/card image URL
             *
             * @param image The carousel target/card image URL
             * @return This {@link Builder} object
             */
            public Builder setImage(@Nullable final String image) {
                // Null is accepted and clears any image set earlier.
                this.image = image;
                return this;
            }
        }

        /**
         * Representation of a carousel target/card action (typically offered as a button on a
         * carousel card)
         */
        public static final class Action {

            /**
             * Label
             * <p>String indicating a carousel target/card action label (typically offered as part of a button label)</p>
             */
            @JsonKey("label")
            @NonNull
            private final String label;

            /**
             * URL
             * <p>String indicating a carousel target/card action URL (typically offered as part of a button URL)</p>
             */
            @JsonKey("url")
            @NonNull
            private final String url;

            @Override
            @NonNull
            public String toString() {
                // Values are wrapped in quotes without escaping.
                return "{label: \"" + label + "\", url: \"" + url + "\"}";
            }

            /**
             * Default constructor
             *
             * @param label The action label
             * @param url   The action URL
             */
            public Action(@NonNull final String label, @NonNull final String url) {
                this.label = label;
                this.url = url;
            }

            /**
             * Gets the carousel target/card action label
             * <p>Example: {@code "Learn more"}</p>
             *
             * @return Carousel target/card action label
             */
            @NonNull
            public String getLabel() {
                return label;
            }

            /**
             * Gets the carousel target/card action URL
             *
             * @return Carousel target/card action URL
             */
            @NonNull
            public String getUrl() {
                return url;
            }
        }
    }
}
