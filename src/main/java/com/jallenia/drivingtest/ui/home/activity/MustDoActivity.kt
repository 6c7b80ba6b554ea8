/*
 * Filters the stage's questions from QuestionBankSource with isMustDo, shows how many there are,
 * and starts AnswerActivity on their ids in LIAN_XI mode.
 */
package com.jallenia.drivingtest.ui.home.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.cszsdrivingtest.note.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.drivingtest.base.BusinessBaseActivity
import com.jallenia.drivingtest.repository.QuestionBankSource
import com.jallenia.drivingtest.repository.bean.ExamTypeEnum
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.obsadex.drivingtest.databinding.ActivityMustDoBinding
import unnamed.PracticeKeys
import unnamed.StageTitleHelper
import unnamed.UserSession

/**
 * A stage's must-do questions: the bank's hard ones (3 difficulty stars or more) for the user's car
 * type and city, practised in AnswerActivity.
 */
class MustDoActivity : BusinessBaseActivity<BaseViewModel<*>, ActivityMustDoBinding>() {
    companion object {
        fun startActivity(context: Context, stage: StageEnum) {
            context.startActivity(Intent(context, MustDoActivity::class.java).putExtra("STAGE_ENUM", stage))
        }
    }

    override fun getLayoutId() = R.layout.activity_must_do

    override fun statusBarView(): View = mDataBinding.toolbar.vStatusBar

    override fun initView() {
        // A missing or wrong-typed extra falls back to STAGE1.
        val stage = intent.getSerializableExtra("STAGE_ENUM") as? StageEnum ?: StageEnum.STAGE1
        // Keeps the bank's order, computed once for the life of the screen.
        val ids = QuestionBankSource.questions(stage.subject).filter(QuestionBankSource::isMustDo).map { it.qid }
        with(mDataBinding) {
            toolbar.ivBack.setOnClickListener { onBackPressed() }
            toolbar.tvTitle.text = StageTitleHelper.getTitle(stage) + "必做题"
            // With no matching questions the count reads 共0题, and start still opens the answer
            // screen.
            tvCount.text = "精选难题 共${ids.size}题"
            tvStartPractice.setOnClickListener {
                // The car category is read at tap time. AnswerActivity saves the practice position
                // under this key, so the same stage and car type reopen where they left off.
                val key = PracticeKeys.buildKey(5, 0, stage.subject, UserSession.getCarType().categoryId)
                AnswerActivity.startActivity(this@MustDoActivity, ExamTypeEnum.LIAN_XI, key, ArrayList(ids), stage)
            }
        }
    }

    override fun initDataObserver() {}
}
