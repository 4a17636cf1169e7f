/*
 * Binds the home banner item. mapBindings fills three slots from the root view, the image and text
 * slots are cast only as a type check, and the root RelativeLayout has its tag cleared. Since the
 * layout binds no variables, the long dirtyFlags is the only state. The constructor ends by
 * raising it through invalidateAll, and executeBindings drops it back to 0 under the same lock
 * that hasPendingBindings reads it with.
 */
package com.pelmelio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmelio.R;
import com.pelmelio.view.MyImageView;
import com.pelmelio.view.MyTextView;

public class ItemHomeBannerBindingImpl extends ItemHomeBannerBinding  {

    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.iv, 1);
        viewIds.put(R.id.tv_text, 2);
    }

    public long dirtyFlags = -1L;

    public ItemHomeBannerBindingImpl(final View root, final DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private ItemHomeBannerBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Passes 0 as the count of observable local fields, which matches onFieldChange never
        // reporting a change.
        super(bindingComponent, root,0);
        // the views with ids are only type-checked
        MyImageView imageView = (MyImageView) bindings[1];
        MyTextView textView = (MyTextView) bindings[2];
        ((RelativeLayout)bindings[0]).setTag(null);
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

    /**
     * Returns true for any id and stores nothing.
     */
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
