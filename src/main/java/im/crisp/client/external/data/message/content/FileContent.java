package im.crisp.client.external.data.message.content;

import androidx.annotation.NonNull;

import im.crisp.client.external.data.message.Message;

import json.JsonKey;

/**
 * Content of a file message (e.g. a PDF file)
 */
public final class FileContent extends Content {

    /**
     * Name
     * <p>String indicating the name of a file content</p>
     */
    @JsonKey("name")
    @NonNull
    private final String name;

    /**
     * Type
     * <p>String indicating the type of a file content</p>
     */
    @JsonKey("type")
    @NonNull
    private final String type;

    /**
     * URL
     * <p>String indicating the URL of a file content</p>
     */
    @JsonKey("url")
    @NonNull
    private final String url;

    @Override
    @NonNull
    public String toString() {
        // The output lists url before type, unlike the constructor order (name, url, type).
        return "[" + Message.Type.FILE + ", {name: \"" + name + "\", url: \"" + url + "\", type: \"" + type + "\"}]";
    }

    /**
     * Default constructor
     *
     * @param name The file name
     * @param url  The file URL
     * @param type The file type
     */
    public FileContent(@NonNull final String name, @NonNull final String url, @NonNull final String type) {
        // Argument order is name, url, type; all are strings, so a mistaken order still compiles.
        this.name = name;
        this.url = url;
        this.type = type;
    }

    /**
     * Gets the file name
     * <p>Example: {@code "myfile.pdf"}</p>
     *
     * @return File name
     */
    @NonNull
    public String getName() {
        return name;
    }

    /**
     * Gets the file type
     * <p>Example: {@code "application/pdf"}</p>
     *
     * @return File type
     */
    @NonNull
    public String getType() {
        return type;
    }

    /**
     * Gets the file URL
     *
     * @return File URL
     */
    @NonNull
    public String getURL() {
        return url;
    }
}
