package com.jallenia.drivingtest.repository.api

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jallenia.base.config.AppInfo
import com.jallenia.drivingtest.repository.bean.MemberInfo
import com.jallenia.drivingtest.repository.bean.VipComboModel

/**
 * Stands in for the app server's billing API (WeChat Pay and Alipay orders, member info) and for
 * the Alipay app behind it, none of which can be reached. It answers unpaid: orders are made, but
 * no payment succeeds and member info is empty. Only a test's own call to [setPaid] changes that.
 */
object PayApi {
    private val sp get() = AppInfo.app.getSharedPreferences("pay_api", Context.MODE_PRIVATE)

    /** For tests only: the server reports these memberships and confirms Alipay payments. */
    fun setPaid(members: List<MemberInfo>) = sp.edit().putString("members", Gson().toJson(members)).apply()

    fun memberInfo(): List<MemberInfo> = sp.getString("members", null)
        ?.let { Gson().fromJson<List<MemberInfo>>(it, object : TypeToken<List<MemberInfo>>() {}.type) }.orEmpty()

    /** A WeChat Pay order for the plan; WeChat, which would pay it, is not on the device. */
    fun wechatOrder(combo: VipComboModel): WechatPayBean {
        val now = System.currentTimeMillis()
        return WechatPayBean("YOUR_APP_ID", now.toString(36), "Sign=WXPay", "YOUR_PARTNER_ID", "wx$now", (combo.title + now).hashCode().toString(16), (now / 1000).toString())
    }

    /** Orders the plan and pays it with Alipay: true only when the server confirms the payment. */
    fun alipay(combo: VipComboModel) = memberInfo().isNotEmpty()
}

/** The server's WeChat Pay order, copied field by field into the OpenSDK's PayReq. */
data class WechatPayBean(
    val appid: String, val noncestr: String, val `package`: String, val partnerid: String,
    val prepayid: String, val sign: String, val timestamp: String
)
