package com.festival.fragment

import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cszsdrivingtest.note.R
import com.festival.viewmodel.FestivalViewModel
import com.melneno.base.BaseLibFragment

/** 节日倒计时: the next festivals and the days left to each, in the subject pages' header. */
class FestivalFragment : BaseLibFragment<FestivalViewModel>() {

    override fun getLayoutId() = R.layout.fragment_festival

    override fun initView() {
    }

    override fun initDataObserver() {
        viewModel.festivals.observe(viewLifecycleOwner) { rows ->
            val list = requireView().findViewById<LinearLayout>(R.id.ll_festival)
            list.removeAllViews()
            rows.forEach { row ->
                list.addView(TextView(requireContext()).apply { text = row; textSize = 14f; setTextColor(0xFF333333.toInt()) })
            }
        }
    }

    override fun loadData() {
        viewModel.load(requireContext().assets.open("festival.json"))
    }

    companion object {
        fun newInstance(): Fragment = FestivalFragment()
    }
}
