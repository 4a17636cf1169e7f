/*
 * Binds the order item layout. mapBindings fills six slots: the LinearLayoutCompat root goes to
 * the parent as rootLayout, and the name, price, date, state container and state text views are
 * cast for their types only. The instance lock guards a single dirty flag. invalidateAll raises it
 * before requesting a rebind, executeBindings lowers it, and hasPendingBindings reports whether it
 * is still raised.
 */
package com.pelmelio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.pelmelio.R;
import com.pelmelio.view.MyTextView;

public class ItemOrderBindingImpl extends ItemOrderBinding  {

    /**
     * The state slot pair is mixed: R.id.sl_state maps to a ShadowLayout at 4 and R.id.tv_state to
     * a text view at 5, so swapping their types in the layout makes the casts throw.
     */
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tv_name, 1);
        viewIds.put(R.id.tv_price, 2);
        viewIds.put(R.id.tv_date, 3);
        viewIds.put(R.id.sl_state, 4);
        viewIds.put(R.id.tv_state, 5);
    }

    public long dirtyFlags = -1L;

    public ItemOrderBindingImpl(final View root, final DataBindingComponent bindingComponent) {
        // Array size 6 covers the root plus the five ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private ItemOrderBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (LinearLayoutCompat) bindings[0]);
        // the remaining views are only type-checked
        ShadowLayout stateLayout = (ShadowLayout) bindings[4];
        MyTextView dateView = (MyTextView) bindings[3];
        MyTextView nameView = (MyTextView) bindings[1];
        MyTextView priceView = (MyTextView) bindings[2];
        MyTextView stateView = (MyTextView) bindings[5];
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
