/*
 * Provides a base fragment that inflates a layout chosen by arguments or getLayoutId, obtains a
 * view model and defers subclass setup to the first resume of each view. onCreateView binds the ad
 * delegate to the host activity and inflates the root view. onViewCreated creates viewModel, so it
 * is ready before lazyInit runs initVar, initView, initDataObserver, loadData and the optional
 * EventBus registration. firstLoad is cleared in lazyInit and set again in onDestroyView, which
 * limits that setup to once per view. onDestroy unregisters from EventBus and cancels the
 * coroutine scope.
 */
package com.melneno.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.jallenia.ad.rewardvideo.getClazz
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.greenrobot.eventbus.EventBus
import unnamed.AdHost
import unnamed.AdHostDelegate
import kotlin.coroutines.CoroutineContext

abstract class BaseLibFragment<VM : BaseLibViewModel<*>> : Fragment(), AdHost, CoroutineScope {
    protected lateinit var viewModel: VM
    private val adManager = AdHostDelegate()
    private val scope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    private var rootView: View? = null
    private var isDark = false
    private val className = this::class.java.simpleName
    /**
     * True until lazyInit has run for the current view.
     */
    private var firstLoad = true

    open fun regEvent() = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Binds ads to the host activity, so requireActivity throws if the fragment is detached.
        initAdHelper(requireActivity())
        // Missing arguments give null and a 0 value is treated the same; both fall back to
        // getLayoutId.
        val layoutResId = arguments?.getInt("layoutResID", 0)
        // The dark flag comes from the isDark argument and is false when arguments or the key are
        // absent.
        this.isDark = arguments?.getBoolean("isDark", false) ?: false
        rootView = if (layoutResId != null&&layoutResId!=0) {
            LayoutInflater.from(requireContext()).inflate(layoutResId, null)
        } else {
            LayoutInflater.from(requireContext()).inflate(getLayoutId(), null)
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned here, before the first onResume, so every step in lazyInit can use viewModel.
        viewModel = ViewModelProvider(this).get(getClazz(this))
    }

    override fun onResume() {
        super.onResume()
        // Setup runs on the first resume of each view, so work is deferred until the fragment is
        // actually shown.
        if (firstLoad) {
            lazyInit()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A new view, e.g. back from the back stack, is set up again on its first resume.
        firstLoad = true
    }

    private fun lazyInit() {
        // Cleared first, so a later resume of the same view never repeats the setup.
        firstLoad = false
        initVar()
        initView()
        initDataObserver()
        loadData()
        if (regEvent()) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        }
    }
    override fun onDestroy() {
        if (regEvent()) {
            // Runs only when regEvent is true, matching the registration done in lazyInit.
            EventBus.getDefault().unregister((this))
        }
        // Stops every coroutine launched on this fragment's coroutineContext.
        cancel()
        super.onDestroy()
    }

    protected open fun initVar() {

    }

    protected abstract fun initView()

    protected open fun loadData() {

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

    protected abstract fun getLayoutId(): Int

    protected abstract fun initDataObserver()

    companion object
}
