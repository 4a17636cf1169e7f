/*
 * Shows a single-choice list of strings inside a BottomSheetLayout and reports the chosen position
 * through a callback. show must run first: it inflates the binding, creates the adapter and opens
 * the sheet, then runs its block. data, title and done are meant to be called from that block,
 * because the lateinit binding and adapter exist only after show has set them. Tapping a row moves
 * the check mark to it and, 200 ms later, dismisses the sheet and passes the checked index to
 * done.
 */
package com.pelmelio.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.flipboard.bottomsheet.BottomSheetLayout
import com.pelmelio.R
import com.pelmelio.databinding.ItemDialogPickerBinding
import com.pelmelio.databinding.ViewPickerBottomSheetBinding
import kotlin.jvm.internal.OooO0o_2
import listeners.SheetClickListener

class PickerBottomSheet(
    private val context: Context,
    private val bottomSheet: BottomSheetLayout,
) {
    private lateinit var binding: ViewPickerBottomSheetBinding
    private lateinit var adapter: Adapter
    /**
     * Receives the picked position; when it is null, confirming only dismisses the sheet.
     */
    private var done: ((Int) -> Unit)? = null

    /**
     * Only the row at index is checked. An index outside the list leaves every row unchecked, e.g.
     * data(listOf("a", "b"), 5) checks nothing.
     */
    fun data(data: List<String>, index: Int = 0): PickerBottomSheet {
        adapter.setList(data.mapIndexed { idx, s ->
            Model().apply {
                text = s
                checked = idx == index
            }
        })
        return this
    }

    fun done(done: ((Int) -> Unit)? = null): PickerBottomSheet {
        this.done = done
        return this
    }

    /**
     * The block runs after the sheet is shown, so any setter it calls updates views already on
     * screen.
     */
    fun show(func: PickerBottomSheet.() -> Unit): PickerBottomSheet {
        binding = ViewPickerBottomSheetBinding.inflate(LayoutInflater.from(context))
        binding.setText(OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf()))
        binding.cancelLayout.setOnClickListener(SheetClickListener(this, 0))
        binding.doneLayout.setOnClickListener(SheetClickListener(this, 1))
        adapter = Adapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        adapter.addChildClickViewIds(R.id.ll_root)
        adapter.setOnItemChildClickListener(::onItemChildClick)
        bottomSheet.showWithSheetView(binding.root)
        func(this)
        return this
    }

    /**
     * Rebinds the header text; it relies on binding, so it works only after show has inflated it.
     */
    fun title(text: String = OooO0o_2.OooOOO0(byteArrayOf(), byteArrayOf())): PickerBottomSheet {
        binding.setText(text)
        return this
    }

    private fun dismissSheet() {
        bottomSheet.dismissSheet(null)
    }

    private fun onCancelClick(view: View) {
        dismissSheet()
    }

    private fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (view.id) {
            R.id.ll_root -> {
                //重置选中状态
                this.adapter.apply {
                    // Every checked row is unchecked and refreshed, so at most one check mark
                    // remains after the tap.
                    data.forEachIndexed { index, model ->
                        if (model.checked) {
                            model.checked = false
                            setData(index, model)
                            notifyItemChanged(index)
                        }
                    }
                }
                //选中当前项
                val model = this.adapter.getItem(position).apply {
                    checked = true
                }
                this.adapter.setData(position, model)
                this.adapter.notifyItemChanged(position)
                //关闭弹窗并应用选中项
                bottomSheet.postDelayed({
                    onDoneClick(bottomSheet)
                }, 200)
            }
        }
    }

    private fun onDoneClick(view: View) {
        // Falls back to the first item when nothing is checked
        var index = adapter.data.indexOfFirst { it.checked }.coerceAtLeast(0)
        dismissSheet()
        done?.invoke(index)
    }


    /**
     * These static entry points forward to the private handlers, so code outside the class can
     * reach them.
     */
    companion object {
        @JvmStatic
        fun onCancelClick(sheet: PickerBottomSheet, view: View) = sheet.onCancelClick(view)

        @JvmStatic
        fun onDoneClick(sheet: PickerBottomSheet, view: View) = sheet.onDoneClick(view)
    }

    class Adapter(layoutResId: Int = R.layout.item_dialog_picker) :
        BaseQuickAdapter<Model, VBViewHolder<ItemDialogPickerBinding>>(layoutResId) {
        override fun convert(holder: VBViewHolder<ItemDialogPickerBinding>, item: Model) {
            holder.binding.apply {
                checked = item.checked
                text = item.text
                // Hides the divider on the last row, e.g. with 3 items the row at position 2
                // matches because 2 + 1 == 3.
                if (holder.layoutPosition + 1 == itemCount) {
                    viewLine.visibility = View.GONE
                }
            }
        }
    }
}
