package com.jallenia.drivingtest.ui.home.viewmodel

import android.media.MediaPlayer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.drivingtest.db.table.QuestionBankEntity
import com.jallenia.drivingtest.repository.QuestionBankSource
import com.jallenia.drivingtest.repository.bean.AnswerBean
import com.jallenia.drivingtest.repository.bean.CarTypeEnum
import com.jallenia.drivingtest.repository.bean.ExamTypeEnum
import com.jallenia.drivingtest.repository.bean.StageEnum
import unnamed.UserSession

/**
 * One question page: the question, its options, the answer picked and whether it was right, the
 * skill's unlock state and the question's voices. Answers go to the answer records and to the
 * screen's [paper], which the answer screen hands to each page.
 */
class AnswerFragmentViewModel : BaseViewModel<BaseRepository>() {
    /**
     * When this is null, answers go only to the answer records.
     */
    var paper: AnswerActivityViewModel? = null
    private var stage = StageEnum.STAGE1
    private var examType = ExamTypeEnum.LIAN_XI
    private val question = MutableLiveData<QuestionBankEntity>()
    private val answerList = MutableLiveData<List<AnswerBean>>()
    private val selectedAnswer = MutableLiveData<Int>()
    private val answerCorrect = MutableLiveData<Boolean>()
    private val answerSubmitted = MutableLiveData<Boolean>()
    private val showAnalysis = MutableLiveData<Boolean>()
    private val remainingUnlocks = MutableLiveData<Int>()
    private val skillUnlocked = MutableLiveData<Boolean>()
    private var player: MediaPlayer? = null

    fun getQuestion(): LiveData<QuestionBankEntity> = question
    fun getAnswerList(): LiveData<List<AnswerBean>> = answerList
    fun getSelectedAnswer(): LiveData<Int> = selectedAnswer
    fun getAnswerCorrect(): LiveData<Boolean> = answerCorrect

    /** Set once an answer is submitted, to whether it was right. */
    fun getAnswerSubmitted(): LiveData<Boolean> = answerSubmitted
    fun getShowAnalysis(): LiveData<Boolean> = showAnalysis
    fun getRemainingUnlocks(): LiveData<Int> = remainingUnlocks
    fun getSkillUnlocked(): LiveData<Boolean> = skillUnlocked
    fun getVipType() = stage

    fun initData(subject: StageEnum, examType: ExamTypeEnum, sbjId: String, carType: CarTypeEnum) {
        stage = subject
        this.examType = examType
        // A non-numeric id, or one not in the bank, leaves the page without a question, and later
        // calls return early.
        val q = sbjId.toIntOrNull()?.let { QuestionBankSource.questionsByIds(listOf(it)).firstOrNull() } ?: return
        question.value = q
        // Options are numbered from 1, matching the digits in right_key.
        answerList.value = q.options.orEmpty().mapIndexed { i, option -> AnswerBean(i + 1, option) }
    }

    /** Whether the analysis shows at first; a question answered before in this paper shows that answer. */
    fun setInitialState(show: Boolean) {
        showAnalysis.value = show
        val q = question.value ?: return
        // This restores the earlier pick without recording it again or calling onAnswered. It also
        // blocks a second submit.
        paper?.selected?.get(q.qid)?.let { grade(q, it) }
    }

    fun refreshData() = updateRemainingCount()

    /** The skill shows without unlocking to a VIP of the stage. */
    fun refreshSkillCover() {
        skillUnlocked.value = UserSession.isVipUser(stage)
    }

    /** The free skill unlocks left of 5. */
    fun updateRemainingCount() {
        // For example, 7 unlocks used gives 0, not -2.
        remainingUnlocks.value = (5 - UserSession.getUsedUnlockCount()).coerceAtLeast(0)
    }

    /** [answer] is the picked option numbers run together, e.g. 124; a question is answered once. */
    fun submitAnswer(answer: Int) {
        val q = question.value ?: return
        // Once a pick is shown, whether submitted or restored, further submits are ignored.
        if (selectedAnswer.value != null) return
        val right = grade(q, answer)
        // 三力 questions are not the stage's: the exam's result is recorded whole (UserSession.saveSanLiAchievement).
        if (examType == ExamTypeEnum.LIAN_XI || examType == ExamTypeEnum.KAO_SHI) UserSession.saveAnswerRecord(stage, q.qid, right)
        paper?.onAnswered(q.qid, answer, right)
        // Set last, so observers already see the graded options and the paper's updated counts.
        answerSubmitted.value = right
    }

    /** Marks the right options and the wrong picks; in an exam the analysis stays hidden. */
    private fun grade(q: QuestionBankEntity, answer: Int): Boolean {
        // Right only when the digits match the key exactly and in order: 124 against "124" is
        // right, 12 is not. A null key never matches.
        val right = answer.toString() == q.right_key
        val rightKeys = q.right_key.orEmpty()
        val picked = answer.toString()
        answerCorrect.value = right
        selectedAnswer.value = answer
        answerList.value = answerList.value.orEmpty().map {
            val n = it.answerNumber.toString()
            // For example, key "13" with pick 12: option 1 is right and picked, 2 is wrong and
            // picked, 3 is right and not picked, 4 is null. The `in` test works per character, so
            // option numbers must be single digits.
            it.copy(correct = if (n in rightKeys) true else if (n in picked) false else null, selected = n in picked)
        }
        // This overrides the value from setInitialState.
        showAnalysis.value = examType != ExamTypeEnum.KAO_SHI
        return right
    }

    fun getQuestionTypeName(type: Int?) = when (type) {
        1 -> "判断题"
        2 -> "单选题"
        3 -> "多选题"
        else -> ""
    }

    /** Option numbers as letters, e.g. "124" gives "ABD". */
    fun formatAnswer(answer: String) = answer.map { c -> c.digitToIntOrNull()?.let { 'A' + it - 1 } ?: c }.joinToString("")

    /** Plays [url]; [onComplete] runs when it ends or cannot play. */
    fun playVoice(url: String, onComplete: () -> Unit) {
        // The previous voice is released first, so only one plays at a time.
        player?.release()
        player = MediaPlayer().apply {
            setOnCompletionListener { onComplete() }
            // Returning true marks the error as handled, so MediaPlayer does not also fire the
            // completion listener.
            setOnErrorListener { _, _, _ -> onComplete(); true }
            try {
                setDataSource(url)
                setOnPreparedListener { it.start() }
                prepareAsync()
            } catch (e: Exception) {
                onComplete()
            }
        }
    }

    override fun onCleared() {
        // The player is released when the page's ViewModel goes.
        player?.release()
        player = null
    }

    /** True once an answer is submitted, right or wrong. */
    private val answered = Transformations.map(answerSubmitted) { true }
    fun answered(): LiveData<Boolean> = answered
}
