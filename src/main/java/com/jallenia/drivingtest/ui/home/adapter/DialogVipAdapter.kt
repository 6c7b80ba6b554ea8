/*
 * Binds VIP plan rows and marks one of them as selected by adapter position. A title containing
 * "全科" always gets the red background and the popular badge, with its title hidden, whatever the
 * selection. Other rows switch between a blue selected look and a default look. The check mark
 * follows the selected position on every row, including the red one.
 */
package com.jallenia.drivingtest.ui.home.adapter

import android.view.View
import androidx.core.graphics.toColorInt
import com.obsadex.drivingtest.databinding.ItemDialogVipBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.drivingtest.repository.bean.VipComboModel
import com.cszsdrivingtest.note.R
import unnamed.drawableOf

/**
 * desc   : VIP套餐 单条数据 适配类
 */
class DialogVipAdapter : BaseQuickAdapter<VipComboModel, BaseDataBindingHolder<ItemDialogVipBinding>>(R.layout.item_dialog_vip) {

    /**
     * Defaults to 0, so the first row shows as selected before any call to setSelectedPosition.
     */
    private var selectedPosition = 0

    override fun convert(holder: BaseDataBindingHolder<ItemDialogVipBinding>, item: VipComboModel) {
        holder.dataBinding?.apply {
            val title = item.title.orEmpty()
            tvVipWeek.text = title

            if (title.contains("全科")) {
                llVipItem.background = drawableOf(R.drawable.bg_must_do_item_red)
                tvPopular.visibility = View.VISIBLE
                tvVipWeek.visibility = View.GONE
            } else {
                if (selectedPosition == holder.layoutPosition) {
                    tvPopular.visibility = View.GONE
                    llVipItem.background = drawableOf(R.drawable.bg_must_do_item_blue)
                    tvVipWeek.visibility = View.VISIBLE
                    tvVipWeek.setTextColor("#FFFFFF".toColorInt())
                } else {
                    tvPopular.visibility = View.GONE
                    llVipItem.background = drawableOf(R.drawable.bg_must_do_item_default)
                    tvVipWeek.visibility = View.VISIBLE
                    tvVipWeek.setTextColor("#FF6D4B3A".toColorInt())
                }
            }
            if (selectedPosition == holder.layoutPosition) {
                ivSelect.visibility = View.VISIBLE
            } else {
                ivSelect.visibility = View.GONE
            }
        }
    }

    /**
     * Only stores the position. Rows show the new selection once they are bound again, so callers
     * refresh the list themselves.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }
}
