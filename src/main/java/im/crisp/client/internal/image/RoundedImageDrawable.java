/*
 * Once the loaded result exists, draw clips the canvas to a rounded path and paints the result
 * into it. When the video flag is set, the result is painted as the bottom layer of a
 * LayerDrawable with the play button on top. Before a result exists, nothing is drawn.
 */
package im.crisp.client.internal.image;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.image.OooO0O0_2;
import io.noties.markwon.image.OooO0OO_2;
import io.noties.markwon.image.OooOo_2;
import io.noties.markwon.image.Oooo000_2;

/**
 * Draws the loaded image with rounded corners, with a play button on top when it shows a video.
 */
final class RoundedImageDrawable extends OooO0O0_2 {

  private final int radius;
  private final boolean showPlayButton;
  private final BitmapDrawable playButton;

  public RoundedImageDrawable(
    @NonNull String destination,
    @NonNull OooO0OO_2 imageDestination,
    @NonNull Oooo000_2 imageConfig,
    @Nullable OooOo_2 imageSize,
    int radius,
    @Nullable Boolean showPlayButton,
    @NonNull BitmapDrawable playButton
  ) {
    super(destination, imageDestination, imageConfig);
    this.radius = radius;
    // A null flag, as when the video property was never set, counts as false.
    this.showPlayButton = showPlayButton != null && showPlayButton;
    this.playButton = playButton;
  }

  @Override
  public void draw(@NonNull Canvas canvas) {
    if (hasResult()) {
      final Rect bounds = getBounds();
      Path path = new Path();
      path.addRoundRect(new RectF(bounds.left, bounds.top, bounds.width(), bounds.height()), radius, radius, Path.Direction.CW);
      // The clip is not restored, so both the image and the play button are cut to the rounded
      // shape.
      canvas.clipPath(path);
      Drawable drawable = this.getResult();
      if (this.showPlayButton) {
        // Centre gravity draws the bitmap at its own size in the middle of the bounds instead of
        // stretching it.
        this.playButton.setGravity(Gravity.CENTER);
        this.playButton.setBounds(this.getBounds());
        Drawable[] layers = new Drawable[]{drawable, this.playButton};
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        // Passes this drawable's callback on, so invalidation requests from the loaded drawable
        // reach the same host.
        drawable.setCallback(this.getCallback());
        layerDrawable.draw(canvas);
      } else {
        drawable.draw(canvas);
      }
    }
  }
}
