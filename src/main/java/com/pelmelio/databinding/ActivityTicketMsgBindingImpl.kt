package com.pelmelio.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lihang.ShadowLayout
import com.pelmelio.R

class ActivityTicketMsgBindingImpl private constructor(
    bindingComponent:DataBindingComponent?,
    root:View,
    bindings:Array<Any?>
):ActivityTicketMsgBinding(bindingComponent, root, bindings[6] as AppCompatEditText?, bindings[3] as RecyclerView?, bindings[2] as SwipeRefreshLayout?, bindings[4] as RelativeLayout?, bindings[5] as ShadowLayout?, bindings[1] as ViewToolbarSimpleBinding?)
{
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 7, includedLayouts, viewIds)
    )

    @JvmField var mDirtyFlags:Long = -1L

    init {
        (bindings[0] as LinearLayoutCompat).tag = null
        setContainedBinding(toolbarBinding)
        setRootTag(root)
        invalidateAll()
    }

    override fun hasPendingBindings():Boolean
    {
        synchronized(this)
        {
            if(mDirtyFlags!=0L)
            {
                return true
            }
        }
        if (toolbarBinding.hasPendingBindings())
        {
            return true
        }
        return false
    }

    override fun invalidateAll()
    {
        synchronized(this)
        {
            mDirtyFlags = 2L
        }
        toolbarBinding.invalidateAll()
        requestRebind()
    }

    override fun setVariable(variableId:Int,variable:Any?):Boolean
    {
        return true
    }

    override fun onFieldChange(localFieldId:Int,`object`:Any?,fieldId:Int):Boolean
    {
        when(localFieldId)
        {
            0 ->
            {
                return onChangeToolbarBinding(`object` as ViewToolbarSimpleBinding?,fieldId)
            }
        }
        return false
    }

    private fun onChangeToolbarBinding(`object`:ViewToolbarSimpleBinding?,fieldId:Int):Boolean
    {
        when(fieldId)
        {
            // 0: the included binding changed as a whole
            0 ->
            {
                synchronized(this)
                {
                    mDirtyFlags = mDirtyFlags or 1L
                }
                return true
            }
        }
        return false
    }

    override fun setLifecycleOwner(lifecycleOwner:LifecycleOwner?)
    {
        super.setLifecycleOwner(lifecycleOwner)
        toolbarBinding.lifecycleOwner = lifecycleOwner
    }

    override fun executeBindings()
    {
        synchronized(this)
        {
            mDirtyFlags = 0L
        }
        executeBindingsOn(toolbarBinding)
    }

    companion object{

        @JvmField val includedLayouts=ViewDataBinding.IncludedLayouts(7)

        @JvmField val viewIds=SparseIntArray()

        init {
            includedLayouts.setIncludes(
                0,
                arrayOf("view_toolbar_simple"),
                intArrayOf(1),
                intArrayOf(R.layout.view_toolbar_simple)
            )
            viewIds.put(R.id.refresh_layout, 2)
            viewIds.put(R.id.recycler_view, 3)
            viewIds.put(R.id.rl_reply, 4)
            viewIds.put(R.id.sl_reply, 5)
            viewIds.put(R.id.et_content, 6)
        }
    }
}
