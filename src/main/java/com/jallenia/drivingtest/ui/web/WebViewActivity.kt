package com.jallenia.drivingtest.ui.web

import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.cszsdrivingtest.note.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.drivingtest.base.BusinessBaseActivity
import com.obsadex.drivingtest.databinding.ActivityWebviewBinding

/** Shows the web page in the "url" extra, titled by the page. */
class WebViewActivity : BusinessBaseActivity<BaseViewModel<*>, ActivityWebviewBinding>() {
    override fun getLayoutId() = R.layout.activity_webview

    override fun statusBarView(): View = mDataBinding.toolbar.vStatusBar

    override fun initView() {
        mDataBinding.toolbar.ivBack.setOnClickListener { onBackPressed() }
        mDataBinding.webView.run {
            settings.javaScriptEnabled = true
            webViewClient = WebViewClient()
            webChromeClient = object : WebChromeClient() {
                override fun onReceivedTitle(view: WebView, title: String?) {
                    mDataBinding.toolbar.tvTitle.text = title
                }
            }
            loadUrl(intent.getStringExtra("url").orEmpty())
        }
    }

    override fun initDataObserver() {}

    override fun onBackPressed() {
        if (mDataBinding.webView.canGoBack()) mDataBinding.webView.goBack() else super.onBackPressed()
    }

    companion object {
        fun startActivity(context: Context, url: String) =
            context.startActivity(Intent(context, WebViewActivity::class.java).putExtra("url", url))
    }
}
