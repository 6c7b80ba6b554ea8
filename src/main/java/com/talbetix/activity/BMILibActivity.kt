package com.talbetix.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.cszsdrivingtest.note.R
import com.melneno.base.BaseLibActivity
import com.talbetix.viewmodel.BMIViewModel

/** BMI计算: height and weight in, the BMI and its band out; an empty or zero field is refused. */
class BMILibActivity : BaseLibActivity<BMIViewModel>() {

    override fun getViewModelClass() = BMIViewModel::class.java

    override fun getLayoutId() = R.layout.activity_bmi_lib

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "BMI计算"
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<View>(R.id.tv_calculate).setOnClickListener {
            viewModel.calculate(findViewById<EditText>(R.id.et_height).text.toString(), findViewById<EditText>(R.id.et_weight).text.toString())
        }
    }

    override fun initDataObserver() {
        viewModel.result.observe(this) { findViewById<TextView>(R.id.tv_result).text = it }
        viewModel.message.observe(this) { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
    }

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, BMILibActivity::class.java))
        }
    }
}
