package im.crisp.client.internal.smiley;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import im.crisp.client.internal.media.ResourceUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import o0000ooO.o0ooOOo_2;

/**
 * Represents a smiley
 */
public enum Smiley {
    /**
     * A smiley face that looks angry.
     */
    @o0ooOOo_2("angry")
    ANGRY("angry"),

    /**
     * A smiley face that looks like it is blushing.
     */
    @o0ooOOo_2("blushing")
    BLUSHING("blushing"),

    /**
     * A smiley face looking confused.
     */
    @o0ooOOo_2("confused")
    CONFUSED("confused"),

    /**
     * A smiley face that looks cool.
     */
    @o0ooOOo_2("cool")
    COOL("cool"),

    /**
     * A smiley face that looks like it is crying.
     */
    @o0ooOOo_2("crying")
    CRYING("crying"),

    /**
     * A smiley face that looks embarrassed.
     */
    @o0ooOOo_2("embarrased")
    EMBARRASED("embarrased"),

    /**
     * A heart.
     */
    @o0ooOOo_2("heart")
    HEART("heart"),

    /**
     * A smiley face that looks like it is laughing.
     */
    @o0ooOOo_2("laughing")
    LAUGHING("laughing"),

    /**
     * A smiley face that looks sad.
     */
    @o0ooOOo_2("sad")
    SAD("sad"),

    /**
     * A smiley that looks sick.
     */
    @o0ooOOo_2("sick")
    SICK("sick"),

    /**
     * A smiley that looks happy with a smile in its face.
     */
    @o0ooOOo_2("big-smile")
    BIG_SMILE("bigsmile"),

    /**
     * A smiley that looks like smiling.
     */
    @o0ooOOo_2("small-smile")
    SMALL_SMILE("smallsmile"),

    /**
     * A smiley face that looks surprised.
     */
    @o0ooOOo_2("surprised")
    SURPRISED("surprised"),

    /**
     * A smiley face giving a thumbs up.
     */
    @o0ooOOo_2("thumbs-up")
    THUMBS_UP("thumbsup"),

    /**
     * A smiley face sticking its tongue out.
     */
    @o0ooOOo_2("tongue")
    TONGUE("tongue"),

    /**
     * A smiley face winking.
     */
    @o0ooOOo_2("winking")
    WINKING("winking"),

    /**
     * A non-existing smiley.
     */
    @o0ooOOo_2("none")
    NONE("none");

    /**
     * Each pattern needs a start, whitespace or '(' before the face, and an end, whitespace or ')'
     * after it. Group 2 is the face itself, which keeps the boundary characters out of the span.
     */
    private final static Pattern REGEX_ANGRY = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?@)($|\\s|\\))");

    private final static Pattern REGEX_BLUSHING = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?\\$)($|\\s|\\))");

    private final static Pattern REGEX_CONFUSED = Pattern.compile("(^|\\s|\\()(x(?:-)?\\))($|\\s|\\))");

    private final static Pattern REGEX_COOL = Pattern.compile("(^|\\s|\\()(8(?:-)?\\))($|\\s|\\))");

    /**
     * Accepts both an ASCII apostrophe and U+2019, so text where quotes were auto-converted still
     * matches.
     */
    private final static Pattern REGEX_CRYING = Pattern.compile("(^|\\s|\\()((?:=|:)(?:'|\u2019)(?:-)?\\()($|\\s|\\))");

    private final static Pattern REGEX_EMBARRASED = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?\\/)($|\\s|\\))");

    private final static Pattern REGEX_HEART = Pattern.compile("(^|\\s|\\()(<3)($|\\s|\\))");

    private final static Pattern REGEX_LAUGHING = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?(?:'|\u2019)D)($|\\s|\\))");

    /**
     * SAD also matches ":|".
     */
    private final static Pattern REGEX_SAD = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?(?:\\(|\\|))($|\\s|\\))");

    private final static Pattern REGEX_SICK = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?S)($|\\s|\\))");

    /**
     * BIG_SMILE can also match inside a laughing face without the quote, but not ":'D", because
     * the quote must come right after the optional dash.
     */
    private final static Pattern REGEX_BIG_SMILE = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?D)($|\\s|\\))");

    private final static Pattern REGEX_SMALL_SMILE = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?\\))($|\\s|\\))");

    private final static Pattern REGEX_SURPRISED = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?o)($|\\s|\\))");

    private final static Pattern REGEX_THUMBS_UP = Pattern.compile("(^|\\s|\\()(\\+1)($|\\s|\\))");

    private final static Pattern REGEX_TONGUE = Pattern.compile("(^|\\s|\\()((?:=|:)(?:-)?P)($|\\s|\\))");

    private final static Pattern REGEX_WINKING = Pattern.compile("(^|\\s|\\()(;(?:-)?\\))($|\\s|\\))");

    private final static int ALIGN;

    static {
        // ImageSpan.ALIGN_CENTER exists only from API 29 (Q); older releases fall back to bottom
        // alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ALIGN = ImageSpan.ALIGN_CENTER;
        } else {
            ALIGN = ImageSpan.ALIGN_BOTTOM;
        }
    }

    /**
     * Keyword used to uniquely describe a smiley.
     */
    @NonNull
    private final String key;

    /**
     * Smiley.
     *
     * @param key Keyword used to uniquely identify a smiley.
     */
    Smiley(@NonNull String key) {
        this.key = key;
    }

    /**
     * Returns null when no drawable resource exists for this key, and the smiley is then skipped.
     * The bitmap is scaled to a square of size dp converted to pixels.
     */
    @Nullable
    private Bitmap getDrawable(@NonNull Context context, SmileySize size) {
        final int drawableId = getDrawableResId(context);
        if (drawableId == 0) {
            return null;
        }
        int px = ResourceUtils.dpToPx(context, size.size);
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawableId);
        return bitmap != null ? Bitmap.createScaledBitmap(bitmap, px, px, false) : null;
    }

    /**
     * Get a static copy of the enum's entries list.
     *
     * @return A list of all the available smileys.
     */
    public static List<Smiley> getList() {
        // The order decides which patterns are tried first. NONE is left out on purpose, because
        // getRegex returns null for it and calling matcher on null would throw.
        return Arrays.asList(ANGRY, BIG_SMILE, BLUSHING, CONFUSED, COOL, CRYING, EMBARRASED, LAUGHING,
                SAD, SICK, SMALL_SMILE, SURPRISED, TONGUE, WINKING, THUMBS_UP, HEART);
    }

    private Pattern getRegex() {
        switch (this) {
            case ANGRY:
                return REGEX_ANGRY;
            case BLUSHING:
                return REGEX_BLUSHING;
            case CONFUSED:
                return REGEX_CONFUSED;
            case COOL:
                return REGEX_COOL;
            case CRYING:
                return REGEX_CRYING;
            case EMBARRASED:
                return REGEX_EMBARRASED;
            case HEART:
                return REGEX_HEART;
            case LAUGHING:
                return REGEX_LAUGHING;
            case SAD:
                return REGEX_SAD;
            case SICK:
                return REGEX_SICK;
            case BIG_SMILE:
                return REGEX_BIG_SMILE;
            case SMALL_SMILE:
                return REGEX_SMALL_SMILE;
            case SURPRISED:
                return REGEX_SURPRISED;
            case THUMBS_UP:
                return REGEX_THUMBS_UP;
            case TONGUE:
                return REGEX_TONGUE;
            case WINKING:
                return REGEX_WINKING;
            default:
                return null;
        }
    }

    /**
     * Apply {@link SpannableStringBuilder} style onto a string.
     *
     * @param context The {@link Context} used to retrieve the smileys drawables.
     * @param text    The string on which the styles will be applied.
     */
    @NonNull
    public static SpannableStringBuilder getSmiledString(@NonNull Context context, @NonNull String text) {
        final SpannableStringBuilder s = new SpannableStringBuilder(text);
        // Passing text.length() as the size means only a string made up of just the smiley gets
        // the LARGE icon.
        for (final SmileySpan span : Smiley.getSmileySpans(context, text, text.length())) {
            s.setSpan(span.getSpan(), span.getStart(), span.getEnd(), span.getFlags());
        }
        return s;
    }

    /**
     * Find spans of smileys in the text.
     *
     * @param context The {@link Context} used to retrieve the smileys drawables.
     * @param text    A string to search
     * @param size    Length of the whole text; a smiley match of that length is drawn large.
     * @return A list of {@link SmileySpan}s.
     */
    @NonNull
    public static List<SmileySpan> getSmileySpans(@NonNull Context context, @NonNull String text, int size) {
        List<SmileySpan> spans = new ArrayList<>();
        for (final Smiley smiley : Smiley.getList()) {
            Matcher matcher = smiley.getRegex().matcher(text);
            Bitmap drawable = null;
            int from = 0;
            while (matcher.find(from)) {
                // The length of the whole match is used, boundary characters included. For
                // example, in "hi :) " the match " :) " has length 4, so it is compared against
                // size as 4 rather than 2.
                int smileyLength = matcher.group().length();

                int start = matcher.start(2);
                int end = matcher.end(2);
                // The next search starts right after the face, so a trailing boundary character
                // can also lead the next face.
                from = end;

                // The bitmap is decoded once per smiley type and reused for later matches. Its
                // size is chosen by the first match only, so later matches of the same face share
                // that size.
                if (drawable == null) {
                    Smiley.SmileySize size2 = smileyLength == size ? Smiley.SmileySize.LARGE : Smiley.SmileySize.SMALL;
                    drawable = smiley.getDrawable(context, size2);
                }
                // Patterns are tried independently, so overlapping spans from different smileys
                // can be added to the same list.
                if (drawable != null) {
                    SmileySpan span = new SmileySpan(new ImageSpan(context, drawable, ALIGN), start, end);
                    spans.add(span);
                }
            }
        }
        return spans;
    }

    /**
     * Smileys are dynamically loaded as resources based on a specific naming pattern.
     * This method returns the ID of a smiley drawable resource.
     * <p>
     * {@link ResourceUtils#getDrawableResId(Context, String)}
     *
     * @param context An instance of {@link Context}, used to retrieve resources.
     * @return ID of the smiley drawable resource.
     */
    public final int getDrawableResId(@NonNull Context context) {
        // The resource name comes from key, not the annotation value; for example, BIG_SMILE looks
        // up "crisp_smiley_bigsmile".
        final String resourceName = "crisp_smiley_" + key;
        return ResourceUtils.getDrawableResId(context, resourceName);
    }

    /**
     * Get textual representation of a smiley.
     *
     * @return A string which contains a representation of the smiley.
     * Unsupported smileys will return an empty string.
     */
    public final String toText() {
        // Returns the shortest form without a dash. NONE gives an empty string.
        String smileyText = "";
        switch (this) {
            case ANGRY:
                smileyText = ":@";
                break;
            case BLUSHING:
                smileyText = ":$";
                break;
            case CONFUSED:
                smileyText = "x)";
                break;
            case COOL:
                smileyText = "8)";
                break;
            case CRYING:
                smileyText = ":'(";
                break;
            case EMBARRASED:
                smileyText = ":/";
                break;
            case HEART:
                smileyText = "<3";
                break;
            case LAUGHING:
                smileyText = ":'D";
                break;
            case SAD:
                smileyText = ":(";
                break;
            case SICK:
                smileyText = ":S";
                break;
            case BIG_SMILE:
                smileyText = ":D";
                break;
            case SMALL_SMILE:
                smileyText = ":)";
                break;
            case SURPRISED:
                smileyText = ":o";
                break;
            case THUMBS_UP:
                smileyText = "+1";
                break;
            case TONGUE:
                smileyText = ":P";
                break;
            case WINKING:
                smileyText = ";)";
                break;
            default:
                break;
        }

        return smileyText;
    }

    /**
     * Sizes are in dp and are converted to pixels in getDrawable.
     */
    public enum SmileySize {
        SMALL(16),
        LARGE(32);

        private final int size;

        SmileySize(int size) {
            this.size = size;
        }
    }
}
