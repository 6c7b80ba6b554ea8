/*
 * Binds a home-list row holding a two-column grid of SubjectTwoVideoModel items, with no tabs and
 * no collapse, so every item in the row's data is shown. onCreateViewHolder wraps the row binding
 * in ViewHolder. convert casts the holder and data, builds a new SubjectTwoListAdapter and routes
 * its item clicks to onItemClick.
 */
package com.jallenia.drivingtest.ui.home.provider

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.obsadex.drivingtest.databinding.ItemSubjectTwoListBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.drivingtest.repository.bean.HomeSubjectAdapterTypeModel
import com.jallenia.drivingtest.repository.bean.SubjectTwoVideoModel
import com.jallenia.drivingtest.ui.home.adapter.SubjectTwoListAdapter
import com.jallenia.drivingtest.view.decoration.GridDividerItemDecoration
import com.cszsdrivingtest.note.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import unnamed.dpToPx

/**
 * 科目 2 视频列表模块 provider
 */
class SubjectTwoListProvider() : BaseItemProvider<HomeSubjectAdapterTypeModel>() {
    /**
     * 获取 ViewType
     * 返回值用于 RecyclerView 的多类型布局支持
     */
    override val itemViewType get() = 4

    /**
     * 获取布局ID
     */
    override val layoutId get() = R.layout.item_subject_two_list

    /**
     * 创建 ViewHolder
     * 用于初始化 ViewBinding
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {

        // The layout is inflated against the parent without attaching, because the RecyclerView
        // attaches the returned holder's root itself.
        val binding = ItemSubjectTwoListBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    /**
     * 绑定数据到视图
     *
     * @param helper ViewHolder 实例
     * @param item 数据项
     */
    override fun convert(helper: BaseViewHolder, item: HomeSubjectAdapterTypeModel) {
        // Any failed cast ends the bind early and leaves the row's grid as it was.
        val holder = helper as? ViewHolder ?: return
        val binding = holder.binding
        val data = item.data as? List<SubjectTwoVideoModel> ?: return
        binding.recyclerView.run {
            layoutManager = GridLayoutManager(context, 2)
            // A recycled row keeps its decorations, so a divider is added only when none exists
            // yet, while the layout manager and adapter are replaced on every bind.
            if (itemDecorationCount == 0) {
                addItemDecoration(GridDividerItemDecoration(2,dpToPx(10),dpToPx(10)))
            }
            val adapter = SubjectTwoListAdapter()
            this.adapter = adapter
            adapter.setOnItemClickListener { adapter, view, position ->
                onItemClick(adapter, view, position)
            }
            // The whole list is set at once, so an empty list leaves an empty grid.
            adapter.setList(data)

        }
    }

    /**
     * 列表项点击事件
     * @param adapter 适配器
     * @param view 点击的视图
     * @param position 点击的位置
     */
    private fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // 点击时不做处理
    }
    /**
     * ViewHolder 类
     * 封装 ViewBinding
     *
     * @param viewDataBinding 布局绑定
     */
    inner class ViewHolder(viewDataBinding: ItemSubjectTwoListBinding) :
        BaseViewHolder(viewDataBinding.root) {

        /**
         * Kept so convert can reach recyclerView through the binding.
         */
        val binding: ItemSubjectTwoListBinding = viewDataBinding
    }
}
