/*
 * Binds a layout rooted at a ShadowLayout, kept in the inherited shadowLayout field, plus five
 * more views found by id. Construction maps the views, clears the root tag, links the binding to
 * the root and marks it dirty so a rebind is requested. No view is updated; executeBindings just
 * zeroes mDirtyFlags under the object lock.
 */
package com.pelmelio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.lihang.ShadowLayout;
import com.pelmelio.R;

public class ItemTicketBindingImpl extends ItemTicketBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_date, 2);
        sViewsWithIds.put(R.id.tv_state, 3);
        sViewsWithIds.put(R.id.tv_close, 4);
        sViewsWithIds.put(R.id.sl_show, 5);
    }

    public ItemTicketBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Six slots are mapped: the root at 0 and the five ids of sViewsWithIds at 1 to 5. If slot
        // 0 is not a ShadowLayout, the cast in the next constructor fails.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ItemTicketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ShadowLayout) bindings[0]);
        this.shadowLayout.setTag(null);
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
    public final boolean setVariable(int variableId, Object variable)  {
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

    public long mDirtyFlags = 0xffffffffffffffffL;
}
