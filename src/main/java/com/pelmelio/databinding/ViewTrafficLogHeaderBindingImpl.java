/*
 * Builds the traffic log header binding from an inflated root. mapBindings fills a five-slot array
 * from the four ids plus the root, the root's tag is cleared, the binding is stored on the root
 * and a bind pass is scheduled. The dirty-flag methods only set, test and clear bit 0.
 */
package com.pelmelio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import com.pelmelio.R;

public class ViewTrafficLogHeaderBindingImpl extends ViewTrafficLogHeaderBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_date, 1);
    sViewsWithIds.put(R.id.tv_u, 2);
    sViewsWithIds.put(R.id.tv_d, 3);
    sViewsWithIds.put(R.id.tv_total, 4);
  }
  // dirty flag
  public long mDirtyFlags;

  /**
   * Forwards to the base class only, so no tag is cleared and mDirtyFlags stays 0.
   */
  public ViewTrafficLogHeaderBindingImpl(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public ViewTrafficLogHeaderBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
    // Size 5 is root slot 0 plus the four id slots from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ViewTrafficLogHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes zero local fields to the base constructor before the root in slot 0 has its tag
    // cleared.
    this(bindingComponent, root, 0);
    ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
    setRootTag(root);
    // Sets bit 0, so hasPendingBindings returns true until executeBindings runs.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    return true;

  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
