package com.jallenia.drivingtest.ui.home.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.cszsdrivingtest.note.R
import com.jallenia.drivingtest.base.BusinessBaseActivity
import com.jallenia.drivingtest.db.table.AchievementEntity
import com.jallenia.drivingtest.repository.bean.ExamTypeEnum
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.home.fragment.SanLiKaoShiAnswerFragment
import com.jallenia.drivingtest.ui.home.viewmodel.AnswerActivityViewModel
import com.jallenia.drivingtest.ui.mine.activity.ThreeExamScoresActivity
import com.jallenia.drivingtest.util.DialogHelper
import com.jallenia.drivingtest.util.ExamCountdown
import com.jallenia.drivingtest.util.ExamCountdown.Companion.clock
import com.obsadex.drivingtest.databinding.ActivitySanLiAnswerBinding
import unnamed.UserSession

/**
 * The timed 三力 exam: a page a question, moved on by each page once answered. More than 2 wrong, the
 * last question or the time's end asks for the paper; submitted, it is scored (5 points a right
 * answer), recorded as the 三力 achievement and shown, and closing the result opens the scores.
 */
class SanLiKaoShiAnswerActivity : BusinessBaseActivity<AnswerActivityViewModel, ActivitySanLiAnswerBinding>(),
    SanLiKaoShiAnswerFragment.NextListener {
    companion object {
        fun startActivity(context: Context, examType: ExamTypeEnum, key: String, ids: ArrayList<Int>, stage: StageEnum) {
            context.startActivity(AnswerActivityViewModel.intent(context, SanLiKaoShiAnswerActivity::class.java, examType, key, ids, stage))
        }
    }

    /**
     * Set by the first submit, so the timer's end, the dialog and next() cannot score the paper
     * twice.
     */
    private var examOver = false
    /**
     * The length is fixed, so it can be built with the activity; it starts at the end of initView.
     */
    private val countdown = ExamCountdown(AnswerActivityViewModel.SAN_LI_EXAM_SECONDS, { mDataBinding.tvTime.text = it }) { submitPaper() }

    override fun getLayoutId() = R.layout.activity_san_li_answer

    override fun statusBarView(): View = mDataBinding.toolbar.vStatusBar

    override fun initView() {
        // Each page gets this screen's paper before it loads its question, and reports here when answered.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f is SanLiKaoShiAnswerFragment) {
                    f.mViewModel.paper = mViewModel
                    // Each page calls next() here once its question is answered.
                    f.setNextListener(this@SanLiKaoShiAnswerActivity)
                }
            }
        }, false)
        // Intents without an exam type run as a 三力 exam.
        mViewModel.init(intent, ExamTypeEnum.SAN_LI_KAO_SHI)
        val ids = mViewModel.ids
        with(mDataBinding) {
            toolbar.ivBack.setOnClickListener { onBackPressed() }
            toolbar.tvTitle.text = "三力测试"
            // An answer cannot be changed, so the pages move only forward, through next().
            viewPager.isUserInputEnabled = false
            viewPager.adapter = object : FragmentStateAdapter(this@SanLiKaoShiAnswerActivity) {
                override fun getItemCount() = ids.size
                override fun createFragment(position: Int): Fragment = SanLiKaoShiAnswerFragment.newInstance(ids[position].toString())
            }
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    tvProgress.text = "${position + 1}/${ids.size}"
                }
            })
            // A voluntary submit: the dialog lets the user carry on.
            tvSubmit.setOnClickListener { showSubmitTip(false) }
        }
        // Starts after the pages are set up.
        countdown.start()
    }

    override fun initDataObserver() {}

    override fun next() {
        val pager = mDataBinding.viewPager
        // After submit, further answers neither move the page nor ask again.
        if (examOver) return
        // The third wrong answer (3 > 2) or the last question forces the submit dialog; otherwise
        // it goes to the next page.
        if (mViewModel.wrongCount() > 2 || pager.currentItem >= mViewModel.ids.size - 1) showSubmitTip(true)
        else pager.currentItem = pager.currentItem + 1
    }

    /** [required]: the paper must go in now (too many wrong, or nothing left), with no way to continue. */
    private fun showSubmitTip(required: Boolean) {
        val wrong = mViewModel.wrongCount()
        // Unanswered is total minus answered, e.g. 20 questions with 12 results gives 8.
        DialogHelper.showSanLiSubmitDialog(this, if (wrong > 2) "答错超过2道，考试不通过" else "确认交卷？",
            "答对：${mViewModel.rightCount()}题", "答错：${wrong}题", "未答：${mViewModel.ids.size - mViewModel.results.size}题",
            clock(countdown.secondsUsed), required, { submitPaper() }, {}, {})
    }

    /** Scores and records the paper and shows it; "again" retakes these questions, closing opens the scores. */
    private fun submitPaper() {
        if (examOver) return
        examOver = true
        countdown.stop()
        val used = countdown.secondsUsed
        val right = mViewModel.rightCount()
        val wrong = mViewModel.wrongCount()
        // Recorded before the result is shown, so it is kept however the dialog closes.
        UserSession.saveSanLiAchievement(AchievementEntity(used, mViewModel.ids.size, right, wrong), mViewModel.wrongIds())
        // 5 points a right answer, e.g. 18 right gives 90.
        val score = right * 5
        // The dialog calls the "again" action before its dismiss action, which then finds this screen finishing.
        DialogHelper.showSanLiResultDialog(this, score >= AnswerActivityViewModel.PASS_SCORE, "得分：${score}分",
            "答对：${right}题", "答错：${wrong}题", "用时 " + clock(used), {
                // Retakes the same questions in the same order, as a new screen.
                SanLiKaoShiAnswerActivity.startActivity(this, mViewModel.getExamType(), mViewModel.key, ArrayList(mViewModel.ids), mViewModel.getSubject())
                finish()
            }, {
                if (!isFinishing) {
                    startActivity(Intent(this, ThreeExamScoresActivity::class.java))
                    finish()
                }
            })
    }

    override fun onDestroy() {
        // Also stops the timer when the screen closes without a submit.
        countdown.stop()
        super.onDestroy()
    }
}
