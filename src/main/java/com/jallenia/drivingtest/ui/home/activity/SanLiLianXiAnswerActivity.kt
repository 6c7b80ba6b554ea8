/*
 * Runs 三力 practice over the ids passed in, one SanLiLianXiAnswerFragment per id in a ViewPager2.
 * As each fragment's view is created, its view model gets this screen's AnswerActivityViewModel as
 * its paper, so all pages record into one paper. Every page change stores the position under the
 * view model's key in UserSession and updates the progress text. On start the pager jumps back to
 * the stored position.
 */
package com.jallenia.drivingtest.ui.home.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.cszsdrivingtest.note.R
import com.jallenia.drivingtest.base.BusinessBaseActivity
import com.jallenia.drivingtest.repository.bean.ExamTypeEnum
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.home.fragment.SanLiLianXiAnswerFragment
import com.jallenia.drivingtest.ui.home.viewmodel.AnswerActivityViewModel
import com.obsadex.drivingtest.databinding.ActivitySanLiLianXiAnswerBinding
import unnamed.UserSession

/** 三力 practice: a page a question, each showing its result as soon as it is answered; it keeps its place under the key. */
class SanLiLianXiAnswerActivity : BusinessBaseActivity<AnswerActivityViewModel, ActivitySanLiLianXiAnswerBinding>() {
    companion object {
        /**
         * The intent is built by AnswerActivityViewModel.intent, and initView reads it back
         * through init.
         */
        fun startActivity(context: Context, examType: ExamTypeEnum, key: String, ids: ArrayList<Int>, stage: StageEnum) {
            context.startActivity(AnswerActivityViewModel.intent(context, SanLiLianXiAnswerActivity::class.java, examType, key, ids, stage))
        }
    }

    override fun getLayoutId() = R.layout.activity_san_li_lian_xi_answer

    override fun statusBarView(): View = mDataBinding.toolbar.vStatusBar

    override fun initView() {
        // Each page's view model gets this screen's paper before the page loads its question.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            // Non-recursive, so only fragments attached directly to this activity's manager are
            // wired.
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                (f as? SanLiLianXiAnswerFragment)?.mViewModel?.paper = mViewModel
            }
        }, false)
        // Must run before ids and key are read below.
        mViewModel.init(intent, ExamTypeEnum.SAN_LI_LIAN_XI)
        val ids = mViewModel.ids
        with(mDataBinding) {
            toolbar.ivBack.setOnClickListener { onBackPressed() }
            toolbar.tvTitle.text = "三力练习"
            viewPager.adapter = object : FragmentStateAdapter(this@SanLiLianXiAnswerActivity) {
                override fun getItemCount() = ids.size
                // Each page receives its question id as a string.
                override fun createFragment(position: Int): Fragment = SanLiLianXiAnswerFragment.newInstance(ids[position].toString())
            }
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Saves on every selection, including the restore jump below when it moves the
                    // pager, so the stored index is the last page shown.
                    UserSession.savePracticePosition(mViewModel.key, position)
                    // Progress is 1-based: position 0 of 20 reads 1/20.
                    tvProgress.text = "${position + 1}/${ids.size}"
                }
            })
            // The stored index is clamped into range: a stored 30 with 20 ids opens page 19. With
            // no ids the upper bound becomes 0, so coerceIn never gets an inverted range.
            viewPager.setCurrentItem(UserSession.getPracticePosition(mViewModel.key).coerceIn(0, (ids.size - 1).coerceAtLeast(0)), false)
        }
    }

    override fun initDataObserver() {}
}
