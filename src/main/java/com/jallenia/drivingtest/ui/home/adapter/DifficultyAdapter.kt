/*
 * Draws a row of stars rating difficulty. The item strings are ignored; only each row's position
 * compared with starCount decides its colour.
 */
package com.jallenia.drivingtest.ui.home.adapter

import com.obsadex.drivingtest.databinding.ItemDifficultyBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cszsdrivingtest.note.R

class DifficultyAdapter : BaseQuickAdapter<String, BaseDataBindingHolder<ItemDifficultyBinding>>(R.layout.item_difficulty) {

    private var starCount = 0

    override fun convert(holder: BaseDataBindingHolder<ItemDifficultyBinding>, item: String) {
        holder.dataBinding?.apply {

            // With starCount 3 and five items, positions 0–2 are yellow and 3–4 grey; a count of 0
            // leaves all of them grey.
            if (holder.layoutPosition + 1 <= starCount) {
                img.setImageResource(R.drawable.icon_yellow_star)
            } else {
                img.setImageResource(R.drawable.icon_grey_star)
            }
        }
    }

    fun setStarCount(count: Int) {
        this.starCount = count
        notifyDataSetChanged()
    }
}
