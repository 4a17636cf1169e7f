package im.crisp.client.external.data.message.content;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import im.crisp.client.external.data.message.Message;

import json.JsonKey;

/**
 * Content of a field content (e.g. form field)
 */
public final class FieldContent extends Content {

    /**
     * ID
     * <p>Unique field identifier</p>
     */
    @JsonKey("id")
    @NonNull
    private final String id;

    /**
     * Text
     * <p>String indicating the text of a field</p>
     */
    @JsonKey("text")
    @NonNull
    private final String text;

    /**
     * Explain
     * <p>String explaining the field</p>
     */
    @JsonKey("explain")
    @NonNull
    private final String explain;

    /**
     * Value
     * <p>String indicating the value of a field value</p>
     */
    @Nullable
    @JsonKey("value")
    private String value;
    
    /**
     * Required field
     * <p>Boolean indicating whether the field is required; {@code false} unless set.</p>
     */
    @JsonKey("required")
    private final boolean required;

    @Override
    @NonNull
    public String toString() {
        // The value part opens after the explain text and leaves its quote for the required part
        // to close, so the output stays balanced whether or not a value is present.
        return "[" + Message.Type.FIELD
                + ", {id: \"" + id + "\", text: \"" + text + "\", explain: \"" + explain
                + (value != null ? ("\", value: \"" + value) : "")
                + "\", required: " + required
                + "}]";
    }

    /**
     * Only the builder can create a FieldContent; required defaults to false when setRequired was
     * never called.
     */
    private FieldContent(@NonNull final Builder builder) {
        id = builder.id;
        text = builder.text;
        explain = builder.explain;
        value = builder.value;
        required = builder.required;
    }

    /**
     * Gets the field explain
     * <p>Example: {@code "This is a description of my field"}</p>
     *
     * @return Field explain
     */
    @NonNull
    public String getExplain() {
        return explain;
    }

    /**
     * Gets the field ID
     * <p>Example: {@code "00000000-0000-0000-0000-000000000000"}</p>
     *
     * @return Field ID
     */
    @NonNull
    public String getId() {
        return id;
    }

    /**
     * Gets the field text
     * <p>Example: {@code "My Field"}</p>
     *
     * @return Field text
     */
    @NonNull
    public String getText() {
        return text;
    }

    /**
     * Gets the field value
     * <p>Example: {@code "This is the value"}</p>
     *
     * @return Field value
     */
    @Nullable
    public String getValue() {
        return value;
    }
    
    /**
     * Checks whether the field is required or not
     *
     * @return Boolean indicating whether the field is required or not
     */
    public boolean isRequired() {
        return required;
    }

    /**
     * Sets the field value
     * <p>Example: {@code "This is the value"}</p>
     *
     * @param value Field value
     */
    public void setValue(@Nullable final String value) {
        this.value = value;
    }

    /**
     * {@link Builder} class for a {@link FieldContent} object
     */
    public static final class Builder {

        /**
         * ID
         * <p>Unique field identifier</p>
         */
        @NonNull
        private final String id;

        /**
         * Text
         * <p>String indicating the text of a field</p>
         */
        @NonNull
        private final String text;

        /**
         * Explain
         * <p>String explaining the field</p>
         */
        @NonNull
        private final String explain;

        /**
         * Value
         * <p>String indicating the field value</p>
         */
        @Nullable
        private String value;

        /**
         * Required field
         * <p>Boolean indicating whether the field is required; {@code false} unless set.</p>
         */
        private boolean required;

        /**
         * Default constructor
         *
         * @param id      The field ID
         * @param text    The field text
         * @param explain The field explain
         */
        public Builder(@NonNull final String id, @NonNull final String text, @NonNull final String explain) {
            this.id = id;
            this.text = text;
            this.explain = explain;
        }

        /**
         * Builds the {@link FieldContent} object according to the parameters that have been set
         *
         * @return New {@link FieldContent} object
         */
        @SuppressWarnings("java:S1188")
        public FieldContent build() {
            // Each call returns a new FieldContent; building twice gives two objects that share no
            // mutable state but hold the same strings.
            return new FieldContent(this);
        }

        /**
         * Specifies the field required flag
         *
         * @param required The field required flag
         * @return This {@link Builder} object
         */
        public Builder setRequired(boolean required) {
            this.required = required;
            return this;
        }

        /**
         * Specifies the field value
         *
         * @param value The field value
         * @return This {@link Builder} object
         */
        public Builder setValue(@Nullable final String value) {
            // Null is accepted and leaves the built field without a value.
            this.value = value;
            return this;
        }
    }
}
