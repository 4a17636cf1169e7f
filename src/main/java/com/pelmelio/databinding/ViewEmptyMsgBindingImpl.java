/*
 * Connects the empty-message layout to the view fields of ViewEmptyMsgBinding. The public
 * constructor has mapBindings fill a four-slot array from the root and the id table, and the
 * private constructor passes slots 2, 0 and 3 to the base class as the LottieAnimationView, the
 * root RelativeLayout and the MyTextView. There are no variables, so the dirty-flag cycle only
 * records that a bind pass was requested: invalidateAll sets bit 0, hasPendingBindings reports it,
 * and executeBindings clears it without changing a view.
 */
package com.pelmelio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.pelmelio.R;
import com.pelmelio.view.MyTextView;

public class ViewEmptyMsgBindingImpl extends ViewEmptyMsgBinding  {

    /**
     * Maps each child id to its slot in the bindings array; slot 0 holds the root, so the highest
     * index, 3, needs the array size 4 passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.riv, 1);
        sViewsWithIds.put(R.id.lav, 2);
        sViewsWithIds.put(R.id.tv_msg, 3);
    }

    public ViewEmptyMsgBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ViewEmptyMsgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LottieAnimationView) bindings[2]
            , (RelativeLayout) bindings[0]
            , (MyTextView) bindings[3]
            );
        // relativeLayout is bindings[0]. Its tag is cleared before setRootTag stores this binding on
        // the root.
        this.relativeLayout.setTag(null);
        setRootTag(root);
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
        // Returns true for any id, so a caller is never told that a variable was rejected.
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
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
