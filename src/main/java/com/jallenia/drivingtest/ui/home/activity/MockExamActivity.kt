/*
 * Sets up one stage's mock exam from the STAGE_ENUM extra, reading that stage's question ids from
 * QuestionBankSource once in initView. The header text comes from UserSession and from
 * AnswerActivityViewModel's time limit and pass mark. Each tap on start shuffles the ids again,
 * takes paperSize() of them and hands that paper to AnswerActivity in KAO_SHI mode.
 */
package com.jallenia.drivingtest.ui.home.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.bumptech.glide.Glide
import com.cszsdrivingtest.note.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.drivingtest.base.BusinessBaseActivity
import com.jallenia.drivingtest.repository.QuestionBankSource
import com.jallenia.drivingtest.repository.bean.ExamTypeEnum
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.home.viewmodel.AnswerActivityViewModel
import com.obsadex.drivingtest.databinding.ActivityMockExamBinding
import unnamed.PracticeKeys
import unnamed.StageTitleHelper
import unnamed.UserSession

/**
 * A stage's mock exam page: the user, car type and city and the exam's rules. Its start button
 * draws a paper from the stage's questions for the car type and city (100 for subject 1, 50 for
 * subject 4, or all the bank holds if fewer) and runs it in AnswerActivity as an exam.
 */
class MockExamActivity : BusinessBaseActivity<BaseViewModel<*>, ActivityMockExamBinding>() {
    companion object {
        fun startActivity(context: Context, stage: StageEnum) {
            context.startActivity(Intent(context, MockExamActivity::class.java).putExtra("STAGE_ENUM", stage))
        }
    }

    private var stage = StageEnum.STAGE1

    override fun getLayoutId() = R.layout.activity_mock_exam

    override fun statusBarView(): View = mDataBinding.toolbar.vStatusBar

    /**
     * STAGE4 gives 50 and every other stage 100; a smaller bank gives a shorter paper, because
     * take stops at the list end.
     */
    private fun paperSize() = if (stage == StageEnum.STAGE4) 50 else 100

    override fun initView() {
        // A missing or wrong-typed extra falls back to STAGE1.
        stage = intent.getSerializableExtra("STAGE_ENUM") as? StageEnum ?: StageEnum.STAGE1
        // Read once; the count shown and every paper drawn come from this list.
        val bank = QuestionBankSource.questions(stage.subject).map { it.qid }
        with(mDataBinding) {
            toolbar.ivBack.setOnClickListener { onBackPressed() }
            toolbar.tvTitle.text = StageTitleHelper.getTitle(stage) + "模拟考试"
            Glide.with(ivAvatar).load(UserSession.getAvatar()).error(R.drawable.icon_app_logo)
                .placeholder(R.drawable.icon_app_logo).into(ivAvatar)
            tvNickName.text = if (UserSession.isLogin()) UserSession.getNickName() else "未登录"
            val carType = UserSession.getCarType()
            tvCarType.text = "考试车型：${carType.title}（${carType.licensePlate}）\n考试城市：${UserSession.getCity().name}"
            tvQuestionCount.text = "考试题数：${minOf(bank.size, paperSize())}题"
            // Whole minutes by integer division: 2700 seconds shows 45.
            tvExamTime.text = "考试时间：${AnswerActivityViewModel.examSeconds(stage) / 60}分钟"
            tvPassScore.text = "合格标准：满分100分，${AnswerActivityViewModel.PASS_SCORE}分及格"
            tvStartExam.setOnClickListener {
                // The key depends only on the subject and the car category, not on the drawn
                // questions, so every paper for the same pair shares it.
                val key = PracticeKeys.buildKey(4, 0, stage.subject, carType.categoryId)
                AnswerActivity.startActivity(this@MockExamActivity, ExamTypeEnum.KAO_SHI, key,
                    ArrayList(bank.shuffled().take(paperSize())), stage)
            }
        }
    }

    override fun initDataObserver() {}
}
