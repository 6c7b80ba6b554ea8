/*
 * Runs the login screen, which offers SMS-code login and WeChat login, and both require the
 * agreement checkbox. Tapping the get-code button validates the phone number and asks the view
 * model to send a code. The view model's smsSentEvent then starts a per-second countdown on that
 * button and focuses the code field. The login button checks agreement and non-empty fields before
 * calling loginWithSms. A WeChat tap sends an auth request whose code comes back as a CodeEvent on
 * the event bus and is passed to loginWithWechatCode.
 */
package com.jallenia.drivingtest.ui.login.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.View
import com.obsadex.drivingtest.databinding.ActivityLoginBinding
import com.jallenia.ad.util.ProjectJsonConfig
import com.jallenia.base.config.ProjectConfig
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.ToastUtil
import com.jallenia.drivingtest.base.BusinessBaseActivity
import com.jallenia.drivingtest.event.CodeEvent
import com.jallenia.drivingtest.ui.login.viewmodel.LoginActivityViewModel
import com.jallenia.drivingtest.ui.web.WebViewActivity
import com.jallenia.drivingtest.util.DialogHelper
import com.jallenia.drivingtest.util.WXWrapper
import com.jallenia.drivingtest.util.clickThrottled
import com.cszsdrivingtest.note.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.span
import unnamed.StringValidator
import unnamed.drawableOf
import unnamed.gone
import unnamed.text
import unnamed.visible

class LoginActivity : BusinessBaseActivity<LoginActivityViewModel, ActivityLoginBinding>() {

    private var lastClickTime: Long = 0L       // 记录上次点击时间

    private var agreed = false                 // 是否同意协议
    override fun getLayoutId() = R.layout.activity_login

    // 是否正在倒计时
    private var countingDown = false
    /**
     * A value of 60 means idle, and any lower value means a countdown is running, so get-code taps
     * are ignored until it resets.
     */
    private var countdownSeconds = 60

    @SuppressLint("SetTextI18n")
    private fun updateCountdown() { // 刷新倒计时，每秒调用一次
        // Trace: the first call shows "60S" and drops to 59, then reposts every 1000 ms. After
        // "1S" the value is 0, so the next call restores the label, clears countingDown and resets
        // to 60, which adds up to about 61 seconds.
        if (countdownSeconds == 0) {
            mDataBinding.tvGetCode.text = "获取"
            countingDown = false
            countdownSeconds = 60
        } else {
            mDataBinding.tvGetCode.text = "${countdownSeconds}S"
            countdownSeconds--
            mDataBinding.tvGetCode.postDelayed({ updateCountdown() }, 1000)
        }
    }


    override fun initDataObserver() {
        // 监听结果
        mViewModel.smsSentEvent.observe(this) { result ->
            updateCountdown()
            countingDown = true
            // 验证码输入框获取焦点
            mDataBinding.etCode.apply {
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
            }
        }

        mViewModel.backEvent.observe(this) {
            onBackPressed()
        }
    }

    override fun initView() {

        // 替换文本中的 %s
        mDataBinding.tvLoginTips.text = String.format(mDataBinding.tvLoginTips.text.toString(), "驾考笔记")

        mDataBinding.toolbar.run {

            ivBack.setOnClickListener {
                onBackPressed()
            }
            tvTitle.text = "手机号登录"
        }

        // Each bracketed title is a coloured clickable span that opens WebViewActivity with its
        // link from ProjectJsonConfig.
        mDataBinding.tvAgreement.text = span {
            text("我已阅读并同意")
            span("《用户协议》") {
                this.setColor(resources.getColor(R.color.c3073FF))
                this.setClick { WebViewActivity.startActivity(requireActivity(), ProjectJsonConfig.serviceLink) }
            }
            text("和")
            span("《隐私政策》") {
                this.setColor(resources.getColor(R.color.c3073FF))
                this.setClick { WebViewActivity.startActivity(requireActivity(), ProjectJsonConfig.policyLink) }
            }
            text("，未注册的手机号将自动创建驾考笔记账号")
        }.build()

        if (ProjectConfig.config.showWechat()) {
            mDataBinding.tvWechatLogin.visible()
        } else {
            mDataBinding.tvWechatLogin.gone()
        }
        // The stored flag only makes the last-login tag visible, and nothing here hides it again.
        if (MMKVUtil.get<Boolean>("login_by_wechat", false)) {
            mDataBinding.tvLastLogin.visibility = View.VISIBLE
        }
        mDataBinding.tvWechatLogin.setOnClickListener {
            if (agreed) {
                WXWrapper(requireContext()).sendAuthRequest("login")  //微信登录异步返回
            } else {
                ToastUtil.showShort("请先勾选同意相关协议")
            }
        }
        // Unchecking takes effect at once, but checking happens only in the privacy dialog's
        // callback, so agreed becomes true only after the user confirms.
        mDataBinding.ivAgree.setOnClickListener {
            if (agreed) {
                agreed = false
                mDataBinding.ivAgree.setImageDrawable(drawableOf(R.drawable.icon_confirm_default))

            } else {
                DialogHelper.showConfirmPrivacyDialog(requireActivity()) {
                    agreed = true
                    mDataBinding.ivAgree.setImageDrawable(drawableOf(R.drawable.icon_confirm_select))
                }
            }
        }

        // Without LinkMovementMethod the clickable spans would not receive taps, and the
        // transparent highlight hides the pressed background.
        mDataBinding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        mDataBinding.tvAgreement.highlightColor = Color.TRANSPARENT
        mDataBinding.tvLogin.setOnClickListener {
            if (agreed) {
                // Only emptiness is checked here, and the phone format is validated only on the
                // get-code path.
                if (mDataBinding.etPhone.text.toString().isEmpty()) {
                    ToastUtil.showShort("请输入手机号")
                    return@setOnClickListener
                }
                if (mDataBinding.etCode.text.toString().isEmpty()) {
                    ToastUtil.showShort("请输入验证码")
                    return@setOnClickListener
                }
                mViewModel.loginWithSms(
                    mDataBinding.etPhone.text.toString(),
                    mDataBinding.etCode.text.toString()
                )
            } else {
                ToastUtil.showShort("请先勾选同意相关协议")
            }
        }
        // 发送验证码的防抖点击事件
        initListener()
    }

    private fun initListener() {
        mDataBinding.tvGetCode.clickThrottled {
            // 限制点击频率，防止频繁点击导致发送多次验证码
            if (System.currentTimeMillis() - lastClickTime < 500) {
                lastClickTime = System.currentTimeMillis()
                return@clickThrottled
            }
            lastClickTime = System.currentTimeMillis()

            if (countdownSeconds < 60) {
                return@clickThrottled
            }
            // 验证手机号码
            if (!StringValidator.isValidPhone(mDataBinding.etPhone.text.toString())) {
                ToastUtil.showShort("请输入正确的手机号")
                return@clickThrottled
            }
            // 未在倒计时中才请求发送验证码
            if (!countingDown) {
                mViewModel.sendSmsCode(mDataBinding.etPhone.text.toString())
            }

        }

    }


    // 注册事件总线
    override fun regEvent(): Boolean {
        // Returning true registers the activity on the event bus so that onEventMainThread
        // receives CodeEvent.
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CodeEvent) {
        // Events with an empty code or a type other than 1 are ignored.
        if (event.code.isNotEmpty() && event.type == 1) {
            mViewModel.loginWithWechatCode(event.code)
        }
    }

    override fun statusBarView(): View {
        // Supplies the toolbar's status bar view to the base activity.
        return mDataBinding.toolbar.vStatusBar
    }
}
