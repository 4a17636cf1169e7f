package com.pelmelio.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.pelmelio.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.lihang.ShadowLayout;
import com.pelmelio.view.MyImageButton;
import com.pelmelio.view.MyTextView;

/**
 * 注册页视图绑定。
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;

    public final BottomSheetLayout bottomSheet;

    public final AppCompatCheckBox checkAgree;

    /**
     * All four inputs share one type and are matched by position only, so keep the parameter and
     * assignment order aligned.
     */
    public final AppCompatEditText editAccount;

    public final AppCompatEditText editPassword;

    public final AppCompatEditText editConfirmPassword;

    public final AppCompatEditText editInviteCode;

    public final MyImageButton buttonBack;

    public final LinearLayoutCompat rowAgreement;

    /**
     * Five same-typed cards. They are told apart only by name, so their order in the constructor
     * matters.
     */
    public final ShadowLayout cardAccount;

    public final ShadowLayout cardPassword;

    public final ShadowLayout cardConfirm;

    public final ShadowLayout cardInvite;

    public final ShadowLayout cardSubmit;

    public final ViewToolbarSimpleBinding toolbar;

    public final MyTextView textTitle;

    public final MyTextView textAgreement;

    public final MyTextView textSendCode;

    public final MyTextView textLogin;

    public final MyTextView textPolicy;

    public final MyTextView textHint;

    public final MyTextView textSubmit;

    public final MyTextView textError;

    /**
     * This takes twenty-one views plus the toolbar binding. Runs of the same type (four
     * AppCompatEditText, five ShadowLayout, eight MyTextView) mean a swapped argument compiles and
     * rewires fields silently.
     */
    public ActivityRegisterBinding(DataBindingComponent bindingComponent, View root,
            BottomSheetLayout bottomSheet,
            AppCompatCheckBox checkAgree,
            AppCompatEditText editAccount,
            AppCompatEditText editPassword,
            AppCompatEditText editConfirmPassword,
            AppCompatEditText editInviteCode,
            MyImageButton buttonBack,
            LinearLayoutCompat rowAgreement,
            ShadowLayout cardAccount,
            ShadowLayout cardPassword,
            ShadowLayout cardConfirm,
            ShadowLayout cardInvite,
            ShadowLayout cardSubmit,
            ViewToolbarSimpleBinding toolbar,
            MyTextView textTitle,
            MyTextView textAgreement,
            MyTextView textSendCode,
            MyTextView textLogin,
            MyTextView textPolicy,
            MyTextView textHint,
            MyTextView textSubmit,
            MyTextView textError) {
        // One observed local field, matching the included toolbar binding.
        super(bindingComponent, root, 1);
        this.bottomSheet = bottomSheet;
        this.checkAgree = checkAgree;
        this.editAccount = editAccount;
        this.editPassword = editPassword;
        this.editConfirmPassword = editConfirmPassword;
        this.editInviteCode = editInviteCode;
        this.buttonBack = buttonBack;
        this.rowAgreement = rowAgreement;
        this.cardAccount = cardAccount;
        this.cardPassword = cardPassword;
        this.cardConfirm = cardConfirm;
        this.cardInvite = cardInvite;
        this.cardSubmit = cardSubmit;
        this.toolbar = toolbar;
        this.textTitle = textTitle;
        this.textAgreement = textAgreement;
        this.textSendCode = textSendCode;
        this.textLogin = textLogin;
        this.textPolicy = textPolicy;
        this.textHint = textHint;
        this.textSubmit = textSubmit;
        this.textError = textError;
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_register, null, false, DataBindingUtil.getDefaultComponent());
    }
}
