/*
 * Builds the home screen: a top bar with city, car type, nickname, avatar and VIP entry, and a
 * ViewPager2 of subject tabs whose set depends on the car type. refresh() builds the tab titles,
 * the page fragments, the pager adapter, the page callback and the tab mediator as one unit.
 * onResume calls it again only when the stored car type's category differs from the cached
 * carType. Page selection reports a study stage to the activity-scoped MainViewModel, and a
 * StudyStageEvent moves the pager back the other way. City and question-bank update text arrive
 * both from view model LiveData and from UserSession reads in onResume.
 */
package com.jallenia.drivingtest.ui.home.fragment

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.obsadex.drivingtest.databinding.FragmentHomeBinding
import com.bumptech.glide.Glide
import com.jallenia.ad.startover.AdInit
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.extension.toDate
import com.jallenia.base.extension.toFormatStringYearMonthDay2
import com.jallenia.base.util.MMKVUtil
import com.jallenia.drivingtest.event.LocationEvent
import com.jallenia.drivingtest.event.StudyStageEvent
import com.jallenia.drivingtest.repository.bean.CarTypeEnum
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.home.activity.ChooseCityActivity
import com.jallenia.drivingtest.ui.home.activity.ConfigurationSelectionActivity
import com.jallenia.drivingtest.ui.home.activity.VipProgrammeActivity
import com.jallenia.drivingtest.ui.home.viewmodel.HomeFragmentViewModel
import com.jallenia.drivingtest.ui.login.activity.LoginActivity
import com.jallenia.drivingtest.ui.mine.activity.PersonActivity
import com.cszsdrivingtest.note.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.UserSession
import unnamed.gone
import unnamed.visible

class HomeFragment : BaseLazyFragment<HomeFragmentViewModel, FragmentHomeBinding>() {
    // 标签布局与 ViewPager2 的数据绑定
    private var tabLayoutMediator: TabLayoutMediator? = null
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    // 与宿主 Activity 共享的 MainViewModel
    private val mainViewModel: com.jallenia.drivingtest.ui.main.MainViewModel by lazy {
        // Scoped to the host activity rather than this fragment, so stage updates reach the same
        // MainViewModel instance that the activity and other fragments obtain.
        ViewModelProvider(
            requireActivity()
        ).get(
            com.jallenia.drivingtest.ui.main.MainViewModel::class.java
        )
    }

    /**
     * Captured when the fragment is created; onResume compares its categoryId with the session
     * value to decide whether the tabs must be rebuilt.
     */
    private var carType: CarTypeEnum = UserSession.getCarType()

    private fun openCityPicker() {
        startActivity(Intent(requireContext(), ChooseCityActivity::class.java))
    }

    /**
     * tabTitles and fragments must keep the same length and order, because getItemCount reads the
     * titles while createFragment indexes the fragment list. For example, TROLLEY gives five
     * scrollable tabs, and any other category gives three fixed tabs: subject one, subject four
     * and the license page.
     */
    private fun refresh() {
        // 定义标签的标题列表
        val tabTitles = if (carType.categoryId == CarTypeEnum.TROLLEY.categoryId) arrayListOf("科目一", "科目二", "科目三", "科目四", "拿本")
        else arrayListOf("科目一", "科目四", "拿本")

        // 定义对应 Tab 位置的 Fragment 实例列表
        val fragments = if (carType.categoryId == CarTypeEnum.TROLLEY.categoryId) {
            mDataBinding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
            listOf(
                SubjectOneFragment.newInstance(),
                SubjectTwoFragment.newInstance(),
                SubjectThreeFragment.newInstance(),
                SubjectFourFragment.newInstance(),
                DrivingLicenseFragment.newInstance()
            )
        } else {
            mDataBinding.tabLayout.tabMode = TabLayout.MODE_FIXED
            listOf(
                SubjectOneFragment.newInstance(),
                SubjectFourFragment.newInstance(),
                DrivingLicenseFragment.newInstance()
            )
        }

        // 解除之前的 TabLayoutMediator
        tabLayoutMediator?.detach()

        // 让 ViewPager2 保留全部页面
        mDataBinding.viewPager2.offscreenPageLimit = fragments.size

        // 初始化 ViewPager2 的适配器
        val viewPagerAdapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun getItemCount(): Int = tabTitles.size

            override fun createFragment(position: Int): Fragment = fragments[position]
        }
        mDataBinding.viewPager2.adapter = viewPagerAdapter

        // 监听 ViewPager2 的页面切换事件 (the previous tabs' callback is dropped first)
        pageChangeCallback?.let { mDataBinding.viewPager2.unregisterOnPageChangeCallback(it) }
        mDataBinding.viewPager2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Only the subject one and subject four tabs report a stage; subject two, subject
            // three and the license tab leave the shared stage unchanged. If the title is absent,
            // indexOf returns -1, which never matches a position.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                when (position) {
                    // Subject four is at 3 in the five-tab layout and at 1 in the three-tab one.
                    0 -> mainViewModel.updateStudyStage(StageEnum.STAGE1)
                    tabTitles.indexOf("科目四") -> mainViewModel.updateStudyStage(StageEnum.STAGE4)
                }
            }
        }.also { pageChangeCallback = it })

        // 将 TabLayout 和 ViewPager2 进行绑定
        tabLayoutMediator = TabLayoutMediator(mDataBinding.tabLayout, mDataBinding.viewPager2) { tab, position ->
            // 设置每个 Tab 的标题
            tab.text = tabTitles[position]
        }

        // 完成 TabLayoutMediator 的设置
        tabLayoutMediator?.attach()
    }


    override fun initDataObserver() {
        mViewModel.getCityLiveData().observe(this){
            mDataBinding.tvLocation.text = it.name
        }
        // Writes the text only when the update flag is true and a stored update time exists;
        // onResume builds the same text from the same stored time.
        mViewModel.getUpdateLiveData().observe(this) { hasUpdated ->
            if (hasUpdated && UserSession.getQuestionBankUpdateTime().isNotEmpty()) {
                mDataBinding.tvUpdate.text = "已更新至${UserSession.getQuestionBankUpdateTime().toDate().toFormatStringYearMonthDay2()}最新题库"
            }
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    override fun regEvent(): Boolean {
        return true
    }

    override fun initView() {

        // 设置沉浸式状态栏
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(false)
            .titleBar(mDataBinding.rlTop)
            .init()

        // 显示应用名称
        mDataBinding.tvLoaction.text = getString(R.string.app_name)

        // 配置 ViewPager2 和 TabLayout 的关联
        refresh()
        // Must run after refresh(), because the VIP listener reads the tabs and pager current item
        // that refresh() sets up.
        bindClickListeners()

        // 设置位置信息显示为 "全国"
        mDataBinding.tvLocation.text = "全国"
        // Gives the view model the car type that is current when the view is first built; later
        // changes are picked up in onResume.
        mViewModel.updateCarType(UserSession.getCarType())
    }


    private fun bindClickListeners() {
        with(mDataBinding) {
            tvLocation.setOnClickListener { openCityPicker() }
            tvCarType.setOnClickListener {
                startActivity(
                    Intent(
                        requireContext(),
                        ConfigurationSelectionActivity::class.java
                    )
                )
            }
            llNickName.setOnClickListener {
                if (!UserSession.isLogin()) {
                    startActivity(Intent(requireContext(), LoginActivity::class.java))
                } else {
                    startActivity(Intent(requireContext(), PersonActivity::class.java))
                }
            }
            // The tips text and the avatar forward to llNickName, so all three share its
            // login-or-profile routing.
            tvTips.setOnClickListener { llNickName.performClick() }
            ivAvatar.setOnClickListener { llNickName.performClick() }
            // Any page except subject four's passes true.
            tvVip.setOnClickListener { VipProgrammeActivity.startActivity(requireContext(), tabLayout.getTabAt(viewPager2.currentItem)?.text != "科目四") }
        }
    }

    override fun lazyLoadData() {
        mViewModel.loadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectedStudyCarStageEnumEvent(event: StudyStageEvent) {
        // The car type is read from the session when the delayed block runs, 500 ms after the
        // event, not when the event arrives. Indices follow the lists in refresh(): with TROLLEY,
        // STAGE0 and STAGE1 go to 0 and STAGE2, STAGE3 and STAGE4 go to 1, 2 and 3. With another
        // car type, STAGE4 goes to 1 and every other stage, including STAGE2 and STAGE3, goes to
        // 0.
        mDataBinding.viewPager2.postDelayed({
            if (UserSession.getCarType() == CarTypeEnum.TROLLEY) {
                when (event.studyCarStageEnum) {
                    StageEnum.STAGE1, StageEnum.STAGE0 -> mDataBinding.viewPager2.setCurrentItem(0) // 科目一
                    StageEnum.STAGE2 -> mDataBinding.viewPager2.setCurrentItem(1) // 科目二
                    StageEnum.STAGE3 -> mDataBinding.viewPager2.setCurrentItem(2) // 科目三
                    StageEnum.STAGE4 -> mDataBinding.viewPager2.setCurrentItem(3) // 科目四
                    else -> {}
                }
            } else {
                when (event.studyCarStageEnum) {
                    StageEnum.STAGE4 -> mDataBinding.viewPager2.setCurrentItem(1) // 科目四
                    else -> mDataBinding.viewPager2.setCurrentItem(0) // 科目一
                }
            }
        }, 500)
    }

    override fun onResume() {
        super.onResume()
        // Checking here means a car type chosen on another screen rebuilds the tabs on return, for
        // example from five tabs to three.
        val currentCarType = UserSession.getCarType()
        if (currentCarType.categoryId != carType.categoryId) {
            carType = currentCarType
            refresh()
        }

        with(mDataBinding){
            //显示头像
            Glide.with(this.ivAvatar)
                .load(UserSession.getAvatar())
                .centerCrop()
                .error(R.drawable.icon_app_logo)
                .placeholder(R.drawable.icon_app_logo)
                .into(this.ivAvatar)

            //显示昵称
            tvNickName.text = UserSession.getNickName()
             if (UserSession.isLogin()) {
              tvTips.gone()
             }else {
                tvTips.visible()
                tvTips.text = "登录后享受完整权益"
            }

            val currentCarType = UserSession.getCarType()
            tvCarType.text = "${currentCarType.title}(${currentCarType.licensePlate})"

            // 更新显示
            if (UserSession.getQuestionBankUpdateTime().isNotEmpty()) {
                mDataBinding.tvUpdate.text = "已更新至${UserSession.getQuestionBankUpdateTime().toDate().toFormatStringYearMonthDay2()}最新题库"
            }

            // 更新位置信息
            val location = UserSession.getCity()
            mDataBinding.tvLocation.text = location.name
            // An id of 0 only shows the stored name and skips the view model city update.
            if (location.id != 0) mViewModel.updateCity(location,requireContext())

            // When AdInit.isOpenPay() is false, the VIP button's text is replaced.
            if (!AdInit.isOpenPay()) tvVip.text = "专项训练"
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLocationEvent(event: LocationEvent) {
        // Only the first LocationEvent changes the stored flag; later events find it already true,
        // and the event's contents are not read.
        if (!MMKVUtil.get("is_show_login_rights",false)) {
            MMKVUtil.save("is_show_login_rights",true)
        }
    }

    companion object {
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }
}
