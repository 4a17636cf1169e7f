// Stand-in for Flipboard's BottomSheetLayout (com.flipboard.bottomsheet.BottomSheetLayout): shows a sheet view at the bottom, over a dimmed content.
package com.flipboard.bottomsheet;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class BottomSheetLayout extends FrameLayout {
    private View dim;
    private View sheet;

    public BottomSheetLayout(Context context) {
        this(context, null);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Replaces any sheet already shown. A tap on the dimmed content dismisses it.
    public void showWithSheetView(View sheetView) {
        if (sheet != null) dismissSheet();
        dim = new View(getContext());
        dim.setBackgroundColor(Color.argb(0x66, 0, 0, 0));
        dim.setOnClickListener(v -> dismissSheet());
        addView(dim, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Clickable, so taps on the sheet do not fall through to the dim view
        sheetView.setClickable(true);
        addView(sheetView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        sheet = sheetView;
    }

    public void dismissSheet() {
        dismissSheet(null);
    }

    public void dismissSheet(Runnable runAfterDismiss) {
        // The sheet is removed at once here, whereas Flipboard's layout animates it out and runs
        // the callback afterwards.
        if (sheet == null) return;
        removeView(sheet);
        removeView(dim);
        sheet = null;
        dim = null;
        if (runAfterDismiss != null) runAfterDismiss.run();
    }

    public void show(View sheetView) {
        showWithSheetView(sheetView);
    }

    public void hide(Runnable runAfterDismiss) {
        dismissSheet(runAfterDismiss);
    }

    public void dismiss(Runnable runAfterDismiss) {
        dismissSheet(runAfterDismiss);
    }

    public boolean isShow() {
        return sheet != null;
    }

    public boolean isShowing() {
        return sheet != null;
    }
}
