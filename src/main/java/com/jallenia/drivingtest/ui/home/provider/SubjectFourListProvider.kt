/*
 * Shows one home-list row whose data is a list of skill videos as a two-column grid, and opens a
 * video list when a cell is tapped. onCreateViewHolder wraps the inflated binding in a ViewHolder,
 * and convert reads that binding back. convert then casts the row data and attaches a fresh layout
 * manager, adapter, spacing decoration and click listener to the nested RecyclerView. A tap passes
 * the bound list and the cell position to openVideoList, which converts the entries and starts
 * VideoListActivity.
 */
package com.jallenia.drivingtest.ui.home.provider

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obsadex.drivingtest.databinding.ItemSubjectFourListBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.drivingtest.repository.bean.HomeSubjectAdapterTypeModel
import com.jallenia.drivingtest.repository.bean.SkillVideoBean
import com.jallenia.drivingtest.repository.bean.VideoBean
import com.jallenia.drivingtest.ui.callvideo.VideoListActivity
import com.jallenia.drivingtest.ui.home.adapter.SubjectOneListAdapter
import com.jallenia.drivingtest.view.decoration.GridDividerItemDecoration
import com.cszsdrivingtest.note.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import unnamed.dpToPx

class SubjectFourListProvider: BaseItemProvider<HomeSubjectAdapterTypeModel>() {

    /**
     * Keeps the entries in mData order, so the tapped grid position points at the same video in
     * the launched list. Each VideoBean takes the id and the url, which fills two fields, and the
     * other fields stay empty. Tapping the second of three cells sends three VideoBeans and
     * position 1.
     */
    private fun openVideoList(mData: List<SkillVideoBean>, recyclerView: RecyclerView, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val list = mutableListOf<VideoBean>()
        mData.forEachIndexed { index, skillVideoBean ->
            list.add(
                VideoBean(
                    mData[index].id.toString(),
                    "",
                    mData[index].url.toString(),
                    mData[index].url.toString(),
                    "",
                    "",
                    ""
                )
            )
        }
        VideoListActivity.startActivity(recyclerView.context, list, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding: ItemSubjectFourListBinding =
            ItemSubjectFourListBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun convert(
        helper: BaseViewHolder,
        item: HomeSubjectAdapterTypeModel
    ) {

        // Holders not built by this provider leave binding null, and convert then does nothing.
        val binding: ItemSubjectFourListBinding? =
            if (helper is ViewHolder) helper.binding else null
        binding?.let {
            // Null or non-list data skips the row; because of type erasure the element type is not
            // checked here.
            val mData :List<SkillVideoBean>? = item.data as? List<SkillVideoBean>
            mData?.let {
                val recyclerView = binding.recyclerView
                val layoutManager = GridLayoutManager(recyclerView.context, 2)
                recyclerView.layoutManager = layoutManager
                // A new adapter is made on every bind, so a recycled row shows only this item's
                // list.
                val mAdapter = SubjectOneListAdapter()

                if (recyclerView.itemDecorationCount == 0) { // Prevent adding decorations multiple times
                    val spacing = dpToPx(10)
                    recyclerView.addItemDecoration(
                        GridDividerItemDecoration(
                            2,
                            dpToPx(10),
                            spacing
                        )
                    )
                }
                recyclerView.adapter = mAdapter
                mAdapter.setOnItemClickListener { adapter, view, position ->
                    openVideoList(mData, recyclerView, adapter, view, position)

                }
                mAdapter.setList(mData)
            }
        }
    }



    class ViewHolder(viewDataBinding: ItemSubjectFourListBinding) :
        BaseViewHolder(viewDataBinding.root) {
        val binding: ItemSubjectFourListBinding? = viewDataBinding
    }

    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.item_subject_four_list
}
