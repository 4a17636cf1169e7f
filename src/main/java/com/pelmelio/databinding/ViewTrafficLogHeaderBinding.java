/*
 * Abstract traffic log header binding with no fields that passes its local field count through to
 * ViewDataBinding.
 */
package com.pelmelio.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewTrafficLogHeaderBinding extends ViewDataBinding {

  public ViewTrafficLogHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
