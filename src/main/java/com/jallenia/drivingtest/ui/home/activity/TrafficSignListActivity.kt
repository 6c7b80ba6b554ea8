/*
 * Shows the signs of one category and opens the detail screen at the tapped sign. The companion's
 * startActivity writes the title and category id into the Intent, and initView reads them back,
 * sets up the toolbar and RecyclerView, and asks TrafficSignListViewModel for that category's
 * results. Each emitted list is shown by the adapter and also kept in results. A tap passes that
 * stored list, the toolbar title and the tapped position to TrafficDetailActivity, so the position
 * indexes the same list the user saw.
 */
package com.jallenia.drivingtest.ui.home.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.GridLayoutManager
import com.obsadex.drivingtest.databinding.ActivityTrafficSignListBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.drivingtest.base.BusinessBaseActivity
import com.jallenia.drivingtest.repository.bean.TrafficSignResult
import com.jallenia.drivingtest.ui.home.adapter.TrafficSignListAdapter
import com.jallenia.drivingtest.ui.home.viewmodel.TrafficSignListViewModel
import com.jallenia.drivingtest.view.decoration.GridDividerItemDecoration
import com.cszsdrivingtest.note.R
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import unnamed.DeviceUtils
import unnamed.dp

class TrafficSignListActivity : BusinessBaseActivity<TrafficSignListViewModel, ActivityTrafficSignListBinding>() {

    /**
     * Null until initView creates the adapter; updateList and the click handler reach it through
     * this field.
     */
    private var adapter: TrafficSignListAdapter? = null

    /**
     * Set from the Intent in initView; it holds 0 rather than null when the extra is missing or
     * was put as null, since getIntExtra falls back to that default.
     */
    private var categoryId: Int? = null
    /**
     * The latest emitted list, kept so a tap can forward it whole; it stays null until the first
     * emission.
     */
    private var results: ArrayList<TrafficSignResult>? = null

    // -------------------------------------------------------------------------
    // Observers
    // -------------------------------------------------------------------------

    override fun initDataObserver() {
        mViewModel.getTrafficSignResultData().observe(this@TrafficSignListActivity) { data ->
            updateList(data)
        }
    }

    private fun updateList(list:List<TrafficSignResult>) {
        // The cast requires the emitted list to be an ArrayList, because that is the type results
        // holds for the detail screen.
        results = list as ArrayList<TrafficSignResult>?
        adapter?.setList(list)
    }

    // -------------------------------------------------------------------------
    // UI Setup
    // -------------------------------------------------------------------------

    override fun initView() {
        categoryId  = intent.getIntExtra("CATEGORY_ID",0)
        mDataBinding.apply {
            toolbar.ivBack.setOnClickListener { onBackClicked(it) }
            // A missing title extra, including one put as null by startActivity, falls back to the
            // fixed default title.
            if(intent.getStringExtra("title")  != null){
                toolbar.tvTitle.text = intent.getStringExtra("title")
            }else{
                toolbar.tvTitle.text = "交通标志"
            }

            recyclerView.apply {
                // Only grid mode sets a two-column layout and both decorations here; otherwise
                // this block leaves the RecyclerView's layout manager and decorations unchanged.
                if (DeviceUtils.isGridMode()){
                    layoutManager = GridLayoutManager(requireContext(), 2)
                    addItemDecoration(
                        HorizontalDividerItemDecoration.Builder(recyclerView.context)
                            .size(1.dp)
                            .color(("#F7F7F7").toColorInt())
                            .margin(12.dp)
                            .build()
                    )
                    addItemDecoration(
                        GridDividerItemDecoration(
                            2,
                            15.dp,
                            20.dp
                        )
                    )
                }
            }
            recyclerView.adapter = TrafficSignListAdapter().also {
                adapter = it
            }
            // The binding itself is passed along so onItemClick can read the title currently shown
            // in the toolbar.
            adapter?.setOnItemClickListener { quickAdapter, v, i ->
                onItemClick(this@apply, quickAdapter, v, i)
            }
            // Passes the category id read above, which is 0 when the caller gave none.
            mViewModel.loadTrafficSignResults(categoryId)
        }
    }

    // -------------------------------------------------------------------------
    // Click Handler
    // -------------------------------------------------------------------------

    private fun onBackClicked(view: View) {
        this.onBackPressed()
    }

    private fun onItemClick(
        binding: ActivityTrafficSignListBinding,
        quickAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Reading the title back from the toolbar means the detail screen gets the same heading as
        // this screen, including the default one.
        val title = binding.toolbar.tvTitle.text.toString()
        // The position is the adapter position, which matches an index into results because both
        // come from the same emitted list; a tap before any emission forwards a null list.
        TrafficDetailActivity.launcher.startActivity(
            requireContext(),
            title,
            results,
            position
        )
    }

    override fun getLayoutId() = R.layout.activity_traffic_sign_list

    override fun statusBarView(): View? {
        return mDataBinding.toolbar.vStatusBar
    }

    companion object {
        /**
         * The extra keys must match the ones initView reads: "title" and "CATEGORY_ID".
         */
        fun startActivity(
            context: Context,
            title: String?,
            categoryId: Int?,
        ) {
            val intent = Intent(context, TrafficSignListActivity::class.java)
            intent.putExtra("title", title)
            // categoryId is boxed as a nullable Int, so a null id is stored as a null extra and
            // reads back as 0 in initView.
            intent.putExtra("CATEGORY_ID", categoryId)
            context.startActivity(intent)
        }
    }

}
