/*
 * Fills each cell of the horizontal strip built by TrafficSignAdapter with one image, loaded from
 * imgUrl and center-cropped.
 */
package com.jallenia.drivingtest.ui.home.adapter

import com.obsadex.drivingtest.databinding.ItemTrafficSignSimpleBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cszsdrivingtest.note.R

class TrafficSignSimpleAdapter :
    BaseQuickAdapter<TrafficSignSimpleBean, BaseDataBindingHolder<ItemTrafficSignSimpleBinding>>(
        R.layout.item_traffic_sign_simple
    ) {

    override fun convert(holder: BaseDataBindingHolder<ItemTrafficSignSimpleBinding>, item: TrafficSignSimpleBean) {
        holder.dataBinding?.apply {
            // Glide is bound to ivContent, so a recycled cell's old request is replaced instead of
            // finishing into the wrong sign.
            Glide.with(ivContent)
                    .load(item.imgUrl)
                    .centerCrop()
                    .into(ivContent)
        }
    }
}
