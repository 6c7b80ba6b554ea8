/*
 * Shows ThreeForcesBean entries as an expanding list: every row shows its title, and only the row
 * at selectedPosition shows its content and a selected indicator.
 */
package com.jallenia.drivingtest.ui.mine.adapter

import android.view.View
import com.obsadex.drivingtest.databinding.ItemThreeForcesBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cszsdrivingtest.note.R

class ThreeForcesAdapter : BaseQuickAdapter<ThreeForcesBean, BaseDataBindingHolder<ItemThreeForcesBinding>>(R.layout.item_three_forces) {

    /**
    * 被选中的item索引
    */
    var selectedPosition = -1

    override fun convert(
        holder: BaseDataBindingHolder<ItemThreeForcesBinding>,
        item: ThreeForcesBean
    ) {
        holder.dataBinding?.let {
            it.tvTitle.text = item.title
            it.tvContent.text = item.content

            selectedPosition?.let { position ->
                if (position == holder.layoutPosition) {
                    it.tvContent.visibility = View.VISIBLE
                    it.indicator.isSelected = true
                } else {
                    it.tvContent.visibility = View.GONE
                    it.indicator.isSelected = false
                }
            }
        }
    }
}
