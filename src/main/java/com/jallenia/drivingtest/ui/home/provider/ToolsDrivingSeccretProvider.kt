/*
 * Renders the home-list row for item view type 6, with a secret entry, a tool entry and a banner
 * container. Each bind wires the two clicks to their handlers, and the first bind of the provider
 * also queues onDelayedInit on the banner container.
 */
package com.jallenia.drivingtest.ui.home.provider

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obsadex.drivingtest.databinding.ItemToolsSeccretBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.drivingtest.repository.bean.HomeSubjectAdapterTypeModel
import com.cszsdrivingtest.note.R
import com.chad.library.adapter.base.provider.BaseItemProvider

class ToolsDrivingSeccretProvider(private val fragment: BaseLazyFragment<*, *>) :
    BaseItemProvider<HomeSubjectAdapterTypeModel>() {

    /**
     * This flag belongs to the provider instance, not to a holder, so only the very first bind
     * posts onDelayedInit; rebinds and recycled holders never post it again.
     */
    private var bannerPosted = false

    inner class ViewHolder(val binding: ItemToolsSeccretBinding) : BaseViewHolder(binding.root)

    override val itemViewType: Int get() = 6
    override val layoutId: Int get() = R.layout.item_tools_seccret

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = ItemToolsSeccretBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun convert(helper: BaseViewHolder, item: HomeSubjectAdapterTypeModel) {
        (helper as? ViewHolder)?.apply {
            binding.secretEntry.setOnClickListener { onSecretClick(it) }
            binding.toolEntry.setOnClickListener { onToolClick(it) }

            if (!bannerPosted) {
                bannerPosted = true
                // post queues the call on the view's message queue, so it runs after the current
                // bind pass instead of inside convert.
                binding.bannerContainer.post { onDelayedInit() }
            }
        }
    }

    private fun onSecretClick(view: android.view.View) {
    }

    private fun onToolClick(view: android.view.View) {
    }

    private fun onDelayedInit() {
    }
}
