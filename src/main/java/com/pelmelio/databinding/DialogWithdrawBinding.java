/*
 * Exposes the views of a withdraw dialog: an editable account field, a ShadowLayout slType, a type
 * text and two button texts. It inflates that layout detached from any parent with the default
 * binding component. No observables are watched, since the local field count is 0.
 */
package com.pelmelio.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.pelmelio.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.pelmelio.view.MyTextView;

public abstract class DialogWithdrawBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatEditText etAccount;@NonNull
    public final ShadowLayout slType;@NonNull
    public final MyTextView tvNegative;
    @NonNull
    public final MyTextView tvPositive;@NonNull
    public final MyTextView tvType;

    public DialogWithdrawBinding(DataBindingComponent _bindingComponent, View _root, AppCompatEditText etAccount, ShadowLayout slType, MyTextView tvNegative, MyTextView tvPositive, MyTextView tvType) {
        super((Object) _bindingComponent, _root, 0);

        this.etAccount = etAccount;
        this.slType = slType;
        this.tvNegative = tvNegative;
        this.tvPositive = tvPositive;
        this.tvType = tvType;
    }

    public static final int layoutVersion = 0;

    @NonNull
    public static DialogWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        // The result is cast to DialogWithdrawBinding, so the binding registered for
        // dialog_withdraw must be this type or a subclass.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_withdraw, null, false, DataBindingUtil.getDefaultComponent());
    }
}
