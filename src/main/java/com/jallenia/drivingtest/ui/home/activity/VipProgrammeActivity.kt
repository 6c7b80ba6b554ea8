/*
 * Shows the VIP study plan as two swipeable pages, one per subject, with two tab labels that
 * switch pages and restyle themselves to mark the selected one. initView sets the titles from
 * AdInit.isOpenPay, fills a ViewPager2 with the two fragments, registers pageChangeListener, wires
 * the tab and open-VIP clicks, and moves to the second page when the Intent asks for it; onDestroy
 * unregisters that listener. onResume rereads the avatar, nickname and per-stage VIP badges from
 * UserSession on every return to the screen and hides the purchase controls when payment is off.
 */
package com.jallenia.drivingtest.ui.home.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.core.graphics.toColorInt
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obsadex.drivingtest.databinding.ActivityVipProgrammeBinding
import com.bumptech.glide.Glide
import com.jallenia.ad.R
import com.jallenia.ad.startover.AdInit
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.home.fragment.VipProgrammeSbjFourFragment
import com.jallenia.drivingtest.ui.home.fragment.VipProgrammeSbjOneFragment
import com.jallenia.drivingtest.ui.mine.activity.VipActivity
import unnamed.UserSession
import unnamed.gone
import unnamed.visible

class VipProgrammeActivity : AdBaseActivity<BaseViewModel<*>, ActivityVipProgrammeBinding>() {

    companion object {
        /**
         * isSbjOne true keeps the first page (VipProgrammeSbjOneFragment); false makes initView
         * move to the second page.
         */
        fun startActivity(context: Context,isSbjOne:Boolean) {
            val intent = Intent(context, VipProgrammeActivity::class.java).apply {
                putExtra("IS_SBJ_ONE", isSbjOne)
            }
            context.startActivity(intent)
        }
    }

    private val textColorGray: Int = Color.parseColor("#82838B")
    private val textColorLight: Int = Color.parseColor("#C1C4CE")
    private val textColorDark: Int = Color.parseColor("#252531")

    override fun initView() {
        mDataBinding.includeTitleBar.apply {

            // Both this title and the heading below change wording depending on whether
            // AdInit.isOpenPay is set.
            tvTitle.text =if (AdInit.isOpenPay) "VIP专属方案" else "专项训练"

            // R here is com.jallenia.ad.R; the drawables and layout elsewhere in this class use
            // the fully qualified com.cszsdrivingtest.note.R.
            tvTitle.setTextColor(resources.getColor(R.color.white))
            tvRight.setTextColor(resources.getColor(R.color.white))
            ivBack.setImageResource(com.cszsdrivingtest.note.R.drawable.icon_back_white)
            ivBack.setOnClickListener { onBackClicked(it) }
        }

        mDataBinding.apply {
            tvTitle.text = if (AdInit.isOpenPay)"VIP专属学习方案" else "专项训练方案"

            // 构造 Fragment 列表并配置 Adapter
            val fragmentList = listOf(
                VipProgrammeSbjOneFragment(),
                VipProgrammeSbjFourFragment()
            )
            viewPager2.adapter = null
            // createFragment returns the instance already built in fragmentList, so the pager has
            // exactly two positions: 0 for subject one and 1 for subject four.
            viewPager2.adapter = object : FragmentStateAdapter(this@VipProgrammeActivity.supportFragmentManager, lifecycle) {
                override fun getItemCount(): Int = fragmentList.size
                override fun createFragment(position: Int): Fragment = fragmentList[position]
            }

            // Registered before the setCurrentItem(1) call below, so that jump also restyles the
            // tabs.
            viewPager2.registerOnPageChangeCallback(pageChangeListener)

            tvSbj1.setOnClickListener { onFirstTabClicked(it) }
            tvSbj4.setOnClickListener { onSecondTabClicked(it) }
            tvOpenVip.setOnClickListener { onOpenVipClicked(it) }
        }

        // The default of true means a missing extra leaves the pager on the first page.
        if (!intent.getBooleanExtra("IS_SBJ_ONE", true)) {
            mDataBinding.viewPager2.setCurrentItem(1)
        }
    }


    private fun onBackClicked(view: View) {
        this.onBackPressed()
    }

    override fun initDataObserver() {

    }


    private fun onFirstTabClicked(view: View) {
       // The tab clicks only change the page; the restyling of both tabs happens in
       // pageChangeListener.
       mDataBinding.viewPager2.setCurrentItem(0)
    }

    private fun onSecondTabClicked(view: View) {
        mDataBinding.viewPager2.setCurrentItem(1)
    }
    /**
     * ViewPager2 页面切换回调
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        // Position 0 highlights tvSbj1 and resets tvSbj4; every other position does the reverse,
        // so with two pages exactly one tab is highlighted at a time. If shapeBuilder is null,
        // only the text color changes.
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            mDataBinding.apply {
                // 重置两个按钮的样式
                if (position == 0) {
                    // 选中 Tab 1

                    tvSbj1.shapeBuilder?.setShapeSolidColor("#FECF85".toColorInt())?.into(tvSbj1)
                    tvSbj1.setTextColor("#73473E".toColorInt())

                    // 取消 Tab 2 样式
                    tvSbj4.shapeBuilder?.setShapeSolidColor("#FFFFFF".toColorInt())?.into(tvSbj4)
                    tvSbj4.setTextColor("#999999".toColorInt())
                } else {
                    // 选中 Tab 2

                    tvSbj4.shapeBuilder?.setShapeSolidColor("#FECF85".toColorInt())?.into(tvSbj4)
                    tvSbj4.setTextColor("#73473E".toColorInt())

                    // 取消 Tab 1 样式
                    tvSbj1.shapeBuilder?.setShapeSolidColor("#FFFFFF".toColorInt())?.into(tvSbj1)
                    tvSbj1.setTextColor("#999999".toColorInt())
                }
            }
        }
    }

    private fun onOpenVipClicked(view: View) {
        // Always opens the purchase screen for STAGE1, whichever tab is selected.
        VipActivity.launcher.startActivity(requireContext(), StageEnum.STAGE1)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the callback registered in initView, so it no longer runs once the activity is
        // destroyed.
        mDataBinding.viewPager2.unregisterOnPageChangeCallback(pageChangeListener)
    }

    override fun onResume() {
        super.onResume()
        mDataBinding.apply {
            // The app logo is shown while the avatar loads and also when it fails to load.
            Glide.with(ivAvatar).load(UserSession.getAvatar()).centerCrop()
                .error(com.cszsdrivingtest.note.R.drawable.icon_app_logo)
                .placeholder(com.cszsdrivingtest.note.R.drawable.icon_app_logo)
                .into(ivAvatar)
            tvNickName.text = UserSession.getNickName()
            // Each stage's badge follows its own check, so a user can show one badge, both badges,
            // or none.
            if (UserSession.isVip(StageEnum.STAGE1)){
                ivVip1.visible()
            }else{
                ivVip1.gone()
            }
            if (UserSession.isVip(StageEnum.STAGE4)){
                ivVip4.visible()
            }else{
                ivVip4.gone()
            }
            // A full VIP gets no open-VIP button; everyone else sees it.
            if (UserSession.isFullVip()){
                tvOpenVip.gone()
            }else{
                tvOpenVip.visible()
            }

            // Runs after the checks above, so with payment off the open-VIP button and ll2 stay
            // hidden even for users who are not full VIP.
            if (!AdInit.isOpenPay){
                tvOpenVip.gone()
                ll2.gone()
            }
        }
    }

    override fun getLayoutId(): Int = com.cszsdrivingtest.note.R.layout.activity_vip_programme

    override fun statusBarView(): View? {
        // The title bar's status-bar view is handed to AdBaseActivity through this override.
        return mDataBinding.includeTitleBar.vStatusBar
    }

}
