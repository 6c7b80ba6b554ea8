package com.jallenia.drivingtest.repository

import com.jallenia.drivingtest.db.table.CityEntity
import com.jallenia.drivingtest.db.table.QuestionBankEntity
import com.jallenia.drivingtest.repository.bean.CarTypeEnum
import com.jallenia.drivingtest.repository.bean.ClassifyPracticeBean
import com.jallenia.drivingtest.repository.bean.ClassifyPracticeItemBean
import unnamed.UserSession

/**
 * The bundled question bank (assets/question_bank.json): one bank of question ids per subject and
 * car category, the subjects' chapters and classes, and the 三力 set (subject [SAN_LI]). A question
 * with a city_id belongs to the cities whose parentId it is, as AnswerFragment's city label compares;
 * the others are for everyone. Car type and city default to the user's.
 */
object QuestionBankSource {
    const val SAN_LI = 9

    private class Entry(val id: Int, val title: String?, val qids: List<Int>?, val children: List<Entry>?)
    private class Bank(val subject: Int, val category: List<Int>, val qids: List<Int>)
    private class Data(
        val update_time: String, val questions: List<QuestionBankEntity>, val banks: List<Bank>,
        val classify: Map<String, List<Entry>>
    )

    private val data by lazy { readAsset<Data>("question_bank.json") }
    private val byId by lazy { data.questions.associateBy { it.qid } }

    val updateTime get() = data.update_time

    private fun bankIds(subject: Int?, carType: CarTypeEnum, city: CityEntity) =
        data.banks.filter { (subject == null || it.subject == subject) && carType.categoryId in it.category }
            .flatMap { it.qids }.filter { byId[it]?.city_id.let { c -> c == null || c == city.parentId } }

    private fun Entry.ids(): List<Int> = qids ?: children.orEmpty().flatMap { it.ids() }

    /** The subject's questions for the car type and city, narrowed to a question type and to new-rule ones. */
    fun questions(
        subject: Int, type: Int? = null, newRule: Boolean = false,
        carType: CarTypeEnum = UserSession.getCarType(), city: CityEntity = UserSession.getCity()
    ): List<QuestionBankEntity> = bankIds(subject, carType, city).mapNotNull { byId[it] }
        .filter { (type == null || it.question_type == type) && (!newRule || it.is_xingui == 1) }

    /** Only the city's own questions of the subject. */
    fun cityQuestions(
        subject: Int, carType: CarTypeEnum = UserSession.getCarType(), city: CityEntity = UserSession.getCity()
    ) = questions(subject, carType = carType, city = city).filter { it.city_id != null }

    fun sanLiQuestions() = questions(SAN_LI)

    /** A must-do question (必做题, the VIP plan's pre-exam paper): 3 or more difficulty stars. */
    fun isMustDo(q: QuestionBankEntity) = (q.difficulty_star ?: 0) >= 3

    /** The questions with these ids, in their order. */
    fun questionsByIds(ids: List<Int>) = ids.mapNotNull { byId[it] }

    /**
     * The subject's practice categories (章节练习, 新规题, ...). An entry counts the questions it holds
     * for the car type and city; a category with entries counts its entries (so 章节练习 counts chapters).
     */
    fun classifyList(
        subject: Int, carType: CarTypeEnum = UserSession.getCarType(), city: CityEntity = UserSession.getCity()
    ): MutableList<ClassifyPracticeBean> {
        val ids = bankIds(subject, carType, city).toSet()
        fun num(e: Entry) = e.ids().distinct().count { it in ids }
        return data.classify[subject.toString()].orEmpty().mapTo(ArrayList()) { g ->
            ClassifyPracticeBean(g.id, g.title, g.children?.size ?: num(g),
                g.children?.map { ClassifyPracticeItemBean(it.id, it.title, num(it)) })
        }
    }

    /** The question ids of a category or entry of [classifyList], for the car type and city. */
    fun questionIds(
        classifyId: Int, carType: CarTypeEnum = UserSession.getCarType(), city: CityEntity = UserSession.getCity()
    ): List<Int> {
        val ids = bankIds(null, carType, city).toSet()
        val entry = data.classify.values.flatten().flatMap { listOf(it) + it.children.orEmpty() }.firstOrNull { it.id == classifyId }
        return entry?.ids().orEmpty().distinct().filter { it in ids }
    }
}
