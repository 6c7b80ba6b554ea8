/*
 * Tests the phone-and-code login on a LoginActivity built directly. The agreement must be ticked
 * before anything else, through ivAgree and then the tv_back button of the dialog it opens. The
 * code sent by the get-code tap is taken as the last six characters of the latest "SmsGateway" log
 * entry. A wrong code must be rejected. The right code logs in, sets a nickname from the phone
 * number, posts one UserInfoChangeEvent and finishes the screen.
 */
package com.jallenia.drivingtest.ui.login

import com.cszsdrivingtest.note.R
import com.jallenia.drivingtest.event.UserInfoChangeEvent
import com.jallenia.drivingtest.ui.login.activity.LoginActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import unnamed.UserSession

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    private val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    private val b = login.mDataBinding
    private fun toast() = ShadowToast.getTextOfLatestToast()

    private fun agree() {
        b.ivAgree.performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tv_back).performClick()
    }

    @Test fun agreementFirstThenAValidPhone() {
        b.etPhone.setText("13800001234"); b.etCode.setText("123456")
        b.tvLogin.performClick()
        // Even with both fields filled, login is refused until the agreement is ticked.
        assertEquals("请先勾选同意相关协议", toast())
        agree()
        b.etPhone.setText("1380000")
        b.tvGetCode.performClick()
        assertEquals("请输入正确的手机号", toast())
        // A seven-digit number is rejected and no countdown starts, so the button still reads 获取.
        assertEquals("获取", b.tvGetCode.text.toString())
    }

    @Test fun onlyTheIssuedCodeLogsIn() {
        val events = mutableListOf<Any>()
        val listener = object { @Subscribe fun on(e: UserInfoChangeEvent) { events += e } }
        EventBus.getDefault().register(listener)
        agree()
        b.etPhone.setText("13800001234")
        b.tvGetCode.performClick()
        // A valid number starts the 60-second countdown on the button.
        assertEquals("60S", b.tvGetCode.text.toString())
        val code = ShadowLog.getLogsForTag("SmsGateway").last().msg.takeLast(6)
        // The wrong code is chosen so it can never equal the issued one.
        b.etCode.setText(if (code == "000000") "111111" else "000000")
        b.tvLogin.performClick()
        assertEquals("验证码错误", toast())
        assertFalse(UserSession.isLogin())
        b.etCode.setText(code)
        b.tvLogin.performClick()
        assertTrue(UserSession.isLogin())
        // The nickname is 用户 followed by the phone's last four digits.
        assertEquals("用户1234", UserSession.getNickName())
        assertEquals(1, events.size)
        assertTrue(login.isFinishing)
        // EventBus.getDefault() is process-wide, so the listener is removed so it does not receive
        // events from other tests.
        EventBus.getDefault().unregister(listener)
    }
}
