package com.jallenia.base.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.jallenia.ad.rewardvideo.getClazz
import com.jallenia.drivingtest.ui.web.WebViewActivity
import org.greenrobot.eventbus.EventBus
import adnetwork.AdNetwork
import unnamed.AdHostDelegate

/**
 * Base of every screen: binding and view model from the type arguments, the status bar, EventBus,
 * the ads, and the 500 ms throttle on starting the same screen twice (as in BaseLibActivity).
 */
abstract class AdBaseActivity<VM : BaseViewModel<*>, DB : ViewDataBinding> : AppCompatActivity() {
    lateinit var mViewModel: VM
    lateinit var mDataBinding: DB
    private val ads = AdHostDelegate()
    private var lastClassName: String? = null
    private var lastStartTime = 0L

    abstract fun getLayoutId(): Int
    abstract fun initView()
    abstract fun initDataObserver()
    open fun loadData() {}
    open fun regEvent() = false
    open fun statusBarView(): View? = null
    open fun statusBarIsDark() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ads.bindActivity(this)
        mDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        mViewModel = ViewModelProvider(this).get(getClazz(this))
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(statusBarIsDark(), 0.2f)
            .apply { statusBarView()?.let { statusBarView(it) } }.init()
        initView()
        initDataObserver()
        loadData()
        if (regEvent() && !EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        if (regEvent() && EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        // Intents with neither a component nor an action are never throttled.
        val className = intent.component?.className ?: intent.action
        val now = SystemClock.uptimeMillis()
        val repeated = className != null && className == lastClassName && lastStartTime >= now - 500
        if (className != null) {
            lastClassName = className
            lastStartTime = now
        }
        if (!repeated) super.startActivityForResult(intent, requestCode, options)
    }

    fun requireContext(): Context = this
    fun requireActivity(): FragmentActivity = this

    fun startRewardVideoAD(onRewardFinish: () -> Unit) =
        ads.adStartRewardVideo(true, {}, onRewardFinish, {}, {}, false)

    fun adStartInterstitial(onShow: () -> Unit = {}, onClose: () -> Unit = {}, onLoaded: () -> Unit = {}) =
        ads.adStartInterstitial(onShow, onClose, onLoaded)

    fun adStartFeed(container: ViewGroup) = AdNetwork.showFeed(container)

    /** Opens the web screen on [url]. */
    fun openWebPage(url: String) = WebViewActivity.startActivity(this, url)
}
