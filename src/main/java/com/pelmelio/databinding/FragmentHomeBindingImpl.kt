/*
 * Binds the home fragment's layout to six variables: status bar and nav button visibility, the
 * fragment, the connection state, the mode label and the node name. Each setter stores its value,
 * sets its own dirty bit while locked, notifies the property id and requests a rebind.
 * executeBindings then takes a snapshot of the bits and updates only the views whose mask matches.
 * Five click callbacks, made once in init and attached on the first full pass, report a numbered
 * action to accept. accept turns that number into a request on the current fragment and reads the
 * fragment at click time.
 */
package com.pelmelio.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Chronometer
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.Converters
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import com.flipboard.bottomsheet.BottomSheetLayout
import com.lihang.ShadowLayout
import com.pelmelio.R
import com.pelmelio.ui.home.HomeFragment
import com.pelmelio.view.MarqueeTextView
import com.pelmelio.view.MyImageButton
import com.pelmelio.view.MyImageView
import com.pelmelio.view.MyTextView
import com.pelmelio.view.PictureScrollView
import com.youth.banner.Banner
import app.binding.ClickDispatcher
import app.binding.ClickListener

/**
 * Slot 12 is the status bar include. The other slots the parent receives (banner, bottom sheet,
 * chronometer, node icon, picture scroller, two shadow layouts) are views found by id or bound in
 * init.
 */
class FragmentHomeBindingImpl private constructor(
    bindingComponent:DataBindingComponent?,
    root:View,
    bindings:Array<Any?>
):FragmentHomeBinding(bindingComponent,root,bindings[15] as Banner<*, *>?,bindings[13] as BottomSheetLayout?,bindings[19] as Chronometer?,bindings[20] as MyImageView?,bindings[17] as PictureScrollView?,bindings[4] as ShadowLayout?,bindings[18] as ShadowLayout?,bindings[12] as ViewStatusBarTransBinding?),ClickDispatcher
{
    // Builds a fresh 21-slot include table on each construction, placing the status bar layout
    // under the root at slot 12.
    constructor(root:View,bindingComponent:DataBindingComponent?):this(bindingComponent,root,mapBindings(bindingComponent,root,21,
        ViewDataBinding.IncludedLayouts(21).apply {
            setIncludes(
                0,
                arrayOf("view_status_bar_trans"),
                intArrayOf(12),
                intArrayOf(R.layout.view_status_bar_trans)
            )
        },viewIds))

    // Bits: 1 status bar include changed, 2 showStatusBar, 4 showNavButtons, 8 homeFragment, 16
    // connected, 32 modeLabel, 64 nodeName, 128 full rebind. All are set at first, until init's
    // invalidateAll leaves only 128.
    @JvmField var mDirtyFlags:Long=-1L

    @JvmField val mboundView1:MyImageButton

    @JvmField val mboundView10:LinearLayoutCompat

    @JvmField val mboundView11:MarqueeTextView

    @JvmField val mboundView2:MyTextView

    @JvmField val mboundView3:MyTextView

    @JvmField val mboundView5:ShadowLayout

    @JvmField val mboundView6:LinearLayoutCompat

    @JvmField val mboundView7:MyImageView

    @JvmField val mboundView8:MyTextView

    @JvmField val mboundView9:MyTextView

    // Each callback is built with an action number that accept switches on. The field's numeric
    // suffix is not that number.
    @JvmField val mCallback23:ClickListener

    @JvmField val mCallback20:ClickListener

    @JvmField val mCallback22:ClickListener

    @JvmField val mCallback19:ClickListener

    @JvmField val mCallback21:ClickListener

    init
    {
        (bindings[0] as LinearLayoutCompat).tag=null
        // mapBindings finds bound views by tag; once a view is captured in its field, the tag is
        // cleared.
        mboundView1=bindings[1] as MyImageButton
        mboundView1.tag=null
        mboundView10=bindings[10] as LinearLayoutCompat
        mboundView10.tag=null
        mboundView11=bindings[11] as MarqueeTextView
        mboundView11.tag=null
        mboundView2=bindings[2] as MyTextView
        mboundView2.tag=null
        mboundView3=bindings[3] as MyTextView
        mboundView3.tag=null
        mboundView5=bindings[5] as ShadowLayout
        mboundView5.tag=null
        mboundView6=bindings[6] as LinearLayoutCompat
        mboundView6.tag=null
        mboundView7=bindings[7] as MyImageView
        mboundView7.tag=null
        mboundView8=bindings[8] as MyTextView
        mboundView8.tag=null
        mboundView9=bindings[9] as MyTextView
        mboundView9.tag=null
        shadowLayout.tag=null
        setContainedBinding(statusBarBinding)
        setRootTag(root)
        // Action pairs: 4 toggles status (mboundView5), 5 opens the node list (mboundView10), 2
        // opens the nav website (mboundView2), 1 opens the nav web list (mboundView1), 3 toggles
        // mode (mboundView3).
        mCallback19=ClickListener(this,4)
        mCallback23=ClickListener(this,5)
        mCallback21=ClickListener(this,2)
        mCallback20=ClickListener(this,1)
        mCallback22=ClickListener(this,3)
        // Runs last, after the callbacks are assigned, because the first pass attaches them.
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
        if(statusBarBinding.hasPendingBindings())
        {
            return true
        }
        return false
    }

    override fun invalidateAll()
    {
        synchronized(this)
        {
            // 128 is the one bit that attaches click listeners. Each per-view mask also includes
            // it, so every view is redone.
            mDirtyFlags=128L
        }
        statusBarBinding.invalidateAll()
        requestRebind()
    }

    override fun setVariable(variableId:Int,variable:Any?):Boolean
    {
        // Ids 10, 12, 7, 3, 5 and 6 match the notifyPropertyChanged ids used by the setters. Any
        // other id returns false.
        var variableSet:Boolean=true
        if(10==variableId)
        {
            // A null value fails this non-null Boolean cast, as it does for ids 12 and 3. Label
            // and name accept null.
            setShowStatusBar(variable as Boolean)
        }
        else if(12==variableId)
        {
            setShowNavButtons(variable as Boolean)
        }
        else if(7==variableId)
        {
            setHomeFragment(variable as HomeFragment?)
        }
        else if(3==variableId)
        {
            setConnected(variable as Boolean)
        }
        else if(5==variableId)
        {
            setModeLabel(variable as String?)
        }
        else if(6==variableId)
        {
            setNodeName(variable as String?)
        }
        else
        {
            variableSet=false
        }
        return variableSet
    }

    override fun onFieldChange(localFieldId:Int,`object`:Any?,fieldId:Int):Boolean
    {
        when(localFieldId)
        {
            0 ->
            {
                return onChangeStatusBar(`object` as ViewStatusBarTransBinding?,fieldId)
            }
        }
        return false
    }

    private fun onChangeStatusBar(`object`:ViewStatusBarTransBinding?,fieldId:Int):Boolean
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

    override fun setShowStatusBar(showStatusBar:Boolean)
    {
        // All six setters follow this order: store the value, mark the bit under the lock, notify,
        // then request a rebind.
        this.showStatusBar=showStatusBar
        synchronized(this)
        {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(10)
        super.requestRebind()
    }

    override fun setShowNavButtons(showNavButtons:Boolean)
    {
        this.showNavButtons=showNavButtons
        synchronized(this)
        {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    override fun setHomeFragment(homeFragment:HomeFragment?)
    {
        this.homeFragment=homeFragment
        synchronized(this)
        {
            // No view mask checks bit 8. The fragment matters only when a click calls accept,
            // which reads the field at that moment.
            mDirtyFlags = mDirtyFlags or 8L
        }
        notifyPropertyChanged(7)
        super.requestRebind()
    }

    override fun setConnected(connected:Boolean)
    {
        this.connected=connected
        synchronized(this)
        {
            mDirtyFlags = mDirtyFlags or 16L
        }
        notifyPropertyChanged(3)
        super.requestRebind()
    }

    override fun setModeLabel(modeLabel:String?)
    {
        this.modeLabel=modeLabel
        synchronized(this)
        {
            mDirtyFlags = mDirtyFlags or 32L
        }
        notifyPropertyChanged(5)
        super.requestRebind()
    }

    override fun setNodeName(nodeName:String?)
    {
        this.nodeName=nodeName
        synchronized(this)
        {
            mDirtyFlags = mDirtyFlags or 64L
        }
        notifyPropertyChanged(6)
        super.requestRebind()
    }

    override fun setLifecycleOwner(lifecycleOwner:LifecycleOwner?)
    {
        super.setLifecycleOwner(lifecycleOwner)
        statusBarBinding.lifecycleOwner = lifecycleOwner
    }

    override fun executeBindings()
    {
        // Flags are copied and zeroed in the same locked block. A setter that runs during the pass
        // therefore sets a fresh bit and causes another pass, not a lost update.
        var dirtyFlags:Long = 0
        synchronized(this)
        {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // The fields are read once into locals, so every view in this pass sees the same values.
        val showStatusBar:Boolean = this.showStatusBar
        val showNavButtons:Boolean = this.showNavButtons
        val connected:Boolean = this.connected
        val modeLabel:String? = this.modeLabel
        val nodeName:String? = this.nodeName
        var showStatusBarViewVISIBLEViewGONE:Int = 0
        if(dirtyFlags and 0x82L != 0L)
        {
            if(dirtyFlags and 0x82L != 0L)
            {
                if(showStatusBar)
                {
                    dirtyFlags = dirtyFlags or 2097152L
                }
                else
                {
                    dirtyFlags = dirtyFlags or 1048576L
                }
            }
            // Example: showStatusBar false with bit 2 set gives GONE, which is applied to
            // shadowLayout near the end of this method.
            showStatusBarViewVISIBLEViewGONE = if(showStatusBar)View.VISIBLE else View.GONE
        }
        var showNavButtonsViewVISIBLEViewGONE:Int = 0
        var showNavButtonsViewGONEViewVISIBLE:Int = 0
        if(dirtyFlags and 0x84L != 0L)
        {
            if(dirtyFlags and 0x84L != 0L)
            {
                if(showNavButtons)
                {
                    dirtyFlags = dirtyFlags or 8421376L
                }
                else
                {
                    dirtyFlags = dirtyFlags or 4210688L
                }
            }
            // The nav values are opposites: true shows mboundView1 and hides mboundView2, and
            // false does the reverse.
            showNavButtonsViewVISIBLEViewGONE = if(showNavButtons)View.VISIBLE else View.GONE
            showNavButtonsViewGONEViewVISIBLE = if(showNavButtons)View.GONE else View.VISIBLE
        }
        var connectedConnectStatusTextAndroidTextClickToDisconnect:String? = null
        var connectedMboundView10AndroidVisibility:Int = 0
        var connectedMboundView3AndroidVisibility:Int = 0
        var connectedMboundView6AndroidBg:Int = 0
        var connectedConnectIconAndroidTintAndroidColorBlue6772:Int = 0
        var connectedMboundView9AndroidText:String? = null
        var connectedMboundView8AndroidTextColor:Int = 0
        var connectedConnectIconAndroidTintAndroidColorBlue6773:Int = 0
        if(dirtyFlags and 0x90L != 0L)
        {
            if(dirtyFlags and 0x90L != 0L)
            {
                if(connected)
                {
                    dirtyFlags = dirtyFlags or 705309184L
                }
                else
                {
                    dirtyFlags = dirtyFlags or 352654592L
                }
            }
            // Example: setConnected(true) sets bit 16, which matches 0x90. The text becomes
            // click_to_disconnect in white, mboundView9 shows connected in blue_677, mboundView6's
            // background and mboundView7's tint become blue_677 and white, and mboundView10 and
            // mboundView3 become visible.
            connectedConnectStatusTextAndroidTextClickToDisconnect = mboundView8.getResources()
                .getString(if(connected) R.string.click_to_disconnect else R.string.click_to_connect)
            // When disconnected, mboundView10 uses INVISIBLE, so it keeps its space, while
            // mboundView3 uses GONE and collapses.
            connectedMboundView10AndroidVisibility = if(connected)View.VISIBLE else View.INVISIBLE
            connectedMboundView3AndroidVisibility = if(connected)View.VISIBLE else View.GONE
            connectedMboundView6AndroidBg = ViewDataBinding.getColorFromResource(
                mboundView6,
                if(connected)R.color.blue_677 else R.color.white
            )
            connectedConnectIconAndroidTintAndroidColorBlue6772 = ViewDataBinding.getColorFromResource(
                mboundView9,
                if(connected)R.color.blue_677 else R.color.black_90a
            )
            connectedMboundView9AndroidText = if(connected)
                mboundView9.getResources().getString(R.string.connected) else mboundView9.getResources()
                .getString(R.string.not_connected)
            connectedMboundView8AndroidTextColor = ViewDataBinding.getColorFromResource(
                mboundView8,
                if(connected)
                    R.color.white else R.color.black
            )
            connectedConnectIconAndroidTintAndroidColorBlue6773 = ViewDataBinding.getColorFromResource(
                mboundView7,
                if(connected)R.color.white else R.color.blue_677
            )
        }
        // Listeners are attached only on a full pass. Setting single variables never re-attaches
        // them.
        if(dirtyFlags and 0x80L != 0L)
        {
            mboundView1.setOnClickListener(mCallback20)
            mboundView10.setOnClickListener(mCallback23)
            mboundView2.setOnClickListener(mCallback21)
            mboundView3.setOnClickListener(mCallback22)
            mboundView5.setOnClickListener(mCallback19)
        }
        if(dirtyFlags and 0x84L != 0L)
        {
            mboundView1.setVisibility(showNavButtonsViewVISIBLEViewGONE)
            mboundView2.setVisibility(showNavButtonsViewGONEViewVISIBLE)
        }
        if(dirtyFlags and 0x90L != 0L)
        {
            mboundView10.setVisibility(connectedMboundView10AndroidVisibility)
            mboundView3.setVisibility(connectedMboundView3AndroidVisibility)
            ViewBindingAdapter.setBackground(mboundView6, Converters.convertColorToDrawable(connectedMboundView6AndroidBg))
            TextViewBindingAdapter.setText(mboundView8, connectedConnectStatusTextAndroidTextClickToDisconnect)
            mboundView8.setTextColor(connectedMboundView8AndroidTextColor)
            TextViewBindingAdapter.setText(mboundView9, connectedMboundView9AndroidText)
            mboundView9.setTextColor(connectedConnectIconAndroidTintAndroidColorBlue6772)
            // setImageTintList needs API 21, so older devices keep the icon's original tint.
            if(ViewDataBinding.getBuildSdkInt() >= 21)
            {
                mboundView7.setImageTintList(Converters.convertColorToColorStateList(connectedConnectIconAndroidTintAndroidColorBlue6773))
            }
        }
        // Masks 0xc0 and 0xa0 are nodeName and modeLabel, each combined with the full-rebind bit.
        // A null value is passed straight to the text adapter.
        if(dirtyFlags and 0xc0L != 0L)
        {
            TextViewBindingAdapter.setText(mboundView11, nodeName)
        }
        if(dirtyFlags and 0xa0L != 0L)
        {
            TextViewBindingAdapter.setText(mboundView3, modeLabel)
        }
        if(dirtyFlags and 0x82L != 0L)
        {
            shadowLayout.setVisibility(showStatusBarViewVISIBLEViewGONE)
        }
        // The status bar include always runs last, whichever bits were set.
        executeBindingsOn(statusBarBinding)
    }

    // Unknown action numbers do nothing. With no fragment set, every action is skipped.
    override fun accept(action:Int)
    {
        when(action)
        {
            1 ->
            {
                val vm = homeFragment
                if (vm !=null)
                {
                    vm.request(HomeFragment.Request.OpenNavWebList)
                }
            }
            2 ->
            {
                val vm = homeFragment
                if (vm !=null)
                {
                    vm.request(HomeFragment.Request.OpenNavWebsite)
                }
            }
            3 ->
            {
                val vm = homeFragment
                // The ?. form has the same effect as the null checks in the other branches:
                // nothing happens when homeFragment is null.
                vm?.request(HomeFragment.Request.ToggleMode)
            }
            4 ->
            {
                val vm = homeFragment
                vm?.request(HomeFragment.Request.ToggleStatus)
            }
            5 ->
            {
                val vm = homeFragment
                if (vm !=null)
                {
                    vm.request(HomeFragment.Request.OpenNodeList)
                }
            }
        }
    }

    companion object{

        /**
         * Maps view ids to slots 13 to 20. Slots 1 to 11 are bound views that keep their tags
         * until init, and slot 12 is the include.
         */
        @JvmField val viewIds=SparseIntArray()

        init {
            viewIds.put(R.id.bottom_sheet, 13)
            viewIds.put(R.id.riv_banner, 14)
            viewIds.put(R.id.banner_view, 15)
            viewIds.put(R.id.riv, 16)
            viewIds.put(R.id.psv, 17)
            viewIds.put(R.id.sl_connect_shadow, 18)
            viewIds.put(R.id.chronometer, 19)
            viewIds.put(R.id.iv_node, 20)
        }
    }
}
