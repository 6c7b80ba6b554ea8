/*
 * Provides a base activity that wires a view model, a layout, EventBus registration, a main-thread
 * handler, a coroutine scope and ad calls into one fixed startup order. onCreate binds the ad
 * delegate and may start an interstitial. It then sets the layout from an intent extra or
 * getLayoutId, creates the view model and runs initVar, initView, initDataObserver and loadData in
 * that order. Leaving through finish or back stores in InterstitialFlag whether an interstitial is
 * wanted, and the next onResume that sees the flag clears it and shows one. onDestroy unregisters
 * from EventBus, cancels the coroutine scope and drops pending handler messages.
 */
package com.melneno.base

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.jallenia.ad.SQAdManager
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.greenrobot.eventbus.EventBus
import unnamed.AdHost
import unnamed.AdHostDelegate
import unnamed.InterstitialFlag
import kotlin.coroutines.CoroutineContext

/**
 * VM is the view model type, and ViewModelProvider creates it from the class that
 * getViewModelClass returns.
 */
abstract class BaseLibActivity<VM : BaseLibViewModel<*>> : AppCompatActivity(), AdHost, CoroutineScope {

    protected lateinit var viewModel: VM
    private var dark = false
    private var lastClassName: String? = null
    private var lastStartTime: Long = 0
    /**
     * AdHost calls are forwarded to this delegate, which onCreate binds to the activity before any
     * ad is requested.
     */
    private val adManager = AdHostDelegate()

    /**
     * 异步处理
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Pins fontScale to 1 on every read, so the system font size setting does not scale text; the
     * configuration is only rewritten when it differs.
     */
    override fun getResources(): Resources {
        val res = super.getResources()
        val config = res.configuration
        if (config.fontScale != 1f) {//非默认值
            config.fontScale = 1f
            res.updateConfiguration(config, res.displayMetrics)
        }
        return res
    }


    protected abstract fun getViewModelClass(): Class<VM>
    /**
     * Main-thread scope behind coroutineContext; the getter reads it at call time, so declaring it
     * after the getter is fine.
     */
    private val scope = MainScope()
    val isDark: Boolean
        get() = dark

    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        // A start that fails the repeat check is dropped silently and delivers no result.
        if (startActivitySelfCheck(intent)) {
            super.startActivityForResult(intent, requestCode, options)
        }
    }

    /**
     * 开启 activity 自检，是否可以开启
     */
    protected fun startActivitySelfCheck(intent: Intent): Boolean {
        // 禁止启动多次
        var result = true
        val cmpName = intent.component
        val className = if (cmpName == null) {
            val action = intent.action
            // An intent with neither component nor action is always allowed and leaves the
            // last-start record unchanged.
            action ?: return true
        } else {
            cmpName.className
        }

        //intent 相同
        if (className == lastClassName && lastStartTime >= SystemClock.uptimeMillis() - 500) {
            result = false
        }

        // The record is updated even for a refused start, so taps every 300 ms keep moving the
        // window forward and all stay blocked.
        lastClassName = className
        lastStartTime = SystemClock.uptimeMillis()
        return result
    }

    protected open fun init(){
        initVar()
        initView()
    }

    protected open fun initVar() {

    }

    protected abstract fun initView()

    open fun regEvent() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initAdHelper(this)
        if (enterLoadInterstitialAd()) {
            adStartInterstitial({
            }, {
            }, {

            })
        }
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(true, 0.2f)
            .init()
        // A non-zero layoutResID extra overrides getLayoutId; a missing extra reads as 0 and falls
        // back to it.
        val layoutResId = intent.getIntExtra("layoutResID", 0)
        dark = intent.getBooleanExtra("darkID", false)
        setContentView(if (layoutResId == 0) getLayoutId() else layoutResId)
        // Created after setContentView and before init, so initView, initDataObserver and loadData
        // can all use viewModel.
        viewModel = ViewModelProvider(this).get(getViewModelClass())
        init()
        initDataObserver()
        loadData()
        if (regEvent()) {
            // The check keeps a second register call from throwing when the instance is already
            // subscribed.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        }
    }

    protected abstract fun getLayoutId(): Int

    protected open fun loadData() {

    }

    protected abstract fun initDataObserver()

    override fun onDestroy() {
        if (regEvent()) {
            if (EventBus.getDefault().isRegistered((this))) {
                EventBus.getDefault().unregister((this))
            }

        }
        // CoroutineScope.cancel acts on this class's coroutineContext, so all coroutines launched
        // on the activity stop here.
        cancel()
        // Clearing the queue keeps delayed messages from reaching handleMessage after destruction.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun adStartRewardVideo(
        showAd: Boolean,
        onShow: () -> Unit,
        onReward: () -> Unit,
        inValid: () -> Unit,
        always: () -> Unit,
        force: Boolean
    ) {
        adManager.adStartRewardVideo(showAd, onShow, onReward, inValid, always, force)
    }

    override fun adStartInterstitial(
        onShow: () -> Unit,
        onClose: () -> Unit,
        onLoaded: () -> Unit
    ) {
        adManager.adStartInterstitial(onShow, onClose, onLoaded)
    }

    open fun initAdHelper(fragmentActivity: FragmentActivity) {
        adManager.bindActivity(fragmentActivity)
    }

    open fun enterLoadInterstitialAd() = false

    override fun finish() {
        // The flag is read and cleared by the onResume of the activity shown next, which then
        // starts the interstitial.
        InterstitialFlag.setPending(outLoadInterstitialAd())
        super.finish()
    }

    override fun onBackPressed() {
        InterstitialFlag.setPending(outLoadInterstitialAd())
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        if (InterstitialFlag.isPending()) {
            // Cleared before the ad call, so one pending request yields one interstitial.
            InterstitialFlag.setPending(false)
            adStartInterstitial({
            }, {
            }, {

            })
        }
        if (SQAdManager.isFromBack()) {
            fromBack()
        }
    }

    open fun outLoadInterstitialAd() = false
    open fun fromBack(){
    }

    /**
     * Created on first use on the main looper; each message goes to handleMessage, and its result
     * tells Handler whether the message was consumed.
     */
    protected val mHandler by lazy {
        Handler(Looper.getMainLooper(),
            Handler.Callback {
                handleMessage(it)
            }
        )
    }

    /**
     * Returning false leaves the message unhandled, so Handler falls back to its own
     * handleMessage.
     */
    protected open fun handleMessage(msg: Message): Boolean {
        return false
    }

    companion object
}
