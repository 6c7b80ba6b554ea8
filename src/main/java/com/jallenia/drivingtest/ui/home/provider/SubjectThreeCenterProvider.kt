/*
 * Binds one home-list row that shows a pair of tabs above a two-column grid of videos, where the
 * grid is cut to the first four entries until the footer is tapped. onCreateViewHolder wraps the
 * inflated row binding in ViewHolder. Each time convert runs, it casts the holder and the row
 * data, styles the tabs, wires tab taps to the injected listener, and builds a fresh list adapter
 * with a toggle footer. The two flags are fields of the provider, not the row, so every row bound
 * here shares them. Tapping a video opens the detail screen with STAGE3, going through a reward
 * video first when AdInit.isOpenPay() is false.
 */
package com.jallenia.drivingtest.ui.home.provider

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.allen.library.shape.ShapeTextView
import com.obsadex.drivingtest.databinding.CommonFootViewBinding
import com.obsadex.drivingtest.databinding.ItemSubjectThreeCenterBinding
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
 * 科目三中心视频 Provider
 */
class SubjectThreeCenterProvider(
    private val tabClickListener: SubjectTwoCenterProvider.TabClickListener,
    private val adActivity: AdBaseActivity<*, *>
) : BaseItemProvider<HomeSubjectAdapterTypeModel>() {
    /**
     * Records which tab is styled as selected; only the tab click handlers set it, and
     * updateTabColors reads it.
     */
    private var tab1Selected = true
    /**
     * True means the collapsed view (first four items shown). It starts true so the first footer
     * click expands.
     */
    private var footerCollapsed = true

    /**
     * 获取 ViewType
     * 返回值用于 RecyclerView 的多类型布局支持
     */
    override val itemViewType get() = 5

    /**
     * 获取布局ID
     */
    override val layoutId get() = R.layout.item_subject_three_center

    /**
     * 创建 ViewHolder
     * 用于初始化 ViewBinding
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        // The layout is inflated against the parent but not attached, because the RecyclerView
        // attaches the returned holder's root itself.
        val binding = ItemSubjectThreeCenterBinding.inflate(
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
        // Holders come from onCreateViewHolder above, so this cast normally succeeds; if it or the
        // data cast fails, convert returns without binding anything.
        val holder = helper as? ViewHolder ?: return
        val binding = holder.binding
        val data = item.data as? List<HomeSimpleVideoEntity> ?: return
        // A bind shows the selected tab and the collapsed list, so the flags follow it.
        updateTabColors(binding.tvTab1, binding.tvTab2)

        with(binding) {
            // The handlers capture this row's views but write the provider-wide flag, then restyle
            // the tabs before notifying the listener.
            tvTab1.setOnClickListener {
                tab1Selected = true
                updateTabColors(tvTab1, tvTab2)
                tabClickListener.onTab1Selected()
            }

            tvTab2.setOnClickListener {
                tab1Selected = false
                updateTabColors(tvTab1, tvTab2)
                tabClickListener.onTab2Selected()
            }
        }

        // This is the collapsed size: with 7 videos the grid shows indices 0 to 3, while with 3
        // videos it shows all 3 and expanding changes nothing.
        val maxRows = 4

        binding.recyclerView.run {
            layoutManager = GridLayoutManager(context, 2)
            // The same RecyclerView can be bound again after recycling, so the count check stops
            // dividers from stacking, while the layout manager and adapter are simply replaced.
            if (itemDecorationCount == 0) {
                addItemDecoration(GridDividerItemDecoration(2,dpToPx(10),dpToPx(10)))
            }
            val adapter = SubjectTwoCenterListAdapter()
            this.adapter = adapter
            // position indexes the visible list, and that list is always a prefix of data, so the
            // same index picks the same video in the full copy passed to the detail screen.
            adapter.setOnItemClickListener { adapter, view, position ->
                if(!AdInit.isOpenPay()){
                    adActivity.startRewardVideoAD({
                        ArrayList<HomeSimpleVideoEntity>().apply {
                            // 将 List 中的数据添加到 ArrayList 中
                            addAll(data)
                        }.let {
                            VipVideoDetailActivity.startActivity(context, it, position, StageEnum.STAGE3)
                        }

                    })
                }else{
                    ArrayList<HomeSimpleVideoEntity>().apply {
                        // 将 List 中的数据添加到 ArrayList 中
                        addAll(data)
                    }.let {
                        VipVideoDetailActivity.startActivity(context, it, position, StageEnum.STAGE3)
                    }

                }

            }
            if (data.size > maxRows) {
                adapter.setList(data.subList(0, maxRows))
            } else {
                adapter.setList(data)
            }
            // A new adapter is made on every bind, so this footer is added once per adapter, and
            // its listener works on the data captured in this bind.
            var footBinding = CommonFootViewBinding.inflate(
                LayoutInflater.from(context),
                null,
                false
            )
            adapter.addFooterView(footBinding.root)

            footBinding.llFooter.setOnClickListener {
                // footerCollapsed starts true and is reset to true on each bind, so the first tap
                // turns it false and expands to the whole list; the next tap returns to the first
                // four.
                footerCollapsed = !footerCollapsed
                if (footerCollapsed) {
                    footBinding.tv.setText("查看全部")
                    if (data.size > maxRows) {
                        adapter.setList(data.subList(0, maxRows))
                    } else {
                        adapter.setList(data)
                    }
                    TextViewUtils.setDrawable(
                        footBinding.tv,
                        R.drawable.common_down_grey_icon
                    )
                } else {
                    footBinding.tv.setText("收起")
                    adapter.setList(data)
                    TextViewUtils.setDrawable(
                        footBinding.tv,
                        R.drawable.common_up_grey_icon
                    )
                }
            }

        }

    }

    /**
     * Besides restyling, this sets footerCollapsed back to true, so after any bind or tab tap the
     * next footer tap expands. The selected tab gets the first colour pair and the other tab gets
     * the second; if shapeBuilder is null, only the text colour changes.
     */
    private fun updateTabColors(tv1: ShapeTextView, tv2: ShapeTextView) {
        footerCollapsed = true // 重置展开状态
        if (tab1Selected) {
            tv1.shapeBuilder?.setShapeSolidColor(Color.parseColor("#FFFFFF"))?.into(tv1)
            tv1.setTextColor(Color.parseColor("#333333"))
            tv2.shapeBuilder?.setShapeSolidColor(Color.parseColor("#F1F1F1"))?.into(tv2)
            tv2.setTextColor(Color.parseColor("#999999"))
        } else {
            tv2.shapeBuilder?.setShapeSolidColor(Color.parseColor("#FFFFFF"))?.into(tv2)
            tv2.setTextColor(Color.parseColor("#333333"))
            tv1.shapeBuilder?.setShapeSolidColor(Color.parseColor("#F1F1F1"))?.into(tv1)
            tv1.setTextColor(Color.parseColor("#999999"))
        }
    }

    /**
     * ViewHolder 类
     * 封装 ViewBinding
     *
     * @param viewDataBinding 布局绑定
     */
    inner class ViewHolder(viewDataBinding: ItemSubjectThreeCenterBinding) :
        BaseViewHolder(viewDataBinding.root) {

        /**
         * Exposes the binding so convert can reach the tabs and grid as fields.
         */
        val binding: ItemSubjectThreeCenterBinding  = viewDataBinding
    }
}
