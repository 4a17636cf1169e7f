package com.pelmelio.databinding

import android.util.SparseIntArray
import android.view.View

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner

import com.flipboard.bottomsheet.BottomSheetLayout
import com.lihang.ShadowLayout
import com.pelmelio.BR
import com.pelmelio.R
import com.pelmelio.base.BaseActivity
import com.pelmelio.ui.mine.SettingActivity
import com.pelmelio.view.MyTextView

import callback.ClickDispatcher
import callback.ClickListener

open class ActivitySettingBindingImpl : ActivitySettingBinding, ClickListener {
  @JvmField var mDirtyFlags = -1L
  @JvmField val mboundView1: LinearLayoutCompat
  @JvmField val mboundView10: MyTextView
  @JvmField val mboundView11: LinearLayoutCompat
  @JvmField val mboundView12: MyTextView
  @JvmField val mboundView13: MyTextView
  @JvmField val mboundView14: MyTextView
  @JvmField val mboundView2: MyTextView
  @JvmField val mboundView3: MyTextView
  @JvmField val mboundView4: MyTextView
  @JvmField val mboundView7: LinearLayoutCompat
  @JvmField val mboundView8: ShadowLayout
  @JvmField val mboundView9: LinearLayoutCompat
  @JvmField val mCallback92: ClickDispatcher
  @JvmField val mCallback90: ClickDispatcher
  @JvmField val mCallback88: ClickDispatcher
  @JvmField val mCallback86: ClickDispatcher
  @JvmField val mCallback91: ClickDispatcher
  @JvmField val mCallback89: ClickDispatcher
  @JvmField val mCallback87: ClickDispatcher
  @JvmField val mCallback85: ClickDispatcher
  constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root,
      ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds))
  private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent
      , root, bindings[16] as BottomSheetLayout, bindings[5] as SwitchCompat, 
      bindings[6] as SwitchCompat, bindings[15] as ViewToolbarSimpleBinding
      ) {
    (bindings[0] as LinearLayoutCompat).setTag(null)
    this.mboundView1 = bindings[1] as LinearLayoutCompat
    this.mboundView1!!.setTag(null)
    this.mboundView10 = bindings[10] as MyTextView
    this.mboundView10!!.setTag(null)
    this.mboundView11 = bindings[11] as LinearLayoutCompat
    this.mboundView11!!.setTag(null)
    this.mboundView12 = bindings[12] as MyTextView
    this.mboundView12!!.setTag(null)
    this.mboundView13 = bindings[13] as MyTextView
    this.mboundView13!!.setTag(null)
    this.mboundView14 = bindings[14] as MyTextView
    this.mboundView14!!.setTag(null)
    this.mboundView2 = bindings[2] as MyTextView
    this.mboundView2!!.setTag(null)
    this.mboundView3 = bindings[3] as MyTextView
    this.mboundView3!!.setTag(null)
    this.mboundView4 = bindings[4] as MyTextView
    this.mboundView4!!.setTag(null)
    this.mboundView7 = bindings[7] as LinearLayoutCompat
    this.mboundView7!!.setTag(null)
    this.mboundView8 = bindings[8] as com.lihang.ShadowLayout
    this.mboundView8!!.setTag(null)
    this.mboundView9 = bindings[9] as LinearLayoutCompat
    this.mboundView9!!.setTag(null)
    this.switchAccessControl.setTag(null)
    this.switchPush.setTag(null)
    setContainedBinding(this.mboundView15)
    setRootTag(root)
    // listeners
    mCallback92 = ClickDispatcher(this, 8)
    mCallback90 = ClickDispatcher(this, 6)
    mCallback88 = ClickDispatcher(this, 4)
    mCallback86 = ClickDispatcher(this, 2)
    mCallback91 = ClickDispatcher(this, 7)
    mCallback89 = ClickDispatcher(this, 5)
    mCallback87 = ClickDispatcher(this, 3)
    mCallback85 = ClickDispatcher(this, 1)
    invalidateAll()
  }

  override fun invalidateAll() {
    synchronized(this) {
          mDirtyFlags = 0x800L
        }
    mboundView15.invalidateAll()
    requestRebind()
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
          if (mDirtyFlags != 0L) {
            return true
          }
        }
    if (mboundView15.hasPendingBindings()) {
            return true
        }
    return false
  }

  override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    if (4 == variableId) {
      setAccessControlEnabled(variable as Boolean)
    }
    else if (20 == variableId) {
      setPushEnabled(variable as Boolean)
    }
    else if (1 == variableId) {
      setTitle(variable as String?)
    }
    else if (8 == variableId) {
      setAccessControlVisible(variable as Boolean)
    }
    else if (13 == variableId) {
      setPrivacyVisible(variable as Boolean)
    }
    else if (9 == variableId) {
      setAgreementVisible(variable as Boolean)
    }
    else if (2 == variableId) {
      setSubtitle(variable as String?)
    }
    else if (7 == variableId) {
      setActivity(variable as SettingActivity?)
    }
    else if (21 == variableId) {
      setValueText(variable as String?)
    }
    else if (16 == variableId) {
      setLoginVisible(variable as Boolean)
    }
    else {
      variableSet = false
    }
    return variableSet
  }

  override fun setAccessControlEnabled(AccessControlEnabled: Boolean) {
    this.mAccessControlEnabled = AccessControlEnabled
    synchronized (this) {
      mDirtyFlags = mDirtyFlags or 0x2L
    }
    notifyPropertyChanged(4)
    super.requestRebind()
  }
  override fun setPushEnabled(PushEnabled: Boolean) {
    this.mPushEnabled = PushEnabled
    synchronized (this) {
      mDirtyFlags = mDirtyFlags or 0x4L
    }
    notifyPropertyChanged(20)
    super.requestRebind()
  }
  override fun setTitle(Title: String?) {
    this.mTitle = Title
    synchronized (this) {
      mDirtyFlags = mDirtyFlags or 0x8L
    }
    notifyPropertyChanged(1)
    super.requestRebind()
  }
  override fun setAccessControlVisible(AccessControlVisible: Boolean) {
    this.mAccessControlVisible = AccessControlVisible
    synchronized (this) {
      mDirtyFlags = mDirtyFlags or 0x10L
    }
    notifyPropertyChanged(8)
    super.requestRebind()
  }
  override fun setPrivacyVisible(PrivacyVisible: Boolean) {
    this.mPrivacyVisible = PrivacyVisible
    synchronized (this) {
      mDirtyFlags = mDirtyFlags or 0x20L
    }
    notifyPropertyChanged(13)
    super.requestRebind()
  }
  override fun setAgreementVisible(AgreementVisible: Boolean) {
    this.mAgreementVisible = AgreementVisible
    synchronized (this) {
      mDirtyFlags = mDirtyFlags or 0x40L
    }
    notifyPropertyChanged(9)
    super.requestRebind()
  }
   override fun setSubtitle(Subtitle: String?) {
    this.mSubtitle = Subtitle
    synchronized (this) {
      mDirtyFlags = mDirtyFlags or 0x80L
    }
    notifyPropertyChanged(2)
    super.requestRebind()
  }
  override fun setActivity(Activity: SettingActivity?) {
    this.mActivity = Activity
    synchronized (this) {
      mDirtyFlags = mDirtyFlags or 0x100L
    }
    notifyPropertyChanged(7)
    super.requestRebind()
  }
  override fun setValueText(ValueText: String?) {
    this.mValueText = ValueText
    synchronized (this) {
      mDirtyFlags = mDirtyFlags or 0x200L
    }
    notifyPropertyChanged(21)
    super.requestRebind()
  }
  override fun setLoginVisible(LoginVisible: Boolean) {
    this.mLoginVisible = LoginVisible
    synchronized (this) {
      mDirtyFlags = mDirtyFlags or 0x400L
    }
    notifyPropertyChanged(16)
    super.requestRebind()
  }

  override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
    super.setLifecycleOwner(lifecycleOwner)
    mboundView15.setLifecycleOwner(lifecycleOwner)
  }

  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> {
        return onChangeMboundView15(`object` as ViewToolbarSimpleBinding?, fieldId)
      }
    }
    return false
  }

  private fun onChangeMboundView15(Object: ViewToolbarSimpleBinding?, fieldId: Int): Boolean {
    if (fieldId == BR._all) {
          synchronized(this) {
              mDirtyFlags = mDirtyFlags or 0x1
          }
          return true
      }
    return false
  }

  public override fun executeBindings() {
    var dirtyFlags = 0L
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    val accessControlEnabled = mAccessControlEnabled
    val pushEnabled = mPushEnabled
    val title = mTitle
    val accessControlVisible = mAccessControlVisible
    val privacyVisible = mPrivacyVisible
    val agreementVisible = mAgreementVisible
    val subtitle = mSubtitle
    val valueText = mValueText
    val loginVisible = mLoginVisible
    var accessControlVisibleViewGONEViewVISIBLE: Int = 0
    var privacyVisibleViewGONEViewVISIBLE: Int = 0
    var agreementVisibleViewGONEViewVISIBLE: Int = 0
    var loginVisibleViewGONEViewVISIBLE: Int = 0

    if ((dirtyFlags and 0x810L) != 0L) {
        if ((dirtyFlags and 0x810L) != 0L) {
            dirtyFlags = dirtyFlags or (if (accessControlVisible) 0x80000L else 0x40000L)
        }
        accessControlVisibleViewGONEViewVISIBLE = if (accessControlVisible) View.VISIBLE else View.GONE
    }
    if ((dirtyFlags and 0x820L) != 0L) {
        if ((dirtyFlags and 0x820L) != 0L) {
            dirtyFlags = dirtyFlags or (if (privacyVisible) 0x20000L else 0x10000L)
        }
        privacyVisibleViewGONEViewVISIBLE = if (privacyVisible) View.VISIBLE else View.GONE
    }
    if ((dirtyFlags and 0x840L) != 0L) {
        if ((dirtyFlags and 0x840L) != 0L) {
            dirtyFlags = dirtyFlags or (if (agreementVisible) 0x8000L else 0x4000L)
        }
        agreementVisibleViewGONEViewVISIBLE = if (agreementVisible) View.VISIBLE else View.GONE
    }
    if ((dirtyFlags and 0xc00L) != 0L) {
        if ((dirtyFlags and 0xc00L) != 0L) {
            dirtyFlags = dirtyFlags or (if (loginVisible) 0x2000L else 0x1000L)
        }
        loginVisibleViewGONEViewVISIBLE = if (loginVisible) View.VISIBLE else View.GONE
    }

    // 0x800 is only set by invalidateAll, so listeners are attached once
    if ((dirtyFlags and 0x800L) != 0L) {
      mboundView1.setOnClickListener(mCallback85)
      mboundView11.setOnClickListener(mCallback90)
      mboundView13.setOnClickListener(mCallback91)
      mboundView14.setOnClickListener(mCallback92)
      mboundView3.setOnClickListener(mCallback86)
      mboundView4.setOnClickListener(mCallback87)
      mboundView8.setOnClickListener(mCallback88)
      mboundView9.setOnClickListener(mCallback89)
    }
    if ((dirtyFlags and 0xa00L) != 0L) {
      TextViewBindingAdapter.setText(this.mboundView10, valueText)
    }
    if ((dirtyFlags and 0x880L) != 0L) {
      TextViewBindingAdapter.setText(this.mboundView12, subtitle)
    }
    if ((dirtyFlags and 0x840L) != 0L) {
      this.mboundView13.setVisibility(agreementVisibleViewGONEViewVISIBLE)
    }
    if ((dirtyFlags and 0x820L) != 0L) {
      this.mboundView14.setVisibility(privacyVisibleViewGONEViewVISIBLE)
    }
    if ((dirtyFlags and 0x808L) != 0L) {
      TextViewBindingAdapter.setText(this.mboundView2, title)
    }
    if ((dirtyFlags and 0x810L) != 0L) {
      this.mboundView3.setVisibility(accessControlVisibleViewGONEViewVISIBLE)
    }
    if ((dirtyFlags and 0xc00L) != 0L) {
      this.mboundView7.setVisibility(loginVisibleViewGONEViewVISIBLE)
    }
    if ((dirtyFlags and 0x802L) != 0L) {
      CompoundButtonBindingAdapter.setChecked(this.switchAccessControl, accessControlEnabled)
    }
    if ((dirtyFlags and 0x804L) != 0L) {
      CompoundButtonBindingAdapter.setChecked(this.switchPush, pushEnabled)
    }
    executeBindingsOn(mboundView15)
 }
  override fun onClick(sourceId: Int) {
    when (sourceId) {
      1 -> {
        val activity: BaseActivity? = mActivity
        if (activity != null) {
          activity.request(SettingActivity.Request.ToggleAccessControlMode)
        }
      }
      2 -> {
        val activity: BaseActivity? = mActivity
        if (activity != null) {
          activity.request(SettingActivity.Request.OpenAccessControl)
        }
      }
      3 -> {
        val activity: BaseActivity? = mActivity
        if (activity != null) {
          activity.request(SettingActivity.Request.ChangePwd)
        }
      }
      4 -> {
        val activity: BaseActivity? = mActivity
        if (activity != null) {
          activity.request(SettingActivity.Request.OpenTgGroupUrl)
        }
      }
      5 -> {
        val activity: BaseActivity? = mActivity
        if (activity != null) {
          activity.request(SettingActivity.Request.CheckUpdate)
        }
      }
      6 -> {
        val activity: BaseActivity? = mActivity
        if (activity != null) {
          activity.request(SettingActivity.Request.ShowAuthInfo)
        }
      }
      7 -> {
        val activity: BaseActivity? = mActivity
        if (activity != null) {
          activity.request(SettingActivity.Request.OpenAgreementUrl)
        }
      }
      8 -> {
        val activity: BaseActivity? = mActivity
        if (activity != null) {
          activity.request(SettingActivity.Request.OpenPrivacyUrl)
        }
      }
      else -> {
      }
    }
  }
  companion object {
    @JvmField val sIncludes: ViewDataBinding.IncludedLayouts
    @JvmField val sViewsWithIds: SparseIntArray
    init {
      sIncludes = ViewDataBinding.IncludedLayouts(17)
      sIncludes.setIncludes(0, 
            arrayOf("view_toolbar_simple"),
            intArrayOf(15),
            intArrayOf( R.layout.view_toolbar_simple))
      sViewsWithIds = SparseIntArray().apply {
          put(R.id.bottom_sheet, 16)
        }
    }
  }
}
