/*
 * Shows the traffic-sign categories as a vertical list and opens the matching sign list when one
 * is tapped. initView builds the RecyclerView and its adapter, then asks TrafficSignViewModel to
 * load; the observer set in initDataObserver pushes each emitted list into that adapter. A tap
 * reads the tapped item's name and id back from the adapter and hands them to
 * TrafficSignListActivity.startActivity.
 */
package com.jallenia.drivingtest.ui.home.activity

import android.view.View
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obsadex.drivingtest.databinding.ActivityTrafficSignBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.drivingtest.base.BusinessBaseActivity
import com.jallenia.drivingtest.repository.bean.TrafficSignBean
import com.jallenia.drivingtest.ui.home.adapter.TrafficSignAdapter
import com.jallenia.drivingtest.ui.home.viewmodel.TrafficSignViewModel
import com.jallenia.drivingtest.view.decoration.GridDividerItemDecoration
import com.cszsdrivingtest.note.R
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import unnamed.dp

class TrafficSignActivity : BusinessBaseActivity<TrafficSignViewModel, ActivityTrafficSignBinding>() {

    /**
     * Shared by the observer and the click handler; it stays null until initView creates the
     * adapter.
     */
    private var adapter: TrafficSignAdapter? = null

    // -------------------------------------------------------------------------
    // Observers
    // -------------------------------------------------------------------------

    override fun initDataObserver() {
        mViewModel.getTrafficSignData().observe(this@TrafficSignActivity) { data ->
            updateList(data)
        }
    }

    private fun updateList(list:List<TrafficSignBean>){
        // Each emission replaces the whole adapter contents; if the adapter has not been created
        // yet, the list is ignored.
        adapter?.setList(list)
    }

    // -------------------------------------------------------------------------
    // UI Setup
    // -------------------------------------------------------------------------

    override fun initView() {
        mDataBinding.apply {
            toolbar.ivBack.setOnClickListener { onBackClicked(it) }
            toolbar.tvTitle.text = "交通标志"
            recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            recyclerView.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(recyclerView.context)
                    .size(1.dp)
                    .color(("#F7F7F7").toColorInt())
                    .margin(12.dp)
                    .build()
            )
            recyclerView.addItemDecoration(
                GridDividerItemDecoration(
                    1,
                    15.dp,
                    0
                )
            )
            // also stores the new adapter in the field, so the click listener just below and later
            // updateList calls reach this same instance.
            recyclerView.adapter = TrafficSignAdapter().also {
                adapter = it
            }
            adapter?.setOnItemClickListener{quickAdapter,v,i->
                onItemClick(quickAdapter,v,i)
            }
            // The load is requested only after the adapter and its click listener exist.
            mViewModel.loadTrafficSigns()

        }
    }

    // -------------------------------------------------------------------------
    // Click Handler
    // -------------------------------------------------------------------------

    private fun onBackClicked(view: View) {
        this.onBackPressed()
    }

    private fun onItemClick(quickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The tapped item's name becomes the list screen's title, except that one fixed category
        // name is swapped for a shorter title; a null name makes the list screen use its own
        // default title, and a null id reads back there as 0.
        TrafficSignListActivity.startActivity(
            requireContext(),
            title = adapter?.getItem(position)?.name?.let { if (it == "新版交警手势") "交警手势" else it },
            categoryId = adapter?.getItem(position)?.id,
        )
    }

    override fun getLayoutId() = R.layout.activity_traffic_sign

    override fun statusBarView(): View? {
        // The toolbar's status-bar view is handed to BusinessBaseActivity through this override.
        return mDataBinding.toolbar.vStatusBar
    }

}
