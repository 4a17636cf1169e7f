/*
 * Declares the status bar View field of a layout binding with zero local fields and no inflate
 * helper.
 */
package com.pelmelio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ViewStatusBarTransBinding extends ViewDataBinding {
  @NonNull
  public final View statusBar;

  public ViewStatusBarTransBinding(DataBindingComponent _bindingComponent, View _root,
      View statusBar) {
    super((Object) _bindingComponent, _root, 0);
    this.statusBar = statusBar;
  }

}
