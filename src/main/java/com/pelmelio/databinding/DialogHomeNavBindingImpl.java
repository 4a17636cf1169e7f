/*
 * Binds a dialog layout whose root is a ShadowLayout. The public constructor walks the view tree
 * once through mapBindings, and sViewsWithIds puts each found view in a fixed slot. The private
 * constructor then hands those slots to the parent as typed fields. mDirtyFlags, guarded by the
 * instance lock, is the only state the methods below share.
 */
package com.pelmelio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmelio.R;

public class DialogHomeNavBindingImpl extends DialogHomeNavBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    // maps view ids to their slot in the bindings array
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.tv_positive, 3);
    }

    public DialogHomeNavBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Size 4 holds the root in slot 0 plus slots 1 to 3 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private DialogHomeNavBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes the RecyclerView, and slots 1 and 3 become the title and positive text
        // views; each cast must match the layout's view type or construction throws
        // ClassCastException.
        super(bindingComponent, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.pelmelio.view.MyTextView) bindings[1]
            , (com.pelmelio.view.MyTextView) bindings[3]
            );
        ((com.lihang.ShadowLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The field initializer has already set all 64 flag bits; invalidateAll narrows them to 1
        // and requests a rebind.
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
