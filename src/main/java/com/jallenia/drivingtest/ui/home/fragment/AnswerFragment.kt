/*
 * Shows one question of a practice or exam run. The fragment starts its view model with the
 * subject, exam type and car type from the activity's shared model plus its own "sbj_id" argument,
 * then observes the view model's LiveData to fill in the stem, tags, choices, answer, error rate,
 * difficulty, picture, skill and analysis. Taps on choices and the confirm button go back to the
 * view model as an answer number. The submitted flag then either advances the host AnswerActivity
 * to the next question after 500 ms or taps the unlock button automatically. The skill explanation
 * dialog opens directly for VIP or already-unlocked users when pay is open; otherwise it opens
 * from the startRewardVideoAD callback, which raises the used-unlock count kept in UserSession
 * against a cap of 5.
 */
package com.jallenia.drivingtest.ui.home.fragment

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.drivingtest.databinding.FragmentAnswerBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.ad.startover.AdInit
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.util.ToastUtil
import com.jallenia.drivingtest.db.table.QuestionBankEntity
import com.jallenia.drivingtest.repository.bean.AnswerBean
import com.jallenia.drivingtest.repository.bean.ExamTypeEnum
import com.jallenia.drivingtest.ui.home.activity.AnswerActivity
import com.jallenia.drivingtest.ui.home.adapter.DifficultyAdapter
import com.jallenia.drivingtest.ui.home.adapter.SubjectItemAdapter
import com.jallenia.drivingtest.ui.home.viewmodel.AnswerActivityViewModel
import com.jallenia.drivingtest.ui.home.viewmodel.AnswerFragmentViewModel
import com.jallenia.drivingtest.ui.mine.activity.VipActivity
import com.jallenia.drivingtest.util.DataCleaner
import com.jallenia.drivingtest.util.DialogHelper
import com.cszsdrivingtest.note.R
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import unnamed.dp
import unnamed.TagStyle
import unnamed.TagType
import unnamed.UserSession
import unnamed.clearIconDrawable
import unnamed.gone
import unnamed.invisible
import unnamed.setIconDrawable
import unnamed.span
import unnamed.text
import unnamed.visible

class AnswerFragment : BaseLazyFragment<AnswerFragmentViewModel, FragmentAnswerBinding>() {
    companion object {
        /**
         * The id is stored under "sbj_id", the key initView reads back; a fragment built without
         * this factory passes an empty id to initData.
         */
        fun createInstance(id: String): AnswerFragment {
            return AnswerFragment().apply {
                arguments = Bundle().apply {
                    putString("sbj_id", id)
                }
            }
        }
    }

    /**
     * Both adapters are created in initView; before that they are null, and the ?. calls in
     * bindQuestion, submitAnswerList and the click handlers do nothing.
     */
    private var subjectAdapter: SubjectItemAdapter? = null
    private var difficultyAdapter: DifficultyAdapter? = null
    /**
     * Holds the last explanation dialog so onDestroyView can dismiss it; each showExplainDialog
     * call overwrites the field.
     */
    private var skillDialog: Dialog? = null
    /**
     * Holds the free-count dialog from showUnlockDialog; the reward-video callback dismisses it
     * before opening the explanation dialog.
     */
    private var rewardDialog: Dialog? = null
    /**
     * Set after the first picture load and never reset here, so only the first bound question with
     * is_memory 0 loads into ivPicture; later questions keep that image.
     */
    private var imageLoaded = false

    /**
     * Scoped to requireActivity(), so the fragment shares this model with its host. It is lazy
     * because it can only be fetched once the fragment is attached.
     */
    private val activityViewModel by lazy {
        ViewModelProvider(requireActivity()).get(AnswerActivityViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.fragment_answer

    /**
     * Left empty: loading starts from initView and onResume instead.
     */
    override fun lazyLoadData() {}

    override fun onDestroyView() {
        super.onDestroyView()
        DataCleaner.cleaner.clean()
        // Both dialogs are closed and dropped so they do not outlive the destroyed view.
        rewardDialog?.let { it ->
            it.dismiss()
            rewardDialog = null
        }
        skillDialog?.let { it ->
            it.dismiss()
            skillDialog = null
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from VipActivity, so the view model's data and
        // skill-cover state are re-read each time; the cover button's ad icon is cleared for
        // banner-VIP users and set otherwise.
        mViewModel.refreshData()
        mViewModel.refreshSkillCover()
        if (UserSession.isBannerVipUser()) {
            mDataBinding.tvSkillsCoverButton.clearIconDrawable()
        } else {
            mDataBinding.tvSkillsCoverButton.setIconDrawable(R.drawable.icon_answer_ad)
        }
    }

    /**
     * The direct path needs both (VIP or skill already unlocked) and AdInit.isOpenPay. So a VIP
     * user while isOpenPay is false still goes through showUnlockDialog. In the direct path the
     * explain dialog gets -1 as its remaining count because no free unlock is spent; its first
     * callback replays the skill voice and its second advances the activity.
     */
    private fun unlockSkill() {
        if ((UserSession.isVipUser(mViewModel.getVipType()) || mViewModel.getSkillUnlocked().value == true)
            && AdInit.isOpenPay
        ) {
            mViewModel.getQuestion().value?.run {
                DialogHelper.showExplainDialog(
                    requireActivity(),
                    -1,
                    this.skill_gif ?: "",
                    {
                        playSkillVoice(this)
                    }, {
                        (requireActivity() as AnswerActivity).nextQuestion()
                    }).apply {
                    skillDialog = this
                }
                // The skill voice starts as soon as the dialog opens; when playback completes, the
                // stem voice icon is deselected.
                this.skill_voice?.let {
                    mViewModel.playVoice(it) {
                        mDataBinding.ivStemVoice.isSelected = false
                    }
                }
            }
        } else {
            // If no question has been loaded yet, nothing happens.
            mViewModel.getQuestion().value?.run {
                mDataBinding.ivStemVoice.isSelected = false
                showUnlockDialog(this)
            }
        }
    }


    private fun playSkillVoice(it: QuestionBankEntity) {
        it.skill_voice?.run {
            mViewModel.playVoice(this) {}
        }
    }

    private fun openVipPage() {
        VipActivity.startActivity(requireContext(), mViewModel.getVipType())
    }

    /**
     * Both branches offer the same free-count and reward-video flow. Only when isOpenPay is true
     * does a used count of 5 or more switch to the VIP dialog instead. Example: a count of 3 shows
     * 2 remaining out of 5; after the video the count becomes 4, and the explanation dialog shows
     * 1 left.
     */
    private fun showUnlockDialog(entity: QuestionBankEntity) {
        val count = UserSession.getUsedUnlockCount()
        if (AdInit.isOpenPay) {
            if(count >= 5){
                DialogHelper.showAnswerVipDialog(requireActivity(), {
                    openVipPage()
                })
            } else {
                // In this branch count is below 5, so the clamp always yields 5 - count.
                val remaining = if (5 - count >= 0) 5 - count else 0
                DialogHelper.showFreeNumExplainDialog(
                    requireActivity(),
                    5,
                    remaining,
                    {
                        // Inside the callback the steps run in order: the free-count dialog is
                        // closed, the stored count is raised, and the view model's remaining
                        // counter is refreshed. The count is then read back, so the explanation
                        // dialog shows the value after this unlock.
                        startRewardVideoAD({
                            rewardDialog?.dismiss()
                            UserSession.addUsedUnlockCount()
                            mViewModel.updateRemainingCount()
                            val usedCount = UserSession.getUsedUnlockCount()
                            val left = if (5 - usedCount < 0) 0 else 5 - usedCount
                            DialogHelper.showExplainDialog(
                                requireActivity(),
                                left,
                                entity.skill_gif ?: "",
                                {
                                    playSkillVoice(entity)
                                }, {
                                    (requireActivity() as AnswerActivity).nextQuestion()
                                }).apply {
                                skillDialog = this
                            }
                            entity.skill_voice?.let {
                                mViewModel.playVoice(it) {
                                    mDataBinding.ivStemVoice.isSelected = false
                                }
                            }
                        })
                    }, {
                        openVipPage()
                    }).apply {
                    rewardDialog = this
                }
            }
        } else {
            // Without isOpenPay there is no cut-off at 5: the free-count dialog is offered at any
            // count, and remaining is clamped to 0 (a count of 7 shows 0 of 5).
            val remaining = if (5 - count >= 0) 5 - count else 0
            DialogHelper.showFreeNumExplainDialog(
                requireActivity(),
                5,
                remaining,
                {
                    startRewardVideoAD({
                        rewardDialog?.dismiss()
                        UserSession.addUsedUnlockCount()
                        mViewModel.updateRemainingCount()
                        val usedCount = UserSession.getUsedUnlockCount()
                        val left = if (5 - usedCount < 0) 0 else 5 - usedCount
                        DialogHelper.showExplainDialog(
                            requireActivity(),
                            left,
                            entity.skill_gif ?: "",
                            {
                                playSkillVoice(entity)
                            }, {
                                (requireActivity() as AnswerActivity).nextQuestion()
                            }).apply {
                            skillDialog = this
                        }
                        entity.skill_voice?.let {
                            mViewModel.playVoice(it) {
                                mDataBinding.ivStemVoice.isSelected = false
                            }
                        }
                    })
                }, {
                    openVipPage()
                }).apply {
                rewardDialog = this
            }
        }
    }

    /**
     * Called for each question the view model emits. When answer mode is false, the result and
     * other panels are forced visible; in answer mode their visibility is left to
     * updateResultVisibility and toggleResultPanel.
     */
    private fun bindQuestion(entity: QuestionBankEntity) {
        if(activityViewModel.getAnswerMode().value == false){
            mDataBinding.clAnswerResult.visible()
            mDataBinding.clOther.visible()
        }

        // For KAO_SHI only, the city label shows when the question's city_id equals the parent id
        // of the session's city. Other exam types leave the label as it was.
        if (activityViewModel.getExamType() == ExamTypeEnum.KAO_SHI) {
            if (UserSession.getCity().parentId == entity.city_id) {
                mDataBinding.tvCitySubject.visible()
            } else {
                mDataBinding.tvCitySubject.gone()
            }
        }
        activityViewModel.onQuestionChanged()
        // Question type 3 is multiple choice: the adapter is not single choice and the confirm
        // button is shown, because a tap toggles a choice instead of submitting.
        subjectAdapter?.setSingleChoice(entity.question_type != 3)
        // 只有第三种题型（多选题）才显示确定按钮
        if (entity.question_type != 3) {
            mDataBinding.tvSure.gone()
        } else {
            mDataBinding.tvSure.visible()
        }
        val stem = "\n\n" + entity.stem
        mDataBinding.tvTitle.text = stem
        //设置题型标签
        val typeTag =
            TagStyle(TagType.TEXT).apply {
                // The label text comes from the view model for the numeric question_type; the
                // sizes are dp values converted to pixels.
                this.text = mViewModel.getQuestionTypeName(entity.question_type)
                this.textSize = 4.dp.toFloat()
                this.textHorizontalPadding = 5.dp
                this.textVerticalPadding = 5.dp
                this.textColor = Color.parseColor("#ffffff")
                this.backgroundColor = Color.parseColor("#3D7EFF")
                this.radius = 5.dp
            }
        mDataBinding.tvTitle.addTag(typeTag)

        //设置新规标签
        entity.is_xingui?.let {
            if (it == 1) {
                val newRuleTag =
                    TagStyle(TagType.TEXT).apply {
                        this.text = "新规题"
                        this.textSize = 4.dp.toFloat()
                        this.textHorizontalPadding = 5.dp
                        this.textVerticalPadding = 5.dp
                        this.textColor = Color.parseColor("#ffffff")
                        this.backgroundColor = Color.parseColor("#1EDC87")
                        this.radius = 5.dp
                    }

                mDataBinding.tvTitle.addTag(newRuleTag)
            }
        }

        // If right_key is null, tvRightAnswer keeps its previous text.
        entity.right_key?.let {
            val rightAnswer = mViewModel.formatAnswer(it)
            mDataBinding.tvRightAnswer.text = "答案：${rightAnswer}"
        }
        // error_rate is read as a fraction: 0.237 becomes 23.7 and is shown as 23%, because toInt
        // truncates. A null rate shows 0%.
        val errorRate = (entity.error_rate ?: 0f) * 100
        mDataBinding.tvErrorRate.text = "答错率：${errorRate.toInt()}%"

        difficultyAdapter?.apply {
            // A null difficulty_star gives 0; setStarCount works over the five placeholder items
            // set in initView.
            this.setStarCount(entity.difficulty_star ?: 0)
        }

        if (!imageLoaded && entity.is_memory == 0) {
            Glide.with(mDataBinding.ivPicture)
                .load(entity.picturt_video_url)
                .into(mDataBinding.ivPicture)
            imageLoaded = true
        }

        // A null skill or analysis clears the text rather than keeping the old one.
        mDataBinding.tvSkill.text = entity.skill ?: ""

        mDataBinding.tvAnalysis.text = entity.analysis ?: ""
    }

    private fun submitAnswerList(it: List<AnswerBean>?) {
        subjectAdapter?.setList(it)
    }

    /**
     * The Int goes through toString before formatting, so a null selection reaches formatAnswer as
     * "null". The colour reads getAnswerCorrect at the moment this runs, so it matches only if
     * correctness was set before the selected answer was emitted.
     */
    private fun showSelectedAnswer(it: Int?) {
        val answer = mViewModel.formatAnswer(it.toString())
        mDataBinding.tvMyAnswer.text = span {
            text("您选择：")
            span(answer) {
                textColor = if (mViewModel.getAnswerCorrect().value == true)
                    Color.parseColor("#21C17C")
                else
                    Color.parseColor("#FF0010")
            }
        }
    }

    /**
     * Sets text, colour and icon together, so each result fully replaces the previous one.
     */
    private fun showAnswerResult(correct: Boolean) {
        if (correct) {
            mDataBinding.tvAnswerResult.text = "回答正确"
            mDataBinding.tvAnswerResult.setTextColor(Color.parseColor("#21C17C"))
            mDataBinding.tvAnswerResult.setIconDrawable(R.drawable.icon_correct_count)
        } else {
            mDataBinding.tvAnswerResult.text = "回答错误"
            mDataBinding.tvAnswerResult.setTextColor(Color.parseColor("#FF0010"))
            mDataBinding.tvAnswerResult.setIconDrawable(R.drawable.icon_error_count)
        }
    }

    /**
     * Receives the getAnswerSubmitted value. In KAO_SHI every submission advances after 500 ms,
     * whether correct or not. Otherwise a correct answer advances, and a wrong one taps
     * tvUnlockSkill, which runs unlockSkill. Below 5 used unlocks this tap happens on every wrong
     * answer; at 5 or more it happens only while the activity's auto-unlock flag is unset, and the
     * flag is then set.
     */
    private fun handleAnswerFeedback(correct: Boolean) {
        if (activityViewModel.getExamType() == ExamTypeEnum.KAO_SHI) {
            mDataBinding.tvAnswerResult.postDelayed({
                (requireActivity() as AnswerActivity).nextQuestion()
            }, 500L)
        } else {
            if (correct) {
                mDataBinding.tvAnswerResult.postDelayed({
                    (requireActivity() as AnswerActivity).nextQuestion()
                }, 500L)
            } else {
                // 答错自动点开
                val activity = requireActivity() as AnswerActivity
                if (UserSession.getUsedUnlockCount() < 5) {
                    mDataBinding.tvUnlockSkill.performClick()
                } else {
                    if (!activity.isAutoUnlockShown()) {
                        mDataBinding.tvUnlockSkill.performClick()
                        activity.setAutoUnlockShown(true)
                    }
                }
            }
        }
    }

    /**
     * Driven by getShowAnalysis: true shows both panels and false hides both.
     */
    private fun toggleResultPanel(visible: Boolean) {
        if (visible) {
            mDataBinding.clAnswerResult.visible()
            mDataBinding.clOther.visible()
        } else {
            mDataBinding.clAnswerResult.gone()
            mDataBinding.clOther.gone()
        }
    }

    /**
     * Driven by the activity's answer mode. Shown analysis keeps both panels visible; otherwise
     * answer mode hides them and non-answer mode shows them. Example: showAnalysis false with
     * answerMode true hides both.
     */
    private fun updateResultVisibility(answerMode: Boolean) {
        if (mViewModel.getShowAnalysis().value == true) {
            mDataBinding.clAnswerResult.visible()
            mDataBinding.clOther.visible()
        } else {
            if (answerMode) {
                mDataBinding.clAnswerResult.gone()
                mDataBinding.clOther.gone()
            } else {
                mDataBinding.clAnswerResult.visible()
                mDataBinding.clOther.visible()
            }
        }
    }

    private fun showRemainingUnlocks(count: Int?) {
        mDataBinding.tvUnlockCount.text = "还剩余${count}次"
    }

    /**
     * This only hides; a false value leaves the cover as it is, so this method never shows the
     * cover again.
     */
    private fun hideSkillCover(hide: Boolean) {
        if (hide) {
            mDataBinding.ivSkillsCover.invisible()
            mDataBinding.tvUnlockCount.invisible()
            mDataBinding.llSkillsCoverButton.invisible()
        }
    }

    /**
     * Ignored when answer mode is false. In single-choice mode a tap submits at once. In
     * multiple-choice mode it flips the item's selected flag and re-sets the list so the adapter
     * redraws. A null adapter counts as single choice.
     */
    private fun onAnswerItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View?,
        position: Int
    ) {
        if(activityViewModel.getAnswerMode().value == false){
            return
        }
        val item = adapter.data as List<AnswerBean>
        val answerBean = item[position]
        if (subjectAdapter?.isSingleChoice() ?: true) {
            mViewModel.submitAnswer(answerBean.answerNumber)
        } else {
            answerBean.selected = !answerBean.selected
            subjectAdapter?.setList(item)
        }
    }

    /**
     * The selected answer numbers are joined in list order into one number, so selections 1, 3 and
     * 4 submit 134. Fewer than two characters shows a toast and submits nothing. A string that
     * toIntOrNull cannot parse, for example one too long for an Int, falls back to 1.
     */
    private fun onSubmitClick(view: View) {
        if(activityViewModel.getAnswerMode().value == false){
            return
        }
        val item = subjectAdapter?.data
        val selectAnswers = StringBuffer()
        item?.forEach { answerBean ->
            if (answerBean.selected) {
                selectAnswers.append(answerBean.answerNumber.toString())
            }
        }
        if (selectAnswers.isEmpty() || selectAnswers.length < 2) {
            ToastUtil.showShort("请至少选择两项")
        } else {
            mViewModel.submitAnswer(
                selectAnswers.toString().toIntOrNull() ?: 1
            )
        }
    }

    private fun onUnlockClick(view: View) {
        unlockSkill()
    }
    /**
     * The icon is deselected first and selected again only if the current question has a
     * stem_voice; the playback completion callback deselects it.
     */
    private fun onStemVoiceClick(view: View) {
        mDataBinding.ivStemVoice.isSelected = false
        mViewModel.getQuestion().value?.run {
            this.stem_voice?.let { url ->
                mDataBinding.ivStemVoice.isSelected = true
                mViewModel.playVoice(url) {
                    mDataBinding.ivStemVoice.isSelected = false
                }
            }
        }
    }
    /**
     * Unlike showUnlockDialog, the cap of 5 applies here whatever AdInit.isOpenPay is, and no
     * free-count dialog comes before the video. The count is read again after adding, so 2 used
     * before gives 3 after and 2 remaining.
     */
    private fun onSkillClick(view: View) {
        val count = UserSession.getUsedUnlockCount()
        if(count >= 5){
            DialogHelper.showAnswerVipDialog(requireActivity(), {
                openVipPage()
            })
        }else {
            mViewModel.getQuestion().value?.run {
                startRewardVideoAD({
                    UserSession.addUsedUnlockCount()
                    val count = UserSession.getUsedUnlockCount()
                    mViewModel.updateRemainingCount()
                    val remaining = if (5 - count >= 0) 5 - count else 0
                    DialogHelper.showExplainDialog(
                        requireActivity(),
                        remaining,
                        this.skill_gif ?: "",
                        {
                            playSkillVoice(this)
                        }, {
                            (requireActivity() as AnswerActivity).nextQuestion()
                        }).apply {
                        skillDialog = this
                    }
                    this.skill_voice?.let {
                        mViewModel.playVoice(it) {
                            mDataBinding.ivStemVoice.isSelected = false
                        }
                    }
                })
            }

        }
    }
    /**
     * All observers use this fragment as owner. getShowAnalysis, answer mode and bindQuestion all
     * set the visibility of clAnswerResult and clOther, so whichever emission comes last decides
     * it.
     */
    override fun initDataObserver() {
        //题目变化
        mViewModel.getQuestion().observe(this) {
            bindQuestion(it)
        }

        //答案列表
        mViewModel.getAnswerList().observe(this) {
            submitAnswerList(it)
        }

        //我的选项
        mViewModel.getSelectedAnswer().observe(this) {
            showSelectedAnswer(it)
        }

        //是否正确
        mViewModel.getAnswerCorrect().observe(this) {
            showAnswerResult(it)
        }

        //是否提交答案
        mViewModel.getAnswerSubmitted().observe(this) {
            handleAnswerFeedback(it)
        }

        //是否显示解析
        mViewModel.getShowAnalysis().observe(this) {
            toggleResultPanel(it)
        }

        //是否显示解析
        activityViewModel.getAnswerMode().observe(this) {
            updateResultVisibility(it)
        }

        //还剩和次解锁机会
        mViewModel.getRemainingUnlocks().observe(this) {
            showRemainingUnlocks(it)
        }
        //是否隐藏技巧封面
        mViewModel.getSkillUnlocked().observe(this) {
            hideSkillCover(it)
        }
    }

    override fun initView() {

        // The view model is initialised from the shared activity model and the "sbj_id" argument
        // before any adapter exists.
        mViewModel.initData(
            activityViewModel.getSubject(),
            activityViewModel.getExamType(),
            arguments?.get("sbj_id") as? String ?: "",
            activityViewModel.getCarType()
        )

        mViewModel.setInitialState(false)

        // When pay is closed, the remaining-count label is hidden here and nothing in this
        // fragment shows it again.
        if (!AdInit.isOpenPay) {
            mDataBinding.tvUnlockCount.gone()
        }

        with(mDataBinding.rvAnswer) {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext())
                    .size(10.dp)
                    .color(Color.TRANSPARENT)
                    .build()
            )
            subjectAdapter = SubjectItemAdapter()
            adapter = subjectAdapter

        }
        mDataBinding.rvDifficulty.apply {
            addItemDecoration(
                VerticalDividerItemDecoration.Builder(requireContext())
                    .size(4.dp)
                    .color(Color.TRANSPARENT)
                    .build()
            )

            difficultyAdapter = DifficultyAdapter()
            adapter = difficultyAdapter
            // Five placeholder entries give the difficulty row five positions, which setStarCount
            // in bindQuestion then works over.
            difficultyAdapter?.setList(listOf("", "", "", "", ""))

        }

        // Must run after subjectAdapter is assigned, because the item listener is registered
        // through subjectAdapter?. and would otherwise be skipped.
        bindClickListeners()
    }



    /**
     * Called once from initView. The confirm button only matters for multiple choice, since
     * bindQuestion hides tvSure for other question types.
     */
    private fun bindClickListeners() {
        subjectAdapter?.setOnItemClickListener { adapter, view, position ->
            onAnswerItemClick(adapter,view,position)
        }
        mDataBinding.tvSure.setOnClickListener {
            onSubmitClick(it)
        }
        mDataBinding.tvUnlockSkill.setOnClickListener {
            onUnlockClick(it)
        }
        //点击朗读题干
        mDataBinding.ivStemVoice.setOnClickListener {
           onStemVoiceClick(it)
        }

        //点击技巧封面
        mDataBinding.llSkillsCoverButton.setOnClickListener {
           onSkillClick(it)
        }

    }
}
