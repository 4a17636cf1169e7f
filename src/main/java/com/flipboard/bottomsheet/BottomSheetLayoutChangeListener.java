/*
 * Reacts to layout changes of the sheet's content view: when a visible sheet's view comes out
 * shorter than the last recorded height, an expanded sheet drops to peeked and the sheet is moved
 * to match the new height.
 */
package com.flipboard.bottomsheet;

import android.view.View;

final public class BottomSheetLayoutChangeListener implements View.OnLayoutChangeListener {
    public final BottomSheetLayout sheet;

    public BottomSheetLayoutChangeListener(BottomSheetLayout sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int height = v.getMeasuredHeight();
        BottomSheetLayout sheet = this.sheet;
        if (sheet.state != BottomSheetLayout.State.HIDDEN && height < sheet.sheetViewHeight) {
            // A sheet that has shrunk can no longer stay expanded
            if (sheet.state == BottomSheetLayout.State.EXPANDED) {
                BottomSheetLayout.setState(sheet, BottomSheetLayout.State.PEEKED);
            }

            BottomSheetLayout.updateSheetTranslation(sheet, height);
        }

        // The height is stored on every layout, even when the sheet is hidden or grew, so the next
        // pass compares against this height.
        sheet.sheetViewHeight = height;
    }
}
