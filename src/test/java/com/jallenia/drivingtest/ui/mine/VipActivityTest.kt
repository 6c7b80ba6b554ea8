/*
 * Exercises the VIP screen opened for STAGE1 through its own startActivity: the plan list and the
 * pay-button price, the login gate and the payment result. start builds the screen from the intent
 * a bare caller starts, then idles the main looper so the list is bound. Payment goes through
 * PayApi, which the test marks as paid with a member entry; until then, pressing pay makes no
 * member.
 */
package com.jallenia.drivingtest.ui.mine

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import com.cszsdrivingtest.note.R
import com.jallenia.drivingtest.repository.api.PayApi
import com.jallenia.drivingtest.repository.bean.MemberInfo
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.login.activity.LoginActivity
import com.jallenia.drivingtest.ui.mine.activity.VipActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.UserSession

/** The VIP screen, started as the home and mine tabs start it. */
@RunWith(RobolectricTestRunner::class)
class VipActivityTest {
    /**
     * The stage reaches the screen only through the intent, as in the app.
     */
    private fun start(): VipActivity {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        VipActivity.startActivity(caller, StageEnum.STAGE1)
        return Robolectric.buildActivity(VipActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test fun listsTheStagePlansAndTheSelectedPlanPricesThePayButton() {
        val b = start().mDataBinding
        val rv = b.recycleView
        assertEquals(3, rv.adapter!!.itemCount)
        assertEquals("科一VIP", rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_title).text)
        // The first plan starts selected, so the button shows its price, its original price and
        // its term.
        assertEquals("￥38 ￥68 有效期3个月", b.btPay.text.toString())
        val monthCard = rv.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("￥28", monthCard.findViewById<TextView>(R.id.tv_original_price).text)
        // Selecting the month card reprices the button from that plan.
        monthCard.performClick()
        assertEquals("￥18 ￥28 有效期1个月", b.btPay.text.toString())
    }

    @Test fun payingLoggedOutOpensLogin() {
        val vip = start()
        // With no login, the pay press goes to the login screen before any payment.
        vip.mDataBinding.clPay.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(vip).nextStartedActivity.component!!.className)
    }

    @Test fun onlyAConfirmedAlipayPaymentMakesAMemberAndClosesTheScreen() {
        UserSession.saveLogin("用户1234", null, null)
        val vip = start()
        val b = vip.mDataBinding
        b.clPay.performClick() // WeChat Pay: the WeChat app is not here
        // Paying with the Alipay option before PayApi reports a payment leaves the user without
        // membership and the screen open.
        b.llPayAlipay.performClick()
        b.clPay.performClick()
        assertFalse(UserSession.isVip())
        assertFalse(vip.isFinishing)
        assertEquals("未开通", b.tvTips.text.toString())
        // Once paid, the member entry of type 1 makes STAGE1 a VIP stage. The tip keeps only the
        // date part of the expiry, and the screen shows the wait toast and finishes.
        PayApi.setPaid(listOf(MemberInfo(1, "2099-01-01 00:00:00")))
        b.clPay.performClick()
        assertTrue(UserSession.isStageVip(StageEnum.STAGE1))
        assertEquals("科一：2099-01-01", b.tvTips.text.toString())
        assertEquals("请稍后，将会在5-10s内更新会员信息", ShadowToast.getTextOfLatestToast())
        assertTrue(vip.isFinishing)
    }
}
