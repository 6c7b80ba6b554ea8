package com.jallenia.drivingtest.ui.home.adapter

import com.obsadex.drivingtest.databinding.ItemItemSubjectTwoCenterListBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.ad.startover.AdInit
import com.jallenia.drivingtest.repository.bean.SbjOneVideoBean
import com.cszsdrivingtest.note.R
import unnamed.gone
import unnamed.visible

class SubjectTwoCenterListAdapter :
    BaseQuickAdapter<SbjOneVideoBean, BaseDataBindingHolder<ItemItemSubjectTwoCenterListBinding>>(R.layout.item_item_subject_two_center_list) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemItemSubjectTwoCenterListBinding>,
        item: SbjOneVideoBean
    ) {
        val binding = holder.dataBinding
        binding?.apply {
            // Swaps the VIP badge for the ad badge only when pay is closed. Otherwise both keep
            // the visibility set in the layout, since no else branch sets them.
            if (!AdInit.isOpenPay()) {
                tvVip.gone()
                ivAd.visible()
            }
            // centerCrop fills the cover and trims any overflow. The placeholder shows while
            // loading, and the app logo shows if loading fails.
            Glide.with(context)
                .load(item.url)
                .centerCrop()
                .placeholder(R.drawable.ic_placeholder2)
                .error(R.drawable.icon_app_logo)
                .into(binding.ivCover)

        }
    }
}
