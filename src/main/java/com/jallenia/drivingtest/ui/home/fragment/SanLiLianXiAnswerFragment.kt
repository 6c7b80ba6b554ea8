/*
 * Shows one question from a bank, picked by the id in the fragment arguments, and lets the user
 * answer it. initView hands that id, plus the subject, exam type and car type from the activity
 * view model, to AnswerFragmentViewModel. The observers set in initDataObserver then push its
 * question, options, selection, correctness and analysis flag into the views. Option clicks go
 * back through submitAnswer, either directly for single choice or, for type 3 questions, after
 * toggling items and pressing the sure button. The shared activity view model supplies answer
 * mode, and a main-thread handler carries media callbacks until onDestroyView clears it.
 */
package com.jallenia.drivingtest.ui.home.fragment

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.drivingtest.databinding.FragmentSanLiLianXiAnswerBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.util.ToastUtil
import com.jallenia.drivingtest.db.table.QuestionBankEntity
import com.jallenia.drivingtest.repository.bean.AnswerBean
import com.jallenia.drivingtest.ui.home.adapter.SubjectItemAdapter
import com.jallenia.drivingtest.ui.home.viewmodel.AnswerActivityViewModel
import com.jallenia.drivingtest.ui.home.viewmodel.AnswerFragmentViewModel
import com.cszsdrivingtest.note.R
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import unnamed.dpToPx
import unnamed.gone
import unnamed.setIconDrawable
import unnamed.span
import unnamed.text
import unnamed.visible

class SanLiLianXiAnswerFragment : BaseLazyFragment<AnswerFragmentViewModel, FragmentSanLiLianXiAnswerBinding>() {

    companion object {
        /**
         * The id is stored under sbj_id, the same key initView reads back.
         */
        fun newInstance(id: String) = SanLiLianXiAnswerFragment().apply {
            arguments = Bundle().apply {
                putString("sbj_id", id)
            }
        }
    }

    private var subjectAdapter: SubjectItemAdapter? = null
    /**
     * Set once a picture load has been started, by showQuestionMedia or by Glide, so bindQuestion
     * starts at most one of the two per fragment instance; it is never reset.
     */
    private var pictureLoaded = false
    private var firstResume = false
    /**
     * Resolved on first access from the hosting activity's store, so fragments in the same
     * activity share one AnswerActivityViewModel; the fragment must be attached by then.
     */
    private val activityViewModelLazy = lazy { ViewModelProvider(requireActivity()).get(AnswerActivityViewModel::class.java) }
    private val activityViewModel: AnswerActivityViewModel
        get() = activityViewModelLazy.value
    private var handler: Handler = Handler(Looper.getMainLooper())

    override fun getLayoutId(): Int = R.layout.fragment_san_li_lian_xi_answer

    /**
     * Each observer uses the fragment itself as lifecycle owner.
     */
    override fun initDataObserver() {
        mViewModel.getQuestion().observe(this) { bindQuestion(it) }
        mViewModel.getAnswerList().observe(this) { submitAnswers(it) }
        mViewModel.getSelectedAnswer().observe(this) { showSelectedOption(it) }
        mViewModel.getAnswerCorrect().observe(this) { updateAnswerResultText(it) }
        mViewModel.getShowAnalysis().observe(this) { updateResultVisibility(it) }
        activityViewModel.getAnswerMode().observe(this) { updateAnswerPanelVisibility(it) }
    }

    override fun initView() {
        // A missing argument becomes an empty id rather than null before it reaches initData.
        val bankId = arguments?.get("sbj_id") as? String
        mViewModel.initData(
            activityViewModel.getSubject(),
            activityViewModel.getExamType(),
            bankId.orEmpty(),
            activityViewModel.getCarType()
        )
        mDataBinding.recycleView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // Transparent 10dp dividers act only as spacing between option rows.
            addItemDecoration(HorizontalDividerItemDecoration.Builder(requireContext()).size(dpToPx(10)).color(Color.TRANSPARENT).build())
            subjectAdapter = SubjectItemAdapter()
            adapter = subjectAdapter
        }
        // This must follow the adapter assignment above, because setupListeners registers the
        // click listener on subjectAdapter, which would otherwise still be null.
        setupListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops callbacks still queued on the main-thread handler, including those handed to
        // showQuestionMedia, so they cannot run against a destroyed view.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // setInitialState(false) runs only on this instance's first resume. Later resumes leave the
        // direction as it is.
        if (!firstResume) {
            mViewModel.setInitialState(false)
            firstResume = true
        }
    }

    override fun lazyLoadData() {
    }

    private fun updateAnswerResultText(correct: Boolean) {
        if (correct) {
            mDataBinding.tvAnswerResult.text = "回答正确"
            mDataBinding.tvAnswerResult.setTextColor(Color.parseColor("#21C17C"))
            mDataBinding.tvAnswerResult.setIconDrawable(R.drawable.icon_answer_correct)
        } else {
            mDataBinding.tvAnswerResult.text = "回答错误"
            mDataBinding.tvAnswerResult.setTextColor(Color.parseColor("#FF0010"))
            mDataBinding.tvAnswerResult.setIconDrawable(R.drawable.icon_answer_error)
        }
    }

    private fun updateResultVisibility(visible: Boolean) {
        mDataBinding.apply {
            if (visible) {
                clAnswerResult.visible()
                clOther.visible()
            } else {
                clAnswerResult.gone()
                clOther.gone()
            }
        }
    }

    private fun updateAnswerPanelVisibility(answerMode: Boolean) {
        mDataBinding.apply {
            // A shown analysis keeps the result panels shown whatever the answer mode. Otherwise
            // answer mode hides them and recite mode shows them.
            if (mViewModel.getShowAnalysis().value == true) {
                clAnswerResult.visible()
                clOther.visible()
            } else {
                if (answerMode) {
                    clAnswerResult.gone()
                    clOther.gone()
                } else {
                    clAnswerResult.visible()
                    clOther.visible()
                }
            }
        }
    }

    private fun bindQuestion(bean: QuestionBankEntity) {
        // The activity view model is told about the new question before any view is changed.
        activityViewModel.onQuestionChanged()
        // Only question type 3 is multiple choice; every other type puts the adapter in
        // single-choice mode, which onAnswerItemClick reads on each click.
        subjectAdapter?.setSingleChoice(bean.question_type != 3)
        // Memory questions with media go through showQuestionMedia only while no answer has been
        // selected; this sets pictureLoaded, so the Glide load below is skipped.
        if (bean.is_memory != 0 && bean.picturt_video_url != null && mViewModel.getSelectedAnswer().value == null) {
            activityViewModel.showQuestionMedia(handler, bean.picturt_video_url, bean.qid, mDataBinding.recycleView, mDataBinding.iv, requireActivity())
            pictureLoaded = true
        }
        mDataBinding.apply {
            // Type 3 questions are confirmed with the sure button
            if (bean.question_type == 3) {
                tvSure.visible()
            } else {
                tvSure.gone()
            }
            tvTitle.text = (bean.stem ?: "")
            val questionType = mViewModel.getQuestionTypeName(bean.question_type)
            // The badge first gets the blue type name; a question with is_xingui equal to 1 then
            // has both its colour and its text overwritten.
            tvTitleType.shapeBuilder?.setShapeSolidColor(Color.parseColor("#FF3D7EFF"))?.into(tvTitleType)
            tvTitleType.text = questionType
            tvTitleType.visibility = View.VISIBLE
            if (bean.is_xingui == 1) {
                tvTitleType.shapeBuilder?.setShapeSolidColor(Color.parseColor("#B620E0"))?.into(tvTitleType)
                tvTitleType.text = "新规题"
            }
            // A null right_key leaves the previous correct-answer text in place.
            bean.right_key?.let {
                val rightAnswer = mViewModel.formatAnswer(it)
                tvCorrectAnswer.text = span {
                    text("答案：")
                    text(rightAnswer)
                }
            }
        }
        if (!pictureLoaded) {
            Glide.with(mDataBinding.iv)
                .load(bean.picturt_video_url)
                .into(mDataBinding.iv)
            pictureLoaded = true
        }
        mDataBinding.tvSkills.text = bean.skill ?: ""
    }

    private fun submitAnswers(answers: List<AnswerBean>?) {
        subjectAdapter?.setList(answers)
    }

    private fun showSelectedOption(answerValue: Int?) {
        val answerText = mViewModel.formatAnswer(answerValue.toString())
        mDataBinding.tvYouSelected.text = span {
            text("您选择：")
            span(answerText) {
                // The colour comes from the current value of getAnswerCorrect, not from the
                // emitted selection, so a correctness value that arrives later does not recolour
                // this text.
                textColor =
                    if (mViewModel.getAnswerCorrect().value == true) {
                        Color.parseColor("#21C17C")
                    } else {
                        Color.parseColor("#FF0010")
                    }
            }
        }
    }

    private fun setupListeners() {
        subjectAdapter?.setOnItemClickListener { adapter, _, position ->
            onAnswerItemClick(adapter, position)
        }
        mDataBinding.tvSure.setOnClickListener {
            onSureClick()
        }
    }

    private fun onAnswerItemClick(adapter: BaseQuickAdapter<*, *>, position: Int) {
        // The cast relies on the adapter holding AnswerBean items, as set through submitAnswers.
        val dataList = adapter.data as List<AnswerBean>
        val currentBean = dataList[position]
        // Without an adapter the click counts as a single-choice answer
        if (subjectAdapter?.isSingleChoice() ?: true) {
            mViewModel.submitAnswer(currentBean.answerNumber)
        } else {
            // Multiple choice only toggles the item and resets the list so the adapter redraws;
            // nothing is submitted until onSureClick.
            currentBean.selected = !currentBean.selected
            subjectAdapter?.setList(dataList)
        }
    }

    private fun onSureClick() {
        val dataList = subjectAdapter?.data
        // Selected answer numbers are joined in list order; for example, items 1 and 3 give the
        // string 13.
        val answerBuilder = StringBuffer()
        dataList?.forEach { item ->
            if (item.selected) {
                answerBuilder.append(item.answerNumber.toString())
            }
        }
        // The check counts characters, not items, so two single-digit selections are the fewest
        // accepted.
        if (answerBuilder.length >= 2) {
            // Continuing the example, 13 parses to the integer 13 and is submitted as one value.
            mViewModel.submitAnswer(answerBuilder.toString().toIntOrNull() ?: 1)
        } else {
            ToastUtil.showShort("请至少选择两项")
        }
    }
}
