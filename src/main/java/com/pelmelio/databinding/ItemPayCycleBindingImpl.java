/*
 * Binds the pay cycle item. mapBindings builds a three-slot array; the root ShadowLayout becomes
 * rootLayout, and the cycle and price text views are cast only to check their types. Construction
 * ends by tagging the root with this binding and calling invalidateAll, so a rebind is pending
 * from the start. executeBindings clears the flag and writes nothing to the views.
 */
package com.pelmelio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.pelmelio.R;
import com.pelmelio.view.MyTextView;

public class ItemPayCycleBindingImpl extends ItemPayCycleBinding  {

    /**
     * R.id.tv_cycle fills slot 1 and R.id.tv_price fills slot 2; slot 0 is the root.
     */
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tv_cycle, 1);
        viewIds.put(R.id.tv_price, 2);
    }

    /**
     * Nonzero means a rebind is pending; hasPendingBindings reads it under the instance lock.
     */
    public long dirtyFlags = -1L;

    public ItemPayCycleBindingImpl(final View root, final DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private ItemPayCycleBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (ShadowLayout) bindings[0]);
        // the remaining views are only type-checked
        MyTextView cycleView = (MyTextView) bindings[1];
        MyTextView priceView = (MyTextView) bindings[2];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
