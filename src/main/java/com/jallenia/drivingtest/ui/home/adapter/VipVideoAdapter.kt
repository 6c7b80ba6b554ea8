/*
 * Shows a list of SbjOneVideoBean titles as chips and marks the chip at selectedPosition with a
 * blue background and white text. Every other chip is shown with a grey background and grey text.
 */
package com.jallenia.drivingtest.ui.home.adapter

import android.graphics.Color
import com.obsadex.drivingtest.databinding.ItemVipVideoListBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.drivingtest.repository.bean.SbjOneVideoBean
import com.cszsdrivingtest.note.R

class VipVideoAdapter() :
        BaseQuickAdapter<SbjOneVideoBean, BaseDataBindingHolder<ItemVipVideoListBinding>>(
                R.layout.item_vip_video_list
        ) {
    /**
     * This is a plain field, so setting it does not redraw anything. Rows already on screen keep
     * their colors until they are bound again. The default of 0 highlights the first row.
     */
    var selectedPosition = 0
    override fun convert(holder: BaseDataBindingHolder<ItemVipVideoListBinding>, item: SbjOneVideoBean) {
        holder.dataBinding?.apply {
            tvTitle.text = item.title
            // Example: with selectedPosition = 2, only the row at layoutPosition 2 turns blue. If
            // shapeBuilder is null, the background stays as it is, but the text color still
            // changes.
            if(selectedPosition == holder.layoutPosition){
                tvTitle.shapeBuilder?.setShapeSolidColor(Color.parseColor("#2984FF"))?.into(tvTitle)
                tvTitle.setTextColor(Color.parseColor("#FFFFFF"))
            }else{
                tvTitle.shapeBuilder?.setShapeSolidColor(Color.parseColor("#CCCCCC"))?.into(tvTitle)
                tvTitle.setTextColor(Color.parseColor("#999999"))
            }
        }
    }
}
