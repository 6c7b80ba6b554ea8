package com.jallenia.drivingtest.ui.mine.activity

import android.view.View
import com.bumptech.glide.Glide
import com.cszsdrivingtest.note.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.drivingtest.base.BusinessBaseActivity
import com.jallenia.drivingtest.event.UserInfoChangeEvent
import com.jallenia.drivingtest.util.DialogHelper
import com.obsadex.drivingtest.databinding.ActivityPersonBinding
import org.greenrobot.eventbus.EventBus
import unnamed.UserSession

/** The logged-in user: avatar, nickname (renamed through the nickname dialog), VIP state and logout. */
class PersonActivity : BusinessBaseActivity<BaseViewModel<*>, ActivityPersonBinding>() {
    override fun getLayoutId() = R.layout.activity_person

    override fun statusBarView(): View = mDataBinding.toolbar.vStatusBar

    override fun initView() {
        with(mDataBinding) {
            toolbar.ivBack.setOnClickListener { onBackPressed() }
            toolbar.tvTitle.text = "个人信息"
            Glide.with(ivAvatar).load(UserSession.getAvatar()).centerCrop().into(ivAvatar)
            tvNickname.text = UserSession.getNickName()
            tvVip.text = if (UserSession.isVip()) "VIP会员" else "普通用户"
            llNickname.setOnClickListener {
                DialogHelper.showNicknameDialog(this@PersonActivity) { name ->
                    UserSession.setNickName(name)
                    tvNickname.text = name
                    EventBus.getDefault().post(UserInfoChangeEvent())
                }
            }
            tvLogout.setOnClickListener {
                DialogHelper.showLogoutConfirmDialog(this@PersonActivity) {
                    UserSession.logout()
                    EventBus.getDefault().post(UserInfoChangeEvent())
                    finish()
                }
            }
        }
    }

    override fun initDataObserver() {}
}
