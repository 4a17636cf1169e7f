/*
 * Holds the message text view of a loading dialog for callers, passing a local field count of 0 so
 * the parent watches no observables.
 */
package com.pelmelio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmelio.view.MyTextView;

public abstract class DialogLoadingBinding extends ViewDataBinding {
    @NonNull
    public final MyTextView tvMsg;

    public DialogLoadingBinding(DataBindingComponent _bindingComponent, View _root, MyTextView tvMsg) {
        super((Object) _bindingComponent, _root, 0);

        this.tvMsg = tvMsg;
    }

    public static final int layoutVersion = 0;
}
