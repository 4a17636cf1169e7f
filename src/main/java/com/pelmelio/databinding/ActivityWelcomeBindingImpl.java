/*
 * Finds the pager, tags the root, then keeps only a dirty flag, because executeBindings writes
 * nothing to any view.
 */
package com.pelmelio.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

public class ActivityWelcomeBindingImpl extends ActivityWelcomeBinding {

    /**
     * Read and written under this object's monitor in every method below.
     */
    public long dirtyFlags = -1L;

    public ActivityWelcomeBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Asks mapBindings for one slot; slot 0, the root, is cast to ViewPager2, so the layout's
        // root must be a ViewPager2.
        super(bindingComponent, root, (ViewPager2) mapBindings(bindingComponent, root, 1, null, null)[0]);
        pager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    public final void executeBindings() {
        // Only clears the flag, so hasPendingBindings turns false.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
