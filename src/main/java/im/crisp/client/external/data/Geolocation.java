package im.crisp.client.external.data;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Data structure that refers to Company's geolocation
 */
public final class Geolocation {
    /**
     * Both fields are optional; the constructor stores nulls unchanged.
     */
    @SerializedName("city")
    public String city;
    @SerializedName("country")
    public String country;

    /**
     * Create a Geolocation object that refers to Company's geolocation
     *
     * @param city    Company's city
     * @param country Company's country
     */
    public Geolocation(@Nullable String city, @Nullable String country) {
        this.city = city;
        this.country = country;
    }
}
