/*
 * Builds the status bar binding, in which the status bar view is the root itself; the dirty-flag
 * methods only set, test and clear bit 0 because there are no variables.
 */
package com.pelmelio.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ViewStatusBarTransBindingImpl extends ViewStatusBarTransBinding {

  // dirty flag
  public long mDirtyFlags;

  /**
   * Stores the view without setRootTag or invalidateAll, leaving mDirtyFlags at 0.
   */
  public ViewStatusBarTransBindingImpl(DataBindingComponent bindingComponent, View root,
      View statusBar) {
    super(bindingComponent, root, statusBar);
  }

  public ViewStatusBarTransBindingImpl(View root, DataBindingComponent bindingComponent) {
    // Size 1 with no id table fills only slot 0, the root, so statusBar and root are the same
    // view.
    this(bindingComponent, root, (View) mapBindings(bindingComponent, root, 1, null, null)[0]);
    // statusBar was already assigned by the this call above, so clearing its tag clears the root's
    // tag before the binding is stored on it.
    statusBar.setTag(null);
    setRootTag(root);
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
