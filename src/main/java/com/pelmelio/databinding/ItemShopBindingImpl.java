/*
 * Binds a layout rooted at a ShadowLayout, stored in the inherited shadowLayout field.
 * Construction maps the root plus seven id-tagged views into an 8-slot array, clears the root's
 * tag, ties this binding to the root view and schedules a rebind. The only binding state is one
 * dirty flag, which invalidateAll sets and executeBindings clears without changing any view.
 */
package com.pelmelio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.lihang.ShadowLayout;
import com.pelmelio.R;

public class ItemShopBindingImpl extends ItemShopBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 7 because slot 0 holds the root; sl_detail, the last, sits at slot
        // 7 of 8.
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.ll_balance, 2);
        sViewsWithIds.put(R.id.tv_balance, 3);
        sViewsWithIds.put(R.id.tv_type, 4);
        sViewsWithIds.put(R.id.ll_traffic, 5);
        sViewsWithIds.put(R.id.tv_traffic, 6);
        sViewsWithIds.put(R.id.sl_detail, 7);
    }

    public ItemShopBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ItemShopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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

    /**
     * Starts with every bit set, then the constructor's invalidateAll replaces it with 0x1; any
     * nonzero value makes hasPendingBindings return true.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
