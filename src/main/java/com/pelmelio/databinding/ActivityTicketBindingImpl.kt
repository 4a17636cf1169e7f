package com.pelmelio.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.pelmelio.BR
import com.pelmelio.R
import com.pelmelio.view.MyImageButton
import com.pelmelio.view.MyTextView

open class ActivityTicketBindingImpl : ActivityTicketBinding{
  @JvmField var mDirtyFlags = -1L
  constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root,
      ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds))
  private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent
      , root, bindings[3] as MyImageButton, bindings[7] as RecyclerView, 
      bindings[6] as SwipeRefreshLayout, bindings[1] as RelativeLayout, 
      bindings[2] as ViewStatusBarTransBinding, bindings[4] as MyTextView, bindings[5] as MyTextView
      ) {
    (bindings[0] as LinearLayoutCompat).setTag(null)
    this.rlLayout.setTag(null)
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
        return onChangeMboundView1(`object` as ViewStatusBarTransBinding?, fieldId)
      }
    }
    return false
  }

  private fun onChangeMboundView1(Object: ViewStatusBarTransBinding?, fieldId: Int): Boolean {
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
      sIncludes = ViewDataBinding.IncludedLayouts(8)
      sIncludes.setIncludes(1, 
            arrayOf("view_status_bar_trans"),
            intArrayOf(2),
            intArrayOf( R.layout.view_status_bar_trans))
      sViewsWithIds = SparseIntArray().apply {
          put(R.id.ib_back, 3)
          put(R.id.tv_right, 4)
          put(R.id.tv_title, 5)
          put(R.id.refresh_layout, 6)
          put(R.id.recycler_view, 7)
        }
    }
  }
}
