package com.jallenia.drivingtest.ui.login.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.ToastUtil
import com.jallenia.drivingtest.event.UserInfoChangeEvent
import com.jallenia.drivingtest.repository.api.LoginApi
import com.jallenia.drivingtest.repository.api.LoginUser
import org.greenrobot.eventbus.EventBus
import unnamed.UserSession

/** Sign-in by SMS code or WeChat through the sign-in service; a login is stored in UserSession. */
class LoginActivityViewModel : BaseViewModel<BaseRepository>() {
    val smsSentEvent = MutableLiveData<String>()
    val backEvent = MutableLiveData<Unit>()

    fun sendSmsCode(phone: String) {
        LoginApi.sendSmsCode(phone)
        smsSentEvent.value = phone
    }

    fun loginWithSms(phone: String, code: String) =
        LoginApi.loginWithSms(phone, code)?.let { login(it, false) } ?: ToastUtil.showShort("验证码错误")

    fun loginWithWechatCode(code: String) = login(LoginApi.loginWithWechat(code), true)

    private fun login(user: LoginUser, byWechat: Boolean) {
        UserSession.saveLogin(user.nickname, user.avatar, null)
        MMKVUtil.save("login_by_wechat", byWechat)
        EventBus.getDefault().post(UserInfoChangeEvent())
        ToastUtil.showShort("登录成功")
        backEvent.value = Unit
    }
}
