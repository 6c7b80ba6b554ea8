package com.melneno.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.cszsdrivingtest.note.R
import com.melneno.base.BaseLibActivity
import com.melneno.viewmodel.AgeCalculationViewModel

/** 年龄计算: a birth date in, the age in years, months and days out; a date after today is refused. */
class AgeCalculationActivity : BaseLibActivity<AgeCalculationViewModel>() {

    override fun getViewModelClass() = AgeCalculationViewModel::class.java

    override fun getLayoutId() = R.layout.activity_age_calculation

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "年龄计算"
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<View>(R.id.tv_calculate).setOnClickListener {
            viewModel.calculate(findViewById<EditText>(R.id.et_birthday).text.toString())
        }
    }

    override fun initDataObserver() {
        viewModel.age.observe(this) { findViewById<TextView>(R.id.tv_result).text = it }
        viewModel.message.observe(this) { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
    }

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, AgeCalculationActivity::class.java))
        }
    }
}
