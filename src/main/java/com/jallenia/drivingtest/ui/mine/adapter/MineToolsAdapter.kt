/*
 * Binds each MineToolBean to an item_mine_tools row by copying its icon resource and title into
 * the data-bound views.
 */
package com.jallenia.drivingtest.ui.mine.adapter

import com.obsadex.drivingtest.databinding.ItemMineToolsBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.drivingtest.repository.bean.MineToolBean
import com.cszsdrivingtest.note.R

/**
 * 个人中心工具栏
 */
class MineToolsAdapter :
    BaseQuickAdapter<MineToolBean, BaseDataBindingHolder<ItemMineToolsBinding>>(R.layout.item_mine_tools) {
    override fun convert(holder: BaseDataBindingHolder<ItemMineToolsBinding>, item: MineToolBean) {
        // dataBinding can be null, in which case the row is left as it is.
        holder.dataBinding?.let { binding ->
            binding.icon.setImageResource(item.icon)
            binding.title.text = item.title
        }
    }
}
