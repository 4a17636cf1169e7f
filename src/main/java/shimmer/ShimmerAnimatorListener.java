/*
 * One update listener serves two kinds of target, chosen by type: type 0 redraws a ShimmerDrawable
 * on each frame, and any other type copies the animator's Integer value into a SmartLoadingView
 * and repaints it.
 */
package shimmer;

import android.animation.ValueAnimator;

import com.bumptech.glide.OooOOOO_2;
import com.lihang.SmartLoadingView;

import loading.LoadingAnimation;

public final class ShimmerAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

  public final int type;

  public final Object target;

  public ShimmerAnimatorListener(Object target, int i) {
    this.type = i;
    this.target = target;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator valueAnimator) {
    switch (type) {
      case 0:
        ((ShimmerDrawable) target).invalidateSelf();
        return;
      default:
        SmartLoadingView smartLoadingView = ((LoadingAnimation) target).loadingView;
        smartLoadingView.OooOoo = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        // When the value reaches OooO's left edge, a runnable is posted to run 1500 ms later, and
        // the repaint still happens this frame.
        if (smartLoadingView.OooOoo == smartLoadingView.OooO.left) {
          smartLoadingView.postDelayed(new OooOOOO_2(this, 7), 1500);
        }
        smartLoadingView.postInvalidate();
        return;
    }
  }
}
