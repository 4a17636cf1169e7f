/*
 * Exposes the four text views of a tips dialog (title, content and two buttons) and inflates that
 * layout with the default binding component. The parent gets a local field count of 0, so nothing
 * is observed.
 */
package com.pelmelio.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.pelmelio.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmelio.view.MyTextView;

public abstract class DialogTipsBinding extends ViewDataBinding {
    @NonNull
    public final MyTextView tvContent;

    public DialogTipsBinding(DataBindingComponent _bindingComponent, View _root, MyTextView tvContent, MyTextView tvNegative, MyTextView tvPositive, MyTextView tvTitle) {
        super((Object) _bindingComponent, _root, 0);

        this.tvContent = tvContent;
        this.tvNegative = tvNegative;
        this.tvPositive = tvPositive;
        this.tvTitle = tvTitle;
    }

    public static final int layoutVersion = 0;@NonNull
    public final MyTextView tvNegative;@NonNull
    public final MyTextView tvPositive;@NonNull
    public final MyTextView tvTitle;

    @NonNull
    public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and false mean the returned root is detached and its layout attributes are not
        // resolved against any parent; it stays detached until the caller adds it somewhere.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_tips, null, false, DataBindingUtil.getDefaultComponent());
    }
}
