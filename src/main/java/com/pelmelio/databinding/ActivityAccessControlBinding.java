/*
 * Holds typed references to the views of the access-control screen, including a nested status-bar
 * binding. A subclass supplies the views through the protected constructor, and inflate creates
 * the binding from the layout resource with no parent.
 */
package com.pelmelio.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmelio.R;
import com.pelmelio.view.MyImageButton;
import com.pelmelio.view.MyTextView;

/**
 * 分应用代理页视图绑定。
 */
public abstract class ActivityAccessControlBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatEditText searchEdit;

    @NonNull
    public final MyImageButton backButton;

    @NonNull
    public final MyImageButton menuButton;

    @NonNull
    public final MyImageButton searchButton;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Binding of the included status-bar layout, held as a nested binding rather than a plain
     * view.
     */
    @NonNull
    public final ViewStatusBarTransBinding viewStatusBarTrans;

    @NonNull
    public final MyTextView titleText;

    protected ActivityAccessControlBinding(DataBindingComponent bindingComponent, View root,
            AppCompatEditText searchEdit, MyImageButton backButton, MyImageButton menuButton,
            MyImageButton searchButton, RecyclerView recyclerView,
            ViewStatusBarTransBinding viewStatusBarTrans, MyTextView titleText) {
        // The 1 is the number of observable local fields that ViewDataBinding allocates for this
        // binding.
        super(bindingComponent, root, 1);
        this.searchEdit = searchEdit;
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.searchButton = searchButton;
        this.recyclerView = recyclerView;
        this.viewStatusBarTrans = viewStatusBarTrans;
        this.titleText = titleText;
    }

    @NonNull
    public static ActivityAccessControlBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must attach the root view.
        // Uses the default DataBindingComponent set through DataBindingUtil.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_access_control, null, false, DataBindingUtil.getDefaultComponent());
    }
}
