package com.traffic.fragment

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cszsdrivingtest.note.R
import com.talbetix.base.BaseLibFragment
import com.traffic.viewmodel.TrafficRestrictionViewModel
import unnamed.UserSession

/** 限行: today's restricted plate tail numbers in the user's city, or that there is none. */
class TrafficRestrictionFragment : BaseLibFragment<TrafficRestrictionViewModel>() {

    override fun getLayoutId() = R.layout.fragment_traffic_restriction

    override fun initView() {
        requireView().findViewById<TextView>(R.id.tv_title).text = arguments?.getString("title")
        requireView().findViewById<TextView>(R.id.tv_city).text = UserSession.city.name
    }

    override fun initDataObserver() {
        viewModel.restriction.observe(viewLifecycleOwner) { requireView().findViewById<TextView>(R.id.tv_restriction).text = it }
    }

    override fun loadData() {
        viewModel.load(requireContext().assets.open("traffic_restriction.json"), UserSession.city.name)
    }

    companion object {
        /** [layoutResID], when given, is the layout the base class inflates in place of the fragment's own. */
        fun newInstance(title: String, layoutResID: Int?): Fragment = TrafficRestrictionFragment().apply {
            arguments = Bundle().apply {
                putString("title", title)
                layoutResID?.let { putInt("layoutResID", it) }
            }
        }
    }
}
