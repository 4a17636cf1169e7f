/*
 * Paints an animated shimmer band: each bounds change rebuilds a linear or radial gradient shader
 * sized from ShimmerParams and tries to start the animator, whose frames invalidate the drawable
 * through a type-0 ShimmerAnimatorListener. Each draw rotates the shader by the tilt and slides it
 * by an offset taken from the animator's fraction, then fills the rect; nothing is drawn until
 * params is set and a shader exists.
 */
package shimmer;

import app.text.StringOps;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public final class ShimmerDrawable extends Drawable {

  public ValueAnimator animator;
  public final ShimmerAnimatorListener updateListener = new ShimmerAnimatorListener(this, 0);
  public final Paint paint = new Paint();
  public final Rect shimmerBounds = new Rect();
  public final Matrix matrix = new Matrix();
  public ShimmerParams params;

  public ShimmerDrawable() {
    this.paint.setAntiAlias(true);
  }

  /**
   * Starts only an existing animator that has not yet started, and only when params allow auto
   * start and a callback is attached, so a detached drawable does not animate.
   */
  public final void startAnimation() {
    if (this.animator != null && !this.animator.isStarted()) {
      if (params != null && params.autoStart && getCallback() != null) {
        this.animator.start();
      }
    }
  }

  public final void updateShader() {
    Rect bounds = getBounds();
    int width = bounds.width();
    int height = bounds.height();
    // Zero-size bounds skip the rebuild, leaving the previous shader, or none, in place.
    if (width != 0 && height != 0) {
      ShimmerParams params = this.params;
      if (params != null) {
        // A positive fixed size wins; otherwise the band scales with the bounds, e.g. widthRatio
        // 1.0 on a 200 px width gives 200.
        int i = params.fixedWidth;
        if (i <= 0) {
          i = Math.round(this.params.widthRatio * ((float) width));
        }
        ShimmerParams shimmerParams = this.params;
        int i2 = shimmerParams.fixedHeight;
        if (i2 <= 0) {
          i2 = Math.round(shimmerParams.heightRatio * ((float) height));
        }
        int i3 = params.shape;
        Shader radialGradient;
        if (i3 != 1) {
          int i4 = params.direction;
          boolean z = true;
          // Directions 1 and 3 get a vertical gradient from (0,0) to (0,i2); all other directions
          // run horizontally to (i,0).
          if (!(i4 == 1 || i4 == 3)) {
            z = false;
          }
          float f = z ? 0.0f : (float) i;
          radialGradient = new LinearGradient(0.0f, 0.0f, f, z ? (float) i2 : 0.0f, params.colors, params.positions, Shader.TileMode.CLAMP);
        } else {
          // A radius of max(i,i2)/sqrt 2 reaches the corners of a square band, e.g. a side of 100
          // gives about 70.7.
          radialGradient = new RadialGradient(i / 2.0f, i2 / 2.0f, (float) (((double) Math.max(i, i2)) / Math.sqrt(2.0d)), params.colors, params.positions, Shader.TileMode.CLAMP);
        }
        this.paint.setShader(radialGradient);
      }
    }
  }

  @Override
  public final void draw(Canvas canvas) {
    ShimmerParams params = this.params;
    if (params != null && this.paint.getShader() != null) {
      float tan = (float) Math.tan(Math.toRadians(params.tiltDegrees));
      Rect rect = shimmerBounds;
      // The travel extents widen with the tilt: at 20 degrees (tan about 0.364) a 100x50 rect
      // gives a height extent of 86.4 and a width extent of 118.2.
      float height = (tan * ((float) rect.width())) + ((float) rect.height());
      float width = ((float) rect.width()) + (((float) rect.height()) * tan);
      float f2 = 0.0f;
      float f3 = 0.0f;
      float animatedFraction = this.animator != null ? this.animator.getAnimatedFraction() : 0.0f;
      // Directions 1 and 3 slide the band vertically, and 2 and the default slide it horizontally;
      // each pair passes mirrored extents to scaleAndOffset.
      switch (this.params.direction) {
        case 1:
          f3 = StringOps.scaleAndOffset(height, -height, animatedFraction, -height);
          break;
        case 2:
          f2 = StringOps.scaleAndOffset(-width, width, animatedFraction, width);
          break;
        case 3:
          f3 = StringOps.scaleAndOffset(-height, height, animatedFraction, height);
          break;
        default:
          f2 = StringOps.scaleAndOffset(width, -width, animatedFraction, -width);
          break;
      }
      Matrix matrix = this.matrix;
      matrix.reset();
      // The translation is applied after the centre rotation, so the offsets move the tilted band
      // along canvas axes.
      matrix.setRotate(this.params.tiltDegrees, ((float) rect.width()) / 2.0f, ((float) rect.height()) / 2.0f);
      matrix.postTranslate(f2, f3);
      this.paint.getShader().setLocalMatrix(matrix);
      canvas.drawRect(rect, this.paint);
    }
  }

  @Override
  public final void setAlpha(int i) {
  }

  @Override
  public final void setColorFilter(ColorFilter colorFilter) {
  }

  @Override
  public final int getOpacity() {
    ShimmerParams params = this.params;
    // -1 and -3 are PixelFormat OPAQUE and TRANSLUCENT; missing params count as opaque.
    return (params == null || (!params.translucent && !params.alphaOnly)) ? -1 : -3;
  }

  @Override
  public final void onBoundsChange(Rect rect) {
    super.onBoundsChange(rect);
    int width = rect.width();
    int height = rect.height();
    // The shimmer rect is rebased to the origin and keeps only the size of the new bounds.
    this.shimmerBounds.set(0, 0, width, height);
    updateShader();
    startAnimation();
  }

}
