package com.jallenia.drivingtest.ui.mine.activity

import android.view.View
import com.cszsdrivingtest.note.R
import com.jallenia.ad.util.ProjectJsonConfig
import com.jallenia.base.base.BaseViewModel
import com.jallenia.drivingtest.base.BusinessBaseActivity
import com.jallenia.drivingtest.event.UserInfoChangeEvent
import com.jallenia.drivingtest.ui.web.WebViewActivity
import com.jallenia.drivingtest.util.DialogHelper
import com.obsadex.drivingtest.databinding.ActivitySetBinding
import org.greenrobot.eventbus.EventBus
import unnamed.UserSession
import unnamed.gone
import unnamed.visible

/** Settings: the user agreement and privacy pages, and logout when logged in. */
class SetActivity : BusinessBaseActivity<BaseViewModel<*>, ActivitySetBinding>() {
    override fun getLayoutId() = R.layout.activity_set

    override fun statusBarView(): View = mDataBinding.toolbar.vStatusBar

    override fun initView() {
        with(mDataBinding) {
            toolbar.ivBack.setOnClickListener { onBackPressed() }
            toolbar.tvTitle.text = "设置"
            tvAgreement.setOnClickListener { WebViewActivity.startActivity(this@SetActivity, ProjectJsonConfig.serviceLink) }
            tvPrivacy.setOnClickListener { WebViewActivity.startActivity(this@SetActivity, ProjectJsonConfig.policyLink) }
            tvLogout.setOnClickListener {
                DialogHelper.showLogoutConfirmDialog(this@SetActivity) {
                    UserSession.logout()
                    EventBus.getDefault().post(UserInfoChangeEvent())
                    tvLogout.gone()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (UserSession.isLogin()) mDataBinding.tvLogout.visible() else mDataBinding.tvLogout.gone()
    }

    override fun initDataObserver() {}
}
