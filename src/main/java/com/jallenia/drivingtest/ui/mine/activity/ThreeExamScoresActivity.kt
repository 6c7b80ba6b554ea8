/*
 * Shows the result of a finished exam. `initView` wires the toolbar and the two buttons, then asks
 * the view model to load the achievement record and the wrong questions. The observer set up in
 * `initDataObserver` passes each achievement it receives to `bindScores`, which fills in the time,
 * unanswered, wrong and score fields and picks the pass or fail look. The restart button reads
 * whatever wrong questions the view model holds at the moment of the click, opens a new answer
 * screen with up to 20 of their ids, and then closes this screen.
 */
package com.jallenia.drivingtest.ui.mine.activity

import android.graphics.Color
import android.view.View
import com.obsadex.drivingtest.databinding.ActivityExamScoresBinding
import com.jallenia.drivingtest.base.BusinessBaseActivity
import com.jallenia.drivingtest.db.table.AchievementEntity
import com.jallenia.drivingtest.repository.bean.ExamTypeEnum
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.home.activity.SanLiKaoShiAnswerActivity
import com.jallenia.drivingtest.ui.home.viewmodel.AnswerActivityViewModel
import com.jallenia.drivingtest.ui.mine.viewmodel.ThreeExamScoresViewModel
import com.cszsdrivingtest.note.R
import unnamed.ChannelUtils
import unnamed.drawableOf

class ThreeExamScoresActivity : BusinessBaseActivity<ThreeExamScoresViewModel, ActivityExamScoresBinding>() {
    override fun initView() {
        mDataBinding.let { dataBinding ->
            with(dataBinding.toolbar) {
                ivBack.setOnClickListener(this@ThreeExamScoresActivity::backClick)
                tvTitle.text = "考试成绩"
            }

            dataBinding.run {
                backButton.setOnClickListener(this@ThreeExamScoresActivity::finishClick)
                restartButton.setOnClickListener(this@ThreeExamScoresActivity::startWrongQuestions)
            }
        }
        mViewModel.apply {
            fetchAchievement()
            fetchErrorQuestion()
        }
    }

    override fun initDataObserver() {
        mViewModel.getAchievement().observe(this) {
           bindScores(it)
        }
    }

    private fun bindScores(entity: AchievementEntity) {
        // Takes the seconds spent modulo a day and then modulo an hour, so hours are dropped. For
        // example, 3725 seconds gives 125, which shows as 2 minutes and 5 seconds.
        val spendSeconds = entity.time % 86400 % 3600
        val minutes = spendSeconds / 60
        val seconds = spendSeconds % 60

        mDataBinding.scoresTime.text = "用时：${minutes}分${seconds}秒"
        // Unanswered count is the total minus the right and wrong answers. For example, a total of
        // 50 with 30 right and 5 wrong shows 15.
        mDataBinding.unfinishNum.text = "${(entity.total - entity.correctCount - entity.errorCount)}"
        mDataBinding.errorNum.text = "${entity.errorCount}"

        // Each right answer is worth 5 points. With more than 20 right the score passes 100, and
        // the score text, ring, pass look and finished count are all left unset.
        val score:Int = entity.correctCount * 5
        if (score in 0..100){
            mDataBinding.pointText.text = "$score"
            mDataBinding.circleProgress.setStateProgress(score)
            // Compares against the view model's pass score to choose which colour set
            // `showPassState` applies.
            showPassState(score >= AnswerActivityViewModel.PASS_SCORE)
            if (ChannelUtils.isBuildInStability()){
                mDataBinding.finishNum.text="${entity.correctCount + entity.errorCount}"
            }
        }
    }


    private fun backClick(view: View) {
        onBackPressed()
    }

    private fun finishClick(view: View) {
        finish()
    }

    private fun startWrongQuestions(view: View) {
        val list = arrayListOf<Int>()
        // A null list from the view model gives an empty id list. `take(20)` keeps only the first
        // 20 in the order they were returned.
        var limitList =  mViewModel.getErrorQuestions()?.toList()?.take(20)
        limitList?.forEach {
            list.add(it.qid)
        }
        SanLiKaoShiAnswerActivity.startActivity(this,ExamTypeEnum.SAN_LI_KAO_SHI,"9_9_9_9_1",ArrayList(list),StageEnum.STAGE1)
        // Closing here means going back from the new answer screen does not return to this result.
        finish()
    }


    /**
     * Both branches set the same views, so a later call fully replaces the earlier look. A null
     * `shapeBuilder` silently skips that recolouring.
     */
    private fun showPassState(passed: Boolean) {
        if (passed){
            mDataBinding.examScoresBg.shapeBuilder?.setShapeSolidColor(Color.parseColor("#FF54CF9A"))?.into(mDataBinding.examScoresBg)
            mDataBinding.dashboardImage.setImageDrawable(drawableOf(R.drawable.bg_three_exam_score_pass))
            mDataBinding.bgLayout.shapeBuilder?.setShapeGradientStartColor(Color.parseColor("#FF21C17C"))?.setShapeGradientEndColor(Color.parseColor("#0021C17C"))?.into(mDataBinding.bgLayout)
            mDataBinding.tipsText.text = "恭喜您，考试成绩合格！"
            mDataBinding.circleProgress.setThumbColor(Color.parseColor("#FF54CF9A"))
        }else{
            mDataBinding.examScoresBg.shapeBuilder?.setShapeSolidColor(Color.parseColor("#FFFF8983"))?.into(mDataBinding.examScoresBg)
            mDataBinding.dashboardImage.setImageDrawable(drawableOf(R.drawable.bg_three_exam_score_nopass))
            mDataBinding.bgLayout.shapeBuilder?.setShapeGradientStartColor(Color.parseColor("#FFFF3429"))?.setShapeGradientEndColor(Color.parseColor("#00FF3429"))?.into(mDataBinding.bgLayout)
            mDataBinding.tipsText.text = "很遗憾，考试成绩不合格！"
            mDataBinding.circleProgress.setThumbColor(Color.parseColor("#FFFF8983"))
        }
    }

    override fun getLayoutId() = R.layout.activity_exam_scores

    override fun statusBarView(): View = mDataBinding.toolbar.vStatusBar


}
