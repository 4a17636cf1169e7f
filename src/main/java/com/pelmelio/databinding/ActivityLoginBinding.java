/*
 * Holds typed view references for the login screen. These include email and password inputs inside
 * shadow containers, a password-visibility button, an agreement checkbox with its service and
 * privacy texts, labels, register and forgot-password texts, and a nested status-bar binding. A
 * subclass hands every view to the constructor, and inflate builds the binding from the layout
 * without a parent.
 */
package com.pelmelio.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.pelmelio.R;
import com.pelmelio.view.MyImageButton;
import com.pelmelio.view.MyTextView;

/**
 * 登录页视图绑定
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatCheckBox cbAgreement;
    @NonNull
    public final AppCompatEditText etEmail;
    @NonNull
    public final AppCompatEditText etPassword;
    @NonNull
    public final MyImageButton ivPwdLook;
    @NonNull
    public final LinearLayoutCompat layoutAgreement;
    @NonNull
    public final ShadowLayout slEmail;
    /**
     * Typed as ShadowLayout, so click listeners attach to this container rather than to a Button.
     */
    @NonNull
    public final ShadowLayout btnLogin;
    @NonNull
    public final ShadowLayout slPassword;
    /**
     * Nested binding for the included status-bar layout.
     */
    @NonNull
    public final ViewStatusBarTransBinding viewStatusBarTrans;
    @NonNull
    public final MyTextView tvAppDescription;
    @NonNull
    public final MyTextView tvPrivacy;
    @NonNull
    public final MyTextView tvService;
    @NonNull
    public final MyTextView tvAppName;
    @NonNull
    public final MyTextView tvEmailLabel;
    @NonNull
    public final MyTextView tvForgetPassword;
    @NonNull
    public final MyTextView tvPasswordLabel;
    @NonNull
    public final MyTextView tvRegister;

    /**
     * Stores each argument unchanged in its final field, in the same order as the parameters.
     */
    public ActivityLoginBinding(DataBindingComponent _bindingComponent, View _root,
            AppCompatCheckBox cbAgreement, AppCompatEditText etEmail, AppCompatEditText etPassword,
            MyImageButton ivPwdLook, LinearLayoutCompat layoutAgreement, ShadowLayout slEmail,
            ShadowLayout btnLogin, ShadowLayout slPassword, ViewStatusBarTransBinding viewStatusBarTrans,
            MyTextView tvAppDescription, MyTextView tvPrivacy, MyTextView tvService, MyTextView tvAppName,
            MyTextView tvEmailLabel, MyTextView tvForgetPassword, MyTextView tvPasswordLabel,
            MyTextView tvRegister) {
        // The Object cast picks ViewDataBinding's Object-typed constructor. The 1 is the number of
        // observable local fields.
        super((Object) _bindingComponent, _root, 1);
        this.cbAgreement = cbAgreement;
        this.etEmail = etEmail;
        this.etPassword = etPassword;
        this.ivPwdLook = ivPwdLook;
        this.layoutAgreement = layoutAgreement;
        this.slEmail = slEmail;
        this.btnLogin = btnLogin;
        this.slPassword = slPassword;
        this.viewStatusBarTrans = viewStatusBarTrans;
        this.tvAppDescription = tvAppDescription;
        this.tvPrivacy = tvPrivacy;
        this.tvService = tvService;
        this.tvAppName = tvAppName;
        this.tvEmailLabel = tvEmailLabel;
        this.tvForgetPassword = tvForgetPassword;
        this.tvPasswordLabel = tvPasswordLabel;
        this.tvRegister = tvRegister;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with the default DataBindingComponent; the caller attaches the
        // returned root.
        return inflateInternal(inflater, R.layout.activity_login, null, false, DataBindingUtil.getDefaultComponent());
    }
}
