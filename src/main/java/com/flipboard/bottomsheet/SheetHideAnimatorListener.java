/*
 * Finishes hiding a bottom sheet once its hide animation ends without being canceled. It clears
 * the sheet's animator, marks the sheet hidden, removes the content view and dismisses each
 * fragment delegate still attached. It then runs the sheet's pending dismiss action once.
 */
package com.flipboard.bottomsheet;

import android.animation.Animator;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.flipboard.bottomsheet.commons.SheetFragmentDelegate;

import java.util.concurrent.CopyOnWriteArraySet;

import listeners.CancelDetectingAnimatorListener;
import listeners.OnSheetDismissedListener;

/**
 * Each instance is tied to one sheet and the one content view that the sheet removes when the
 * animation ends.
 */
final public class SheetHideAnimatorListener extends CancelDetectingAnimatorListener {
    public final BottomSheetLayout sheet;
    public final View contentView;

    public SheetHideAnimatorListener(BottomSheetLayout sheet, View contentView) {
        super();
        this.sheet = sheet;
        this.contentView = contentView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // A canceled animation leaves the sheet, its views and its delegates untouched.
        if (!this.canceled) {
            BottomSheetLayout sheet = this.sheet;
            sheet.currentAnimator = null;
            BottomSheetLayout.setState(sheet, BottomSheetLayout.State.HIDDEN);
            BottomSheetLayout.onSheetHidden(sheet);
            sheet.removeView(this.contentView);

            // Dismiss every fragment delegate that has not been dismissed yet
            for (OnSheetDismissedListener dismissedListener : (CopyOnWriteArraySet<OnSheetDismissedListener>) sheet.onSheetDismissedListeners) {
                // Every listener in the set must be a SheetFragmentDelegate, or this cast throws
                // ClassCastException.
                SheetFragmentDelegate delegate = (SheetFragmentDelegate) dismissedListener;
                if (!delegate.viewDestroyed && !delegate.dismissed) {
                    // The flag is set before the delegate's own sheet is dismissed, so any later
                    // pass over the set skips this delegate.
                    delegate.dismissed = true;
                    BottomSheetLayout delegateSheet = delegate.bottomSheetLayout;
                    if (delegateSheet != null) {
                        delegateSheet.dismissSheet(null);
                        delegate.bottomSheetLayout = null;
                    }
                    delegate.viewDestroyed = true;
                    int backStackId = delegate.backStackId;
                    Fragment fragment = delegate.fragment;
                    // A non-negative id means the fragment has a back stack entry to pop.
                    // Otherwise the fragment is removed directly, and commitAllowingStateLoss lets
                    // that commit go through even after the host state has been saved.
                    if (backStackId >= 0) {
                        // flag 1 pops the back stack entry inclusively
                        fragment.getFragmentManager().popBackStack(delegate.backStackId, 1);
                        // Resetting the id to -1 stops the same entry from being popped a second
                        // time.
                        delegate.backStackId = -1;
                    } else {
                        FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction();
                        transaction.remove(fragment);
                        transaction.commitAllowingStateLoss();
                    }
                }
            }

            if (sheet.onDismissedAction != null) {
                sheet.onDismissedAction.run();
                // The action is cleared after it runs, so a later hide does not run it again.
                sheet.onDismissedAction = null;
            }

        }
    }
}
