/*
 * Keeps the last checked and text values in @Bindable fields, which the getters read back.
 * Subclasses implement the setters to store a value and schedule a rebind.
 */
package com.pelmelio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * 选择弹窗的一行：文字、选中标记和分割线
 */
public abstract class ItemDialogPickerBinding extends ViewDataBinding {
    @NonNull
    public final View viewLine;

    @Bindable
    protected Boolean mChecked;

    @Bindable
    protected String mText;

    /**
     * Takes the component as Object and the local field count from the subclass.
     */
    protected ItemDialogPickerBinding(Object _bindingComponent, View _root, int _localFieldCount, View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewLine = viewLine;
    }

    public abstract void setChecked(@Nullable Boolean checked);

    @Nullable
    public Boolean getChecked() {
        return mChecked;
    }

    public abstract void setText(@Nullable String text);

    @Nullable
    public String getText() {
        return mText;
    }
}
