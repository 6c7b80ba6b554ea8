/*
 * Runs the profile screen: the user's avatar and name, membership badges, answer and exam
 * statistics with a total/this-week toggle, a grid of tool shortcuts that open other activities,
 * an embedded traffic-restriction child fragment, and a feed ad for non-members. initView builds
 * the views and click handlers, lazyLoadData asks the view model for the tool list, and
 * initDataObserver pushes each LiveData into the views. onResume refreshes membership info,
 * statistics and the ad on every return to the screen. A user-info change event repeats the ad and
 * membership refresh without reloading statistics.
 */
package com.jallenia.drivingtest.ui.mine.fragment

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.obsadex.drivingtest.databinding.FragmentMineBinding
import com.bumptech.glide.Glide
import com.jallenia.ad.startover.AdInit
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.extension.toDate
import com.jallenia.base.util.LogUtil
import com.jallenia.drivingtest.event.UserInfoChangeEvent
import com.jallenia.drivingtest.repository.bean.CarTypeEnum
import com.jallenia.drivingtest.repository.bean.MineToolBean
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.repository.bean.StatisticsResult
import com.jallenia.drivingtest.repository.bean.ToolTypeEnum
import com.jallenia.drivingtest.ui.home.activity.ConfigurationSelectionActivity
import com.jallenia.drivingtest.ui.home.activity.WrongAndCollectActivity
import com.jallenia.drivingtest.ui.login.activity.LoginActivity
import com.jallenia.drivingtest.ui.main.MainViewModel
import com.jallenia.drivingtest.ui.mine.activity.AnswerInfoActivity
import com.jallenia.drivingtest.ui.mine.activity.CompensateActivity
import com.jallenia.drivingtest.ui.mine.activity.CustomerServiceActivity
import com.jallenia.drivingtest.ui.mine.activity.FeedbackActivity
import com.jallenia.drivingtest.ui.mine.activity.PersonActivity
import com.jallenia.drivingtest.ui.mine.activity.SetActivity
import com.jallenia.drivingtest.ui.mine.activity.ThreeForcesTestActivity
import com.jallenia.drivingtest.ui.mine.activity.TranscriptsActivity
import com.jallenia.drivingtest.ui.mine.activity.VipActivity
import com.jallenia.drivingtest.ui.mine.adapter.MineToolsAdapter
import com.jallenia.drivingtest.ui.mine.viewmodel.MineFragmentViewModel
import com.jallenia.drivingtest.view.decoration.GridDividerItemDecoration
import com.cszsdrivingtest.note.R
import com.gyf.immersionbar.ImmersionBar
import com.traffic.fragment.TrafficRestrictionFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.dpToPx
import unnamed.UserSession
import unnamed.VipStateConfig
import unnamed.gone
import unnamed.invisible
import unnamed.span
import unnamed.text
import unnamed.visible

class MineFragment : BaseLazyFragment<MineFragmentViewModel, FragmentMineBinding>() {
    
    companion object {
        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }
    
    override fun getLayoutId(): Int {
        return R.layout.fragment_mine
    }
    
    override fun regEvent(): Boolean {
        return true
    }
    
    /**
     * Created in initView and read later by the list observer and by the item-click binding, which
     * is why both use safe calls.
     */
    private var toolsAdapter: MineToolsAdapter? = null

    /**
     * 通过activity共享mainViewModel
     */
    private val mainViewModel: MainViewModel
            by lazy {
                // Scoped to the host activity, so this is the same MainViewModel instance the
                // activity and its other fragments use. It is created on first access, which must
                // happen while the fragment is attached, or requireActivity throws.
                ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
            }
    
    override fun initView() {
        // Makes the status bar transparent with light icons; titleBar offsets the ll header so it
        // sits below the status bar instead of under it.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).titleBar(mDataBinding.ll).init()

        val restrictFormFragment = TrafficRestrictionFragment.newInstance("限行",null)
        // replace, not add, so any fragment already in frame_ll is removed first and a second
        // initView does not stack two copies.
        childFragmentManager.beginTransaction()
            .replace(R.id.frame_ll,restrictFormFragment)
            .commit()

        mDataBinding.recycleView.let {
            // Four columns; the decoration's column count must match the span count here, or the
            // dividers are spaced for the wrong grid.
            it.layoutManager = GridLayoutManager(requireContext(), 4)
            it.addItemDecoration(GridDividerItemDecoration(4,dpToPx(9),dpToPx(10)))
            toolsAdapter = MineToolsAdapter()
            it.adapter = toolsAdapter
        }
        
        //跳转个人信息
        mDataBinding.llNickName.setOnClickListener {
            if (!UserSession.isLogin()) {
                startActivity(Intent(requireContext(), LoginActivity::class.java))
            } else {
                startActivity(Intent(requireContext(), PersonActivity::class.java))

            }
        }
        
        //跳转个人信息
        mDataBinding.tvTips.setOnClickListener {
            // The tips text and the avatar forward to the nickname row, so the login-or-profile
            // choice lives in one handler.
            mDataBinding.llNickName.performClick()
        }
        mDataBinding.ivAvatar.setOnClickListener {
            mDataBinding.llNickName.performClick()
        }
        
        mDataBinding.tvOpenVip.setOnClickListener {
            VipActivity.startActivity(
                requireContext(),
                StageEnum.STAGE1
            )
        }
        
        // Must run after toolsAdapter is assigned above; bindClickListeners sets the item listener
        // through a safe call, and an earlier call would skip it without error.
        bindClickListeners()
    }
    
    
    override fun lazyLoadData() {
        // The tool list is loaded once, on the first lazy load. Statistics are reloaded on every
        // onResume instead.
        mViewModel.loadTools()
    }

    override fun initDataObserver() {
        mViewModel.getToolList().observe(this) {
            toolsAdapter?.setList(it)
        }
        mViewModel.getTotalSelected().observe(this) {
            // true means the cumulative tab (tvSbj1) is selected. The selected tab gets the solid
            // fill and the dark text, and the other tab is cleared. The cached value of the
            // matching statistics LiveData is shown at once, so switching tabs needs no new
            // request. If nothing has arrived yet, value is null and the old numbers stay until
            // the observers below fire.
            if (it) {
                mDataBinding.tvSbj1.apply {
                    getShapeBuilder()?.setShapeSolidColor(Color.parseColor("#FFFFFF"))?.into(this)
                    setTextColor(Color.parseColor("#FF333333"))
                }
                mDataBinding.tvSbj4.apply {
                    getShapeBuilder()?.setShapeSolidColor(Color.parseColor("#00000000"))?.into(this)
                    setTextColor(Color.parseColor("#999999"))
                }
                mViewModel.getTotalStatistics().value?.let {
                    showStatistics(it)
                }
            } else {
                mDataBinding.tvSbj4.apply {
                    getShapeBuilder()?.setShapeSolidColor(Color.parseColor("#FFFFFF"))?.into(this)
                    setTextColor(Color.parseColor("#FF333333"))
                }
                mDataBinding.tvSbj1.apply {
                    getShapeBuilder()?.setShapeSolidColor(Color.parseColor("#00000000"))?.into(this)
                    setTextColor(Color.parseColor("#999999"))
                }
                mViewModel.getWeekStatistics().value?.let {
                    showStatistics(it)
                }
            }
        }
        
        mViewModel.getTotalStatistics().observe(this) {
            // Each statistics observer renders only when its own tab is selected, so a late result
            // for the hidden tab cannot overwrite the visible numbers. A null selection counts as
            // the weekly tab here (== true fails, != true passes).
            if (mViewModel.getTotalSelected().value == true) {
                showStatistics(it)
            }
        }
        
        mViewModel.getWeekStatistics().observe(this) {
            if (mViewModel.getTotalSelected().value != true) {
                showStatistics(it)
            }
        }
        
    }
    
    /**
     * 绑定点击事件
     */
    private fun bindClickListeners() {
        // 设置
        mDataBinding.ivSet.setOnClickListener {
            startActivity(Intent(requireContext(), SetActivity::class.java))
        }
        
        // 累计
        mDataBinding.tvSbj1.setOnClickListener {
            mViewModel.selectTotal(true)
        }
        
        // 本周
        mDataBinding.tvSbj4.setOnClickListener {
            mViewModel.selectTotal(false)
        }
        
        mDataBinding.tvSwitch.setOnClickListener {
            val intent = Intent(requireContext(), ConfigurationSelectionActivity::class.java)
            intent.putExtra("FROM_SELECT", true)
            startActivity(intent)
        }

        // The click position indexes the adapter's current data, which the tool-list observer
        // replaces through setList.
        toolsAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as MineToolBean
            when (bean.type) {
                // The boolean picks the mode of WrongAndCollectActivity: true for the wrong-answer
                // list, false for favorites. Both pass the subject currently held by the shared
                // MainViewModel.
                ToolTypeEnum.ERROR_SBJ-> {
                    WrongAndCollectActivity.startActivity(requireContext(),
                        true,
                        getMainViewModel().getCurrentSubject()
                    )
                }

                ToolTypeEnum.FAVORITE -> {
                    WrongAndCollectActivity.startActivity(requireContext(),
                        false,
                        getMainViewModel().getCurrentSubject()
                    )
                }

                ToolTypeEnum.INFO -> { //答题信息的跳转
                    startActivity(Intent(requireContext(), AnswerInfoActivity::class.java))
                }

                ToolTypeEnum.ACHIEVEMENT -> { //成绩单的跳转
                    TranscriptsActivity.startActivity(requireContext(), getMainViewModel().getCurrentSubject())
                }

                ToolTypeEnum.TEST -> {
                    startActivity(Intent(requireContext(), ThreeForcesTestActivity::class.java))
                }

                ToolTypeEnum.FEEDBACK -> { //反馈中心
                    startActivity(Intent(requireContext(), FeedbackActivity::class.java))
                }

                ToolTypeEnum.COMPENSATE -> { //先行赔付
                    startActivity(Intent(requireContext(), CompensateActivity::class.java))
                }
                ToolTypeEnum.KF -> { //客服
                    startActivity(Intent(requireContext(), CustomerServiceActivity::class.java))
                }
                else -> {
                }
            }
        }
    }
    

    @JvmName("mainViewModelOf") private fun getMainViewModel(): MainViewModel {
        return mainViewModel
    }

    /**
     * 是否开始加载过广告
     */
    private var adRequested = false
    
    override fun onResume() {
        super.onResume()
        refreshVipInfo()
        // Runs on every resume, so numbers changed in other screens appear when the user returns.
        mViewModel.loadStatistics()
        refreshAd()
    }
    
    /**
     * 刷新广告
     */
    private fun refreshAd() {
        if (UserSession.isVip()) {
            mDataBinding.flAd.gone()
        } else {
            mDataBinding.flAd.visible()
            // The ad is requested only when the container is empty, none has been requested yet,
            // and the fragment is visible. If it is not visible, the request waits for a later
            // onResume or user-info event. The host context must be an AdBaseActivity, or the cast
            // throws ClassCastException.
            if (mDataBinding.flAd.childCount == 0 && !adRequested) {
                if (isFragmentVisible())
                {
                    adRequested = true
                    (requireContext() as AdBaseActivity<*, *>).adStartFeed(mDataBinding.flAd)
                }

            }
        }
    }
    
    /**
     * 刷新会员信息
     */
    private fun refreshVipInfo() {
        mDataBinding.apply {
            Glide.with(ivAvatar)
                .load(UserSession.getAvatar())
                .centerCrop()
                .error(R.drawable.icon_app_logo)
                .placeholder(R.drawable.icon_app_logo)
                .into(ivAvatar)
            tvNickName.text = UserSession.getNickName()
            
            
            val carType = UserSession.getCarType()
            // Compares only categoryId. A match enables the stage 2 and stage 3 badges below;
            // other car types show only stages 1 and 4.
            val trolley = carType.categoryId == CarTypeEnum.TROLLEY.categoryId
            
            tvMemberTip.text = "我的会员权益(${carType.title})"
            val city = UserSession.getCity()
            tvSbjTitle.text = "${city.name}${carType.title}题库"
            //先隐藏各阶段会员标识
            ivVip1.gone()
            ivVip2.gone()
            ivVip3.gone()
            ivVip4.gone()
            
            if (UserSession.isLogin() && UserSession.isVip()) {
                //获取当前时间
                val nowTime = System.currentTimeMillis()
                //起始时间
                val startTime = UserSession.getStartDate().toDate().time
                //从起始时间到现在经过的时间
                val elapsed =  (nowTime - startTime)
                // Counts whole days since the start date, starting at 1. Example: 36 hours elapsed
                // is 129,600,000 ms, and dividing by 86,400,000 gives 1, so the text says day 2. A
                // start earlier the same day gives day 1. Long division truncates toward zero, so
                // a start up to one day in the future also gives day 1.
                tvTips.text = "陪伴您学车的第${elapsed/(24*60*60*1000)+1}天"
                ivVip1.setBackgroundResource(
                    R.drawable.icon_mine_vip_item_yellow
                )
                ivVip2.setBackgroundResource(
                    R.drawable.icon_mine_vip_item_yellow
                )
                ivVip3.setBackgroundResource(
                    R.drawable.icon_mine_vip_item_yellow
                )
                ivVip4.setBackgroundResource(
                    R.drawable.icon_mine_vip_item_yellow
                )
                
                // Members see a yellow badge only for the stages they hold. Stages 2 and 3 also
                // require the matching car type.
                if (UserSession.isStageVip(StageEnum.STAGE1)) {
                    ivVip1.visible()
                    setStageVisible(StageEnum.STAGE1, true)
                }
                
                if (UserSession.isStageVip(StageEnum.STAGE2) && trolley) {
                    ivVip2.visible()
                    setStageVisible(StageEnum.STAGE2, true)
                }
                
                if (UserSession.isStageVip(StageEnum.STAGE3) && trolley) {
                    ivVip3.visible()
                    setStageVisible(StageEnum.STAGE3, true)
                }
                
                if (UserSession.isStageVip(StageEnum.STAGE4)) {
                    ivVip4.visible()
                    setStageVisible(StageEnum.STAGE4, true)
                }
                // The iv_vip_state view is looked up by id from the root and toggled only when
                // VipStateConfig allows it; otherwise its visibility is left untouched.
                if (VipStateConfig.isShow() )
                {
                    root.findViewById<View>(R.id.iv_vip_state).visible()
                }
                
            } else {
                tvTips.text = "提高正确率,同步答题数据"
                ivVip1.setBackgroundResource(
                    R.drawable.icon_mine_vip_item_grey
                )
                ivVip2.setBackgroundResource(
                    R.drawable.icon_mine_vip_item_grey
                )
                ivVip3.setBackgroundResource(
                    R.drawable.icon_mine_vip_item_grey
                )
                ivVip4.setBackgroundResource(
                    R.drawable.icon_mine_vip_item_grey
                )
                
                // Non-members see grey badges for every stage that applies to the car type, as a
                // preview of what membership would unlock.
                ivVip1.visible()
                
                if (trolley) {
                    ivVip2.visible()
                    ivVip3.visible()
                }
                
                ivVip4.visible()
                if (VipStateConfig.isShow() )
                {
                    root.findViewById<View>(R.id.iv_vip_state).gone()
                }
            }
            
            // Permanent members lose the button but keep its layout space (invisible, not gone).
            // Time-limited members see a renew label, and others see an open label.
            if (UserSession.isPermanentVip()) {
                tvOpenVip.invisible()
            } else {
                if (UserSession.isVip()) {
                    tvOpenVip.text = "会员续费"
                } else {
                    tvOpenVip.text = "开通会员"
                }
                tvOpenVip.visible()
            }
            
            // Runs last, so when payment is off it hides ll3 and ivVipState even if the member
            // branch above just made the state view visible.
            if (!AdInit.isOpenPay())
            {
                ll3.gone()
                ivVipState.gone()
            }
        }
    }
    
    private fun setStageVisible(stage: StageEnum, isShow: Boolean) {
        
    }
    
    /**
     * 统计信息
     */
    private fun showStatistics(statisticsResult: StatisticsResult) {
        // The two rates are styled spans: a plain label followed by the percentage in its own
        // colour, with the numbers appended as they arrive from StatisticsResult.
        mDataBinding.apply {
            //答题数量
            
            tvAnswerNum.text = statisticsResult.answer_num.toString()
            tvAnswerTrueRate.text = span {
                text("正确率")
                span("${statisticsResult.answer_true_rate}%") {
                    color(Color.parseColor("#FFFF0010"))
                }
            }
            tvExamNum.text = statisticsResult.exam_num.toString()
            tvExamPassRate.text = span {
                text("及格率")
                span("${statisticsResult.exam_pass_rate}%") {
                    color(Color.parseColor("#FF00C013"))
                }
            }
        }
    }
    
    
    /**
     * Delivered on the main thread because both refreshes touch views. Statistics are not reloaded
     * here; that happens on the next onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserInfoChangeEvent(event: UserInfoChangeEvent) {
        LogUtil.d("devx", "会员信息发生变化，刷新我的界面")
        
        refreshAd()
        refreshVipInfo()
    }

}
