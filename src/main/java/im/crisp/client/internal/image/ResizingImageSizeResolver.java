/*
 * Scales images narrower than the canvas up to the full canvas width, keeping the aspect ratio.
 * Images as wide as the canvas or wider go to the parent resolver.
 */
package im.crisp.client.internal.image;

import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.image.OooOo_2;
import io.noties.markwon.image.Oooo0_2;

public final class ResizingImageSizeResolver extends Oooo0_2 {
  @Override @NonNull public Rect resolveImageSize(@Nullable OooOo_2 imageSize, @NonNull Rect imageBounds, int canvasWidth, float textSize) {
    final int w = imageBounds.width();
    if (w < canvasWidth) {
      // For example, a 200x150 image on a 600 px canvas gets scale 3.0 and bounds 600x450.
      final float scale = (float) canvasWidth / (float) w;
      final int newHeight = (int) Math.floor(imageBounds.height() * scale);
      return new Rect(0, 0, canvasWidth, newHeight);
    } else {
      return super.resolveImageSize(imageSize, imageBounds, canvasWidth, textSize);
    }
  }
}
