/*
 * Binds a transfer dialog whose root is a ShadowLayout. One mapBindings pass fills six slots, the
 * root plus the five ids below, and the private constructor passes them to the parent by slot. The
 * dirty flag goes from all ones to 1 in the constructor and to 0 in executeBindings, and
 * hasPendingBindings reports whether it is nonzero.
 */
package com.pelmelio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmelio.R;

public class DialogTransferBindingImpl extends DialogTransferBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    // maps view ids to their slot in the bindings array
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_tips, 1);
        sViewsWithIds.put(R.id.tv_balance, 2);
        sViewsWithIds.put(R.id.et_balance, 3);
        sViewsWithIds.put(R.id.tv_negative, 4);
        sViewsWithIds.put(R.id.tv_positive, 5);
    }

    public DialogTransferBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private DialogTransferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3, the edit text, comes first, then slot 2 as tvBalance, 4 as tvNegative, 5 as
        // tvPositive, and slot 1 last as tvTips. Moving an id to another slot without changing
        // these indices would give fields the wrong views, or throw ClassCastException for the
        // edit text.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (com.pelmelio.view.MyTextView) bindings[2]
            , (com.pelmelio.view.MyTextView) bindings[4]
            , (com.pelmelio.view.MyTextView) bindings[5]
            , (com.pelmelio.view.MyTextView) bindings[1]
            );
        ((com.lihang.ShadowLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // A rebind is requested right away even though executeBindings only resets the flag.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
