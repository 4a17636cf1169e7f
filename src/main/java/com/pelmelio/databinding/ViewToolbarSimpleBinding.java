/*
 * Declares the toolbar views and the nested status bar binding of a simple toolbar layout, storing
 * whatever the subclass passes in.
 */
package com.pelmelio.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmelio.view.MyImageButton;
import com.pelmelio.view.MyTextView;

public abstract class ViewToolbarSimpleBinding extends ViewDataBinding {
  @NonNull
  public final MyImageButton backButton;
  @NonNull
  public final MyImageButton rightButton;
  @NonNull
  public final RelativeLayout toolbarLayout;
  /**
   * Unlike the view fields, this may be null.
   */
  @Nullable
  public final ViewStatusBarTransBinding statusBarBinding;
  @NonNull
  public final MyTextView titleText;

  public ViewToolbarSimpleBinding(DataBindingComponent _bindingComponent, View _root, MyImageButton backButton,
      MyImageButton rightButton, RelativeLayout toolbarLayout,
      ViewStatusBarTransBinding statusBarBinding, MyTextView titleText) {
    // Passes one local field slot to the base class, where the other bindings here pass zero.
    super((Object) _bindingComponent, _root, 1);

    this.backButton = backButton;
    this.rightButton = rightButton;
    this.toolbarLayout = toolbarLayout;
    this.statusBarBinding = statusBarBinding;
    this.titleText = titleText;
  }

}
