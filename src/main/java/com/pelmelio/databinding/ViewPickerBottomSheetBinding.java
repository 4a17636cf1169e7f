/*
 * Declares the views of the picker bottom sheet layout, a RecyclerView plus cancel and done
 * ShadowLayout containers, and one nullable String variable. The text field is not final and is
 * written through setText. inflate builds R.layout.view_picker_bottom_sheet detached from any
 * parent.
 */
package com.pelmelio.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.pelmelio.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ViewPickerBottomSheetBinding extends ViewDataBinding {
    /**
     * Holds the last value passed to setText; the implementation's executeBindings copies it into
     * the text view.
     */
    @Nullable
    public java.lang.String text;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.lihang.ShadowLayout cancelLayout;
    @NonNull
    public final com.lihang.ShadowLayout doneLayout;

    public ViewPickerBottomSheetBinding(DataBindingComponent _bindingComponent, View _root, androidx.recyclerview.widget.RecyclerView recyclerView, com.lihang.ShadowLayout cancelLayout, com.lihang.ShadowLayout doneLayout) {
        super((Object) _bindingComponent, _root, 0);

        this.recyclerView = recyclerView;
        this.cancelLayout = cancelLayout;
        this.doneLayout = doneLayout;
    }

    public static final int noId = 0;

    /**
     * Implementations store the value and schedule a rebind instead of writing to the view
     * immediately.
     */
    public abstract void setText(@Nullable String text);

    @NonNull
    public static ViewPickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_picker_bottom_sheet, null, false, DataBindingUtil.getDefaultComponent());
    }
}
