/*
 * Binds a grid of numbered question cells and paints each number by its status. The cell at
 * selectedPosition gets a highlight that overrides its status look. The adapter keeps a single
 * selected index: setSelectedPosition stores it and rebinds every row, and convert compares it
 * with each holder's layoutPosition. A separate tag, tvXingui, shows only when isXinGui is exactly
 * 1.
 */
package com.jallenia.drivingtest.ui.home.adapter

import android.graphics.Color
import android.view.View
import com.obsadex.drivingtest.databinding.ItemSbjMenuBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.drivingtest.repository.bean.SbjMenuBean
import com.cszsdrivingtest.note.R
import unnamed.gone
import unnamed.visible

class SbjMenuItemAdapter :
    BaseQuickAdapter<SbjMenuBean, BaseDataBindingHolder<ItemSbjMenuBinding>>(R.layout.item_sbj_menu) {
    /**
     * Index of the highlighted cell. It starts at 0, so the first cell is highlighted before any
     * call to setSelectedPosition. There is no range check, so an index outside the list
     * highlights nothing.
     */
    private var selectedPosition: Int = 0

    override fun convert(holder: BaseDataBindingHolder<ItemSbjMenuBinding>, item: SbjMenuBean) {
        val binding = holder.dataBinding
        binding?.apply {
            tvNumber.text = item.number.toString()
            // Status 1 and status 2 each get their own fill, stroke and text colour. Any other
            // value, including 0 or an unknown code, falls to the default fill and stroke.
            when (item.status) {
                1 -> {
                    tvNumber.shapeBuilder?.setShapeStrokeColor(Color.parseColor("#D2F2E4"))
                        ?.setShapeSolidColor(Color.parseColor("#D2F2E4"))
                        ?.into(tvNumber)
                    tvNumber.setTextColor(
                        Color.parseColor("#21C17C")
                    )
                }
                2 -> {
                    tvNumber.shapeBuilder?.setShapeStrokeColor(Color.parseColor("#FFEEE6"))
                        ?.setShapeSolidColor(Color.parseColor("#FFEEE6"))
                        ?.into(tvNumber)
                    tvNumber.setTextColor(
                        Color.parseColor("#FF0010")
                    )
                }
                else -> {
                    tvNumber.shapeBuilder?.setShapeStrokeColor(Color.parseColor("#EDEDED"))
                        ?.setShapeSolidColor(Color.parseColor("#FFFFFFFF"))
                        ?.into(tvNumber)
                    tvNumber.setTextColor(
                        Color.parseColor("#C1C1C1")
                    )
                }
            }
            // The selection icon is looked up by id and hidden on every bind, so convert never
            // shows it. The safe call skips this step when the layout has no such view.
            val selectedIcon = root.findViewById<View>(R.id.iv_selected)
            selectedIcon?.gone()
            // Runs after the status branch, so a selected cell's colours replace its status
            // colours. For example, a status-2 cell at selectedPosition shows the selection
            // colours, not the status-2 ones.
            if (selectedPosition == holder.layoutPosition) {
                tvNumber.shapeBuilder?.setShapeSolidColor(Color.parseColor("#E6EEFF"))
                    ?.setShapeStrokeColor(Color.parseColor("#2984FF"))
                    ?.into(tvNumber)
                tvNumber.setTextColor(
                    Color.parseColor("#2984FF")
                )
            }
            if (item.isXinGui == 1) {
                tvXingui.visible()
            } else {
                tvXingui.gone()
            }
        }
    }

    /**
     * Rebinds the whole list, because only the new index is kept and the old highlighted row must
     * also be redrawn.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // 刷新列表
        notifyDataSetChanged()
    }

}
