package com.jallenia.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.jallenia.ad.rewardvideo.getClazz
import org.greenrobot.eventbus.EventBus
import unnamed.AdHostDelegate

/**
 * Base of every page: binding and view model from the type arguments; views, observers and data
 * are set up on the first resume, when the page is first shown.
 */
abstract class BaseLazyFragment<VM : BaseViewModel<*>, DB : ViewDataBinding> : Fragment() {
    lateinit var mViewModel: VM
    lateinit var mDataBinding: DB
    private var firstResume = true

    abstract fun getLayoutId(): Int
    abstract fun initView()
    abstract fun initDataObserver()
    abstract fun lazyLoadData()
    open fun regEvent() = false

    /** Resumed and not hidden, so the user sees it. */
    @get:JvmName("fragmentVisible")
    val isFragmentVisible get() = isResumed && !isHidden
    fun isFragmentVisible() = isFragmentVisible

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return mDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel = ViewModelProvider(this).get(getClazz(this))
    }

    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
            initView()
            initDataObserver()
            lazyLoadData()
            if (regEvent() && !EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        if (regEvent() && EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    fun startRewardVideoAD(onRewardFinish: () -> Unit) = AdHostDelegate().apply { bindActivity(requireActivity()) }
        .adStartRewardVideo(true, {}, onRewardFinish, {}, {}, false)
}
