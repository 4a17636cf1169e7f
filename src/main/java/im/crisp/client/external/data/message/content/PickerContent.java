package im.crisp.client.external.data.message.content;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import im.crisp.client.external.data.message.Message;

import java.util.List;

import json.JsonKey;

/**
 * Content of a picker content (e.g. select multiple choices)
 */
public final class PickerContent extends Content {

    /**
     * ID
     * <p>String indicating the ID of a picker content</p>
     */
    @JsonKey("id")
    @NonNull
    private final String id;

    /**
     * Text
     * <p>String indicating the text of a picker content</p>
     */
    @JsonKey("text")
    @NonNull
    private final String text;

    /**
     * Choices
     * <p>List of {@link Choice} objects indicating the picker choices</p>
     */
    @JsonKey("choices")
    @NonNull
    private final List<Choice> choices;

    /**
     * Required pick
     * <p>Boolean indicating whether the picker is required; {@code false} unless set.</p>
     */
    @JsonKey("required")
    private final boolean required;

    @Override
    @NonNull
    public String toString() {
        // Choices are printed through the list's toString, which calls Choice.toString for each
        // entry.
        return "[" + Message.Type.PICKER
                + ", {id: \"" + id + "\", text: \"" + text + "\", choices: " + choices
                + ", required: " + required
                + "}]";
    }

    /**
     * Only the builder can create a PickerContent; required stays false unless setRequired was
     * called.
     */
    private PickerContent(@NonNull final Builder builder) {
        id = builder.id;
        text = builder.text;
        choices = builder.choices;
        required = builder.required;
    }

    /**
     * Gets the picker choices
     * <p>
     * Example: {@code [{"value": "choice_1", "label": "Choice 1"}, {"value": "choice_2", "label": "Choice 2"}, {"value": "choice_3", "label": "Choice 3"}]}
     * </p>
     *
     * @return Picker choices
     */
    @NonNull
    public List<Choice> getChoices() {
        // Returns the stored list itself, shared with the builder that made it; editing it changes
        // this content.
        return choices;
    }

    /**
     * Gets the picker ID
     * <p>Example: {@code "00000000-0000-0000-0000-000000000000"}</p>
     *
     * @return Picker ID
     */
    @NonNull
    public String getId() {
        return id;
    }

    /**
     * Gets the picker text
     * <p>Example: {@code "Hey, what can I help you with?"}</p>
     *
     * @return Picker text
     */
    @NonNull
    public String getText() {
        return text;
    }

    /**
     * Checks whether the picker is required or not
     *
     * @return Boolean indicating whether the picker is required or not
     */
    public boolean isRequired() {
        return required;
    }

    /**
     * Builder class for a {@link PickerContent} object
     */
    public static final class Builder {

        /**
         * ID
         * <p>String indicating the ID of a picker content</p>
         */
        @NonNull
        private final String id;

        /**
         * Text
         * <p>String indicating the text of a picker content</p>
         */
        @NonNull
        private final String text;

        /**
         * Choices
         * <p>List of {@link Choice} objects indicating the picker choices</p>
         */
        @NonNull
        private final List<Choice> choices;

        /**
         * Required pick
         * <p>Boolean indicating whether the picker is required; {@code false} unless set.</p>
         */
        private boolean required;

        /**
         * Default constructor
         *
         * @param id      The picker ID
         * @param text    The picker text
         * @param choices The picker choices
         */
        public Builder(
                @NonNull final String id,
                @NonNull final String text,
                @NonNull final List<Choice> choices
        ) {
            this.id = id;
            this.text = text;
            // The list is kept by reference, not copied.
            this.choices = choices;
        }

        /**
         * Builds the {@link PickerContent} object according to the parameters that have been set
         *
         * @return New {@link PickerContent} object
         */
        @SuppressWarnings("java:S1188")
        public PickerContent build() {
            // Each call makes a new PickerContent, but all of them share this builder's choices
            // list.
            return new PickerContent(this);
        }

        /**
         * Specifies the picker required flag
         *
         * @param required The picker required flag
         * @return This {@link Builder} object
         */
        public Builder setRequired(boolean required) {
            this.required = required;
            return this;
        }
    }

    /**
     * Representation of a picker choice
     */
    public static final class Choice {

        /**
         * Action
         * <p>{@link Action} object indicating the picker choice action</p>
         */
        @JsonKey("action")
        @Nullable
        private final Action action;

        /**
         * Icon
         * <p>String indicating the picker choice icon URL</p>
         */
        @JsonKey("icon")
        @Nullable
        private final String icon;

        /**
         * Label
         * <p>String indicating the picker choice label</p>
         */
        @JsonKey("label")
        @NonNull
        private final String label;

        /**
         * Selected choice
         * <p>Boolean indicating whether the picker choice is selected or not (preselected choice)</p>
         */
        @JsonKey("selected")
        private boolean selected;

        /**
         * Value
         * <p>String indicating the picker choice value</p>
         */
        @JsonKey("value")
        @NonNull
        private final String value;

        /**
         * Only the builder can create a Choice; selected defaults to false and icon and action to
         * null.
         */
        private Choice(@NonNull final Builder builder) {
            this.value = builder.value;
            this.label = builder.label;
            this.selected = builder.selected;
            this.icon = builder.icon;
            this.action = builder.action;
        }

        @NonNull
        @Override
        public String toString() {
            // Icon and action are left out of the text when null; an empty icon is still printed.
            return "{value: \"" + value + "\""
                    + ", label: \"" + label + "\""
                    + ", selected: " + selected
                    + (icon != null ? (", icon: \"" + icon + "\"") : "")
                    + (action != null ? (", action: " + action) : "")
                    + '}';
        }

        /**
         * Gets the picker choice action
         *
         * @return Picker choice action
         */
        @Nullable
        public Action getAction() {
            return action;
        }

        /**
         * Gets the picker choice icon URL
         *
         * @return Picker choice icon URL, or {@code null} if it is missing or empty
         */
        @Nullable
        public String getIcon() {
            // An empty icon string is treated like a missing one, so callers only need one null
            // check; the stored field keeps the empty string.
            return icon == null || icon.isEmpty() ? null : icon;
        }

        /**
         * Gets the picker choice label
         * <p>Example: {@code "Choice 1"}</p>
         *
         * @return Picker choice label
         */
        @NonNull
        public String getLabel() {
            return label;
        }

        /**
         * Gets the picker choice value
         * <p>
         * Example: {@code [{"label": "Choice 1", "value": "choice_1"}, {"label": "Choice 2", "value": "choice_2"}, {"label": "Choice 3", "value": "choice_3"}]}
         * </p>
         *
         * @return Picker choice value
         */
        @NonNull
        public String getValue() {
            return value;
        }

        /**
         * Checks whether the picker choice is selected or not
         * <p>
         * Example: {@code [{"label": "Choice 1", "value": "choice_1"}, {"label": "Choice 2", "value": "choice_2"}, {"label": "Choice 3", "value": "choice_3", "selected": true}]}
         * </p>
         *
         * @return Picker choice selection state boolean
         */
        public boolean isSelected() {
            return selected;
        }

        /**
         * Builder class for a {@link Choice} object
         */
        public static final class Builder {

            /**
             * Action
             * <p>{@link Action} object indicating the picker choice action</p>
             */
            @Nullable
            private Action action;

            /**
             * Icon
             * <p>String indicating the picker choice icon URL</p>
             */
            @Nullable
            private String icon;

            /**
             * Label
             * <p>String indicating the picker choice label</p>
             */
            @NonNull
            private final String label;

            /**
             * Selected picker choice
             * <p>Boolean indicating whether the picker choice is selected or not</p>
             */
            private boolean selected;

            /**
             * Value
             * <p>String indicating the picker choice value</p>
             */
            @NonNull
            private final String value;

            /**
             * Default constructor
             *
             * @param value The picker choice value
             * @param label The picker choice label
             */
            public Builder(@NonNull final String value, @NonNull final String label) {
                this.value = value;
                this.label = label;
            }

            /**
             * Builds the {@link Choice} object according to the parameters that have been set
             *
             * @return New {@link Choice} object
             */
            @SuppressWarnings("java:S1188")
            public Choice build() {
                // Each call returns a new Choice from the current builder state; later setter
                // calls do not reach Choices already built.
                return new Choice(this);
            }

            /**
             * Specifies the picker choice action
             *
             * @param action The picker choice action
             * @return This {@link Builder} object
             */
            public Builder setAction(@Nullable final Action action) {
                this.action = action;
                return this;
            }

            /**
             * Specifies the picker choice icon URL
             *
             * @param icon The picker choice icon URL
             * @return This {@link Builder} object
             */
            public Builder setIcon(@Nullable final String icon) {
                // An empty string is stored as given; getIcon later turns it into null.
                this.icon = icon;
                return this;
            }

            /**
             * Specifies the picker choice selection state boolean
             * <p>Example: {@code true} or {@code false}</p>
             *
             * @param selected The picker choice selection state boolean
             * @return This {@link Builder} object
             */
            public Builder setSelected(boolean selected) {
                this.selected = selected;
                return this;
            }
        }

        /**
         * Representation of a picker choice action
         */
        public static final class Action {

            /**
             * Target
             * <p>String indicating the picker choice action target</p>
             */
            @JsonKey("target")
            @NonNull
            private final String target;

            /**
             * Type
             * <p>{@link Action.Type} value indicating the picker choice action type</p>
             */
            @JsonKey("type")
            @NonNull
            private final Type type;

            @NonNull
            @Override
            public String toString() {
                // Type prints as the enum constant name, such as LINK, not the lowercase JSON key.
                return "{type: \"" + type + "\", target: \"" + target + "\"}";
            }

            /**
             * Default constructor
             *
             * @param type   The picker choice action type
             * @param target The picker choice action target
             */
            public Action(@NonNull final Type type, @NonNull final String target) {
                // Type comes before target here; the fields are declared in the reverse order.
                this.type = type;
                this.target = target;
            }

            /**
             * Gets the picker choice action target
             *
             * @return Picker choice action target
             */
            @NonNull
            public String getTarget() {
                return target;
            }

            /**
             * Gets the picker choice action type {@link Action.Type}
             * <p>Example: {@code Action.Type.LINK} or {@code Action.Type.FRAME}</p>
             *
             * @return Picker choice action type
             */
            @NonNull
            public Type getType() {
                return type;
            }

            /**
             * {@link Action} type
             */
            public enum Type {

                /**
                 * Type: frame
                 */
                @JsonKey("frame")
                FRAME,

                /**
                 * Type: link
                 */
                @JsonKey("link")
                LINK;
            }
        }
    }
}
