/*
 * Runs the membership purchase screen. loadData asks the view model for the plan list and the
 * member records. The LiveData observers then fill the horizontal plan list, the price button and
 * the membership tips, and onResume repaints the tips from the session's cached records. The user
 * picks a plan and a payment row, which only updates view-model state. Tapping pay checks login
 * first and then starts WeChat or Alipay through the view model; WeChat payment data comes back as
 * a PayReq for WXWrapper. EventBus success events close the screen.
 */
package com.jallenia.drivingtest.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.drivingtest.databinding.ActivityVipBinding
import com.bumptech.glide.Glide
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.config.AppInfo
import com.jallenia.base.extension.toDate
import com.jallenia.base.extension.toFormatStringYearMonthDay
import com.jallenia.base.util.ToastUtil
import com.jallenia.drivingtest.event.PaySuccessEvent
import com.jallenia.drivingtest.event.ZfbPaySuccessEvent
import com.jallenia.drivingtest.repository.bean.MemberInfo
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.repository.bean.VipComboModel
import com.jallenia.drivingtest.ui.login.activity.LoginActivity
import com.jallenia.drivingtest.ui.mine.adapter.VipAdapter
import com.jallenia.drivingtest.ui.mine.viewmodel.VipActivityViewModel
import com.jallenia.drivingtest.ui.web.WebViewActivity
import com.jallenia.drivingtest.util.WXWrapper
import com.jallenia.drivingtest.util.click
import com.cszsdrivingtest.note.R
import com.tencent.mm.opensdk.modelpay.PayReq
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import java.math.BigDecimal
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DimensionUtils
import unnamed.dpToPx
import unnamed.PayConfig
import unnamed.UserSession
import unnamed.gone
import unnamed.span
import unnamed.visible

class VipActivity : AdBaseActivity<VipActivityViewModel, ActivityVipBinding>() {
    /**
     * Created in initView, so it is null before then; every use goes through a safe call.
     */
    private var adapter: VipAdapter? = null

    /**
     * Observers only paint results; the requests that feed them are started in loadData.
     */
    override fun initDataObserver() {
        mViewModel.comboListData.observe(this){list->
            adapter?.setList(list)
            // An empty list leaves the pay button text unchanged; otherwise the first plan's price
            // is shown.
            if (list.isNotEmpty()) {
                showComboPrice(list[0])
            }
        }

        // Copies the server's WeChat order fields one to one into a PayReq; the field named
        // package is backticked because package is a Kotlin keyword.
        mViewModel.wechatPayData.observe(this){payBean->
            val request = PayReq().apply {
                appId = payBean.appid
                nonceStr = payBean.noncestr
                packageValue = payBean.`package`
                partnerId = payBean.partnerid
                prepayId = payBean.prepayid
                sign = payBean.sign
                timeStamp = payBean.timestamp
            }
            WXWrapper(requireActivity()).pay(request)
        }


        // Fires after loadMemberInfo completes and replaces whatever onResume painted from the
        // session cache.
        mViewModel.memberInfoData.observe(this){list->
            updateMemberInfo(list)
        }

    }

    /**
     * Builds the tips text from session flags plus the member records. A forever VIP gets a single
     * fixed label. Any other VIP gets one line per stage, but only for stages where the session
     * reports VIP and the list holds a record with that subject; lastOrNull takes the last such
     * record in list order. Example: VIP in stages 2 and 4 with matching records gives two lines,
     * stage two's date then stage four's, with no leading break.
     */
    private fun updateMemberInfo(list: List<MemberInfo>) {
        if (UserSession.isVip()) {
            mDataBinding.apply {
                layoutVip.visibility = View.VISIBLE
                if (UserSession.isForeverVip()) {
                    tvTips.text = span { span("全科永久会员") }.build()
                } else {
                    tvTips.text = span {
                        // one line per subject, separated by line breaks
                        var hasPrevious = false
                        if (UserSession.isStageVip(StageEnum.STAGE1)) {
                            val vipOne = list.lastOrNull { it.subject == StageEnum.STAGE1.subject }
                            if (vipOne != null) {
                                span("科一：${vipOne.expire_time?.toDate()?.toFormatStringYearMonthDay()}")
                                hasPrevious = true
                            }
                        }

                        if (UserSession.isStageVip(StageEnum.STAGE2)) {
                            val vipTwo = list.lastOrNull { it.subject == StageEnum.STAGE2.subject }
                            if (vipTwo != null) {
                                // hasPrevious ensures line breaks go only between lines, never
                                // before the first.
                                if (hasPrevious) {
                                    span("\n")
                                }
                                span("科二：${vipTwo.expire_time?.toDate()?.toFormatStringYearMonthDay()}")
                                hasPrevious = true
                            }
                        }

                        if (UserSession.isStageVip(StageEnum.STAGE3)) {
                            val vipThree = list.lastOrNull { it.subject == StageEnum.STAGE3.subject }
                            if (vipThree != null) {
                                if (hasPrevious) {
                                    span("\n")
                                }
                                span("科三：${vipThree.expire_time?.toDate()?.toFormatStringYearMonthDay()}")
                                hasPrevious = true
                            }
                        }

                        if (UserSession.isStageVip(StageEnum.STAGE4)) {
                            val vipFour = list.lastOrNull { it.subject == StageEnum.STAGE4.subject }
                            if (vipFour != null) {
                                if (hasPrevious) {
                                    span("\n")
                                }
                                // hasPrevious is not set here because stage four is the last
                                // possible line.
                                span("科四：${vipFour.expire_time?.toDate()?.toFormatStringYearMonthDay()}")
                            }
                        }
                    }.build()
                }
            }
        } else {
            mDataBinding.apply {
                // The layoutVip visibility is not changed in this branch.
                tvTips.text = "未开通"
            }
        }
    }

    /**
     * The stage travels as a Serializable extra under "stageEnum", the same key initView reads
     * back.
     */
    companion object launcher {
        fun startActivity(context: Context,stageEnum: StageEnum) {
            context.startActivity(
                Intent(context, VipActivity::class.java).apply {
                    putExtra("stageEnum",stageEnum)
                }
            )
        }
    }

    override fun statusBarView(): View {
        return mDataBinding.includeTitleBarWhite.vStatusBar

    }

    override fun initView() {
        // A missing extra, or one of another type, falls back to STAGE1.
        val stageEnum = (intent?.getSerializableExtra("stageEnum") as? StageEnum)?: StageEnum.STAGE1
        // The stage is passed to the view model only when payment is enabled. A forever VIP keeps
        // the layout's default title and button text.
        if (PayConfig.isPayEnabled()) {
            val payButton: TextView = mDataBinding.root.findViewById(R.id.tv_vip_pay)
            mViewModel.setStage(stageEnum)
            if (UserSession.isVip()) {
                if (!UserSession.isForeverVip()) {
                    mDataBinding.includeTitleBarWhite.tvTitle.text = "会员续费"
                    payButton.text = "立即升级"
                }
            } else {
                mDataBinding.includeTitleBarWhite.tvTitle.text = "会员中心"
                payButton.text = "立即支付"
            }
        } else {
            mDataBinding.includeTitleBarWhite.tvTitle.text = "会员中心"
        }
        mDataBinding.includeTitleBarWhite.tvTitle.setTextColor(Color.parseColor("#ffffff"))
        mDataBinding.includeTitleBarWhite.ivBack.setImageDrawable(
            resources
                .getDrawable(com.jallenia.base.R.drawable.icon_back_white)
        )
        mDataBinding.includeTitleBarWhite.ivBack.setOnClickListener {
            onBackPressed()
        }
        // Horizontal plan strip with a transparent 10dp gap after each item, the last one
        // included.
        mDataBinding.recycleView.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(
                //设置分割线
                VerticalDividerItemDecoration.Builder(requireContext())
                    .size(dpToPx(10))
                    .color(Color.TRANSPARENT)
                    .showLastDivider()
                    .build()

            )
            // The this@VipActivity qualifier targets the activity field, because inside apply a
            // bare adapter means RecyclerView.adapter.
            this@VipActivity.adapter = VipAdapter()
            adapter = this@VipActivity.adapter
        }

        val agreementColor = Color.parseColor("#3D7EFF")
        mDataBinding.tvAgreement.text = span {
            span("购买即同意")
            span("《驾考笔记会员协议》") {
                textColor = agreementColor
            }
        }.build()
        mDataBinding.ivWechatSelect.setImageResource(R.drawable.icon_vip_select)
        mDataBinding.ivAlipaySelect.setImageResource(R.drawable.icon_vip_select)
        // Each payment row swaps the two check icons and records the choice in the view model,
        // which is the flag clPay reads.
        mDataBinding.llPayWechat.setOnClickListener {
            mDataBinding.ivWechatSelect.setImageResource(R.drawable.icon_vip_select)
            mDataBinding.ivAlipaySelect.setImageResource(R.drawable.icon_confirm_default)
            mViewModel.setWechatPay(true)
        }
        mDataBinding.llPayAlipay.setOnClickListener {
            mDataBinding.ivWechatSelect.setImageResource(R.drawable.icon_confirm_default)
            mDataBinding.ivAlipaySelect.setImageResource(R.drawable.icon_vip_select)
            mViewModel.setWechatPay(false)
        }
        // Opens the agreement page in the in-app web view, with the app channel appended as
        // aliasCode.
        mDataBinding.tvAgreement.setOnClickListener {
            WebViewActivity.startActivity(requireContext(),
                "http://vip.example/member?appId=YOUR_APP_ID&aliasCode=${
                    AppInfo.channel}")
        }
        // A logged-out user is sent to login and the tap ends there, so they must tap pay again
        // afterwards. Alipay receives this activity, while WeChat is driven through wechatPayData.
        mDataBinding.clPay.click {
            if (!UserSession.isLogin()) {
                startActivity(Intent(requireContext(),LoginActivity::class.java))
                return@click
            }
            if (mViewModel.isWechatPay()) {
                mViewModel.payByWechat()
            } else {
                mViewModel.payByAlipay(this)
            }
        }
        // The lambda parameter adapter shadows the field, so this.adapter is the field. Selection
        // is redrawn with a full notifyDataSetChanged before the view model and the price button
        // are updated.
        adapter?.setOnItemClickListener { adapter, view, position ->
            this.adapter?.setSelectedPosition(position)
            this.adapter?.notifyDataSetChanged()
            val comboItem = adapter.getItem(position) as VipComboModel
            mViewModel.selectCombo(comboItem)
            showComboPrice(comboItem)
        }
    }

    /**
     * Both prices are parsed after stripping "¥", and an unparsable or null value becomes zero.
     * Example: price "39" and fake_price "99" give diff 60, so "￥99" appears struck through. A
     * null fake_price gives a negative diff and no struck price.
     */
    private fun showComboPrice(comboItem: VipComboModel) {
        val curPrice = comboItem.price?.replace("¥", "")?.toBigDecimalOrNull() ?: BigDecimal.ZERO
        val originPrice = comboItem.fake_price?.replace("¥", "")?.toBigDecimalOrNull() ?: BigDecimal.ZERO
        val diff = originPrice - curPrice
        // The commitment badge shows only when refund_rights parses to exactly 1.
        val isRefundCommitmentVisible = comboItem.refund_rights?.toIntOrNull() == 1
        mDataBinding.run {
            if (isRefundCommitmentVisible) {
                ivCommitment.visible()
            } else {
                ivCommitment.gone()
            }
            mDataBinding.btPay.text = span {
                UserSession.isVip()
                span("￥") {
                    textSize = DimensionUtils.sp2px(10)
                }
                // The raw price string is shown as is; the stripped value is used only for the
                // comparison.
                span(comboItem.price ?: "") {
                    textSize = DimensionUtils.sp2px(20)
                }
                if (diff.compareTo(BigDecimal.ZERO) > 0) {
                    span(" ")
                    span("￥" + (comboItem.fake_price ?: "")) {
                        textDecorationLine = "line-through"
                        textSize = DimensionUtils.sp2px(12)
                    }
                }
                // is_forever equal to "1" shows a permanent term. Otherwise months_number is used,
                // so "12" gives " 有效期12个月", and a null value leaves the number empty.
                if (comboItem.is_forever?.toIntOrNull() == 1) {
                    span(" 有效期:永久") {
                        textSize = DimensionUtils.sp2px(13)
                    }
                } else {
                    span(" 有效期" +
                            "${comboItem.months_number ?: ""}个月") {
                        textSize = DimensionUtils.sp2px(16)
                    }
                }
            }.build()
        }
    }

    override fun regEvent(): Boolean {
        return true
    }


    /**
     * Fetches plans and member records together; each result arrives through its own observer in
     * initDataObserver.
     */
    override fun loadData() {
        super.loadData()
        mViewModel.loadComboList()
        mViewModel.loadMemberInfo()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_vip
    }



    override fun statusBarIsDark(): Boolean {
        return false
    }

    /**
     * Only type 3 closes the screen; every other PaySuccessEvent type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccessEvent(event: PaySuccessEvent) {
        if(event.type==3){
            ToastUtil.showLong("请稍后，将会在5-10s内更新会员信息")
            finish()
        }
    }

    /**
     * Repaints user details on every return, for example after LoginActivity. Tips are reset to
     * the not-opened text first, so they stay that way when the session has no cached member list.
     */
    override fun onResume() {
        super.onResume()
        mDataBinding.tvNickName.text = UserSession.getNickName()
        mDataBinding.tvTips.text = "未开通"
        val avatar = UserSession.getAvatar()
        // The app logo fills the avatar while loading and whenever the load fails.
        Glide.with(mDataBinding.ivAvatar)
            .load(avatar)
            .centerCrop()
            .error(R.drawable.icon_app_logo)
            .placeholder(R.drawable.icon_app_logo)
            .into(mDataBinding.ivAvatar)
        UserSession.getMemberInfoList()?.let { list ->
            updateMemberInfo(list)
        }
    }

    /**
     * Any Alipay success event shows the wait notice and closes the screen, with no type check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onZfbPaySuccessEvent(event: ZfbPaySuccessEvent) {
        ToastUtil.showLong("请稍后，将会在5-10s内更新会员信息")
        finish()
    }

}
