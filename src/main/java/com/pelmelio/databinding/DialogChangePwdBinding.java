/*
 * Holds the change-password dialog's two edit texts and two text views as final fields. Nothing is
 * bound, so the dialog code reads both inputs and wires both texts itself.
 */
package com.pelmelio.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.pelmelio.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmelio.view.MyTextView;

/**
 * 修改密码弹窗视图绑定。
 */
public abstract class DialogChangePwdBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;

    /**
     * editNewPassword and editOldPassword share a type, so the subclass must pass them in this
     * order, new first.
     */
    public final AppCompatEditText editNewPassword;

    public final AppCompatEditText editOldPassword;

    public final MyTextView textNegative;

    public final MyTextView textPositive;

    public DialogChangePwdBinding(DataBindingComponent bindingComponent, View root,
            AppCompatEditText editNewPassword,
            AppCompatEditText editOldPassword,
            MyTextView textNegative,
            MyTextView textPositive) {
        // 0 observed local fields, since the dialog nests no other binding.
        super(bindingComponent, root, 0);
        this.editNewPassword = editNewPassword;
        this.editOldPassword = editOldPassword;
        this.textNegative = textNegative;
        this.textPositive = textPositive;
    }

    /**
     * Inflates dialog_change_pwd with no parent and no attach, so the caller hands the root to the
     * dialog.
     */
    @NonNull
    public static DialogChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_change_pwd, null, false, DataBindingUtil.getDefaultComponent());
    }
}
