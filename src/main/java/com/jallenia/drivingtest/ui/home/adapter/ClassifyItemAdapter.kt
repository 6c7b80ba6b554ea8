/*
 * Binds one practice-category tile: its title, its question count and, under the custom style, an
 * icon picked by title. A title with no dedicated icon falls back to a generic icon. Such a tile
 * also shows a running number and swaps which of the two count views is visible.
 */
package com.jallenia.drivingtest.ui.home.adapter

import android.view.View
import com.obsadex.drivingtest.databinding.ItemCalssifyItemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.drivingtest.repository.bean.ClassifyPracticeItemBean
import com.cszsdrivingtest.note.R
import unnamed.UiStyle
import unnamed.gone
import unnamed.visible

class ClassifyItemAdapter : BaseQuickAdapter<ClassifyPracticeItemBean, BaseDataBindingHolder<ItemCalssifyItemBinding>>(R.layout.item_calssify_item) {

    /**
     * Matches exact title strings. Any other title, even one with extra spaces, gets the generic
     * icon, and convert uses that icon as the signal to show a number.
     */
    private fun iconForTitle(title:String) : Int{
        return when (title) {
            "单选题" -> R.drawable.ic_classify_single
            "多选题" -> R.drawable.ic_classify_more
            "判断题" -> R.drawable.ic_classify_yes_or_no
            "错误题" -> R.drawable.ic_classify_no
            "正确题" -> R.drawable.ic_classify_yes
            "新增题" -> R.drawable.ic_classify_new
            "文字题" -> R.drawable.ic_classify_text
            "图片题" -> R.drawable.ic_classify_img
            "难题攻克" -> R.drawable.ic_classify_puzzle
            else -> R.drawable.ic_classify_icon
        }
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemCalssifyItemBinding>,
        item: ClassifyPracticeItemBean
    ) {
        holder.dataBinding?.apply {
            tvTitle.text = item.title
            // Both count views get the same text, such as "12题" for 12 questions; the custom-style
            // branch decides which one is visible.
            tvNumItemClassifyItem.text = item.question_num.toString() + "题"
            tvNumItemClassifyItemNew.text = item.question_num.toString() + "题"
            if (UiStyle.isCustomStyle()) {
                item.title?.let {
                    val icon: Int = iconForTitle(it)
                    ivIcon.setImageResource(icon)
                }

                //内容题目是1， 2，3。。。。。。
                 if (item.title?.let { iconForTitle(it) } == R.drawable.ic_classify_icon){
                     // The number is the row's position plus one, so the third tile shows 3. A
                     // null title skips this branch because the let yields null, which never
                     // equals the generic icon.
                     tvTitleIcon.text = (getItemPosition(item) + 1).toString()
                     tvTitleIcon.visibility = View.VISIBLE
                     // Rows are recycled, so the else branch restores these views.
                     tvNumItemClassifyItemNew.gone()
                     tvNumItemClassifyItem.visible()
                 } else {
                     tvTitleIcon.visibility = View.GONE
                     tvNumItemClassifyItemNew.visible()
                     tvNumItemClassifyItem.gone()
                 }

            }

        }
    }
}
