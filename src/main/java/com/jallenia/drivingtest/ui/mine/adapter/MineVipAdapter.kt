/*
 * Fills VIP promotion rows from VipTypeBean items, choosing a fixed title, description text and
 * header image by the bean's typeEnum. The image is loaded through Glide into the row's image view
 * with center cropping.
 */
package com.jallenia.drivingtest.ui.mine.adapter

import com.obsadex.drivingtest.databinding.ItemMineVipBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.drivingtest.repository.bean.VipTypeBean
import com.jallenia.drivingtest.repository.bean.VipTypeEnum
import com.cszsdrivingtest.note.R

class MineVipAdapter :
    BaseQuickAdapter<VipTypeBean, BaseDataBindingHolder<ItemMineVipBinding>>(R.layout.item_mine_vip) {
    override fun convert(holder: BaseDataBindingHolder<ItemMineVipBinding>, item: VipTypeBean) {
        holder.dataBinding?.let { binding ->
            when (item.typeEnum) {
                VipTypeEnum.JL -> {
                    binding.title.setText("精灵VIP")
                    binding.desc.setText("开通享专属特权")
                    Glide.with(binding.image).load(R.drawable.icon_mine_jl_vip).centerCrop()
                        .into(binding.image)
                }

                VipTypeEnum.CL -> {
                    binding.title.setText("彩铃VIP")
                    binding.desc.setText("开通彩铃任意换备份")
                    Glide.with(binding.image).load(R.drawable.icon_mine_jl_vip).centerCrop()
                        .into(binding.image)
                }

                else -> {}
            }

        }

    }
}
