package im.crisp.client.external.data;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Data structure that refers to company's employment
 */
public final class Employment {
    /**
     * Both fields are optional; the constructor stores nulls unchanged.
     */
    @SerializedName("title")
    public String title;
    @SerializedName("role")
    public String role;

    /**
     * Create a Employment object that refers to company's employment
     *
     * @param title company's given title (e.g. CEO)
     * @param role  User's given role (e.g. Writer)
     */
    public Employment(@Nullable String title, @Nullable String role) {
        this.title = title;
        this.role = role;
    }
}
