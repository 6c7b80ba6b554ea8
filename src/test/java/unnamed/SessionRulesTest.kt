/*
 * Checks rules derived from the session: keys and titles built from stage and car type, VIP access
 * from member entries, and phone validation. Each value is read from UserSession, so setting
 * carType or the member list changes every later result in the same test.
 */
package unnamed

import com.jallenia.drivingtest.repository.bean.CarTypeEnum
import com.jallenia.drivingtest.repository.bean.MemberInfo
import com.jallenia.drivingtest.repository.bean.StageEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionRulesTest {
    @Test fun keysTitlesAndBankIdsFollowStageAndCarType() {
        // buildKey joins its four parts with underscores in the order given.
        assertEquals("7_12_1_1", PracticeKeys.buildKey(7, 12, StageEnum.STAGE1.subject, CarTypeEnum.TROLLEY.categoryId))
        assertEquals("小车科目一", StageTitleHelper.getTitle(StageEnum.STAGE1))
        assertEquals("3_0_1_1", ExamBankHelper.getBankId(StageEnum.STAGE1))
        // After the car type changes, titles and bank ids follow it.
        UserSession.carType = CarTypeEnum.MOTORCYCLE
        assertEquals("摩托车科目四", StageTitleHelper.getTitle(StageEnum.STAGE4))
        assertEquals("3_0_4_4", ExamBankHelper.getBankId(StageEnum.STAGE4))
    }

    @Test fun vipComesOnlyFromMemberInfoInForcePerStage() {
        assertFalse(UserSession.isVip() || StageEnum.values().any { UserSession.isStageVip(it) })
        // Of the five stages only the third gets access; the entry whose expiry has passed adds
        // none.
        UserSession.setMemberInfoList(listOf(MemberInfo(2, "2999-01-01 00:00:00"), MemberInfo(4, "2000-01-01 00:00:00")))
        assertTrue(UserSession.isVip())
        assertEquals(listOf(false, false, true, false, false), StageEnum.values().map { UserSession.hasAccess(it) })
        assertFalse(UserSession.isFullVip() || UserSession.isForeverVip())
        // An entry with no expiry counts as both full and permanent membership.
        UserSession.setMemberInfoList(listOf(MemberInfo(0, null)))
        assertTrue(UserSession.isFullVip() && UserSession.isPermanentMember())
    }

    @Test fun phoneIsElevenDigitsFrom13To19() {
        assertTrue(StringValidator.isValidPhone("13800138000"))
        // Rejected, in order: second digit 2, ten digits, twelve digits, and a letter.
        assertFalse(listOf("12800138000", "1380013800", "138001380001", "1380013800a").any { StringValidator.isValidPhone(it) })
    }
}
