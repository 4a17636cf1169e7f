/*
 * Builds URLs on an image service rooted at BASE_URL for sender avatars, original-size copies and
 * resized copies, always passing user data as a URL-encoded query value. It also screens out
 * bitmaps and drawables too small to show. UTF-8 support is guaranteed by Java, so the
 * UnsupportedEncodingException branches are not reached in practice.
 */
package im.crisp.client.internal.media;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public final class ImageUrls {

    private static final String BASE_URL = "https://image.vendor.example";
    private static final int DEFAULT_AVATAR_SIZE_PX = 200;
    private static final String UNKNOWN_AVATAR = "unknown";
    private static final String ENCODING = StandardCharsets.UTF_8.name();

    public static boolean isValidBitmap(@NonNull final Bitmap bitmap) {
        // Both sides must exceed 1 px, so a 1×1 or 1×N placeholder image is rejected.
        return bitmap.getHeight() > 1 && bitmap.getWidth() > 1;
    }

    public static boolean isValidDrawable(@NonNull final Drawable drawable) {
        // Animated GIF drawables are always rejected, as are drawables whose intrinsic size is 1
        // px or less on either side; an unknown intrinsic size of -1 also fails.
        return !(drawable instanceof GifDrawable) &&
                drawable.getIntrinsicHeight() > 1 &&
                drawable.getIntrinsicWidth() > 1;
    }

    @NonNull
    public static String getAvatarUrl(
            @NonNull final SenderType senderType,
            @NonNull final String websiteId,
            @Nullable final String userName
    ) {
        return getAvatarUrlWithSize(senderType, websiteId, userName, DEFAULT_AVATAR_SIZE_PX);
    }

    @NonNull
    public static String getAvatarUrlWithSize(
            @NonNull final SenderType senderType,
            @NonNull final String websiteId,
            @Nullable final String userName,
            final int size
    ) {
        // A null name falls back to the literal "unknown", otherwise the name is form-encoded;
        // e.g. OPERATOR, website "abc", "Jo Doe" and size 200 give
        // .../avatar/operator/abc/200/?avatar=Jo+Doe.
        String nameEnc = UNKNOWN_AVATAR;
        try {
            if (userName != null) {
                nameEnc = URLEncoder.encode(userName, ENCODING);
            }
        } catch (final UnsupportedEncodingException ignored) {
        }

        return BASE_URL + "/avatar/" +
                senderType.getValue() +
                "/" +
                websiteId +
                "/" +
                size +
                "/?avatar=" +
                nameEnc;
    }

    @NonNull
    public static String getOriginalUrl(@NonNull final String srcUrl) {
        // The source URL is encoded, so any query characters in it stay within the url parameter.
        String encodedUrl = srcUrl;
        try {
            encodedUrl = URLEncoder.encode(srcUrl, ENCODING);
        } catch (final UnsupportedEncodingException ignored) {
        }
        return BASE_URL + "/process/original/?url=" + encodedUrl;
    }

    @NonNull
    public static String getResizedUrl(
            @NonNull final String url,
            final int width,
            final int height
    ) {
        String encodedUrl = url;

        try {
            encodedUrl = URLEncoder.encode(url, ENCODING);
            // The source URL is fully encoded so that its own & and ? stay inside the url value,
            // while width and height are appended raw.
            return BASE_URL + "/process/resize/?url=" + encodedUrl + "&width=" + width + "&height=" + height;
        } catch (UnsupportedEncodingException ignored) {
        }

        return encodedUrl;
    }

    /**
     * List of supported sender types.
     */
    public enum SenderType {
        /**
         * Each value is the path segment placed right after /avatar/ in avatar URLs.
         */
        OPERATOR("operator"),
        VISITOR("visitor"),
        WEBSITE("website");

        private final String value;

        SenderType(@NonNull final String value) {
            this.value = value;
        }

        @NonNull
        private String getValue() {
            return value;
        }
    }
}
