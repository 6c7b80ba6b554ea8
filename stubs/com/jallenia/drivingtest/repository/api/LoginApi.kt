package com.jallenia.drivingtest.repository.api

import android.util.Log
import kotlin.random.Random

/**
 * Stands in for the app server's sign-in API (SMS code and WeChat login), which cannot be reached.
 * It issues a code per phone, logs it under the tag "SmsGateway" as an SMS gateway would, and
 * accepts only that code for that phone; a WeChat auth code becomes a WeChat user.
 */
object LoginApi {
    private val codes = HashMap<String, String>()

    fun sendSmsCode(phone: String) {
        val code = Random.nextInt(100000, 1000000).toString()
        codes[phone] = code
        Log.i("SmsGateway", "to $phone: 【驾考笔记】您的验证码是$code")
    }

    /** The phone's user, or null when [code] is not the one issued to [phone]. A code is used once. */
    fun loginWithSms(phone: String, code: String): LoginUser? {
        if (codes[phone] != code) return null
        codes.remove(phone)
        return LoginUser("p$phone", "用户" + phone.takeLast(4), null, phone)
    }

    fun loginWithWechat(authCode: String) = LoginUser("wx$authCode", "微信用户", null, null)
}

/** The signed-in user as the server returns it. */
data class LoginUser(val userId: String, val nickname: String, val avatar: String?, val phone: String?)
