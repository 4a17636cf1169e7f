/*
 * Holds typed view references for the forgot-password screen: email, code and password inputs with
 * their labels and shadow containers, a password-visibility button, send and commit controls, and
 * a nested toolbar binding. A subclass hands every view to the public constructor. inflate builds
 * the binding from the layout without a parent.
 */
package com.pelmelio.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.pelmelio.R;
import com.pelmelio.view.MyImageButton;
import com.pelmelio.view.MyTextView;

/**
 * 忘记密码页视图绑定
 */
public abstract class ActivityForgetBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatEditText etCode;
    @NonNull
    public final AppCompatEditText etEmail;
    @NonNull
    public final AppCompatEditText etPassword;
    @NonNull
    public final MyImageButton ivPwdLook;
    @NonNull
    public final ShadowLayout slCode;
    /**
     * Typed as ShadowLayout, so click listeners attach to this container itself.
     */
    @NonNull
    public final ShadowLayout btnCommit;
    @NonNull
    public final ShadowLayout slEmail;
    @NonNull
    public final ShadowLayout slPassword;
    /**
     * Binding of the included toolbar layout, not a plain view.
     */
    @NonNull
    public final ViewToolbarSimpleBinding viewToolbarSimple;
    @NonNull
    public final MyTextView tvCode;
    @NonNull
    public final MyTextView tvEmail;
    @NonNull
    public final MyTextView tvPassword;
    @NonNull
    public final MyTextView btnSend;

    /**
     * Stores each argument unchanged in its final field.
     */
    public ActivityForgetBinding(DataBindingComponent _bindingComponent, View _root,
            AppCompatEditText etCode, AppCompatEditText etEmail, AppCompatEditText etPassword,
            MyImageButton ivPwdLook, ShadowLayout slCode, ShadowLayout btnCommit, ShadowLayout slEmail,
            ShadowLayout slPassword, ViewToolbarSimpleBinding viewToolbarSimple, MyTextView tvCode,
            MyTextView tvEmail, MyTextView tvPassword, MyTextView btnSend) {
        // Casting the component to Object selects ViewDataBinding's Object-typed constructor. The
        // 1 is the number of observable local fields.
        super((Object) _bindingComponent, _root, 1);
        this.etCode = etCode;
        this.etEmail = etEmail;
        this.etPassword = etPassword;
        this.ivPwdLook = ivPwdLook;
        this.slCode = slCode;
        this.btnCommit = btnCommit;
        this.slEmail = slEmail;
        this.slPassword = slPassword;
        this.viewToolbarSimple = viewToolbarSimple;
        this.tvCode = tvCode;
        this.tvEmail = tvEmail;
        this.tvPassword = tvPassword;
        this.btnSend = btnSend;
    }

    @NonNull
    public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and attachToRoot false, so the caller is responsible for attaching the
        // returned root view. Uses the default DataBindingComponent.
        return inflateInternal(inflater, R.layout.activity_forget, null, false, DataBindingUtil.getDefaultComponent());
    }
}
