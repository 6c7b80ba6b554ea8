/*
 * Binds video rows, each showing a cover image loaded with Glide from item.url and the item's
 * title text.
 */
package com.jallenia.drivingtest.ui.home.adapter

import com.obsadex.drivingtest.databinding.ItemItemSubjectTwoListBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.drivingtest.repository.bean.SbjOneVideoBean
import com.cszsdrivingtest.note.R

class SubjectTwoListAdapter :
    BaseQuickAdapter<SbjOneVideoBean, BaseDataBindingHolder<ItemItemSubjectTwoListBinding>>(R.layout.item_item_subject_two_list) {
    override fun convert(holder: BaseDataBindingHolder<ItemItemSubjectTwoListBinding>, item: SbjOneVideoBean) {
        val binding = holder.dataBinding
        binding?.apply {

            // centerCrop fills the cover view and trims what does not fit. ic_placeholder2 shows
            // while loading, and the app logo shows if the load fails.
            Glide.with(context)
                .load(item.url)
                .centerCrop()
                .placeholder(R.drawable.ic_placeholder2)
                .error(R.drawable.icon_app_logo)
                .into(binding.ivCover)

            // The title is set right after the image request is queued. The Glide load finishes
            // asynchronously, so the text can appear before the cover.
            binding.tvTitle.text = item.title
        }
    }
}
