/*
 * Binds the app info item layout. The public constructor gathers five views through mapBindings,
 * keeps only the root RelativeLayout in the parent, and casts the other four just to confirm their
 * types. A single dirty flag guarded by the instance lock tracks pending work. invalidateAll
 * raises it and asks for a rebind, executeBindings lowers it, and no variable or field change can
 * raise it again.
 */
package com.pelmelio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmelio.R;
import com.pelmelio.view.MyImageView;
import com.pelmelio.view.MyTextView;

public class ItemAppInfoBindingImpl extends ItemAppInfoBinding  {

    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.iv_icon, 1);
        viewIds.put(R.id.tv_name, 2);
        viewIds.put(R.id.tv_id, 3);
        // Slot 4 goes to the checkbox. The highest slot plus one gives the array size of 5 passed
        // to mapBindings.
        viewIds.put(R.id.cb, 4);
    }

    public long dirtyFlags = -1L;

    public ItemAppInfoBindingImpl(final View root, final DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private ItemAppInfoBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (RelativeLayout) bindings[0]);
        // the remaining views are only type-checked
        AppCompatCheckBox checkBox = (AppCompatCheckBox) bindings[4];
        MyImageView iconView = (MyImageView) bindings[1];
        MyTextView idView = (MyTextView) bindings[3];
        MyTextView nameView = (MyTextView) bindings[2];
        // The root layout's tag is cleared, and setRootTag then stores this binding on the root
        // view so the library can find it from that view.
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
