/*
 * One click listener class serves both PickerBottomSheet buttons: kind 0 forwards the click to
 * onCancelClick, and any other kind goes to onDoneClick, each passed the sheet and the clicked
 * view.
 */
package listeners;

import android.view.View;

import com.pelmelio.view.PickerBottomSheet;

public final class SheetClickListener implements View.OnClickListener {
    public final int kind;
    public final PickerBottomSheet sheet;

    public SheetClickListener(PickerBottomSheet pickerBottomSheet, int i) {
        this.kind = i;
        this.sheet = pickerBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PickerBottomSheet.onCancelClick(this.sheet, view);
                return;
            default:
                PickerBottomSheet.onDoneClick(this.sheet, view);
                return;
        }
    }
}
