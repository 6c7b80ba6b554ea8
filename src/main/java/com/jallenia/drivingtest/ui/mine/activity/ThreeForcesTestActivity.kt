/*
 * Builds the screen for the 三力 test, where the user can start either a practice session or a timed
 * exam. initView fills the rule texts with coloured spans, sets up a list whose rows toggle a
 * single selection, wires both start buttons and then asks the view model to load items and
 * questions. The item list reaches the adapter through the observer registered in
 * initDataObserver. Both buttons read the view model's question list when clicked and pass
 * question ids to the matching answer activity.
 */
package com.jallenia.drivingtest.ui.mine.activity

import android.graphics.Color
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.drivingtest.databinding.ActivityThreeForcesTestBinding
import com.jallenia.drivingtest.base.BusinessBaseActivity
import com.jallenia.drivingtest.repository.bean.ExamTypeEnum
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.home.activity.SanLiKaoShiAnswerActivity
import com.jallenia.drivingtest.ui.home.activity.SanLiLianXiAnswerActivity
import com.jallenia.drivingtest.ui.mine.adapter.ThreeForcesAdapter
import com.jallenia.drivingtest.ui.mine.viewmodel.ThreeForcesViewModel
import com.cszsdrivingtest.note.R
import unnamed.span
import unnamed.StyleConfig

class ThreeForcesTestActivity : BusinessBaseActivity<ThreeForcesViewModel, ActivityThreeForcesTestBinding>() {


    /**
     * Created in initView. The observer and click listener reach it through safe calls, so they do
     * nothing while it is still null.
     */
    private var threeForcesAdapter: ThreeForcesAdapter? = null
    override fun statusBarView(): View = mDataBinding.toolbar.vStatusBar
    override fun getLayoutId(): Int {
        return R.layout.activity_three_forces_test
    }

    /**
     * Each new item list replaces the adapter's contents wholesale, so the list shows only the
     * latest emission.
     */
    override fun initDataObserver() {
        mViewModel.getItemList().observe(this, Observer {
            threeForcesAdapter?.setList(it)
        })
    }


    override fun initView() {
        mDataBinding.toolbar.ivBack.setOnClickListener {
            onBackPressed()
        }
        mDataBinding.toolbar.tvTitle.text = "三力测试"

        // Every gray or black span sets its own colour explicitly, so each label and value pair
        // shows two tones within one TextView.
        mDataBinding.tvExamType.text = span {
            span("考试类型：") {
                setColor(Color.parseColor("#666666"))
            }
            span("小车(C1/C2/C3)") {
                setColor(Color.parseColor("#000000"))
            }
            // Transparent label keeps the following lines aligned with the first one
            span("\n考试类型：") {
                setColor(Color.parseColor("#00000000"))
            }
            span("摩托车(D/E/F)") {
                setColor(Color.parseColor("#000000"))
            }
            span("\n考试类型：") {
                setColor(Color.parseColor("#00000000"))
            }
            span("轻型牵引车(C6)") {
                setColor(Color.parseColor("#000000"))
            }

        }

        mDataBinding.tvExamStandard.text = span {
            span("考试标准：") {
                setColor(Color.parseColor("#666666"))
            }
            span("20题,20分钟") {
                setColor(Color.parseColor("#000000"))
            }

        }

        mDataBinding.tvPassStandard.text = span {
            span("合格标准：") {
                setColor(Color.parseColor("#666666"))
            }
            span("90分及格(满分100分)") {
                setColor(
                    Color.parseColor("#000000")
                )
            }

        }


        mDataBinding.tvQuestionStandard.text = span {
            span("出题标准：") {
                setColor(Color.parseColor("#666666"))
            }
            span("根据公安部规定出题规则组卷") {
                setColor(
                    Color.parseColor("#000000")
                )
            }
        }
        mDataBinding.tvNotice.text = span {
            span("注意：") {
                // The blue colour is applied only when highlighting is enabled. Otherwise the span
                // keeps the TextView's default text colour.
                if (StyleConfig.isHighlightEnabled()) {
                    setColor(Color.parseColor("#3D7EFF"))
                }
            }
            span("模拟考试不能修改答案，每错一题扣") {
                setColor(
                    Color.parseColor("#000000")
                )
            }
            span("5分") {
                if (StyleConfig.isHighlightEnabled()) {
                    setColor(Color.parseColor("#FF0010"))
                }
            }
            span("，答错超过") {
                setColor(
                    Color.parseColor("#000000")
                )
            }
            span("2道") {
                if (StyleConfig.isHighlightEnabled()) {
                    setColor(Color.parseColor("#FF0010"))
                }
            }
            span("，考试不通过，系统将自动提醒交卷。") {
                setColor(
                    Color.parseColor("#000000")
                )
            }
        }
        mDataBinding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        threeForcesAdapter = ThreeForcesAdapter()
        mDataBinding.recyclerView.adapter = threeForcesAdapter
        // Only one row is selected at a time, and tapping the selected row clears it. For example,
        // with row 2 selected, tapping 2 sets -1, while tapping 4 sets 4.
        threeForcesAdapter?.setOnItemClickListener { adapter, view, position ->
            if (threeForcesAdapter?.selectedPosition == position) {
                threeForcesAdapter?.selectedPosition = -1
            } else {
                threeForcesAdapter?.selectedPosition = position

            }
            // Refreshing the whole list redraws both the previously selected row and the newly
            // selected one.
            threeForcesAdapter?.notifyDataSetChanged()
        }

        //开始答题
        mDataBinding.tvStartPractice.setOnClickListener {
            // If the questions have not loaded yet, the value is null and the click does nothing.
            // Practice passes every loaded question's id, in loaded order.
            mViewModel.getQuestionList().value?.let {
                val qidsList =  it.map { questionBankEntity ->
                    questionBankEntity.qid
                }
                SanLiLianXiAnswerActivity.startActivity(this, ExamTypeEnum.SAN_LI_LIAN_XI, "9_9_9_9_0", ArrayList(qidsList), StageEnum.STAGE1)

            }
        }

        //开始考试
        mDataBinding.tvStartExam.setOnClickListener {
            mViewModel.getQuestionList().value?.let {
                // Exam uses a random selection of 20 questions
                val qidsList =  it.shuffled().take(20).map { questionBankEntity ->
                    questionBankEntity.qid
                }
                // The ids are copied into an ArrayList because that is the type the start method
                // takes.
                SanLiKaoShiAnswerActivity.startActivity(this, ExamTypeEnum.SAN_LI_KAO_SHI, "9_9_9_9_1", ArrayList(qidsList), StageEnum.STAGE1)

            }

        }

        // Loading starts only after the adapter and listeners are in place, so results arrive at a
        // list that is already set up.
        mViewModel.loadItems()
        mViewModel.loadQuestions()


    }


}
