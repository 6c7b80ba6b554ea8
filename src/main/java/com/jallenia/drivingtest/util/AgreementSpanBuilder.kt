/*
 * Returns a SpanBuilder receiver lambda that lays out an agreement sentence with two blue
 * clickable titles, each opening WebViewActivity with a "url" extra taken from ProjectJsonConfig.
 * The passed activity is captured by both click handlers and used as the Intent context.
 */
package com.jallenia.drivingtest.util

import android.content.Intent
import com.jallenia.ad.util.ProjectJsonConfig
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.drivingtest.ui.web.WebViewActivity
import com.cszsdrivingtest.note.R

/**
 * 协议文本构建器（可复用）
 */
internal fun AgreementSpanBuilder(activity: AdBaseActivity<*, *>): SpanBuilder.() -> Unit {
    fun SpanBuilder.buildAgreementText() {
        text("查看完整版")
        styled("《服务协议》") {
            color(colorOf(R.color.c3073FF))
            clickable {
                val intent = Intent(activity, WebViewActivity::class.java)
                // The link is read when the title is clicked, not when the text is built.
                intent.putExtra("url", ProjectJsonConfig.serviceLink)
                activity.startActivity(intent)
            }
        }
        text("和")
        styled("《隐私协议》") {
            color(colorOf(R.color.c3073FF))
            clickable {
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra("url", ProjectJsonConfig.policyLink)
                activity.startActivity(intent)
            }
        }
    }
    // Nothing is emitted until a SpanBuilder runs this lambda, and each run emits all four
    // segments again.
    return { buildAgreementText() }
}
