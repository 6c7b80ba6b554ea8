/*
 * Provides a fragment base that inflates a layout, forwards ad calls to an AdHelper and runs
 * subclass setup hooks once per view. The layout comes from the "layoutResID" argument or
 * getLayoutId(), and the view model is fetched in onViewCreated. The first onResume after each
 * view creation runs initVar, initView, initDataObserver and loadData in that order and may
 * register with EventBus. onDestroyView re-arms this, and onDestroy unregisters and cancels
 * coroutines.
 */
package com.talbetix.base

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
import unnamed.AdDelegate
import unnamed.AdHelper
import kotlin.coroutines.CoroutineContext

abstract class BaseLibFragment<VM : BaseLibViewModel<*>> : Fragment(), AdDelegate, CoroutineScope {

    companion object

    protected lateinit var viewModel: VM

    private var rootView: View? = null
    private var isDark = false

    /**
     * Both ad overrides below pass their arguments unchanged to this helper, which initAds
     * attaches to the host activity.
     */
    private val adHelper = AdHelper()

    open fun initAds(act: FragmentActivity) {
        adHelper.attach(act)
    }

    override fun showAd(
        isPreload: Boolean,
        onShow: () -> Unit,
        onReward: () -> Unit,
        inValid: () -> Unit,
        always: () -> Unit,
        isCloseable: Boolean
    ) = adHelper.showAd(
        isPreload,
        onShow,
        onReward,
        inValid,
        always,
        isCloseable
    )

    override fun adStartInterstitial(onShow: () -> Unit, onClose: () -> Unit, onLoaded: () -> Unit) = adHelper.adStartInterstitial(onShow, onClose, onLoaded)

    private val scope = MainScope()
    /**
     * Backed by MainScope, so coroutines launched on this fragment run on the main dispatcher and
     * all stop when onDestroy cancels it.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private val className = javaClass.simpleName
    private var firstResume = true

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        initAds(requireActivity())
        // Null when there are no arguments; 0 also means no override, and both fall back to
        // getLayoutId().
        val layoutResID = arguments?.getInt("layoutResID", 0)
        isDark = arguments?.getBoolean("isDark", false) == true

        val view = if (layoutResID != 0 && layoutResID != null) {
            LayoutInflater.from(requireContext()).inflate(layoutResID, null)
        } else {
            LayoutInflater.from(requireContext()).inflate(getLayoutId(), null)
        }
        rootView = view

        return view
    }

    override fun onDestroy() {
        if (regEvent()) {
            EventBus.getDefault().unregister(this)
        }
        cancel()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Initialization on the first resume of each view
        if (firstResume) {
            firstResume = false

            initVar()
            initView()
            initDataObserver()
            loadData()
            if (regEvent()) {
                // The first-resume block runs again for every new view while registration lasts
                // until onDestroy, and EventBus throws on a second register, hence this check.
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A new view, e.g. back from the back stack, is initialized again on its first resume.
        firstResume = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned after onCreateView, so viewModel is not yet usable while the view is inflated.
        viewModel = ViewModelProvider(this).get(getClazz(this))
    }

    protected abstract fun getLayoutId(): Int

    protected open fun initVar() {}

    protected abstract fun initView()

    protected abstract fun initDataObserver()

    protected open fun loadData() {}

    open fun regEvent(): Boolean {
        return false
    }
}
