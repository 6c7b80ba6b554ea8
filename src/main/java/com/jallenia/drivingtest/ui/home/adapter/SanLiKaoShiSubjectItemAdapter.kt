/*
 * Binds the answer options of a question, labelling rows A to D by position and colouring each one
 * by its state. The correct field drives the look. While it is null the question is still being
 * answered, so a selected option turns blue. True marks the right option in green. False falls
 * back to the default grey look, as does an unselected option while answering. applyDefaultStyle
 * sets both the neutral colours and the letter, so every path leaves a label in place.
 */
package com.jallenia.drivingtest.ui.home.adapter

import androidx.core.graphics.toColorInt
import com.obsadex.drivingtest.databinding.ItemSubjectItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.drivingtest.repository.bean.AnswerBean
import com.cszsdrivingtest.note.R

/**
 * desc   : ABCD 选项 adapter
 */
class SanLiKaoShiSubjectItemAdapter :
    BaseQuickAdapter<AnswerBean, BaseDataBindingHolder<ItemSubjectItemBinding>> (R.layout.item_subject_item) {

    /**
     * True for a single-choice question, where a tap replaces the pick; convert never reads it.
     */
    var singleChoice: Boolean = true

    override fun convert(
        holder: BaseDataBindingHolder<ItemSubjectItemBinding>,
        item: AnswerBean
    ) {
        // Every row starts from the default look with its letter, then gets its state's colours.
        applyDefaultStyle(holder)
        holder.dataBinding?.apply {
            // While correct is null only selection matters; blue text and a light-blue fill mark
            // the user's current pick.
            if (item.correct == null) {
                if (item.selected) {
                    tvAnswer.setTextColor("#FF2984FF".toColorInt())
                    tvOptionLabel.setTextColor("#FF2984FF".toColorInt())
                    container.shapeBuilder?.setShapeSolidColor("#FFE2EEFF".toColorInt())?.into(container)
                } else {
                    applyDefaultStyle(holder)
                }
            } else {
                // Once graded, a wrong option looks the same as an unpicked one rather than
                // getting its own colour.
                when (item.correct) {
                    true -> {
                        tvAnswer.setTextColor("#FF2B8614".toColorInt())
                        tvOptionLabel.setTextColor("#FF2B8614".toColorInt())
                        container.shapeBuilder?.setShapeSolidColor("#FFDEFAE2".toColorInt())?.into(container)
                    }
                    else -> {
                        applyDefaultStyle(holder)
                    }
                }
            }

            tvAnswer.text = item.answer
        }
    }

    //默认样式
    private fun applyDefaultStyle(holder: BaseDataBindingHolder<ItemSubjectItemBinding>) {
        holder.dataBinding?.apply {
            tvAnswer.setTextColor("#FF333333".toColorInt())
            tvOptionLabel.setTextColor("#FF333333".toColorInt())
            container.shapeBuilder?.setShapeSolidColor("#FFF8F8F8".toColorInt())?.into(container)
            // ABCD
            when (holder.layoutPosition) {
                0 -> tvOptionLabel.text = "A."
                1 -> tvOptionLabel.text = "B."
                2 -> tvOptionLabel.text = "C."
                3 -> tvOptionLabel.text = "D."
            }
        }
    }
}
