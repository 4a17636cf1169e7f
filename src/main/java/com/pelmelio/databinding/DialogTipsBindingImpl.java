/*
 * Binds a tips dialog whose root is a ShadowLayout. One pass over the view tree maps four text
 * views into slots 1 to 4 of a five-slot array, and they are handed to the parent by slot. The
 * flag methods below keep a single dirty bit under the instance lock and never update a view.
 */
package com.pelmelio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmelio.R;

public class DialogTipsBindingImpl extends DialogTipsBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    // maps view ids to their slot in the bindings array
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.tv_negative, 3);
        sViewsWithIds.put(R.id.tv_positive, 4);
    }

    public DialogTipsBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private DialogTipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Constructor order differs from slot order: slot 2 goes to tvContent, 3 to tvNegative and
        // 4 to tvPositive, while slot 1, the title, comes last as tvTitle.
        super(bindingComponent, root
            , (com.pelmelio.view.MyTextView) bindings[2]
            , (com.pelmelio.view.MyTextView) bindings[3]
            , (com.pelmelio.view.MyTextView) bindings[4]
            , (com.pelmelio.view.MyTextView) bindings[1]
            );
        ((com.lihang.ShadowLayout) bindings[0]).setTag(null);
        // The root's tag is cleared just above before this binding is stored on it as the root
        // tag.
        setRootTag(root);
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
