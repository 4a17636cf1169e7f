/*
 * Mutable settings holder that the shimmer drawable and the attribute parser read and write, with
 * defaults set in its constructor.
 */
package shimmer;

import android.graphics.RectF;

public final class ShimmerParams {
  public long animationDuration;
  public boolean autoStart;
  public boolean alphaOnly;
  public int baseColor;
  public int direction;
  public float dropoff;
  public int fixedHeight;
  public int fixedWidth;
  public int highlightColor;
  public float offset;
  public float widthRatio;
  public float heightRatio;
  public float tiltDegrees;
  public boolean translucent;
  public int repeatMode;
  public int repeatCount;
  public long startTime;
  /**
   * The four color stops and four positions go straight into the gradient constructors, which need
   * arrays of equal length.
   */
  public final float[] positions = new float[4];
  public final int[] colors = new int[4];
  public int shape;

  public ShimmerParams() {
    new RectF();
    // Direction 0 and shape 0 select the horizontal linear-gradient path in ShimmerDrawable.
    this.direction = 0;
    this.highlightColor = -1;
    this.baseColor = 1291845631;
    this.shape = 0;
    this.fixedWidth = 0;
    this.fixedHeight = 0;
    this.widthRatio = 1.0f;
    this.heightRatio = 1.0f;
    this.offset = 0.0f;
    this.dropoff = 0.5f;
    this.tiltDegrees = 20.0f;
    this.translucent = true;
    this.autoStart = true;
    this.alphaOnly = true;
    this.repeatCount = -1;
    this.repeatMode = 1;
    this.animationDuration = 1000;
  }
}
