/*
 * Binds VipComboModel offers to cards that show a header on the first card, an optional badge,
 * current and struck-through original prices, and a nested list of benefit lines. The card whose
 * layout position equals selectedPosition gets the selected colours on its price text and shape
 * background; the others get the normal ones.
 */
package com.jallenia.drivingtest.ui.mine.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.drivingtest.databinding.ItemVipBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.drivingtest.repository.bean.VipComboModel
import com.cszsdrivingtest.note.R
import unnamed.TextStyleUtils
import unnamed.dp
import unnamed.gone
import unnamed.visible

class VipAdapter :
    BaseQuickAdapter<VipComboModel, BaseDataBindingHolder<ItemVipBinding>>(R.layout.item_vip) {
    /**
     * Defaults to 0, so the first card is highlighted until another index is set.
     */
    private var selectedPosition = 0

    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BaseDataBindingHolder<ItemVipBinding>, item: VipComboModel
    ) {
        holder.dataBinding?.let { binding ->
            //删除线
            TextStyleUtils.strikeThrough(binding.tvOriginalPrice)
            if (holder.layoutPosition == 0) {
                binding.headView.visible()
            } else {
                binding.headView.gone()
            }
            // Hidden first so a recycled card does not keep a badge from an earlier item; either
            // flag equal to 1 shows it again.
            binding.tvRecommend.gone()
            // toIntOrNull turns null or non-numeric strings into null, so only values that parse
            // to 1 pass.
            if (item.refund_rights?.toIntOrNull() == 1) {
                binding.tvRecommend.visible()
                binding.tvRecommend.text = "不过包退"
            }
            if (item.is_forever?.toIntOrNull() == 1){
                binding.tvRecommend.visible()
            }



            binding.tvTitle.text = item.title ?: ""
            binding.tvPrice.text = item.price ?: ""
            binding.tvOriginalPrice.text = "￥" + item.fake_price
            // 转换颜色
            val selectedFillColor = Color.parseColor("#FFE8F1FF")
            val selectedStrokeColor = Color.parseColor("#FF2984FF")
            val normalFillColor = Color.parseColor("#FFFFFF")
            val normalStrokeColor = Color.parseColor("#FFCCCCCC")
            if (selectedPosition == holder.layoutPosition) {
                binding.tvPrice.setTextColor(Color.parseColor("#FF2984FF"))
                binding.tvPriceUnit.setTextColor(Color.parseColor("#FF2984FF"))

                binding.shapeLayout.getShapeBuilder()?.setShapeSolidColor(
                    selectedFillColor
                )?.setShapeStrokeColor(selectedStrokeColor)?.setShapeStrokeWidth(2.dp)
                    ?.into(binding.shapeLayout)
            } else {
                binding.tvPrice.setTextColor(Color.parseColor("#FF333333"))
                binding.tvPriceUnit.setTextColor(Color.parseColor("#FF333333"))
                binding.shapeLayout.getShapeBuilder()
                    ?.setShapeSolidColor(normalFillColor)
                    ?.setShapeStrokeColor(normalStrokeColor)
                    ?.setShapeStrokeWidth(2.dp)
                    ?.into(binding.shapeLayout)

            }
            // A new layout manager and nested adapter are created on every bind, replacing
            // whatever the recycled card had.
            binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
            val adapter = VipItemItemAdapter()
            binding.recyclerView.adapter = adapter
            item.intro?.let { adapter.setList(it) }
            // Benefit rows take the taps themselves once they have a click listener, so each tap
            // is passed on to the card root to trigger the card's own click handling.
            adapter.setOnItemClickListener { _, _, _ ->
                binding.root.performClick()
            }
        }
    }

    /**
     * Only stores the index; cards change colour once the caller has them rebound.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }
}
