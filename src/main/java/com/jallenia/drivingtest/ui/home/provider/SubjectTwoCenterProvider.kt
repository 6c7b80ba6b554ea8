/*
 * Binds the subject-two video block of the home list: a tab pair over a two-column grid that shows
 * at most four videos until its footer expands it. On every bind, convert casts the holder and the
 * row data, restyles the tabs through updateTabColors, and attaches tab handlers that report to
 * TabClickListener. It then installs a new SubjectTwoCenterListAdapter with a footer toggle.
 * tab1Selected and footerCollapsed belong to the provider rather than the row, so every row bound
 * here reads and writes the same pair. Tapping a video opens VipVideoDetailActivity with
 * StageEnum.STAGE2, first through a reward video when AdInit.isOpenPay() returns false.
 */
package com.jallenia.drivingtest.ui.home.provider

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.allen.library.shape.ShapeTextView
import com.obsadex.drivingtest.databinding.CommonFootViewBinding
import com.obsadex.drivingtest.databinding.ItemSubjectTwoCenterBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.ad.startover.AdInit
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.drivingtest.repository.bean.HomeSimpleVideoEntity
import com.jallenia.drivingtest.repository.bean.HomeSubjectAdapterTypeModel
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.home.activity.VipVideoDetailActivity
import com.jallenia.drivingtest.ui.home.adapter.SubjectTwoCenterListAdapter
import com.jallenia.drivingtest.view.decoration.GridDividerItemDecoration
import com.cszsdrivingtest.note.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import unnamed.dpToPx
import unnamed.TextViewUtils

/**
 * 科目二视频中心模块 provider
 * 用于显示科目二视频内容的视图提供者
 */
class SubjectTwoCenterProvider(
    private val tabClickListener: TabClickListener,
    private val adActivity: AdBaseActivity<*, *>
) : BaseItemProvider<HomeSubjectAdapterTypeModel>() {
    // 选中状态标志：true表示Tab1选中，false表示Tab2选中
    private var tab1Selected = true

    // 折叠/展开状态标志：true表示折叠，false表示展开
    private var footerCollapsed = true


    /**
     * 更新Tab颜色状态
     * 根据选中状态更新两个tab的背景色和文字颜色
     */
    private fun updateTabColors(
        tv1: ShapeTextView,
        tv2: ShapeTextView
    ) {
        // 重置折叠状态
        footerCollapsed = true

        // 根据选中状态设置不同的颜色
        if (tab1Selected) {
            // Tab1选中时的样式
            tv1.shapeBuilder?.setShapeSolidColor(Color.parseColor("#FFFFFF"))?.into(tv1)
            tv1.setTextColor(Color.parseColor("#333333"))
            // The unselected tab takes the other colour pair; both tabs are written in each
            // branch, so the previous selection's styling never lingers.
            tv2.shapeBuilder?.setShapeSolidColor(Color.parseColor("#F1F1F1"))?.into(tv2)
            tv2.setTextColor(Color.parseColor("#999999"))
        } else {
            // Tab2选中时的样式
            tv2.shapeBuilder?.setShapeSolidColor(Color.parseColor("#FFFFFF"))?.into(tv2)
            tv2.setTextColor(Color.parseColor("#333333"))
            // This mirrors the branch above with the roles swapped, so exactly one tab carries the
            // selected colours after each call.
            tv1.shapeBuilder?.setShapeSolidColor(Color.parseColor("#F1F1F1"))?.into(tv1)
            tv1.setTextColor(Color.parseColor("#999999"))
        }
    }

    /**
     * 获取ViewType
     * 返回值用于RecyclerView的多类型布局支持
     */
    override val itemViewType get() = 3

    /**
     * 获取布局ID
     */
    override val layoutId get() = R.layout.item_subject_two_center

    /**
     * 创建ViewHolder
     * @param parent 父布局
     * @param viewType 视图类型
     * @return 返回自定义的ViewHolder
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        // 通过ViewBinding绑定布局
        val binding = ItemSubjectTwoCenterBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        // ViewHolder keeps the binding so convert can reach the tabs and grid by field instead of
        // looking up views.
        return ViewHolder(binding)
    }

    /**
     * 绑定视图内容
     * @param helper ViewHolder实例
     * @param item 绑定的数据
     */
    override fun convert(helper: BaseViewHolder, item: HomeSubjectAdapterTypeModel) {
        // Binding stops here when the holder is not this provider's ViewHolder or the row data is
        // not a List, which leaves the row's views as they were.
        val holder = helper as? ViewHolder ?: return
        val binding = holder.binding
        val data = item.data as? List<HomeSimpleVideoEntity> ?: return
        // A bind shows the selected tab and the collapsed list, so the flags follow it.
        updateTabColors(binding.tvTab1, binding.tvTab2)

        // 设置Tab1点击事件
        binding.tvTab1.setOnClickListener {
            // The flag is written before updateTabColors so the tapped tab is drawn as selected,
            // and the listener is called only after the styling is done.
            tab1Selected = true
            updateTabColors(binding.tvTab1, binding.tvTab2)
            tabClickListener.onTab1Selected()
        }

        // 设置Tab2点击事件
        binding.tvTab2.setOnClickListener {
            tab1Selected = false
            updateTabColors(binding.tvTab1, binding.tvTab2)
            tabClickListener.onTab2Selected()
        }

        // 折叠时最多显示的条数
        val maxRows = 4

        // Everything in this block runs on each bind, so the grid gets a new layout manager,
        // adapter and footer every time.
        binding.recyclerView.run {
            // 设置网格布局，2列显示
            layoutManager = GridLayoutManager(context, 2)

            // 添加网格分隔线
            if (itemDecorationCount == 0) {
                // Both spacings are 10dp converted to pixels, and the count check keeps a recycled
                // RecyclerView from gaining a second divider.
                addItemDecoration(GridDividerItemDecoration(2, dpToPx(10), dpToPx(10)))
            }

            // 创建并设置适配器
            val adapter = SubjectTwoCenterListAdapter()
            this.adapter = adapter

            // 设置列表项点击事件
            adapter.setOnItemClickListener { adapter, view, position ->
                // 检查是否需要显示广告
                if (!AdInit.isOpenPay()) {
                    // 显示激励视频广告，观看后跳转到详情页
                    adActivity.startRewardVideoAD({
                        // The callback copies the full data, not just the visible four, so with 9
                        // videos a tap on position 2 opens item 2 of all 9.
                        ArrayList<HomeSimpleVideoEntity>().apply {
                            // 将 List 中的数据添加到 ArrayList 中
                            addAll(data)
                        }.let {
                            VipVideoDetailActivity.startActivity(context, it, position, StageEnum.STAGE2)
                        }

                    })
                } else {
                    // 无需广告时直接跳转到详情页
                    ArrayList<HomeSimpleVideoEntity>().apply {
                        // 将 List 中的数据添加到 ArrayList 中
                        addAll(data)
                    }.let {
                        // This is the same launch as the ad path, but it runs at once when
                        // AdInit.isOpenPay() is true.
                        VipVideoDetailActivity.startActivity(context, it, position, StageEnum.STAGE2)
                    }
                }
            }

            // 根据数据量设置显示内容
            if (data.size > maxRows) {
                adapter.setList(data.subList(0, maxRows)) // 只显示前4条
            } else {
                adapter.setList(data) // 全部显示
            }

            // 添加底部视图（查看全部/收起按钮）
            var footBinding = CommonFootViewBinding.inflate(
                LayoutInflater.from(context),
                null,
                false
            )
            // The footer goes on the adapter created in this bind, so it appears once below the
            // grid.
            adapter.addFooterView(footBinding.root)

            // 设置底部按钮点击事件
            footBinding.llFooter.setOnClickListener {
                // The flag flips first and the branch reads the new value: from the initial true,
                // the first tap gives false and expands, and the second gives true and collapses.
                footerCollapsed = !footerCollapsed
                if (footerCollapsed) {
                    // 收起状态
                    footBinding.tv.setText("查看全部")
                    // Collapsing repeats the initial cut, so 6 videos drop back to 4 while 3
                    // videos stay at 3.
                    if (data.size > maxRows) {
                        adapter.setList(data.subList(0, maxRows)) // 只显示前4条
                    } else {
                        adapter.setList(data) // 全部显示
                    }
                    TextViewUtils.setDrawable(
                        footBinding.tv,
                        R.drawable.common_down_grey_icon
                    )
                } else {
                    // 展开状态
                    footBinding.tv.setText("收起")
                    // Expanding always shows every item, whatever the size of the list.
                    adapter.setList(data) // 全部显示
                    TextViewUtils.setDrawable(
                        footBinding.tv,
                        R.drawable.common_up_grey_icon
                    )
                }
            }
        }
    }

    /**
     * ViewHolder定义
     * 使用ViewBinding持有布局视图
     */
    inner class ViewHolder(viewDataBinding: ItemSubjectTwoCenterBinding) :
        BaseViewHolder(viewDataBinding.root) {

        // 通过ViewBinding获取视图结构
        val binding: ItemSubjectTwoCenterBinding = viewDataBinding
    }

    /**
     * Tab点击监听接口
     * 用于处理两个tab的点击事件
     */
    interface TabClickListener {
        /**
         * Called after tab 1 is restyled as selected; the provider itself does not reload the grid
         * afterwards.
         */
        fun onTab1Selected() // 第一个tab被选中时调用
        /**
         * Called the same way for tab 2; both callbacks fire even when the tapped tab was already
         * selected.
         */
        fun onTab2Selected() // 第二个tab被选中时调用
    }
}
