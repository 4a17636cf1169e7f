/*
 * Binds the node list item layout. One mapBindings pass over the root yields five slots: the
 * ShadowLayout root for the parent's rootLayout, and four child views cast only to check their
 * types. No variables are bound, so the lifecycle reduces to one flag. invalidateAll in the
 * constructor sets it and requests a rebind, hasPendingBindings reports it while nonzero, and
 * executeBindings clears it.
 */
package com.pelmelio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.pelmelio.R;
import com.pelmelio.view.MyImageView;
import com.pelmelio.view.MyTextView;

public class ItemNodeListBindingImpl extends ItemNodeListBinding  {

    public static final SparseIntArray viewIds;
    static {
        // Country icon at 1, name at 2, signal icon at 3 and radio button at 4. A view whose id is
        // absent from the layout leaves its slot null, and the cast of null passes.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.iv_country, 1);
        viewIds.put(R.id.tv_name, 2);
        viewIds.put(R.id.iv_signal, 3);
        viewIds.put(R.id.rb, 4);
    }

    /**
     * Holds -1 only until the constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1L;

    public ItemNodeListBindingImpl(final View root, final DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private ItemNodeListBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (ShadowLayout) bindings[0]);
        // the remaining views are only type-checked
        MyImageView countryView = (MyImageView) bindings[1];
        MyImageView signalView = (MyImageView) bindings[3];
        AppCompatRadioButton radioButton = (AppCompatRadioButton) bindings[4];
        MyTextView nameView = (MyTextView) bindings[2];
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
