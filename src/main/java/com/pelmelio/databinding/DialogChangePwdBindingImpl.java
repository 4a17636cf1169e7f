/*
 * mapBindings places the root and four id-matched views into a five-slot array, and the private
 * constructor hands them to the parent in its parameter order.
 */
package com.pelmelio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;

import com.lihang.ShadowLayout;
import com.pelmelio.R;
import com.pelmelio.view.MyTextView;

public class DialogChangePwdBindingImpl extends DialogChangePwdBinding {

    public long dirtyFlags = -1L;

    /**
     * Filled once in the static block; it maps each view id to its slot in the bindings array,
     * with slot 0 kept for the root.
     */
    public static final SparseIntArray idsMap = new SparseIntArray();

    static {
        idsMap.put(R.id.et_pwd_old, 1);
        idsMap.put(R.id.et_pwd_new, 2);
        idsMap.put(R.id.tv_negative, 3);
        idsMap.put(R.id.tv_positive, 4);
    }

    public DialogChangePwdBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The array is built here and passed to a second constructor because super must come
        // first, which leaves no earlier place to hold it in a local.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 5, null, idsMap));
    }

    private DialogChangePwdBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 2 (et_pwd_new) goes to editNewPassword and slot 1 (et_pwd_old) to editOldPassword,
        // matching the parent's new-then-old order. Slot 0 is the root, cast to ShadowLayout.
        super(bindingComponent, root,
                (AppCompatEditText) bindings[2],
                (AppCompatEditText) bindings[1],
                (MyTextView) bindings[3],
                (MyTextView) bindings[4]);
        ((ShadowLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
