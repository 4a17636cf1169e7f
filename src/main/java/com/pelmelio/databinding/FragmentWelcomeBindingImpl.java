/*
 * Binds the welcome screen layout. The public constructor walks the root once with mapBindings,
 * passes the six child views by slot to the parent and clears the RelativeLayout root's tag. No
 * variables or observable fields are bound, so the long dirtyFlags is the only state.
 * invalidateAll sets it and requests a rebind, hasPendingBindings reads it, and executeBindings
 * clears it, each under the instance lock.
 */
package com.pelmelio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.pelmelio.R;
import com.pelmelio.view.MyImageView;
import com.pelmelio.view.MyTextView;

public class FragmentWelcomeBindingImpl extends FragmentWelcomeBinding  {

    /**
     * Maps view ids to slots of the array that mapBindings fills. Slot 0 is the root, so the six
     * ids take slots 1 to 6 and the array size passed is 7.
     */
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.view_center, 1);
        viewIds.put(R.id.iv, 2);
        viewIds.put(R.id.tv_title, 3);
        viewIds.put(R.id.tv_text, 4);
        viewIds.put(R.id.sl_done, 5);
        viewIds.put(R.id.ll_point, 6);
    }

    public long dirtyFlags = -1L;

    public FragmentWelcomeBindingImpl(final View root, final DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private FragmentWelcomeBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Parent arguments are picked by slot, not by put order: image 2, point layout 6, done
        // layout 5, then texts 4 and 3, and the centre view 1.
        super(bindingComponent, root, (MyImageView) bindings[2], (LinearLayoutCompat) bindings[6], (ShadowLayout) bindings[5],
                (MyTextView) bindings[4], (MyTextView) bindings[3], (View) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag(null);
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
