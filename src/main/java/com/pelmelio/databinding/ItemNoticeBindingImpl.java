/*
 * Binds the notice item layout. mapBindings gathers five slots: a LinearLayoutCompat root at 0
 * and, at 1 to 4, the time text, the ShadowLayout item, and the title and content texts. None of
 * them is stored; the casts only check types before the root's tag is cleared and the binding is
 * tagged on the root. A lock-guarded dirty flag then runs the usual cycle, set by invalidateAll
 * and cleared by executeBindings.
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

public class ItemNoticeBindingImpl extends ItemNoticeBinding  {

    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tv_time, 1);
        viewIds.put(R.id.sl_item, 2);
        viewIds.put(R.id.tv_title, 3);
        viewIds.put(R.id.tv_content, 4);
    }

    public long dirtyFlags = -1L;

    public ItemNoticeBindingImpl(final View root, final DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private ItemNoticeBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Registers zero observable local fields with ViewDataBinding.
        super(bindingComponent, root,0);
        // the views with ids are only type-checked
        ShadowLayout itemLayout = (ShadowLayout) bindings[2];
        MyTextView contentView = (MyTextView) bindings[4];
        MyTextView timeView = (MyTextView) bindings[1];
        MyTextView titleView = (MyTextView) bindings[3];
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

    /**
     * True from construction until executeBindings runs, and true again after any later
     * invalidateAll.
     */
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
     * Every variable id is accepted and the value discarded.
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
