/*
 * Shows a three-column grid of driving-license entries above an optional feed ad. initView asks
 * the view model to load the list and installs the adapter, and the observer in initDataObserver
 * pushes each loaded list into that adapter. A tap opens the tapped entry's url in
 * WebViewActivity. Each onResume decides whether the ad slot is hidden or filled, and adRequested
 * limits the ad request to one per fragment instance.
 */
package com.jallenia.drivingtest.ui.home.fragment

import androidx.recyclerview.widget.GridLayoutManager
import com.obsadex.drivingtest.databinding.FragmentDrivingLicenseBinding
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.drivingtest.event.AdRefreshEvent
import com.jallenia.drivingtest.ui.home.adapter.DrivingLicenseAdapter
import com.jallenia.drivingtest.ui.home.viewmodel.DrivingLicenseViewModel
import com.jallenia.drivingtest.ui.web.WebViewActivity
import com.jallenia.drivingtest.view.decoration.GridDividerItemDecoration
import com.cszsdrivingtest.note.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.dpToPx
import unnamed.UserSession
import unnamed.gone
import unnamed.visible

class DrivingLicenseFragment :
    BaseLazyFragment<DrivingLicenseViewModel, FragmentDrivingLicenseBinding>() {

    private var adapter: DrivingLicenseAdapter? = null
    /**
     * Set once the feed ad has been requested and never cleared, so later resumes do not request
     * again even if the slot is still empty.
     */
    private var adRequested = false

    // 无广告时隐藏广告位，否则在页面可见且尚未加载时请求一次信息流广告
    private fun showFeedAd() {
        if (UserSession.isAdFree()) {
            mDataBinding.flAd.gone()
        } else {
            mDataBinding.flAd.visible()
            // All three checks must pass: a filled slot, an earlier request or a fragment that is
            // not visible each skip the request. The host must be an AdBaseActivity, or the cast
            // below throws.
            if (mDataBinding.flAd.childCount == 0 && !adRequested && isVisible) {
                adRequested = true
                (requireContext() as AdBaseActivity<*, *>).adStartFeed(mDataBinding.flAd)
            }
        }
    }

    override fun regEvent(): Boolean {
        return true
    }

    override fun initDataObserver() {
        mViewModel.getLicenseListData().observe(this){
            adapter?.setList(it)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_driving_license
    }

    override fun lazyLoadData() {
    }


    override fun initView() {
        mViewModel.loadLicenseList()

        // The 3 spans here and the 3 passed to the divider decoration below are kept equal, so
        // change them together.
        mDataBinding.recycleView.layoutManager = GridLayoutManager(requireContext(), 3)
        mDataBinding.recycleView.addItemDecoration(
            GridDividerItemDecoration(3, dpToPx(10), 0)
        )
        adapter = DrivingLicenseAdapter()
        mDataBinding.recycleView.adapter = adapter

        // An entry whose url is null does nothing when tapped.
        adapter?.setOnItemClickListener { _, _, position ->
            adapter?.getItem(position)?.url?.let {
                WebViewActivity.startActivity(requireContext(), it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        showFeedAd()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun adRefreshEvent(event: AdRefreshEvent) {
        lazyLoadData()
    }

    companion object Factory {
        fun newInstance(): DrivingLicenseFragment {
            return DrivingLicenseFragment()
        }
    }

}
