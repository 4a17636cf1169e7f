/*
 * Binds the invite detail item. The public constructor maps three slots from the root, with the
 * date view at 1 and the balance view at 2, checks their types by casting, and clears the tag of
 * the LinearLayoutCompat root. The dirty flag is the only state, guarded by the instance lock. It
 * is 1 from construction until executeBindings runs, and then 0 until invalidateAll is called
 * again.
 */
package com.pelmelio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmelio.R;
import com.pelmelio.view.MyTextView;

public class ItemInviteDetailBindingImpl extends ItemInviteDetailBinding  {

    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tv_date, 1);
        viewIds.put(R.id.tv_balance, 2);
    }

    public long dirtyFlags = -1L;

    public ItemInviteDetailBindingImpl(final View root, final DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    /**
     * Private so the bindings array can only come from the mapBindings call in the public
     * constructor.
     */
    private ItemInviteDetailBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root,0);
        // the views with ids are only type-checked
        MyTextView balanceView = (MyTextView) bindings[2];
        MyTextView dateView = (MyTextView) bindings[1];
        ((LinearLayoutCompat)bindings[0]).setTag(null);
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

    /**
     * Returns false for every field, so no observable change marks this binding dirty.
     */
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
