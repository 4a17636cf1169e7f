/*
 * Moves a bottom-sheet style chat root view in step with the soft keyboard, acting as both the
 * insets listener and the inset animation callback. onApplyWindowInsets sets margins and padding
 * from the latest insets and records the views and offsets. onPrepare marks an IME animation as
 * running, and onProgress translates the root view frame by frame through the AnimationState
 * machine using what onApplyWindowInsets stored. onEnd clears the flag, replays the last insets
 * and resets the translation.
 */
package im.crisp.client.internal.util;

import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import im.crisp.client.R;
import im.crisp.client.internal.media.ResourceUtils;

import java.util.List;

public final class KeyboardInsetsCallback extends WindowInsetsAnimationCompat.Callback implements OnApplyWindowInsetsListener {

    private static final int systemInsetTypes;

    private static int insetPadding;

    private boolean animating;
    private WindowInsetsCompat lastInsets;
    private View rootView;
    private View headerPlaceholder;
    private int imeBottomOffset;
    private int keyboardOffset;

    static {
        // The type constants are distinct bit flags, so adding them gives the combined mask for
        // the status bar and caption bar.
        systemInsetTypes = WindowInsetsCompat.Type.statusBars() + WindowInsetsCompat.Type.captionBar();
    }

    public enum AnimationState {
        HIDDEN,
        EXPANDING,
        EXPANDED,
        HIDING
    }

    private AnimationState state = AnimationState.HIDDEN;

    public KeyboardInsetsCallback(@NonNull Window window) {
        super(DISPATCH_MODE_CONTINUE_ON_SUBTREE);
        // Opting out of decor fitting makes the window deliver system bar and IME insets to this
        // listener instead of applying them itself.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        // Computed once from the first window's density and shared by every instance; zero marks
        // it as not yet set.
        if (insetPadding == 0) {
            insetPadding = ResourceUtils.dpToPx(window.getContext(), 10);
        }
    }

    @Override
    @NonNull
    public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
        rootView = v;
        View innerView = v.findViewById(R.id.crisp_sdk_bottomsheet);
        headerPlaceholder = v.findViewById(R.id.crisp_sdk_fragment_header_placeholder);
        int placeholderHeight = headerPlaceholder.getMeasuredHeight();

        // Kept so onEnd can re-run this method with the final insets once the animation flag is
        // cleared.
        lastInsets = insets;

        Insets systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        Insets imeAnimationInsets = insets.getInsets(WindowInsetsCompat.Type.ime());
        boolean imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime());
        // While an IME animation runs, onProgress owns the state, so only a resting layout derives
        // it from keyboard visibility.
        if (!animating) {
            state = imeVisible ? AnimationState.EXPANDED : AnimationState.HIDDEN;
        }

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) v.getLayoutParams();

        switch (state) {
            case HIDDEN:
                layoutParams.topMargin = systemInsets.top + insetPadding;
                layoutParams.bottomMargin = 0;
                if (!animating) {
                    // Add bottom inset
                    innerView.setPadding(0, 0, 0, systemInsets.bottom);
                } else {
                    // During an animation from HIDDEN, the target keyboard height is recorded and
                    // the content is padded to sit above it; for example, an IME bottom of 800
                    // with 30 padding and a 120 header gives 650.
                    imeBottomOffset = imeAnimationInsets.bottom;
                    // Keep the content above the IME, minus the header height and top padding
                    innerView.setPadding(0, 0, 0, imeBottomOffset - (insetPadding + placeholderHeight));
                }
                break;
            case EXPANDED:
                if (!animating) {
                    // With the keyboard shown at rest, the negative top margin pushes the header
                    // placeholder up out of view and the bottom margin lifts the sheet over the
                    // keyboard.
                    layoutParams.topMargin = -placeholderHeight + systemInsets.top;
                    layoutParams.bottomMargin = imeAnimationInsets.bottom;
                    // Remove bottom inset
                    innerView.setPadding(0, 0, 0, 0);
                } else {
                    layoutParams.topMargin = insetPadding + systemInsets.top - imeBottomOffset;
                    // Saves the keyboard height recorded when it opened as the start point for the
                    // HIDING translation.
                    keyboardOffset = imeBottomOffset;
                    // Add bottom inset
                    innerView.setPadding(0, 0, 0, systemInsets.bottom);
                }
                break;
            default:
                break;
        }

        v.setLayoutParams(layoutParams);

        // Only horizontal system bar insets become padding; vertical ones are handled through the
        // margins above.
        v.setPadding(
            systemInsets.left,
            0,
            systemInsets.right,
            0
        );

        return insets;
    }

    @Override
    public void onPrepare(@NonNull WindowInsetsAnimationCompat animation) {
        // Non-IME inset animations, such as system bar changes, leave the flag unset and are
        // ignored by onProgress.
        if ((animation.getTypeMask() & WindowInsetsCompat.Type.ime()) != 0) {
            animating = true;
        }
    }

    @Override
    @NonNull
    public WindowInsetsCompat onProgress(@NonNull WindowInsetsCompat insets,
                                         @NonNull List<WindowInsetsAnimationCompat> runningAnimations) {
        if (!animating) {
            return insets;
        }
        int imeAndSystemTypes = WindowInsetsCompat.Type.ime() +
            systemInsetTypes;

        Insets all = insets.getInsets(systemInsetTypes);
        // Subtracting the status and caption insets from the combined ones and clamping at zero
        // leaves only the keyboard's share.
        Insets imeAnimationInsets = Insets.max(Insets.subtract(insets.getInsets(imeAndSystemTypes), all), Insets.NONE);
        boolean imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime());

        WindowInsetsAnimationCompat imeAnimation = runningAnimations.get(0);
        // Progress comes from the first running animation and drives the EXPANDING translation
        // from 0 to 1.
        float progress = imeAnimation.getInterpolatedFraction();

        switch (state) {
            case HIDDEN:
            case EXPANDED:
                // The first frame only moves a resting state into a moving one and applies no
                // translation.
                state = imeVisible ? AnimationState.HIDING : AnimationState.EXPANDING;
                break;
            case EXPANDING:
                // Translate Y from top to final position
                rootView.setTranslationY(-(headerPlaceholder.getMeasuredHeight() + insetPadding) * progress);
                break;
            case HIDING:
                // Translate Y from current keyboard top position to imeBottomOffset
                int diff = imeAnimationInsets.bottom - imeAnimationInsets.top;
                // Offsets the view by the saved keyboard height minus the current keyboard inset
                // span, so it follows the keyboard frame by frame.
                rootView.setTranslationY(keyboardOffset - diff);
                break;
            default:
                break;
        }

        return insets;
    }

    @Override
    public void onEnd(@NonNull WindowInsetsAnimationCompat animation) {
        if (animating && (animation.getTypeMask() & WindowInsetsCompat.Type.ime()) != 0) {
            animating = false;
            if (rootView != null && lastInsets != null) {
                // Replaying the stored insets with animating false recomputes the resting layout;
                // the animation translation is dropped after that.
                ViewCompat.dispatchApplyWindowInsets(rootView, lastInsets);
                rootView.setTranslationY(0f);
            }
        }
    }
}
