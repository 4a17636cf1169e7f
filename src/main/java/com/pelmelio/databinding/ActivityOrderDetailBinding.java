/*
 * Gives the order-detail screen typed, final references to its views, so code reaches them as
 * fields instead of looking them up by id. Instances come only from inflate, which hands
 * activity_order_detail to ViewDataBinding. Because this class is abstract, the object returned is
 * a subclass, and that subclass passes each located view to the constructor below. No bindable
 * variables or setters are declared here, so after inflation these fields are the whole surface:
 * the order texts, the goods list, two shadow cards, seven rows, a bottom bar and a nested toolbar
 * binding.
 */
package com.pelmelio.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.pelmelio.R;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;
import com.pelmelio.view.MyImageView;
import com.pelmelio.view.MyTextView;

/**
 * 订单详情页视图绑定。
 */
public abstract class ActivityOrderDetailBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;

    public final MyImageView orderImage;

    public final LinearLayoutCompat rowOne;

    public final LinearLayoutCompat rowTwo;

    public final LinearLayoutCompat rowThree;

    public final LinearLayoutCompat rowFour;

    public final LinearLayoutCompat rowFive;

    public final LinearLayoutCompat rowSix;

    public final LinearLayoutCompat rowSeven;

    /**
     * Only the list view is stored, and this class attaches no adapter, so the goods shown depend
     * entirely on what the caller sets.
     */
    public final RecyclerView goodsList;

    public final ShadowLayout cardTop;

    public final ShadowLayout cardBottom;

    public final LinearLayoutCompat bottomBar;

    /**
     * Held as a ViewToolbarSimpleBinding object rather than a view; it is the one field here that
     * is not itself a widget.
     */
    public final ViewToolbarSimpleBinding toolbar;

    public final MyTextView textOrderNo;

    public final MyTextView textStatus;

    public final MyTextView textTime;

    public final MyTextView textAmount;

    public final MyTextView textName;

    public final MyTextView textPhone;

    public final MyTextView textAddress;

    public final MyTextView textRemark;

    public final MyTextView textPrice;

    public final MyTextView textFreight;

    public final MyTextView textTotal;

    public final MyTextView textDiscount;

    public final MyTextView textPayMethod;

    public final MyTextView textCoupon;

    public final MyTextView textReceipt;

    public final MyTextView textTradeNo;

    /**
     * Same-typed parameters repeat (eight LinearLayoutCompat, sixteen MyTextView), so a swapped
     * argument still compiles and silently puts a view into the wrong field.
     */
    public ActivityOrderDetailBinding(DataBindingComponent bindingComponent, View root,
            MyImageView orderImage,
            LinearLayoutCompat rowOne,
            LinearLayoutCompat rowTwo,
            LinearLayoutCompat rowThree,
            LinearLayoutCompat rowFour,
            LinearLayoutCompat rowFive,
            LinearLayoutCompat rowSix,
            LinearLayoutCompat rowSeven,
            RecyclerView goodsList,
            ShadowLayout cardTop,
            ShadowLayout cardBottom,
            LinearLayoutCompat bottomBar,
            ViewToolbarSimpleBinding toolbar,
            MyTextView textOrderNo,
            MyTextView textStatus,
            MyTextView textTime,
            MyTextView textAmount,
            MyTextView textName,
            MyTextView textPhone,
            MyTextView textAddress,
            MyTextView textRemark,
            MyTextView textPrice,
            MyTextView textFreight,
            MyTextView textTotal,
            MyTextView textDiscount,
            MyTextView textPayMethod,
            MyTextView textCoupon,
            MyTextView textReceipt,
            MyTextView textTradeNo) {
        // The 1 is ViewDataBinding's local field count, which sizes its table of observed fields.
        // Across these classes it equals the number of nested binding fields, and here that is the
        // single toolbar.
        super(bindingComponent, root, 1);
        // Each field is final, so whatever view is passed here, or a null, stays in place for the
        // binding's whole life.
        this.orderImage = orderImage;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.rowSeven = rowSeven;
        this.goodsList = goodsList;
        this.cardTop = cardTop;
        this.cardBottom = cardBottom;
        this.bottomBar = bottomBar;
        this.toolbar = toolbar;
        this.textOrderNo = textOrderNo;
        this.textStatus = textStatus;
        this.textTime = textTime;
        this.textAmount = textAmount;
        this.textName = textName;
        this.textPhone = textPhone;
        this.textAddress = textAddress;
        this.textRemark = textRemark;
        this.textPrice = textPrice;
        this.textFreight = textFreight;
        this.textTotal = textTotal;
        this.textDiscount = textDiscount;
        this.textPayMethod = textPayMethod;
        this.textCoupon = textCoupon;
        this.textReceipt = textReceipt;
        this.textTradeNo = textTradeNo;
    }

    /**
     * Inflates with a null parent and attachToParent false, so the root's layout_ attributes have
     * no parent to resolve against and the caller must attach the returned root itself, for
     * example with setContentView. The component is DataBindingUtil's default, which is null
     * unless one was set.
     */
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_order_detail, null, false, DataBindingUtil.getDefaultComponent());
    }
}
