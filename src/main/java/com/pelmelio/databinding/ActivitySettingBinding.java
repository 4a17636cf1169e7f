/*
 * Defines the settings screen's binding surface: three view fields, a nested toolbar binding and
 * ten bindable properties. Each property has an abstract setter and a concrete getter that reads
 * its protected m-field. Inflate builds a concrete subclass from activity_setting, and that
 * subclass implements the setters. A setter must write the matching field for its getter to return
 * the new value. Until a setter runs, the booleans read false, and the strings and the activity
 * read null.
 */
package com.pelmelio.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.pelmelio.R;
import com.pelmelio.ui.mine.SettingActivity;

/**
 * 设置页视图绑定。
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {

    @NonNull
    public final BottomSheetLayout bottomSheet;

    @NonNull
    public final SwitchCompat switchAccessControl;

    @NonNull
    public final SwitchCompat switchPush;

    @NonNull
    public final ViewToolbarSimpleBinding toolbar;

    @Bindable
    protected boolean mAccessControlEnabled;

    @Bindable
    protected boolean mPushEnabled;

    @Bindable
    protected String mAccessControlModeText;

    @Bindable
    protected boolean mAccessControlVisible;

    @Bindable
    protected boolean mPrivacyVisible;

    @Bindable
    protected boolean mAgreementVisible;

    @Bindable
    protected String mSubtitle;

    /**
     * Holds a SettingActivity reference for the layout's use, so the activity stays reachable for
     * as long as this binding is.
     */
    @Bindable
    protected SettingActivity mActivity;

    @Bindable
    protected String mValueText;

    @Bindable
    protected boolean mLoginVisible;

    /**
     * Protected here, unlike the public constructors of the sibling bindings, so only subclasses
     * can create instances. The 1 matches the single nested toolbar binding.
     */
    protected ActivitySettingBinding(DataBindingComponent bindingComponent, View root,
            BottomSheetLayout bottomSheet, SwitchCompat switchAccessControl, SwitchCompat switchPush,
            ViewToolbarSimpleBinding toolbar) {
        super(bindingComponent, root, 1);
        this.bottomSheet = bottomSheet;
        this.switchAccessControl = switchAccessControl;
        this.switchPush = switchPush;
        this.toolbar = toolbar;
    }

    public abstract void setAccessControlEnabled(boolean accessControlEnabled);

    public boolean getAccessControlEnabled() {
        return mAccessControlEnabled;
    }

    public abstract void setPushEnabled(boolean pushEnabled);

    public boolean getPushEnabled() {
        return mPushEnabled;
    }

    public abstract void setAccessControlModeText(@Nullable String accessControlModeText);

    @Nullable
    public String getAccessControlModeText() {
        return mAccessControlModeText;
    }

    public abstract void setAccessControlVisible(boolean accessControlVisible);

    public boolean getAccessControlVisible() {
        return mAccessControlVisible;
    }

    public abstract void setPrivacyVisible(boolean privacyVisible);

    public boolean getPrivacyVisible() {
        return mPrivacyVisible;
    }

    public abstract void setAgreementVisible(boolean agreementVisible);

    public boolean getAgreementVisible() {
        return mAgreementVisible;
    }

    public abstract void setSubtitle(@Nullable String subtitle);

    @Nullable
    public String getSubtitle() {
        return mSubtitle;
    }

    public abstract void setActivity(@Nullable SettingActivity activity);

    @Nullable
    public SettingActivity getActivity() {
        return mActivity;
    }

    public abstract void setValueText(@Nullable String valueText);

    @Nullable
    public String getValueText() {
        return mValueText;
    }

    public abstract void setLoginVisible(boolean loginVisible);

    public boolean getLoginVisible() {
        return mLoginVisible;
    }

    /**
     * Inflates activity_setting with no parent and no attach. The caller must attach the root and
     * then call the setters, since every property holds its default until then.
     */
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, null, false, DataBindingUtil.getDefaultComponent());
    }
}
