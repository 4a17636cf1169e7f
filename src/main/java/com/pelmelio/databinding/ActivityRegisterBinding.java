/*
 * Holds the registration layout's views as final fields: four edit texts, a check box, an image
 * button, five ShadowLayouts, a row container, eight text views and a nested toolbar binding.
 * Inflate builds it from activity_register, and the constructor stores each view once. The class
 * binds no data, so reading the inputs and reacting to taps is left to the caller.
 */
package com.pelmelio.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.lihang.ShadowLayout;
import com.pelmelio.R;
import com.pelmelio.view.MyImageButton;
import com.pelmelio.view.MyTextView;

/**
 * 注册页视图绑定。
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;

    public final BottomSheetLayout layoutSheet;

    public final AppCompatCheckBox cbAgree;

    public final AppCompatEditText etEmailCode;

    public final AppCompatEditText etEmail;

    public final AppCompatEditText etInviteCode;

    public final AppCompatEditText etPassword;

    public final MyImageButton ivPwdLook;

    public final LinearLayoutCompat layoutAgreement;

    public final ShadowLayout slEmailCode;

    public final ShadowLayout slEmail;

    public final ShadowLayout slInvite;

    public final ShadowLayout slPassword;

    /**
     * btnRegister is a ShadowLayout, not a Button, and btnSend below is a MyTextView. Clicks on
     * either are handled through ordinary View listeners rather than any Button-specific API.
     */
    public final ShadowLayout btnRegister;

    /**
     * Named toolbarSimpleBinding here, unlike the toolbar field in the sibling bindings, so shared
     * code cannot reach it under one common field name.
     */
    public final ViewToolbarSimpleBinding toolbarSimpleBinding;

    public final MyTextView tvPrivacy;

    public final MyTextView tvService;

    public final MyTextView tvEmailCodeLabel;

    public final MyTextView tvEmailLabel;

    public final MyTextView tvEmailSuffix;

    public final MyTextView tvInviteLabel;

    public final MyTextView tvPwdLabel;

    public final MyTextView btnSend;

    /**
     * Four AppCompatEditText, five ShadowLayout and eight MyTextView parameters each share a type.
     * An argument swapped within one of those groups still compiles and lands in the wrong field.
     */
    public ActivityRegisterBinding(DataBindingComponent bindingComponent, View root,
            BottomSheetLayout layoutSheet,
            AppCompatCheckBox cbAgree,
            AppCompatEditText etEmailCode,
            AppCompatEditText etEmail,
            AppCompatEditText etInviteCode,
            AppCompatEditText etPassword,
            MyImageButton ivPwdLook,
            LinearLayoutCompat layoutAgreement,
            ShadowLayout slEmailCode,
            ShadowLayout slEmail,
            ShadowLayout slInvite,
            ShadowLayout slPassword,
            ShadowLayout btnRegister,
            ViewToolbarSimpleBinding toolbarSimpleBinding,
            MyTextView tvPrivacy,
            MyTextView tvService,
            MyTextView tvEmailCodeLabel,
            MyTextView tvEmailLabel,
            MyTextView tvEmailSuffix,
            MyTextView tvInviteLabel,
            MyTextView tvPwdLabel,
            MyTextView btnSend) {
        // Local field count 1, matching the single nested toolbar binding.
        super(bindingComponent, root, 1);
        this.layoutSheet = layoutSheet;
        this.cbAgree = cbAgree;
        this.etEmailCode = etEmailCode;
        this.etEmail = etEmail;
        this.etInviteCode = etInviteCode;
        this.etPassword = etPassword;
        this.ivPwdLook = ivPwdLook;
        this.layoutAgreement = layoutAgreement;
        this.slEmailCode = slEmailCode;
        this.slEmail = slEmail;
        this.slInvite = slInvite;
        this.slPassword = slPassword;
        this.btnRegister = btnRegister;
        this.toolbarSimpleBinding = toolbarSimpleBinding;
        this.tvPrivacy = tvPrivacy;
        this.tvService = tvService;
        this.tvEmailCodeLabel = tvEmailCodeLabel;
        this.tvEmailLabel = tvEmailLabel;
        this.tvEmailSuffix = tvEmailSuffix;
        this.tvInviteLabel = tvInviteLabel;
        this.tvPwdLabel = tvPwdLabel;
        this.btnSend = btnSend;
    }

    /**
     * Calls the inherited inflateInternal directly. It inflates activity_register with no parent,
     * does not attach it and uses DataBindingUtil's default component, so the caller must attach
     * the root.
     */
    public static ActivityRegisterBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.activity_register, null, false, DataBindingUtil.getDefaultComponent());
    }

}
