/*
 * Binds driving-licence guide rows, each showing a title and an icon chosen by that title.
 */
package com.jallenia.drivingtest.ui.home.adapter

import com.obsadex.drivingtest.databinding.ItemDrivingLicenseBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.drivingtest.repository.bean.DrivingLicenseBean
import com.cszsdrivingtest.note.R

class DrivingLicenseAdapter : BaseQuickAdapter<DrivingLicenseBean,BaseDataBindingHolder<ItemDrivingLicenseBinding>>(R.layout.item_driving_license) {

    /**
     * An exact title match picks a dedicated icon. A null or unknown title reuses the first guide
     * icon, so every row sets an image and no icon from a recycled row is left behind.
     */
    private fun iconForTitle(title:String?) : Int{
        return when (title) {
            "哪里领" -> R.drawable.ic_driving_license1
            "上路事项" -> R.drawable.ic_driving_license4
            "驾驶事项" -> R.drawable.ic_driving_license5
            "驾驶技巧" -> R.drawable.ic_driving_license6
            "驾照换证" -> R.drawable.ic_driving_license3
            "遗失挂失" -> R.drawable.ic_driving_license2
            "交通法规" -> R.drawable.ic_driving_license7
            else -> R.drawable.ic_driving_license1
        }
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemDrivingLicenseBinding>,
        item: DrivingLicenseBean
    ) {
        holder.dataBinding?.apply {
           //添加icon
            val icon: Int = iconForTitle(item.title)
            ivIcon.setImageResource(icon)
            //添加title
            tvTitle.text = item.title
        }
    }
}
