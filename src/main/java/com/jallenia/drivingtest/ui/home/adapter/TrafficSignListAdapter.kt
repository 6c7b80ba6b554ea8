/*
 * Binds each TrafficSignResult into a row that shows its title next to its banner image, which
 * Glide loads center-cropped into ivContent.
 */
package com.jallenia.drivingtest.ui.home.adapter

import com.obsadex.drivingtest.databinding.ItemTrafficSignListBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.drivingtest.repository.bean.TrafficSignResult
import com.cszsdrivingtest.note.R

class TrafficSignListAdapter :
    BaseQuickAdapter<TrafficSignResult, BaseDataBindingHolder<ItemTrafficSignListBinding>>(
        R.layout.item_traffic_sign_list
    ) {

    override fun convert(holder: BaseDataBindingHolder<ItemTrafficSignListBinding>, item: TrafficSignResult) {
        holder.dataBinding?.apply {
            tvContent.text = item.title
            // Calling into() on a reused ImageView replaces any earlier request for that view, so
            // a recycled row does not keep the previous item's image.
            Glide.with(ivContent)
                    .load(item.banner)
                    .centerCrop()
                    .into(ivContent)
        }
    }
}
