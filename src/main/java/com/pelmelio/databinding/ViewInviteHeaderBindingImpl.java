/*
 * Fills the invite header binding from an inflated root. The static table gives each id an array
 * slot, mapBindings walks the root into an eleven-slot array, and the private constructor casts
 * the slots in the order the base constructor expects. No variables are declared, so bind passes
 * only set, report and clear bit 0 of mDirtyFlags.
 */
package com.pelmelio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmelio.R;

public class ViewInviteHeaderBindingImpl extends ViewInviteHeaderBinding  {

    /**
     * Slots run from 1 to 10 in listing order; slot 0 is the root, so mapBindings needs size 11.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_balance, 1);
        sViewsWithIds.put(R.id.tv_unit, 2);
        sViewsWithIds.put(R.id.sl_transaction, 3);
        sViewsWithIds.put(R.id.sl_withdraw, 4);
        sViewsWithIds.put(R.id.sl_release_record, 5);
        sViewsWithIds.put(R.id.tv_data_1, 6);
        sViewsWithIds.put(R.id.tv_data_2, 7);
        sViewsWithIds.put(R.id.tv_data_3, 8);
        sViewsWithIds.put(R.id.tv_data_4, 9);
        sViewsWithIds.put(R.id.sl_add_invite, 10);
    }

    public ViewInviteHeaderBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ViewInviteHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class in the layout, or a ClassCastException is thrown
        // here. Slots are taken out of order, such as slot 5 for releaseRecordLayout and slot 2
        // for unitText, because the base parameters follow field order.
        super(bindingComponent, root
            , (com.lihang.ShadowLayout) bindings[10]
            , (com.lihang.ShadowLayout) bindings[5]
            , (com.lihang.ShadowLayout) bindings[3]
            , (com.lihang.ShadowLayout) bindings[4]
            , (com.pelmelio.view.MyTextView) bindings[1]
            , (com.pelmelio.view.MyTextView) bindings[6]
            , (com.pelmelio.view.MyTextView) bindings[7]
            , (com.pelmelio.view.MyTextView) bindings[8]
            , (com.pelmelio.view.MyTextView) bindings[9]
            , (com.pelmelio.view.MyTextView) bindings[2]
            );
        ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
        // Stores this binding on the root after the root's plain tag has been cleared.
        setRootTag(root);
        // Schedules the first bind pass; bit 0 stays set until executeBindings runs.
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
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
