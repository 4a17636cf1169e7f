package im.crisp.client.external.data;

import androidx.annotation.Nullable;

import java.net.URL;

import com.google.gson.annotations.SerializedName;

/**
 * Data structure that refers to User's company
 */
public final class Company {
    /**
     * Serialized names are the wire keys; renaming a Java field is safe, changing a string here
     * changes the JSON.
     */
    @SerializedName("name")
    public String name;
    @SerializedName("url")
    public URL url;
    @SerializedName("companyDescription")
    public String companyDescription;
    @SerializedName("employment")
    public Employment employment;
    @SerializedName("geolocation")
    public Geolocation geolocation;

    /**
     * Create a Company object that refers to User's company
     *
     * @param name               name of company User works at
     * @param url                company's website URL
     * @param companyDescription company's description
     * @param employment         company's employment description
     * @param geolocation        company's geolocation
     */
    public Company(@Nullable String name, @Nullable URL url, @Nullable String companyDescription, @Nullable Employment employment, @Nullable Geolocation geolocation) {
        // Every argument may be null and is stored as given, so any field can be absent when read
        // back.
        this.name = name;
        this.url = url;
        this.companyDescription = companyDescription;
        this.employment = employment;
        this.geolocation = geolocation;
    }
}
