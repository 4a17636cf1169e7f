/*
 * Turns a parsed video reference into a CommonMark node. PATTERN recognises the markup, and the
 * constructor maps the provider text to a Provider, or null if it is unknown. toNode builds a Link
 * that shows a thumbnail image when the provider has one and plain text otherwise, replacing an
 * empty label with the video URL.
 */
package im.crisp.client.internal.video;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import im.crisp.client.internal.image.VideoImage;

import java.util.regex.Pattern;

import org.commonmark.node.Link;
import org.commonmark.node.Node;
import org.commonmark.node.Text;

/**
 * Represents clickable links for various video platforms, e.g.
 *
 * <ul>
 * <li><code>${dailymotion}[Title](videoId)</code></li>
 * <li><code>${youtube}[Title](videoId)</code></li>
 * <li><code>${vimeo}[Title](videoId)</code></li>
 * </ul>
 * <p>
 * The <code>Title</code> part is optional.
 */
public final class VideoLink {

    private static final String PROVIDER_DAILYMOTION = "dailymotion";

    private static final String PROVIDER_YOUTUBE = "youtube";

    private static final String PROVIDER_VIMEO = "vimeo";

    /**
     * Groups are provider, label and id: "${youtube}[Intro](abc-1)" yields youtube, Intro and
     * abc-1. The label may be empty, the id allows only letters, digits and hyphens, and only the
     * start of the input is anchored.
     */
    public static final Pattern PATTERN = Pattern.compile("^\\$\\{(" + PROVIDER_DAILYMOTION + "|" + PROVIDER_VIMEO + "|" + PROVIDER_YOUTUBE + ")\\}\\[(.*)\\]\\(([a-zA-Z0-9\\-]+)\\)");

    @Nullable
    private final Provider provider;

    @NonNull
    private final String videoId;

    @NonNull
    private final String label;

    public VideoLink(
            @NonNull final String provider,
            @NonNull final String label,
            @NonNull final String id
    ) {
        this.provider = Provider.fromValue(provider);
        this.label = label;
        videoId = id;
    }

    @Nullable
    private String getThumbnailUrl() {
        // Vimeo gets no thumbnail here, so Vimeo links always take the text branch of toNode.
        if (provider != null) {
            switch (provider) {
                case DAILYMOTION:
                    return "https://www.dailymotion.com/thumbnail/video/" + videoId;
                case YOUTUBE:
                    return "https://img.youtube.com/vi/" + videoId + "/hqdefault.jpg";
            }
        }
        return null;
    }

    /**
     * Provider-specific URL to open the video in a browser or in a standalone application.
     */
    @Nullable
    private String getVideoUrl() {
        if (provider != null) {
            final String base;
            switch (provider) {
                case DAILYMOTION:
                    base = "https://www.dailymotion.com/video/";
                    break;
                case YOUTUBE:
                    base = "https://www.youtube.com/watch?v=";
                    break;
                case VIMEO:
                    base = "https://vimeo.com/";
                    break;
                default:
                    return null;
            }
            return base + videoId;
        }
        return null;
    }

    @Nullable
    private String getNonEmptyLabel() {
        // An empty label counts as absent, so callers fall back to the video URL.
        return label.isEmpty() ? null : label;
    }

    /**
     * Generates a video link node for a video markdown with a thumbnail, if possible.
     * <p>
     * Falls back to a generic url + alt text.
     */
    @NonNull
    public static Node toNode(@NonNull final VideoLink videoLink) {
        final String thumbnailUrl = videoLink.getThumbnailUrl();
        final String videoUrl = videoLink.getVideoUrl();
        final String label = videoLink.getNonEmptyLabel();

        final Node video;

        if (thumbnailUrl != null) {
            video = new Link(videoUrl, null);
            final VideoImage videoPreview = new VideoImage(
                    thumbnailUrl,
                    label != null ? label : videoUrl,
                    true
            );
            video.appendChild(videoPreview);
        } else {
            video = new Link(
                    videoUrl,
                    label != null ? label : videoUrl
            );
            video.appendChild(new Text(label != null ? label : videoUrl));
        }
        return video;
    }

    /**
     * The currently supported video providers.
     */
    public enum Provider {
        DAILYMOTION("dailymotion"),
        VIMEO("vimeo"),
        YOUTUBE("youtube");

        @NonNull
        private final String value;

        Provider(
                @NonNull final String value
        ) {
            this.value = value;
        }

        @Nullable
        private static Provider fromValue(
                @NonNull final String value
        ) {
            // Exact, case-sensitive match on the lowercase value, so "YouTube" yields null.
            for (final Provider provider : values()) {
                if (provider.getValue().equals(value)) {
                    return provider;
                }
            }
            return null;
        }

        @NonNull
        private String getValue() {
            return value;
        }
    }
}
