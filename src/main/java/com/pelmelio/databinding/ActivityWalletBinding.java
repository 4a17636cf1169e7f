package com.pelmelio.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.pelmelio.R;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmelio.view.MyTextView;

/**
 * 钱包页视图绑定。
 */
public abstract class ActivityWalletBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;

    public final ViewToolbarSimpleBinding toolbar;

    public final MyTextView textBalance;

    public final MyTextView textWithdraw;

    /**
     * The two text views share a type, so the balance and withdraw arguments must not be swapped.
     */
    public ActivityWalletBinding(DataBindingComponent bindingComponent, View root,
            ViewToolbarSimpleBinding toolbar,
            MyTextView textBalance,
            MyTextView textWithdraw) {
        // One observed local field, matching the included toolbar binding.
        super(bindingComponent, root, 1);
        this.toolbar = toolbar;
        this.textBalance = textBalance;
        this.textWithdraw = textWithdraw;
    }

    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_wallet, null, false, DataBindingUtil.getDefaultComponent());
    }
}
