/*
 * Binds the picker bottom sheet layout and its text variable. mapBindings fills a five-slot array:
 * slot 0 is the root, slot 1 the text view, and slots 2 to 4 the id-mapped views passed to the
 * base class. setText, or setVariable with id 19, stores the string and sets bit 0, while
 * invalidateAll sets bit 1. executeBindings takes and clears the flags under the lock, then writes
 * the text if either bit was set.
 */
package com.pelmelio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmelio.R;

public class ViewPickerBottomSheetBindingImpl extends ViewPickerBottomSheetBinding  {

    /**
     * No id maps to slot 1; that slot still holds the text view, which the constructor casts and
     * whose tag it clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.sl_cancel, 3);
        sViewsWithIds.put(R.id.sl_done, 4);
    }

    public ViewPickerBottomSheetBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ViewPickerBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.lihang.ShadowLayout) bindings[3]
            , (com.lihang.ShadowLayout) bindings[4]
            );
        ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
        // The text view is kept in this subclass because executeBindings here is what writes to
        // it.
        this.textView = (com.pelmelio.view.MyTextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending bit 0 is dropped; bit 1 still passes the
                // 0x3 test in executeBindings, so the text is rewritten either way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 19 leaves the binding unchanged and returns false.
        boolean variableSet = true;
        // 19 is the id of the variable set through setText
        if (19 == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setText(@Nullable java.lang.String Text) {
        // Stores the value first, then sets bit 0 under the lock, notifies property 19 and
        // requests a rebind; the view changes only on the next executeBindings.
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags inside the lock, so a setText that arrives during the pass
        // sets bit 0 again and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = this.text;
        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2, so the text is
        // written even when it is null; with flags at 0 nothing is written.
        if ((dirtyFlags & 0x3L) != 0) {
            this.textView.setText(text);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final com.pelmelio.view.MyTextView textView;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): null
    flag mapping end*/
}
