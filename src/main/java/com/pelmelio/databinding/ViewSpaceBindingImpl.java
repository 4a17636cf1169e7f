/*
 * Builds the spacer binding from an inflated root or from a view passed in directly. The root path
 * maps a two-slot array, slot 0 the root LinearLayoutCompat and slot 1 the view with id view, and
 * stores slot 1 as spaceView. It then clears the root's tag, stores the binding on the root and
 * schedules a bind pass that only clears bit 0.
 */
package com.pelmelio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelmelio.R;

public class ViewSpaceBindingImpl extends ViewSpaceBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 1);
    }

    /**
     * Forwards straight to the base class without setRootTag or invalidateAll, so mDirtyFlags
     * stays 0.
     */
    public ViewSpaceBindingImpl(DataBindingComponent bindingComponent, View root, View spaceView) {
        super(bindingComponent, root, spaceView);
    }

    public ViewSpaceBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Size 2 is the root slot plus the one id entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ViewSpaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (View) bindings[1]);
        ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets bit 0 and requests the rebind that executeBindings later clears.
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
