/*
 * Binds the answer options of a question and colours each one from its selected and correct flags.
 * convert first resets the row to neutral through bindOptionLabel, then branches on
 * answerRevealed. In hidden mode it marks only the user's pick and the correct options. In
 * revealed mode it marks every graded option right or wrong with an icon. In both modes the option
 * text is written last.
 */
package com.jallenia.drivingtest.ui.home.adapter

import android.graphics.Color
import com.obsadex.drivingtest.databinding.ItemSubjectItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.drivingtest.repository.bean.AnswerBean
import com.cszsdrivingtest.note.R
import unnamed.gone
import unnamed.visible

class SubjectItemAdapter :
    BaseQuickAdapter<AnswerBean, BaseDataBindingHolder<ItemSubjectItemBinding>>(R.layout.item_subject_item) {

    /** true：标出作答的对错结果；false：只标出选中项和正确项 */
    var answerRevealed: Boolean = true

    /** true: a tap answers at once; false (multiple choice): taps toggle picks until confirmed. */
    private var singleChoice = true
    fun setSingleChoice(single: Boolean) { singleChoice = single }
    fun isSingleChoice() = singleChoice

    /**
     * Resets the text colours, the background and the result icon to neutral. The letter comes
     * from layoutPosition, so only the first four rows, A to D, get a label.
     */
    private fun bindOptionLabel(holder: BaseDataBindingHolder<ItemSubjectItemBinding>) {
        // With no binding, the method returns without resetting anything.
        val binding = holder.dataBinding ?: return
        binding.tvAnswer.setTextColor(Color.parseColor("#1E1E35"))
        binding.tvOptionLabel.setTextColor(Color.parseColor("#1E1E35"))
        binding.ivResult.gone()
        binding.container.shapeBuilder?.setShapeSolidColor(Color.parseColor("#F8F8F8"))?.into(binding.container)
        when (holder.layoutPosition) {
            0 -> binding.tvOptionLabel.text = "A."
            1 -> binding.tvOptionLabel.text = "B."
            2 -> binding.tvOptionLabel.text = "C."
            3 -> binding.tvOptionLabel.text = "D."
        }
    }

    override fun convert(holder: BaseDataBindingHolder<ItemSubjectItemBinding>, item: AnswerBean) {
        val binding = holder.dataBinding
        // Every row starts neutral with its letter, whatever a recycled holder showed before.
        bindOptionLabel(holder)
        binding?.apply {
            // Hidden mode. correct == null means the option is ungraded, so only a selected option
            // is tinted. A graded option is tinted only when correct is true, and a wrong one
            // stays neutral, so this mode never marks a wrong pick.
            if (!answerRevealed) {
                when {
                    item.correct == null -> {
                        when {
                            item.selected -> {
                                tvAnswer.setTextColor(Color.parseColor("#3D7EFF"))
                                tvOptionLabel.setTextColor(Color.parseColor("#3D7EFF"))
                            }

                            else -> {
                                // The row is already neutral from the reset at the top, so an
                                // unselected, ungraded option keeps the default look.
                                bindOptionLabel(holder)
                            }
                        }
                    }
                    else -> {
                        when {
                            // Uses the same colours, fill and tick as the revealed-mode correct
                            // branch. Unlike that mode, it shows no cross for a wrong option.
                            item.correct == true -> {
                                tvAnswer.setTextColor(Color.parseColor("#21C17C"))
                                tvOptionLabel.setTextColor(Color.parseColor("#21C17C"))
                                ivResult.visible()
                                ivResult.setImageResource(R.drawable.icon_answer_correct)
                                container.shapeBuilder?.setShapeSolidColor(Color.parseColor("#DEFAE2"))?.into(
                                    container
                                )
                            }
                            else -> {
                                bindOptionLabel(holder)
                            }
                        }
                    }
                }
                tvAnswer.text = item.answer
                // Returns early so the revealed-mode branch below does not repaint the row.
                return
            }
            when {
                // 答题模式
                item.correct == null -> {
                    // Revealed mode with correct == null: the option is ungraded and stays
                    // neutral, even if it is selected.
                    bindOptionLabel(holder)
                }
                else -> {
                    // Every graded option shows the result icon, either a tick or a cross.
                    ivResult.visible()
                    // Example: if option A has correct = true and option B has correct = false, A
                    // gets the tick and the correct fill, while B gets the cross and the error
                    // colours.
                    when {
                        // 作答正确
                        item.correct == true -> {
                            tvAnswer.setTextColor(Color.parseColor("#21C17C"))
                            tvOptionLabel.setTextColor(Color.parseColor("#21C17C"))
                            container.shapeBuilder?.setShapeSolidColor(Color.parseColor("#DEFAE2"))?.into(container)
                            ivResult.setImageResource(R.drawable.icon_answer_correct)
                        }
                        // 作答错误
                        else -> {
                            tvAnswer.setTextColor(Color.parseColor("#FF0010"))
                            tvOptionLabel.setTextColor(Color.parseColor("#FF0010"))
                            container.shapeBuilder?.setShapeSolidColor(Color.parseColor("#FFE9E9"))?.into(
                                container
                            )
                            ivResult.setImageResource(R.drawable.icon_answer_error)
                        }
                    }
                }
            }
            // The text is set after styling, so both paths end with the same text assignment.
            tvAnswer.text = item.answer
        }
    }
}
