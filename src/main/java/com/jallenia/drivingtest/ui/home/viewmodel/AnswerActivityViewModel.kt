package com.jallenia.drivingtest.ui.home.viewmodel

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.drivingtest.repository.QuestionBankSource
import com.jallenia.drivingtest.repository.bean.ExamTypeEnum
import com.jallenia.drivingtest.repository.bean.SbjMenuBean
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.util.DialogHelper
import unnamed.UserSession
import unnamed.gone
import unnamed.visible

/**
 * The answer screen's state that its question pages share: how it runs (practice or exam), the
 * stage, the answer or recite mode, and this paper's answers, which each page reports here.
 */
class AnswerActivityViewModel : BaseViewModel<BaseRepository>() {
    /**
     * examSeconds gives 1800 for STAGE4 and 2700 for every other stage.
     */
    companion object {
        /** A mock exam passes at this score out of 100. */
        const val PASS_SCORE = 90

        /** A mock exam's time: 45 minutes for subject 1, 30 for subject 4. */
        fun examSeconds(stage: StageEnum) = (if (stage == StageEnum.STAGE4) 30 else 45) * 60

        /** A 三力 exam: 20 minutes; a memory question's picture shows this long before its options. */
        const val SAN_LI_EXAM_SECONDS = 20 * 60
        /**
         * Turned into 5000 ms for the Handler delay in showQuestionMedia.
         */
        const val MEMORY_SECONDS = 5

        /** The Intent that starts the answer screen [cls] on a paper; [init] reads it back. */
        fun intent(context: Context, cls: Class<*>, examType: ExamTypeEnum, key: String, ids: ArrayList<Int>, stage: StageEnum) =
            Intent(context, cls).putExtra("EXAM_TYPE", examType).putExtra("KEY", key)
                .putIntegerArrayListExtra("IDS", ids).putExtra("STAGE", stage)
    }

    /**
     * These defaults stay until init runs. key and ids change only through init.
     */
    private var examType = ExamTypeEnum.LIAN_XI
    private var subject = StageEnum.STAGE1
    var key = ""
        private set
    var ids: List<Int> = emptyList()
        private set
    private val answerMode = MutableLiveData(true)
    /**
     * The number means nothing in itself; observers react to each change.
     */
    private val paperChanged = MutableLiveData(0)

    /** This paper's answers: question id to the option numbers picked, and to whether that was right. */
    val selected = HashMap<Int, Int>()
    /**
     * Only answered questions have entries. An id without one counts as not done.
     */
    val results = HashMap<Int, Boolean>()

    fun init(examType: ExamTypeEnum, key: String, ids: List<Int>, stage: StageEnum) {
        this.examType = examType
        this.key = key
        this.ids = ids
        subject = stage
    }

    /** Reads the paper from an answer screen's Intent, run as [defaultType] when it names none. */
    fun init(intent: Intent, defaultType: ExamTypeEnum) = init(
        intent.getSerializableExtra("EXAM_TYPE") as? ExamTypeEnum ?: defaultType, intent.getStringExtra("KEY") ?: "",
        intent.getIntegerArrayListExtra("IDS").orEmpty(), intent.getSerializableExtra("STAGE") as? StageEnum ?: StageEnum.STAGE1)

    fun getExamType() = examType
    fun getSubject() = subject
    fun getCarType() = UserSession.getCarType()

    /** true: answer mode; false: recite mode, where each question shows its answer and analysis. */
    fun getAnswerMode(): LiveData<Boolean> = answerMode
    fun setAnswerMode(answer: Boolean) {
        answerMode.value = answer
    }

    /** Counts up whenever a page shows its question or a question is answered. */
    fun getPaperChanged(): LiveData<Int> = paperChanged
    fun onQuestionChanged() {
        // This sets value, so it must run on the main thread.
        paperChanged.value = (paperChanged.value ?: 0) + 1
    }

    fun onAnswered(qid: Int, answer: Int, right: Boolean) {
        // Answering again overwrites the entries, so each question counts once in the counts.
        selected[qid] = answer
        results[qid] = right
        onQuestionChanged()
    }

    /**
     * Unanswered questions count in neither. score divides by the whole paper and floors, so 44
     * right of 50 gives 88.
     */
    fun rightCount() = results.values.count { it }
    fun wrongCount() = results.values.count { !it }

    /** Out of 100, each question of the paper counting the same. */
    fun score() = if (ids.isEmpty()) 0 else rightCount() * 100 / ids.size

    /** The answer sheet: each question's number, state (1 right, 2 wrong, 0 not done) and new-rule mark. */
    fun menuItems(): List<SbjMenuBean> {
        // A question missing from the bank, or with a null is_xingui, gets mark 0.
        val newRule = QuestionBankSource.questionsByIds(ids).associate { it.qid to (it.is_xingui ?: 0) }
        return ids.mapIndexed { i, id ->
            SbjMenuBean(i + 1, when (results[id]) { true -> 1; false -> 2; null -> 0 }, newRule[id] ?: 0)
        }
    }

    /**
     * Keeps the paper's order and leaves out unanswered questions.
     */
    fun wrongIds() = ids.filter { results[it] == false }

    /** Recite mode, where the pages show their answers. */
    fun getReciteMode(): LiveData<Boolean> = Transformations.map(answerMode) { !it }

    /** A memory question: after its note, its picture shows alone for [MEMORY_SECONDS], then its options replace it. */
    fun showQuestionMedia(handler: Handler, url: String, qid: Int, options: RecyclerView, image: ImageView, activity: FragmentActivity) {
        // The options are hidden before the note, so nothing can be picked before the picture has
        // shown.
        options.gone()
        DialogHelper.showMemorySubjectDialog(activity) {
            image.visible()
            Glide.with(image).load(url).into(image)
            // Counted from when the picture shows: 5 × 1000 = 5000 ms.
            handler.postDelayed({ image.gone(); options.visible() }, MEMORY_SECONDS * 1000L)
        }
    }
}
