/*
 * Drives the mine tab's tool screens under Robolectric and checks what each one shows or starts.
 * Each test first seeds UserSession or FeedbackApi. It then starts a screen through start, acts on
 * its data binding, and reads toasts, started intents or dialogs from Robolectric's shadows. The
 * compensation test changes the member list before each new screen, because a screen reads the
 * session only once it is started.
 */
package com.jallenia.drivingtest.ui.mine

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.cszsdrivingtest.note.R
import com.jallenia.drivingtest.repository.api.Feedback
import com.jallenia.drivingtest.repository.api.FeedbackApi
import com.jallenia.drivingtest.repository.bean.MemberInfo
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.mine.activity.AnswerInfoActivity
import com.jallenia.drivingtest.ui.mine.activity.CompensateActivity
import com.jallenia.drivingtest.ui.mine.activity.CustomerServiceActivity
import com.jallenia.drivingtest.ui.mine.activity.FeedbackActivity
import com.jallenia.drivingtest.ui.mine.activity.VipActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.UserSession

/** The mine tab's tools, started as MineFragment starts them. */
@RunWith(RobolectricTestRunner::class)
class MineToolsTest {
    /**
     * Builds the activity from an explicit intent naming itself and runs it through create, start
     * and resume, so its binding is filled before the test touches it.
     */
    private fun <T : android.app.Activity> start(cls: Class<T>) =
        Robolectric.buildActivity(cls, Intent(RuntimeEnvironment.getApplication(), cls)).setup().get()

    /**
     * Question 2 is saved twice, first wrong and then right, and counts once with its last answer.
     * So 科目一 has questions 1 to 4 done, 1, 2 and 3 right and 4 wrong, and 3 of 4 gives 75%. The
     * single 科目四 record gives 0%.
     */
    @Test fun answerInfoCountsEachSubjectsRecords() {
        UserSession.saveAnswerRecord(StageEnum.STAGE1, 1, true)
        UserSession.saveAnswerRecord(StageEnum.STAGE1, 2, false)
        UserSession.saveAnswerRecord(StageEnum.STAGE1, 3, true)
        UserSession.saveAnswerRecord(StageEnum.STAGE1, 2, true)
        UserSession.saveAnswerRecord(StageEnum.STAGE1, 4, false)
        UserSession.saveAnswerRecord(StageEnum.STAGE4, 9, false)
        val b = start(AnswerInfoActivity::class.java).mDataBinding
        assertEquals("科目一\n已做4题  答对3题  答错1题  正确率75%", b.tvSubjectOne.text.toString())
        assertEquals("科目四\n已做1题  答对0题  答错1题  正确率0%", b.tvSubjectFour.text.toString())
    }

    /**
     * Clears the fake API's list so the final assertion sees only this test's submission.
     */
    @Test fun feedbackRefusedEmptyThenSent() {
        FeedbackApi.received.clear()
        val screen = start(FeedbackActivity::class.java)
        val b = screen.mDataBinding
        // Content of only spaces counts as empty: it shows the prompt, sends nothing and leaves
        // the screen open.
        b.etContent.setText("  ")
        b.tvSubmit.performClick()
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        assertTrue(FeedbackApi.received.isEmpty())
        assertFalse(screen.isFinishing)
        b.etContent.setText("题目解析有错字")
        b.etContact.setText("13800001234")
        b.tvSubmit.performClick()
        // On success the content and the contact go out together as one Feedback, the thanks toast
        // shows and the screen finishes.
        assertEquals(listOf(Feedback("题目解析有错字", "13800001234")), FeedbackApi.received)
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)
    }

    /** The screen that the compensation page's button opens. */
    private fun compensateOpens(): Intent {
        val screen = start(CompensateActivity::class.java)
        screen.mDataBinding.tvCommit.performClick()
        // Each call starts a fresh screen, so the button acts on the member list as it stands at
        // that moment.
        return shadowOf(screen).nextStartedActivity
    }

    @Test fun compensationPointsNonVipToThePlansAndVipToService() {
        val text = start(CompensateActivity::class.java).mDataBinding.tvContent.text
        assertTrue(text.contains("科一VIP") && text.contains("科四VIP") && !text.contains("科一月卡"))
        // With no member in the session, the button opens the VIP plans with STAGE1 passed in the
        // intent.
        val vip = compensateOpens()
        assertEquals(VipActivity::class.java.name, vip.component!!.className)
        assertEquals(StageEnum.STAGE1, vip.getSerializableExtra("stageEnum"))
        // A 全科 member's plan carries no refund rights; a 科四 member's does.
        UserSession.setMemberInfoList(listOf(MemberInfo(0, null)))
        assertEquals(VipActivity::class.java.name, compensateOpens().component!!.className)
        UserSession.setMemberInfoList(listOf(MemberInfo(4, "2099-01-01")))
        assertEquals(CustomerServiceActivity::class.java.name, compensateOpens().component!!.className)
    }

    @Test fun customerServiceOpensTheContactDialogAsWideAsTheScreen() {
        start(CustomerServiceActivity::class.java).mDataBinding.tvContact.performClick()
        // Runs the posted work so the dialog is showing before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        val qq = dialog.findViewById<TextView>(R.id.tv_qq)
        assertEquals("官方客服QQ：123456789", qq.text.toString())
        // The dialog's window is sized to the full display width, and the QQ line must fit on one
        // line at that width.
        assertEquals(RuntimeEnvironment.getApplication().resources.displayMetrics.widthPixels, dialog.window!!.decorView.width)
        assertEquals(1, qq.lineCount)
    }
}
