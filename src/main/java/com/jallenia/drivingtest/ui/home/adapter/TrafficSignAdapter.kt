/*
 * Binds each TrafficSignBean into a row with its name, its sign count and a horizontal strip of
 * its sign images. On every bind, the row's inner RecyclerView gets a new horizontal layout
 * manager and a new TrafficSignSimpleAdapter. That adapter is filled with one
 * TrafficSignSimpleBean per sign banner, so the strip always matches the bound item.
 */
package com.jallenia.drivingtest.ui.home.adapter

import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.drivingtest.databinding.ItemTrafficSignBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.drivingtest.repository.bean.TrafficSignBean
import com.cszsdrivingtest.note.R
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import unnamed.DividerUtils
import unnamed.dpToPx

class TrafficSignAdapter :
    BaseQuickAdapter<TrafficSignBean, BaseDataBindingHolder<ItemTrafficSignBinding>>(
        R.layout.item_traffic_sign
    ) {

    override fun convert(holder: BaseDataBindingHolder<ItemTrafficSignBinding>, item: TrafficSignBean) {
        holder.dataBinding?.apply {
            tvTitle.text = item.name
            // The count is placed straight into the text, followed by a fixed suffix.
            tvNum.text = "${item.sign_count}张"
            rvList.layoutManager = LinearLayoutManager(rvList.context, LinearLayoutManager.HORIZONTAL, false)
            // transparent divider used as spacing between the sign images
            if(rvList.itemDecorationCount <= 0 && DividerUtils.isDividerEnabled()){
                rvList.addItemDecoration(
                    VerticalDividerItemDecoration.Builder(rvList.context)
                        .size(dpToPx(20))
                        .color(Color.parseColor("#00000000")).build()
                )
            }
            // A null sign list gives an empty strip, and each banner is copied as it is, even when
            // null.
            val signList = mutableListOf<TrafficSignSimpleBean>().apply {
                item.sign?.forEach {
                    add(TrafficSignSimpleBean(it.banner))
                }
            }
            rvList.adapter = TrafficSignSimpleAdapter().apply {
                setList(signList)
            }
        }
    }
}
