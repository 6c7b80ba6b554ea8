/*
 * Runs a question paper held by AnswerActivityViewModel, one AnswerFragment page per question id.
 * When each fragment's view is created, its view model gets this screen's view model as its paper,
 * so the answers pages record feed rightCount, wrongCount, results and menuItems here. showBar
 * redraws the collect state, counts and progress on page change, on collect taps and whenever the
 * paper reports a change. In exam mode a lazily built ExamCountdown starts in initView. Both its
 * end and the submit dialog lead to submitPaper, and the examOver flag lets that run only once.
 */
package com.jallenia.drivingtest.ui.home.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.cszsdrivingtest.note.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallenia.drivingtest.base.BusinessBaseActivity
import com.jallenia.drivingtest.repository.bean.ExamTypeEnum
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.home.adapter.SbjMenuItemAdapter
import com.jallenia.drivingtest.ui.home.fragment.AnswerFragment
import com.jallenia.drivingtest.ui.home.viewmodel.AnswerActivityViewModel
import com.jallenia.drivingtest.util.DialogHelper
import com.jallenia.drivingtest.util.ExamCountdown
import com.jallenia.drivingtest.util.ExamCountdown.Companion.clock
import com.obsadex.drivingtest.databinding.ActivityAnswerBinding
import com.obsadex.drivingtest.databinding.BottomSheetSbjMenuBinding
import unnamed.StageTitleHelper
import unnamed.UserSession
import unnamed.gone

/**
 * Answers a list of questions, one page each: practice (LIAN_XI), which keeps its place under the
 * practice key, or a timed mock exam (KAO_SHI), scored and recorded when submitted or out of time.
 */
class AnswerActivity : BusinessBaseActivity<AnswerActivityViewModel, ActivityAnswerBinding>() {
    companion object {
        /**
         * The intent is built by AnswerActivityViewModel.intent; initView reads it back through
         * mViewModel.init.
         */
        fun startActivity(context: Context, examType: ExamTypeEnum, key: String, ids: ArrayList<Int>, stage: StageEnum) {
            context.startActivity(AnswerActivityViewModel.intent(context, AnswerActivity::class.java, examType, key, ids, stage))
        }
    }

    /**
     * Held on the activity and reached only through isAutoUnlockShown and setAutoUnlockShown.
     */
    private var autoUnlockShown = false
    /**
     * Set by the first submitPaper call, so a timer end after a manual submit, or a second tap,
     * cannot score and record the paper twice.
     */
    private var examOver = false
    /**
     * Lazy, so it is built on first use, which comes after mViewModel.init has run. The first
     * lambda writes each tick's text to tvTime; the second submits when time runs out.
     */
    private val countdown by lazy {
        ExamCountdown(AnswerActivityViewModel.examSeconds(mViewModel.getSubject()), { mDataBinding.tvTime.text = it }) { submitPaper() }
    }

    fun isAutoUnlockShown() = autoUnlockShown
    fun setAutoUnlockShown(shown: Boolean) {
        autoUnlockShown = shown
    }

    override fun getLayoutId() = R.layout.activity_answer

    override fun statusBarView(): View = mDataBinding.toolbar.vStatusBar

    /**
     * Read from the view model on every call, so it only means something after mViewModel.init.
     */
    private val isExam get() = mViewModel.getExamType() == ExamTypeEnum.KAO_SHI
    /**
     * Null when the pager has no page for the current item, for example with an empty id list;
     * callers then skip the collect toggle and show the question as not collected.
     */
    private fun currentId() = mViewModel.ids.getOrNull(mDataBinding.viewPager.currentItem)

    override fun initView() {
        // Each page's view model gets this screen's paper before the page loads its question.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            // Registered before the pager adapter is set, with recursive = false, so only
            // fragments attached directly to this activity's manager are wired.
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                (f as? AnswerFragment)?.mViewModel?.paper = mViewModel
            }
        }, false)
        // Must run before getSubject, ids and key are read below.
        mViewModel.init(intent, ExamTypeEnum.LIAN_XI)
        val stage = mViewModel.getSubject()
        val ids = mViewModel.ids
        with(mDataBinding) {
            toolbar.ivBack.setOnClickListener { onBackPressed() }
            toolbar.tvTitle.text = StageTitleHelper.getTitle(stage) + if (isExam) "模拟考试" else "练习"
            viewPager.adapter = object : FragmentStateAdapter(this@AnswerActivity) {
                override fun getItemCount() = ids.size
                // Each page receives its question id as a string.
                override fun createFragment(position: Int): Fragment = AnswerFragment.createInstance(ids[position].toString())
            }
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Only practice saves its place; in exam mode nothing sets the item, so an
                    // exam opens at the first question.
                    if (!isExam) UserSession.savePracticePosition(mViewModel.key, position)
                    showBar()
                }
            })
            if (isExam) {
                llMode.gone()
                // The clock starts with the screen.
                countdown.start()
                tvSubmit.setOnClickListener { showSubmitTip() }
            } else {
                tvTime.gone()
                tvSubmit.gone()
                // The saved index is clamped into the list: a saved 57 with 40 ids opens page 39.
                // With no ids the upper bound becomes 0, so coerceIn never gets an inverted range.
                viewPager.setCurrentItem(UserSession.getPracticePosition(mViewModel.key).coerceIn(0, (ids.size - 1).coerceAtLeast(0)), false)
            }
            tvAnswerMode.setOnClickListener { mViewModel.setAnswerMode(true) }
            tvReciteMode.setOnClickListener { mViewModel.setAnswerMode(false) }
            tvCollect.setOnClickListener {
                // Flips the stored collected flag for the current question under this stage; with
                // no current question nothing is stored.
                currentId()?.let { UserSession.setCollected(stage, it, !UserSession.isCollected(stage, it)) }
                showBar()
            }
            tvProgress.setOnClickListener { showMenu() }
        }
    }

    override fun initDataObserver() {
        // The two mode buttons stay mutually exclusive because both are set from the same LiveData
        // value.
        mViewModel.getAnswerMode().observe(this) {
            mDataBinding.tvAnswerMode.isSelected = it
            mDataBinding.tvReciteMode.isSelected = !it
        }
        mViewModel.getPaperChanged().observe(this) { showBar() }
    }

    private fun showBar() = with(mDataBinding) {
        // "== true" turns a null id into not collected.
        val collected = currentId()?.let { UserSession.isCollected(mViewModel.getSubject(), it) } == true
        tvCollect.isSelected = collected
        tvCollect.text = if (collected) "已收藏" else "收藏"
        tvRightCount.text = mViewModel.rightCount().toString()
        tvWrongCount.text = mViewModel.wrongCount().toString()
        // Progress is 1-based: item 0 of 100 reads 1/100.
        tvProgress.text = "${viewPager.currentItem + 1}/${mViewModel.ids.size}"
    }

    /** The answer sheet: a cell a question, coloured by its state; a tap goes to that question. */
    private fun showMenu() {
        val dialog = BottomSheetDialog(this)
        val menu = BottomSheetSbjMenuBinding.inflate(layoutInflater)
        val adapter = SbjMenuItemAdapter()
        menu.tvMenuTitle.text = "答对${mViewModel.rightCount()}题 答错${mViewModel.wrongCount()}题"
        // The tapped cell's position is used directly as the pager index, so menuItems must list
        // the questions in ids order.
        menu.recyclerView.layoutManager = GridLayoutManager(this, 6)
        menu.recyclerView.adapter = adapter
        adapter.setList(mViewModel.menuItems())
        adapter.setSelectedPosition(mDataBinding.viewPager.currentItem)
        adapter.setOnItemClickListener { _, _, position ->
            mDataBinding.viewPager.setCurrentItem(position, false)
            dialog.dismiss()
        }
        dialog.setContentView(menu.root)
        dialog.show()
    }

    fun nextQuestion() {
        val pager = mDataBinding.viewPager
        // On the last page nothing happens; there is no wrap and no submit here.
        if (pager.currentItem < mViewModel.ids.size - 1) pager.currentItem = pager.currentItem + 1
    }

    private fun showSubmitTip() {
        // Shows the answered count (results.size) against the total and the time left; the ad flag
        // is the inverse of isAdFree.
        DialogHelper.showExamTipDialog(this, "继续答题", "交卷", mViewModel.results.size, mViewModel.ids.size,
            clock(countdown.secondsLeft), {}, { submitPaper() }, {}, !UserSession.isAdFree(), null)
    }

    /** Scores the paper, records its grade and shows it; closing the result closes the exam. */
    private fun submitPaper() {
        // Guards against both paths to submission: the submit dialog and the countdown's end.
        if (examOver) return
        examOver = true
        countdown.stop()
        val stage = mViewModel.getSubject()
        val score = mViewModel.score()
        // Read after stop, so the recorded time is the one shown in the result.
        val used = countdown.secondsUsed
        // The grade is stored before the dialog opens, so it does not depend on how the dialog is
        // closed.
        UserSession.addGrade(stage, score, used)
        // The test is >=, so a score exactly at PASS_SCORE shows as a pass.
        DialogHelper.showExamResultDialog(this, if (score >= AnswerActivityViewModel.PASS_SCORE) "考试合格" else "考试不合格",
            "得分：${score}分", "答对：${mViewModel.rightCount()}题", "答错：${mViewModel.wrongCount()}题",
            "用时 " + clock(used), true, { finish() }, {}, {}, null)
    }

    override fun onDestroy() {
        // Only exam mode touches the lazy countdown, so this check keeps practice from building
        // one just to stop it.
        if (isExam) countdown.stop()
        super.onDestroy()
    }
}
