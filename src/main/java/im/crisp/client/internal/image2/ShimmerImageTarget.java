/*
 * Drives an image view through a load: startLoading sets the placeholder and starts the shimmer,
 * onResourceReady casts the result to a Drawable and passes it to showImage, and onLoadFailed and
 * onLoadCleared put the placeholder back and stop the shimmer. showImage hands the drawable to
 * setLoadedImage only when the view still exists and ImageUrls.isValidDrawable accepts it.
 * Subclasses decide what the placeholder and loaded image look like.
 */
package im.crisp.client.internal.image2;

import Oooo0o.oo0o0Oo;

import Oooo0oO.o0Oo0oo;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.facebook.shimmer.ShimmerFrameLayout;

import im.crisp.client.internal.media.ImageUrls;

import java.lang.ref.WeakReference;

public abstract class ShimmerImageTarget extends oo0o0Oo {

    /**
     * Held weakly so a pending load does not keep the view alive; each step reads it again and is
     * skipped once it is cleared.
     */
    protected final WeakReference<AppCompatImageView> viewRef;

    protected final WeakReference<ShimmerFrameLayout> shimmerRef;

    public ShimmerImageTarget(@NonNull AppCompatImageView imageView) {
        // With no shimmer layout the reference holds null, so startShimmer and stopShimmer do
        // nothing.
        this(imageView, null);
    }

    public ShimmerImageTarget(@NonNull AppCompatImageView imageView, @Nullable ShimmerFrameLayout shimmerFrameLayout) {
        this.viewRef = new WeakReference<>(imageView);
        this.shimmerRef = new WeakReference<>(shimmerFrameLayout);
    }

    private void applyLoadingState(boolean showShimmer) {
        AppCompatImageView imageView = viewRef.get();
        if (imageView != null) {
            setPlaceholder(imageView);
            // The shimmer starts only while the image view still exists.
            if (showShimmer) {
                startShimmer();
            }
        }
    }

    public abstract void setPlaceholder(@NonNull AppCompatImageView imageView);

    public final void startLoading() {
        applyLoadingState(true);
    }

    public final void onLoadComplete() {
        applyLoadingState(false);
        stopShimmer();
    }

    public void startShimmer() {
        ShimmerFrameLayout shimmerFrameLayout = shimmerRef.get();
        if (shimmerFrameLayout != null) {
            shimmerFrameLayout.OooO0Oo();
        }
    }

    public void stopShimmer() {
        ShimmerFrameLayout shimmerFrameLayout = shimmerRef.get();
        if (shimmerFrameLayout != null) {
            shimmerFrameLayout.OooO00o();
        }
    }

    public void showImage(@NonNull Drawable drawable, @Nullable o0Oo0oo transition) {
        AppCompatImageView imageView = viewRef.get();
        if (imageView != null && ImageUrls.isValidDrawable(drawable)) {
            setLoadedImage(imageView, drawable);
        }
        // Runs even when the view is gone or the drawable is rejected, so a rejected result still
        // ends the shimmer.
        stopShimmer();
    }

    public abstract void setLoadedImage(@NonNull AppCompatImageView imageView, @NonNull Drawable drawable);

    @Override
    public void onResourceReady(@NonNull Object object, @Nullable o0Oo0oo callback) {
        // Throws ClassCastException if the resource is not a Drawable.
        showImage((Drawable) object, callback);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable drawable) {
        onLoadComplete();
    }

    @Override
    public void onLoadCleared(@Nullable Drawable drawable) {
        onLoadComplete();
    }
}
