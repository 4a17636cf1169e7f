/*
 * Binds the invite item layout. mapBindings collects four slots: the LinearLayoutCompat root at 0
 * and three text views at 1 to 3, which are cast for their type and not kept. The parent gets only
 * the root and a field count of 0. After tagging, invalidateAll sets the dirty flag and requests a
 * rebind. executeBindings later resets the flag to 0, which is what hasPendingBindings checks.
 */
package com.pelmelio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmelio.R;
import com.pelmelio.view.MyTextView;

public class ItemInviteBindingImpl extends ItemInviteBinding  {

    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tv_code, 1);
        viewIds.put(R.id.tv_copy, 2);
        viewIds.put(R.id.tv_date, 3);
    }

    public long dirtyFlags = -1L;

    public ItemInviteBindingImpl(final View root, final DataBindingComponent bindingComponent) {
        // Size 4 is the largest slot in viewIds, 3, plus one for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private ItemInviteBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root,0);
        // the views with ids are only type-checked
        MyTextView codeView = (MyTextView) bindings[1];
        MyTextView copyView = (MyTextView) bindings[2];
        MyTextView dateView = (MyTextView) bindings[3];
        ((LinearLayoutCompat)bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // The write happens inside the lock, so it cannot interleave with executeBindings clearing
        // the flag. The rebind request is made after the lock is released.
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
