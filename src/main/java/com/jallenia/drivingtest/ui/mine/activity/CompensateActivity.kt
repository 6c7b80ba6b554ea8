package com.jallenia.drivingtest.ui.mine.activity

import android.content.Intent
import android.view.View
import com.obsadex.drivingtest.databinding.ActivityCompensateBinding
import com.jallenia.base.base.BaseViewModel
import com.jallenia.drivingtest.base.BusinessBaseActivity
import com.jallenia.drivingtest.repository.VipComboSource
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.cszsdrivingtest.note.R
import unnamed.UserSession

/**
 * 先行赔付: the compensation promise of the VIP plans that carry refund_rights. A VIP of a subject
 * with such a plan is pointed to customer service to claim it, anyone else to the VIP plans.
 */
class CompensateActivity : BusinessBaseActivity<BaseViewModel<*>, ActivityCompensateBinding>() {

    override fun getLayoutId() = R.layout.activity_compensate

    override fun statusBarView(): View? = mDataBinding.toolbar.vStatusBar

    override fun initView() {
        mDataBinding.toolbar.tvTitle.text = "先行赔付"
        mDataBinding.toolbar.ivBack.setOnClickListener { onBackPressed() }
        val refundStages = StageEnum.values().filter { s -> VipComboSource.combos(s).any { it.refund_rights?.toIntOrNull() == 1 } }
        mDataBinding.tvContent.text = "开通以下会员，考试未通过可申请全额退款（不过包退）：\n" + refundStages.joinToString("\n") { s ->
            s.title + "：" + VipComboSource.combos(s).filter { it.refund_rights?.toIntOrNull() == 1 }.joinToString("、") { "${it.title}（¥${it.price}）" }
        }
        val entitled = UserSession.getMemberInfoList().orEmpty().any { m -> refundStages.any { it.subject == m.subject } }
        mDataBinding.tvCommit.text = if (entitled) "联系客服申请赔付" else "开通会员"
        mDataBinding.tvCommit.setOnClickListener {
            if (entitled) startActivity(Intent(this, CustomerServiceActivity::class.java))
            else VipActivity.startActivity(this, refundStages.first())
        }
    }

    override fun initDataObserver() {
    }
}
