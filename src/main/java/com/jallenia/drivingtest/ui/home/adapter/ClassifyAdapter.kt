/*
 * Lists practice categories, each row a title over a two-column grid of its child items, and
 * reports a tapped child through the itemClick callback given at construction.
 */
package com.jallenia.drivingtest.ui.home.adapter

import androidx.recyclerview.widget.GridLayoutManager
import com.obsadex.drivingtest.databinding.ItemClassifyBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.drivingtest.repository.bean.ClassifyPracticeBean
import com.jallenia.drivingtest.repository.bean.ClassifyPracticeItemBean
import com.jallenia.drivingtest.view.decoration.GridDividerItemDecoration
import com.cszsdrivingtest.note.R
import unnamed.dpToPx

class ClassifyAdapter(
    private val itemClick: (ClassifyPracticeItemBean) -> Unit
) : BaseQuickAdapter<ClassifyPracticeBean, BaseDataBindingHolder<ItemClassifyBinding>>(R.layout.item_classify) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemClassifyBinding>,
        item: ClassifyPracticeBean
    ) {
        holder.dataBinding?.apply {
            tvTitle.text = item.title
            val space = dpToPx(10)
            val startSpace = dpToPx(10)
            rv.apply {
                layoutManager = GridLayoutManager(context, 2)
                // Rows are recycled together with their inner RecyclerView, so the spacing
                // decoration is added only on the first bind; adding it on every bind would stack
                // the spacing.
                if (getItemDecorationCount() <= 0) {
                    addItemDecoration(GridDividerItemDecoration(2, space , startSpace))
                }
                // A new inner adapter is built on every bind and filled with a copy of the
                // children, or an empty list when children is null.
                val itemAdapter = ClassifyItemAdapter()
                itemAdapter.setList(arrayListOf<ClassifyPracticeItemBean>().apply {
                    addAll(item.children?:ArrayList())
                })
                adapter = itemAdapter
                itemAdapter.setOnItemClickListener { adapter, view, position ->
                    val itemData = adapter.getItem(position) as ClassifyPracticeItemBean
                    itemClick.invoke(itemData)
                }
            }
        }
    }
}
