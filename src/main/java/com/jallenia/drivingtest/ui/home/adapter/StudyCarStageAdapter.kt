/*
 * Binds a list of stage titles and marks the row at selectedPosition with a highlight title
 * colour. Other rows get the plain title colour and a hidden ivSelected. The tick and the
 * container fills change only while FeatureSwitch.isEnabled() returns true. setSelectedPosition
 * stores the index and rebinds all rows.
 */
package com.jallenia.drivingtest.ui.home.adapter

import android.graphics.Color
import com.obsadex.drivingtest.databinding.ItemStudyCarStageBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.cszsdrivingtest.note.R
import unnamed.FeatureSwitch
import unnamed.gone
import unnamed.visible

class StudyCarStageAdapter :
    BaseQuickAdapter<StageEnum, BaseDataBindingHolder<ItemStudyCarStageBinding>>(R.layout.item_study_car_stage) {
    /**
     * Starts at 0, so the first stage is highlighted until setSelectedPosition is called.
     */
    private var selectedPosition: Int = 0
    override fun convert(holder: BaseDataBindingHolder<ItemStudyCarStageBinding>, item: StageEnum) {
        val binding = holder.dataBinding
        binding?.apply {
            tvTitle.text = item.title
            if (holder.layoutPosition == selectedPosition) {
                tvTitle.setTextColor(
                    Color.parseColor("#2984FF")
                )
                // With the switch off, the selected row changes only its title colour. ivSelected
                // and the container fill stay as the holder last had them.
                if (FeatureSwitch.isEnabled()) {
                    ivSelected.visible()
                    shapeContainer.shapeBuilder?.setShapeSolidColor(Color.parseColor("#ECF1FE"))?.into(shapeContainer)
                }
            } else {
                tvTitle.setTextColor(
                    Color.parseColor("#000000")
                )
                ivSelected.gone()
                if (FeatureSwitch.isEnabled()) {
                    shapeContainer.shapeBuilder?.setShapeSolidColor(Color.parseColor("#F7F7F7"))?.into(shapeContainer)
                }

            }
        }
    }

    /**
     * notifyDataSetChanged is needed so the previously selected row is rebound without its
     * highlight.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // 刷新列表
        notifyDataSetChanged()
    }

}
