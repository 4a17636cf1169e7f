/*
 * Concrete picker-row binding. mapBindings collects the root, the text, the radio button and the
 * divider into four slots. Each setter records a value, sets its dirty bit and requests a rebind,
 * and executeBindings later copies only the changed values onto the views. Bit 0x1 marks checked,
 * 0x2 marks text, and 0x4 marks invalidate-all.
 */
package com.pelmelio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.pelmelio.R;
import com.pelmelio.view.MyTextView;

public class ItemDialogPickerBindingImpl extends ItemDialogPickerBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the divider has an id mapping, to slot 3. Slots 1 and 2 come from the layout's
        // bound views, and slot 0 is the root.
        sViewsWithIds.put(R.id.view_line, 3);
    }

    @NonNull
    private final LinearLayoutCompat mboundView0;
    @NonNull
    private final MyTextView mboundView1;
    @NonNull
    private final AppCompatRadioButton mboundView2;

    private long mDirtyFlags = -1L;

    public ItemDialogPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemDialogPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[3]);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        // Clears the tag that each bound view carried from the layout.
        this.mboundView0.setTag(null);
        this.mboundView1 = (MyTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatRadioButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as unhandled, so values reach this binding only through
        // setChecked and setText.
        return false;
    }

    @Override
    public void setChecked(@Nullable Boolean checked) {
        this.mChecked = checked;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable String text) {
        this.mText = text;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a setter that runs during binding
            // sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x5 means checked or invalidate-all. For example, after only setText the flags are 0x2,
        // 0x2 & 0x5 is 0, and the radio button is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns a null Boolean into false.
            this.mboundView2.setChecked(safeUnbox(mChecked));
        }
        // 0x6 means text or invalidate-all. After invalidateAll the flags are 0x4, which passes
        // both this test and the previous one.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setText(mText);
        }
    }
}
