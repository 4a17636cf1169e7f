package com.pelmelio.databinding;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.pelmelio.ui.mine.SettingActivity;

/**
 * 设置页视图绑定。
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;

    public final BottomSheetLayout bottomSheet;

    public final SwitchCompat switchNotify;

    public final SwitchCompat switchAutoUpdate;

    public final ViewToolbarSimpleBinding toolbar;

    /**
     * These hold values for layout variables. Until a setter runs, the booleans read false and the
     * strings read null.
     */
    public boolean soundEnabled;

    public String languageName;

    /**
     * The binding keeps a reference to its hosting screen for as long as this field is set.
     */
    public SettingActivity activity;

    public boolean vibrateEnabled;

    public boolean autoUpdateEnabled;

    public boolean darkModeEnabled;

    public boolean fingerprintEnabled;

    public boolean pushEnabled;

    public String cacheSize;

    public String phoneNumber;

    /**
     * Only four views are passed in; the remaining state arrives later through the setters below.
     */
    public ActivitySettingBinding(DataBindingComponent bindingComponent, View root,
            BottomSheetLayout bottomSheet,
            SwitchCompat switchNotify,
            SwitchCompat switchAutoUpdate,
            ViewToolbarSimpleBinding toolbar) {
        // One observed local field, matching the included toolbar binding.
        super(bindingComponent, root, 1);
        this.bottomSheet = bottomSheet;
        this.switchNotify = switchNotify;
        this.switchAutoUpdate = switchAutoUpdate;
        this.toolbar = toolbar;
    }

    /**
     * Each setter is implemented by a subclass. Writing the public field directly skips whatever
     * that implementation does on change.
     */
    public abstract void setVibrateEnabled(boolean vibrateEnabled);

    public abstract void setSoundEnabled(boolean soundEnabled);

    public abstract void setLanguageName(String languageName);

    public abstract void setActivity(SettingActivity activity);

    public abstract void setAutoUpdateEnabled(boolean autoUpdateEnabled);

    public abstract void setPushEnabled(boolean pushEnabled);

    public abstract void setCacheSize(String cacheSize);

    public abstract void setFingerprintEnabled(boolean fingerprintEnabled);

    public abstract void setDarkModeEnabled(boolean darkModeEnabled);

    public abstract void setPhoneNumber(String phoneNumber);

}
