// Stand-in for the gzuliyujiang option picker (com.github.gzuliyujiang.wheelpicker.OptionPicker): an AlertDialog with a single-choice list.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.github.gzuliyujiang.dialog.DialogColor;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;

import java.util.ArrayList;
import java.util.List;

import dialog.DialogSettings;

public class OptionPicker {
    private final Activity activity;
    private CharSequence title;
    private final List<Object> data = new ArrayList<>();
    private int position;
    private OnOptionPickedListener listener;

    public OptionPicker(Activity activity) {
        this.activity = activity;
    }

    public void setTitle(CharSequence text) {
        title = text;
    }

    public void setData(List<?> items) {
        data.clear();
        if (items != null) data.addAll(items);
    }

    public void setDefaultPosition(int index) {
        position = index;
    }

    public void setOnOptionPickedListener(OnOptionPickedListener l) {
        listener = l;
    }

    // The listener hears the checked item when OK is pressed.
    public void show() {
        CharSequence[] labels = new CharSequence[data.size()];
        for (int i = 0; i < labels.length; i++) labels[i] = String.valueOf(data.get(i));
        int checked = position >= 0 && position < labels.length ? position : 0;
        DialogColor color = DialogSettings.colorConfig;
        // This shows a platform AlertDialog, whereas the library's OptionPicker is a modal bottom
        // dialog that holds a wheel of options.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(colored(title, color == null ? 0 : color.titleTextColor()))
                .setSingleChoiceItems(labels, checked, null)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    int picked = ((AlertDialog) d).getListView().getCheckedItemPosition();
                    if (listener != null && picked >= 0 && picked < data.size()) {
                        listener.onOptionPicked(picked, data.get(picked));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        applyColors(dialog, color);
    }

    private static CharSequence colored(CharSequence text, int color) {
        if (text == null || color == 0) return text;
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(color), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    private static void applyColors(AlertDialog dialog, DialogColor color) {
        if (color == null) return;
        if (color.okTextColor() != 0) dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(color.okTextColor());
        if (color.cancelTextColor() != 0) dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(color.cancelTextColor());
        if (color.contentBackgroundColor() != 0 && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(color.contentBackgroundColor()));
        }
    }
}
