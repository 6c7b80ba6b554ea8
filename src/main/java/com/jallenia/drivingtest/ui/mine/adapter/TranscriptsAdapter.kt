/*
 * Renders one exam result per row from GradeDetails: the score, the time taken, the creation date
 * reformatted to year-month-day text, and a level label chosen by score.
 */
package com.jallenia.drivingtest.ui.mine.adapter

import android.annotation.SuppressLint
import com.obsadex.drivingtest.databinding.ItemTranscriptsBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.drivingtest.repository.bean.GradeDetails
import com.cszsdrivingtest.note.R
import com.didichuxing.doraemonkit.util.TimeUtils

class TranscriptsAdapter :
    BaseQuickAdapter<GradeDetails, BaseDataBindingHolder<ItemTranscriptsBinding>>(R.layout.item_transcripts) {
    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BaseDataBindingHolder<ItemTranscriptsBinding>,
        item: GradeDetails
    ) {
        holder.dataBinding?.let {
            it.tvScore.text = "${item.score}分"
            // using_time is read as seconds: for example, 125 gives 125 % 3600 / 60 = 2 minutes
            // and 125 % 60 = 5 seconds, shown as 2分5秒.
            val minutes = item.using_time?.let { it % 86400 % 3600 / 60 }
            val seconds = item.using_time?.let { it % 86400 % 3600 % 60 }
            it.tvTime.text = "${minutes}分${seconds}秒"
            val format = "yyyy年MM月dd日"
            val date = TimeUtils.string2Millis(item.create_time)
            it.tvDate.text = TimeUtils.millis2String(date, format)
            // Scores 0 to 59 get the first label; 60 and up, negative scores and null get the
            // second.
            it.tvLevel.text =
                if (item.score != null && item.score in 0..59) "马路杀手" else "马路老司机"
        }
    }
}
