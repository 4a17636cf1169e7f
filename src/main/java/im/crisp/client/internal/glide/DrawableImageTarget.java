package im.crisp.client.internal.glide;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.facebook.shimmer.ShimmerFrameLayout;

import im.crisp.client.internal.image2.ShimmerImageTarget;
import im.crisp.client.internal.widget.DrawableAwareImageView;

/**
 * Image target which displays loaded images in an {@link AppCompatImageView}.
 * <p>
 * When the view is a {@link DrawableAwareImageView}, its own setters are used instead of
 * {@link AppCompatImageView#setImageDrawable(Drawable)}.
 */
public final class DrawableImageTarget extends ShimmerImageTarget {

    /**
     * Create image target to render loaded image into the given view.
     *
     * @param imageView An instance of {@link AppCompatImageView} which will be used to render loaded image.
     */
    public DrawableImageTarget(@NonNull AppCompatImageView imageView) {
        super(imageView);
    }

    /**
     * Create image target to render loaded image into the given view.
     *
     * @param imageView     An instance of {@link AppCompatImageView} which will be used to render loaded image.
     * @param shimmerLayout Optional shimmer layout passed to the parent target.
     */
    public DrawableImageTarget(@NonNull AppCompatImageView imageView, @Nullable ShimmerFrameLayout shimmerLayout) {
        super(imageView, shimmerLayout);
    }

    @Override
    public void setPlaceholder(@NonNull AppCompatImageView imageView) {
        // Clearing to null leaves the view empty while loading instead of showing a previous
        // image.
        imageView.setImageDrawable(null);
    }

    @Override
    public void setLoadedImage(@NonNull AppCompatImageView imageView, @NonNull Drawable image) {
        // Views that track their own drawable get it through their own setters, so their state
        // stays in step with what is shown.
        if (imageView instanceof DrawableAwareImageView) {
            // A bitmap drawable is unwrapped and passed as a raw bitmap; any other drawable, such
            // as an animated one, is passed as is.
            if (image instanceof BitmapDrawable) {
                ((DrawableAwareImageView) imageView).setBitmap(((BitmapDrawable) image).getBitmap());
            } else {
                ((DrawableAwareImageView) imageView).setDrawable(image); // Use regular `setDrawable` method
            }
        } else {
            // Plain image views take any drawable directly.
            imageView.setImageDrawable(image);
        }
    }

}
