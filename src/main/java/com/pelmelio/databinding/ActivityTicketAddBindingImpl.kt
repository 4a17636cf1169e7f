package com.pelmelio.databinding

import android.util.SparseIntArray
import android.view.View

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner

import com.lihang.ShadowLayout
import com.pelmelio.BR
import com.pelmelio.R
import com.pelmelio.view.MyTextView

open class ActivityTicketAddBindingImpl : ActivityTicketAddBinding{
  @JvmField var mDirtyFlags = -1L
  constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root,
      ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds))
  private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent
      , root, bindings[7] as AppCompatEditText, bindings[4] as AppCompatEditText, 
      bindings[8] as ShadowLayout, bindings[6] as ShadowLayout, bindings[3] as ShadowLayout, bindings[1] as ViewToolbarSimpleBinding, bindings[5] as MyTextView, bindings[2] as MyTextView
      ) {
    (bindings[0] as LinearLayoutCompat).setTag(null)
    setContainedBinding(this.mboundView1)
    setRootTag(root)
    invalidateAll()
  }

  override fun invalidateAll() {
    synchronized(this) {
          mDirtyFlags = 2
        }
    mboundView1.invalidateAll()
    requestRebind()
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
          if (mDirtyFlags != 0L) {
            return true
          }
        }
    if (mboundView1.hasPendingBindings()) {
            return true
        }
    return false
  }

  override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return true;
  }

  override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
    super.setLifecycleOwner(lifecycleOwner)
    mboundView1.setLifecycleOwner(lifecycleOwner)
  }

  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> {
        return onChangeMboundView1(`object` as ViewToolbarSimpleBinding?, fieldId)
      }
    }
    return false
  }

  private fun onChangeMboundView1(Object: ViewToolbarSimpleBinding?, fieldId: Int): Boolean {
    if (fieldId == BR._all) {
          synchronized(this) {
              mDirtyFlags = mDirtyFlags or 0x1
          }
          return true
      }
    return false
  }

  public override fun executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0
    }
    executeBindingsOn(mboundView1)
 }

  companion object {
    @JvmField val sIncludes: ViewDataBinding.IncludedLayouts
    @JvmField val sViewsWithIds: SparseIntArray
    init {
      sIncludes = ViewDataBinding.IncludedLayouts(9)
      sIncludes.setIncludes(0, 
            arrayOf("view_toolbar_simple"),
            intArrayOf(1),
            intArrayOf( R.layout.view_toolbar_simple))
      sViewsWithIds = SparseIntArray().apply {
          put(R.id.tv_sub, 2)
          put(R.id.sl_sub, 3)
          put(R.id.et_sub, 4)
          put(R.id.tv_content, 5)
          put(R.id.sl_content, 6)
          put(R.id.et_content, 7)
          put(R.id.sl_commit, 8)
        }
    }
  }
}
