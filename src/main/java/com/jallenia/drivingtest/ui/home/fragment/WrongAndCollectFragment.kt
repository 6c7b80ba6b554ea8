/*
 * Reads isWrong and the stage from its arguments each time they are used. On every resume,
 * showList asks UserSession for the stage's wrong or collected ids, loads those questions through
 * QuestionBankSource, and fills the adapter and the count label. clearQuestions clears the same id
 * set after the dialog confirms, then runs showList again. The practice button hands the shown
 * ids, in list order, to AnswerActivity.
 */
package com.jallenia.drivingtest.ui.home.fragment

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cszsdrivingtest.note.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.drivingtest.db.table.QuestionBankEntity
import com.jallenia.drivingtest.repository.QuestionBankSource
import com.jallenia.drivingtest.repository.bean.ExamTypeEnum
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.home.activity.AnswerActivity
import com.jallenia.drivingtest.util.DialogHelper
import com.obsadex.drivingtest.databinding.FragmentWrongAndCollectBinding
import unnamed.PracticeKeys
import unnamed.UserSession

/**
 * The stage's wrong (or collected) questions from the answer records, practised in AnswerActivity under
 * practice key type 10 (wrong) or 11 (collected). The list is read again on each resume.
 */
class WrongAndCollectFragment : BaseLazyFragment<BaseViewModel<*>, FragmentWrongAndCollectBinding>() {

    private val isWrong get() = requireArguments().getBoolean(IS_WRONG)
    /**
     * newInstance accepts a null stage, and a missing or non-StageEnum value falls back to STAGE1.
     */
    private val stage get() = requireArguments().getSerializable(STAGE) as? StageEnum ?: StageEnum.STAGE1
    private val adapter = object : BaseQuickAdapter<QuestionBankEntity, BaseViewHolder>(android.R.layout.simple_list_item_1) {
        override fun convert(holder: BaseViewHolder, item: QuestionBankEntity) {
            // Rows are numbered from layoutPosition, so the first row reads "1. " followed by its
            // stem.
            holder.setText(android.R.id.text1, "${holder.layoutPosition + 1}. ${item.stem}")
        }
    }

    override fun getLayoutId() = R.layout.fragment_wrong_and_collect

    override fun initView() {
        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mDataBinding.recyclerView.adapter = adapter
        mDataBinding.tvPractice.setOnClickListener {
            // With an empty list, nothing starts.
            if (adapter.data.isEmpty()) return@setOnClickListener
            // The key's type is 10 for wrong questions and 11 for collected ones. It also carries
            // 0, the stage's subject and the car type's categoryId.
            val key = PracticeKeys.buildKey(if (isWrong) 10 else 11, 0, stage.subject, UserSession.getCarType().categoryId)
            // The ids are copied into an ArrayList for the startActivity call.
            AnswerActivity.startActivity(requireContext(), ExamTypeEnum.LIAN_XI, key, ArrayList(adapter.data.map { it.qid }), stage)
        }
    }

    override fun initDataObserver() {}

    override fun lazyLoadData() {}

    /**
     * Reading the list here, rather than in lazyLoadData, brings it up to date each time the page
     * returns, for example after practising.
     */
    override fun onResume() {
        super.onResume()
        showList()
    }

    private fun showList() {
        val ids = if (isWrong) UserSession.getWrongIds(stage) else UserSession.getCollectIds(stage)
        adapter.setList(QuestionBankSource.questionsByIds(ids))
        // For example, three wrong questions give "错题共3题".
        mDataBinding.tvCount.text = (if (isWrong) "错题" else "收藏题") + "共${adapter.data.size}题"
    }

    /** Empties this list, once the user confirms. */
    fun clearQuestions() {
        DialogHelper.showWrongCollectDialog(requireActivity(), if (isWrong) "确定清空错题吗？" else "确定清空收藏题吗？") {
            if (isWrong) UserSession.clearWrongIds(stage) else UserSession.clearCollectIds(stage)
            // Listing again after clearing makes the rows and the count match the cleared set.
            showList()
        }
    }

    companion object {
        private const val IS_WRONG = "IS_WRONG"
        private const val STAGE = "STAGE"

        fun newInstance(isWrong: Boolean, stage: StageEnum?) =
            WrongAndCollectFragment().apply { arguments = bundleOf(IS_WRONG to isWrong, STAGE to stage) }
    }
}
