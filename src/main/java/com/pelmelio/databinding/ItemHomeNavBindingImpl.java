/*
 * Binds the home navigation item layout by running mapBindings over the root once to fill three
 * slots: root first, then the image, then the text view. The root slot becomes rootLayout in the
 * parent. The other two are cast only so that a mismatched layout fails at construction. State is
 * one dirty flag, read and written under this object's lock: set to 1 when invalidated, cleared by
 * executeBindings.
 */
package com.pelmelio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmelio.R;
import com.pelmelio.view.MyImageView;
import com.pelmelio.view.MyTextView;

public class ItemHomeNavBindingImpl extends ItemHomeNavBinding  {

    /**
     * Keys are view ids and values are slot indices, so R.id.iv lands in bindings[1] and R.id.tv
     * in bindings[2].
     */
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.iv, 1);
        viewIds.put(R.id.tv, 2);
    }

    public long dirtyFlags = -1L;

    public ItemHomeNavBindingImpl(final View root, final DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private ItemHomeNavBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (LinearLayoutCompat) bindings[0]);
        // the remaining views are only type-checked
        MyImageView imageView = (MyImageView) bindings[1];
        MyTextView textView = (MyTextView) bindings[2];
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

    /**
     * Only clears the flag; nothing is written to the views.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
