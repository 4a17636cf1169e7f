/*
 * Builds the plan detail binding either from views passed in directly or from an inflated root.
 * The root path runs mapBindings into an eleven-slot array, casts nine slots into the base fields,
 * clears the root's tag, stores the binding on the root and schedules a bind pass. With no
 * variables, the dirty-flag methods only set, test and clear bit 0.
 */
package com.pelmelio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;
import com.pelmelio.R;
import com.pelmelio.view.MyImageButton;
import com.pelmelio.view.MyTextView;

public class ViewPlanDetailBindingImpl extends ViewPlanDetailBinding  {

    /**
     * Slots 1 to 10 plus root slot 0 give the size 11 passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.ib_close, 2);
        sViewsWithIds.put(R.id.ll_balance, 3);
        sViewsWithIds.put(R.id.tv_balance, 4);
        sViewsWithIds.put(R.id.tv_type, 5);
        sViewsWithIds.put(R.id.ll_traffic, 6);
        sViewsWithIds.put(R.id.tv_traffic, 7);
        sViewsWithIds.put(R.id.sl_detail, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
    }

    /**
     * Only forwards to the base class: no tag is cleared, setRootTag is not called and
     * invalidateAll is not run, so mDirtyFlags keeps its default of 0 and hasPendingBindings
     * returns false.
     */
    public ViewPlanDetailBindingImpl(DataBindingComponent bindingComponent, View root, MyImageButton closeButton, View line,
            LinearLayoutCompat balanceLayout, RecyclerView recyclerView, ShadowLayout detailLayout, MyTextView balanceText,
            MyTextView nameText, MyTextView trafficText, MyTextView typeText) {
        super(bindingComponent, root, closeButton, line, balanceLayout, recyclerView, detailLayout, balanceText, nameText,
                trafficText, typeText);
    }

    public ViewPlanDetailBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ViewPlanDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken out of order to match the base parameters: 2 closeButton, 9 line, 3
        // balanceLayout, 10 recyclerView, 8 detailLayout, 4 balanceText, 1 nameText, 7
        // trafficText, 5 typeText.
        this(bindingComponent, root, (MyImageButton) bindings[2], (View) bindings[9], (LinearLayoutCompat) bindings[3],
                (RecyclerView) bindings[10], (ShadowLayout) bindings[8], (MyTextView) bindings[4], (MyTextView) bindings[1],
                (MyTextView) bindings[7], (MyTextView) bindings[5]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        // Reached only on the mapping path, after the root's plain tag has been cleared.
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
