package com.pelmelio.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.pelmelio.R;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.pelmelio.view.MyTextView;

/**
 * 新增工单页视图绑定。
 */
public abstract class ActivityTicketAddBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;

    public final AppCompatEditText editTitle;

    public final AppCompatEditText editContent;

    /**
     * The three cards share one type and are matched only by position in the constructor.
     */
    public final ShadowLayout cardImage;

    public final ShadowLayout cardCategory;

    public final ShadowLayout cardSubmit;

    public final ViewToolbarSimpleBinding toolbar;

    public final MyTextView textSubmit;

    public final MyTextView textHint;

    /**
     * Same-typed parameters repeat (two edits, three cards, two texts), so argument order decides
     * which view each field gets.
     */
    public ActivityTicketAddBinding(DataBindingComponent bindingComponent, View root,
            AppCompatEditText editTitle,
            AppCompatEditText editContent,
            ShadowLayout cardImage,
            ShadowLayout cardCategory,
            ShadowLayout cardSubmit,
            ViewToolbarSimpleBinding toolbar,
            MyTextView textSubmit,
            MyTextView textHint) {
        // One observed local field, matching the included toolbar binding.
        super(bindingComponent, root, 1);
        this.editTitle = editTitle;
        this.editContent = editContent;
        this.cardImage = cardImage;
        this.cardCategory = cardCategory;
        this.cardSubmit = cardSubmit;
        this.toolbar = toolbar;
        this.textSubmit = textSubmit;
        this.textHint = textHint;
    }

    @NonNull
    public static ActivityTicketAddBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_ticket_add, null, false, DataBindingUtil.getDefaultComponent());
    }
}
