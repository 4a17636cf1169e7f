/*
 * Exposes the views of a transfer dialog: an editable balance field, balance and tips text, and
 * two button texts. It inflates that layout detached from any parent with the default binding
 * component.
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

import com.pelmelio.view.MyTextView;

public abstract class DialogTransferBinding extends ViewDataBinding {
    /**
     * etBalance is an AppCompatEditText, the only editable view here; the other four fields are
     * MyTextView.
     */
    @NonNull
    public final AppCompatEditText etBalance;@NonNull
    public final MyTextView tvBalance;@NonNull
    public final MyTextView tvNegative;@NonNull
    public final MyTextView tvPositive;
    @NonNull
    public final MyTextView tvTips;

    public DialogTransferBinding(DataBindingComponent _bindingComponent, View _root, AppCompatEditText etBalance, MyTextView tvBalance, MyTextView tvNegative, MyTextView tvPositive, MyTextView tvTips) {
        // A local field count of 0 means the parent allocates no observable listeners.
        super((Object) _bindingComponent, _root, 0);

        this.etBalance = etBalance;
        this.tvBalance = tvBalance;
        this.tvNegative = tvNegative;
        this.tvPositive = tvPositive;
        this.tvTips = tvTips;
    }

    public static final int layoutVersion = 0;

    @NonNull
    public static DialogTransferBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_transfer, null, false, DataBindingUtil.getDefaultComponent());
    }
}
