/*
 * Binds skill video rows, each showing a cover image loaded with Glide from item.surface and the
 * item's intro text.
 */
package com.jallenia.drivingtest.ui.home.adapter

import com.obsadex.drivingtest.databinding.ItemItemSubjectOneListBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.drivingtest.repository.bean.SkillVideoBean
import com.cszsdrivingtest.note.R

class SubjectOneListAdapter :
    BaseQuickAdapter<SkillVideoBean, BaseDataBindingHolder<ItemItemSubjectOneListBinding>>(R.layout.item_item_subject_one_list) {
    override fun convert(holder: BaseDataBindingHolder<ItemItemSubjectOneListBinding>, item: SkillVideoBean) {
        val binding = holder.dataBinding
        binding?.apply {
            // ic_placeholder1 shows while the cover loads, and the app logo replaces it if the
            // load fails.
            Glide.with(context)
                .load(item.surface)
                .placeholder(R.drawable.ic_placeholder1)
                .error(R.drawable.icon_app_logo)
                .into(binding.ivCover)
            binding.tvIntro.text = item.intro
        }
    }


}
