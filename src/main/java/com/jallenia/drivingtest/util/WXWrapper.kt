package com.jallenia.drivingtest.util

import android.content.Context
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/** Sends WeChat login and pay requests through the OpenSDK; without the WeChat app they go nowhere. */
class WXWrapper(private val context: Context) {
    fun sendAuthRequest(state: String) =
        api(APP_ID).sendReq(SendAuth.Req().also { it.scope = "snsapi_userinfo"; it.state = state })

    fun pay(req: PayReq) = api(req.appId).sendReq(req)

    private fun api(appId: String) = WXAPIFactory.createWXAPI(context, appId, true).apply { registerApp(appId) }

    private companion object { const val APP_ID = "YOUR_APP_ID" }
}
