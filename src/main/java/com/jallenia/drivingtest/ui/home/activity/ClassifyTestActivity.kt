/*
 * Lists the practice categories for one driving-test stage and opens AnswerActivity in practice
 * mode with the question ids of whichever entry is tapped. initView reads the stage from the
 * launch intent, sets the title, wires the click handlers and asks ClassifyTestViewModel to load
 * data. initDataObserver fills in the category list and the city question block as their LiveData
 * values arrive. Each launch path passes its ids together with a PracticeKeys.buildKey key and the
 * stage, which falls back to STAGE1 when none was given.
 */
package com.jallenia.drivingtest.ui.home.activity

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obsadex.drivingtest.databinding.ActivityClassifyTestBinding
import com.jallenia.drivingtest.base.BusinessBaseActivity
import com.jallenia.drivingtest.repository.bean.ClassifyPracticeBean
import com.jallenia.drivingtest.repository.bean.ExamTypeEnum
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.home.adapter.ClassifyAdapter
import com.jallenia.drivingtest.ui.home.viewmodel.ClassifyTestViewModel
import com.cszsdrivingtest.note.R

import unnamed.PracticeKeys
import unnamed.UserSession

/**
 * 分类练习
 */
class ClassifyTestActivity :
    BusinessBaseActivity<ClassifyTestViewModel, ActivityClassifyTestBinding>() {

    /**
     * Starts the screen with the stage stored under the same "SUBJECTS_TYPE" key that initView
     * reads back.
     */
    companion object Launcher {
        /**
         * 跳转考试
         */
        fun startActivity(context: Context, subjectsType: StageEnum) {
            val intent = Intent(context, ClassifyTestActivity::class.java)
            intent.putExtra("SUBJECTS_TYPE", subjectsType)
            context.startActivity(intent)
        }
    }

    /**
     * Null when the screen is launched without the extra; each use below falls back to STAGE1,
     * except that loadClassifyList is then skipped.
     */
    var stage: StageEnum? = null

    /**
     * Holds the same adapter the RecyclerView gets in initView, so the list observer can call
     * setList on it directly.
     */
    private var adapter: ClassifyAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_classify_test
    }

    override fun statusBarView() = mDataBinding.toolbar.vStatusBar

    override fun initDataObserver() {
        mViewModel.classifyList.observe(this) { list ->
            mDataBinding.tvNewRuleCount.text = "共" + mViewModel.newRuleBean?.question_num + "题"
            mDataBinding.tvChapterCount.text = "共" + mViewModel.chapterBean?.question_num + "章"
            val mutableList = list as MutableList<ClassifyPracticeBean>
            // The chapter and new-rule entries are dropped here because they already have their
            // own rows (llChapter and llNewRule), whose counts are set just above.
            mutableList.removeAll { it.title == "章节练习" || it.title == "新规题" }
            adapter?.setList(mutableList)
        }
        mViewModel.cityQuestionIds.observe(this) { list ->
            if (list.isNotEmpty()) {
                // A city name of up to four characters is shown followed by "考题". A longer name
                // falls back to the generic "本市考题" title.
                if (UserSession.getCity().name.length <= 4) {
                    mDataBinding.tvCityTitle.text = UserSession.getCity().name + "考题"
                } else {
                    mDataBinding.tvCityTitle.text = "本市考题"
                }
                mDataBinding.llCityQuestions.visibility = View.VISIBLE
            }
            // The count and the click handler are set even when the list is empty, but the block
            // is only made visible once there are ids.
            mDataBinding.tvCityCount.text = "共" + list.size + "题"
            mDataBinding.llCityQuestions.setOnClickListener {
                startAnswer(list, it)
            }
        }
    }

    override fun initView() {
        // Reads back the enum that startActivity put in the intent; a missing extra yields null.
        stage = intent.getSerializableExtra("SUBJECTS_TYPE") as StageEnum?
        mViewModel.initStage(stage ?: StageEnum.STAGE1)
        val cityBean = UserSession.getCity()
        mDataBinding.toolbar.ivBack.setOnClickListener { onBackPressed() }
        when (stage) {
            StageEnum.STAGE1 -> {
                mDataBinding.toolbar.tvTitle.text = "分类练习(科一)"
                // City questions are loaded only for stage one, and only when the saved city id is
                // non-zero.
                if (cityBean.id != 0) {
                    mViewModel.loadCityQuestions()
                }
            }

            StageEnum.STAGE4 -> {
                mDataBinding.toolbar.tvTitle.text = "分类练习(科四)"
            }

            else -> {
                mDataBinding.toolbar.tvTitle.text = "分类练习"
            }
        }

        mDataBinding.llNewRule.setOnClickListener {
            val bean = mViewModel.newRuleBean
            bean?.let {
                // Question ids are fetched by the category id, and the callback opens the answer
                // screen with them. The chapter row below follows the same path.
                mViewModel.getQuestionIds(it.id.toString()) { list ->
                    AnswerActivity.startActivity(
                        this,
                        ExamTypeEnum.LIAN_XI,
                        PracticeKeys.buildKey(
                            7,
                            bean.id ?: 0,
                            (stage ?: StageEnum.STAGE1).subject,
                            UserSession.getCarType().categoryId
                        ),
                        ArrayList(list),
                        stage ?: StageEnum.STAGE1
                    )
                }
            }

        }

        mDataBinding.llChapter.setOnClickListener {
            val bean = mViewModel.chapterBean
            bean?.let {
                mViewModel.getQuestionIds(it.id.toString()) { list ->
                    AnswerActivity.startActivity(
                        this,
                        ExamTypeEnum.LIAN_XI,
                        PracticeKeys.buildKey(
                            7,
                            bean.id ?: 0,
                            (stage ?: StageEnum.STAGE1).subject,
                            UserSession.getCarType().categoryId
                        ),
                        ArrayList(list),
                        stage ?: StageEnum.STAGE1
                    )
                }
            }
        }

        mDataBinding.recyclerView.apply {
            layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // Each row click hands over its bean; that bean's id both fetches the question ids and
            // goes into the practice key.
            adapter = ClassifyAdapter {
                mViewModel.getQuestionIds(it.id.toString()) { list ->
                    AnswerActivity.startActivity(
                        this@ClassifyTestActivity,
                        ExamTypeEnum.LIAN_XI,
                        PracticeKeys.buildKey(
                            7,
                            it.id ?: 0,
                            (stage ?: StageEnum.STAGE1).subject,
                            UserSession.getCarType().categoryId
                        ),
                        ArrayList(list),
                        stage ?: StageEnum.STAGE1
                    )
                }
            }.also {
                // The apply block's own adapter assignment sets the RecyclerView's adapter, so
                // this line copies it to the activity field as well.
                this@ClassifyTestActivity.adapter = it
            }
        }

        // The category list loads only when a stage was passed; otherwise the list stays empty.
        stage?.let {
            mViewModel.loadClassifyList(it)
        }

    }

    /**
     * Unlike the category handlers, this one does not call getQuestionIds; it uses the ids the
     * observer already received, and builds the key with 9 and 0 instead of 7 and a bean id.
     */
    private fun startAnswer(list: List<Int>, view: View) {
        AnswerActivity.startActivity(
            this,
            ExamTypeEnum.LIAN_XI,
            PracticeKeys.buildKey(
                9,
                0,
                (stage ?: StageEnum.STAGE1).subject,
                UserSession.getCarType().categoryId
            ),
            ArrayList(list),
            stage ?: StageEnum.STAGE1
        )
    }

}
