/*
 * Binds IntroBean benefit lines inside a VIP card, each as a text line with a dot beside it.
 */
package com.jallenia.drivingtest.ui.mine.adapter

import com.obsadex.drivingtest.databinding.ItemItemVipLayoutBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.drivingtest.repository.bean.IntroBean
import com.cszsdrivingtest.note.R
import unnamed.invisible
import unnamed.visible

class VipItemItemAdapter :
    BaseQuickAdapter<IntroBean, BaseDataBindingHolder<ItemItemVipLayoutBinding>>(R.layout.item_item_vip_layout) {
    override fun convert(holder: BaseDataBindingHolder<ItemItemVipLayoutBinding>, item: IntroBean) {
        holder.dataBinding?.let { binding ->
            binding.tv.text = item.text ?: ""
            // Null text becomes an empty string, and then both the text and its dot are hidden;
            // non-empty text shows both again, which a recycled row needs.
            if (binding.tv.text.isEmpty()) {
                binding.tv.invisible()
                binding.dotLayout.invisible()
            } else {
                binding.tv.visible()
                binding.dotLayout.visible()
            }
        }
    }

}
