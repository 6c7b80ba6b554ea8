package com.jallenia.drivingtest.ui.mine.activity

import android.view.View
import com.obsadex.drivingtest.databinding.ActivityCustomerServiceBinding
import com.jallenia.base.base.BaseViewModel
import com.jallenia.drivingtest.base.BusinessBaseActivity
import com.jallenia.drivingtest.util.DialogHelper
import com.cszsdrivingtest.note.R

/** 联系客服: the service contact, in DialogHelper's contact dialog. */
class CustomerServiceActivity : BusinessBaseActivity<BaseViewModel<*>, ActivityCustomerServiceBinding>() {

    override fun getLayoutId() = R.layout.activity_customer_service

    override fun statusBarView(): View? = mDataBinding.toolbar.vStatusBar

    override fun initView() {
        mDataBinding.toolbar.tvTitle.text = "联系客服"
        mDataBinding.toolbar.ivBack.setOnClickListener { onBackPressed() }
        mDataBinding.tvContact.setOnClickListener { DialogHelper.showContactServiceDialog(this) }
    }

    override fun initDataObserver() {
    }
}
