package com.jallenia.drivingtest.ui.mine.activity

import android.view.View
import com.obsadex.drivingtest.databinding.ActivityAnswerInfoBinding
import com.jallenia.base.base.BaseViewModel
import com.jallenia.drivingtest.base.BusinessBaseActivity
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.cszsdrivingtest.note.R
import unnamed.UserSession

/** 答题信息: per theory subject, the questions done, right and wrong (by their last answer) and the accuracy, from the answer records. */
class AnswerInfoActivity : BusinessBaseActivity<BaseViewModel<*>, ActivityAnswerInfoBinding>() {

    override fun getLayoutId() = R.layout.activity_answer_info

    override fun statusBarView(): View? = mDataBinding.toolbar.vStatusBar

    override fun initView() {
        mDataBinding.toolbar.tvTitle.text = "答题信息"
        mDataBinding.toolbar.ivBack.setOnClickListener { onBackPressed() }
        mDataBinding.tvSubjectOne.text = info(StageEnum.STAGE1)
        mDataBinding.tvSubjectFour.text = info(StageEnum.STAGE4)
    }

    override fun initDataObserver() {
    }

    private fun info(stage: StageEnum): String {
        val records = UserSession.getAnswerRecords(stage).values
        val right = records.count { it.right }
        val accuracy = if (records.isEmpty()) 0 else right * 100 / records.size
        return "${stage.title}\n已做${records.size}题  答对${right}题  答错${records.size - right}题  正确率$accuracy%"
    }
}
