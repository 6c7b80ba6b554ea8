/*
 * Checks the question bank's filters against the bundled data and checks the city list's search
 * and code lookup. Each assertion lists the ids expected for one combination of subject, question
 * type, new-rule flag, car type and city. Changing the bundled bank means updating these lists.
 */
package com.jallenia.drivingtest.repository

import com.jallenia.drivingtest.repository.bean.CarTypeEnum.MOTORCYCLE
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.CityDataSource

/** The bundled bank filtered as the view models ask for it (user defaults: 小车, 全国), and the city list. */
@RunWith(RobolectricTestRunner::class)
class DataSourcesTest {
    /**
     * Reduces questions to their qid values, keeping order, so assertions compare plain id lists.
     */
    private fun List<com.jallenia.drivingtest.db.table.QuestionBankEntity>.ids() = map { it.qid }

    @Test
    fun questionsFilterBySubjectTypeNewRuleCarTypeAndCity() {
        val bank = QuestionBankSource
        assertEquals((101..109).toList(), bank.questions(1).ids())
        assertEquals(listOf(403, 404), bank.questions(4, type = 3).ids())
        assertEquals(listOf(107, 108), bank.questions(1, newRule = true).ids())
        // The motorcycle set drops 105, 107, 108 and 109 from the default set and adds 112.
        assertEquals(listOf(101, 102, 103, 104, 106, 112), bank.questions(1, carType = MOTORCYCLE).ids())
        val shenzhen = CityDataSource.queryCityByCode("4403", "")!!
        // Passing Shenzhen adds 408 to the type-3 subject-four result. 110 never appears in the
        // unfiltered subject-one list, yet cityQuestions returns it for this city.
        assertEquals(listOf(403, 404, 408), bank.questions(4, type = 3, city = shenzhen).ids())
        assertEquals(listOf(110), bank.cityQuestions(1, city = shenzhen).ids())
    }

    @Test
    fun classesCountTheirEntriesOrQuestionsAndListQuestionIds() {
        val list = QuestionBankSource.classifyList(1)
        assertEquals(3, list.first { it.title == "章节练习" }.question_num)
        assertEquals(2, list.first { it.title == "新规题" }.question_num)
        assertEquals(listOf(101, 102, 104, 107), QuestionBankSource.questionIds(1301))
        // For class 1301 the car type swaps 107 for 112, just as in the whole-subject lists.
        assertEquals(listOf(101, 102, 104, 112), QuestionBankSource.questionIds(1301, carType = MOTORCYCLE))
    }

    @Test
    fun citiesAreFoundByNameOrFirstLetterAndByCode() {
        assertEquals(listOf("北京", "南京"), CityDataSource.searchCities("京").map { it.name })
        assertEquals(listOf("上海", "深圳", "苏州"), CityDataSource.searchCities("s").map { it.name })
        // Code 9999 matches nothing in these lookups, so 北京市 still finds 北京. A name not in the
        // list gives null.
        assertEquals("北京", CityDataSource.queryCityByCode("9999", "北京市")?.name)
        assertNull(CityDataSource.queryCityByCode("9999", "拉萨市"))
    }
}
