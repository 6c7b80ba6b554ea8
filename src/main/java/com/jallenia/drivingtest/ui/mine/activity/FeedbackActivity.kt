package com.jallenia.drivingtest.ui.mine.activity

import android.view.View
import com.obsadex.drivingtest.databinding.ActivityFeedbackBinding
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.util.ToastUtil
import com.jallenia.drivingtest.base.BusinessBaseActivity
import com.jallenia.drivingtest.repository.api.FeedbackApi
import com.cszsdrivingtest.note.R

/** 意见反馈: a text and a contact go to the server's feedback call; an empty text is refused. */
class FeedbackActivity : BusinessBaseActivity<BaseViewModel<*>, ActivityFeedbackBinding>() {

    override fun getLayoutId() = R.layout.activity_feedback

    override fun statusBarView(): View? = mDataBinding.toolbar.vStatusBar

    override fun initView() {
        mDataBinding.toolbar.tvTitle.text = "意见反馈"
        mDataBinding.toolbar.ivBack.setOnClickListener { onBackPressed() }
        mDataBinding.tvSubmit.setOnClickListener {
            val content = mDataBinding.etContent.text.toString().trim()
            if (content.isEmpty()) {
                ToastUtil.showShort("请输入反馈内容")
                return@setOnClickListener
            }
            FeedbackApi.submit(content, mDataBinding.etContact.text.toString().trim())
            ToastUtil.showShort("感谢您的反馈")
            finish()
        }
    }

    override fun initDataObserver() {
    }
}
