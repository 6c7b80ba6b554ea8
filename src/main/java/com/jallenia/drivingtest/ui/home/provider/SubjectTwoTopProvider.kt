/*
 * Renders the home-list row for item view type 2, which holds two VIP entries, one per stage.
 * Clicking either entry shows a toast for permanent members, or else opens VipActivity with the
 * matching StageEnum. onCreateViewHolder wraps the inflated binding in the inner ViewHolder, and
 * convert depends on that type to reach the views.
 */
package com.jallenia.drivingtest.ui.home.provider

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obsadex.drivingtest.databinding.ItemSubjectTwoTopBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.util.ToastUtil
import com.jallenia.drivingtest.repository.bean.HomeSubjectAdapterTypeModel
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.mine.activity.VipActivity
import com.cszsdrivingtest.note.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import unnamed.UserSession

class SubjectTwoTopProvider : BaseItemProvider<HomeSubjectAdapterTypeModel>() {
    inner class ViewHolder(val binding: ItemSubjectTwoTopBinding) : BaseViewHolder(binding.root)

    /**
     * The multi-provider adapter picks this provider for items reporting this type, so no other
     * provider on the same adapter may return 2.
     */
    override val itemViewType: Int get() = 2
    override val layoutId: Int get() = R.layout.item_subject_two_top

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = ItemSubjectTwoTopBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * The as? cast turns binding into a no-op for holders not built by onCreateViewHolder here;
     * listeners are reassigned on every bind, replacing any set earlier.
     */
    override fun convert(helper: BaseViewHolder, item: HomeSubjectAdapterTypeModel) {
        (helper as? ViewHolder)?.apply {
            binding.vipStage2.setOnClickListener { onStage2Click(it) }
            binding.vipStage1.setOnClickListener { onStage1Click(it) }
        }
    }

    private fun onStage2Click(view: android.view.View) {
        // Permanent members get the toast instead of VipActivity, so the membership check runs on
        // each click rather than once at bind time.
        if (UserSession.isPermanentMember()) {
            ToastUtil.showShort("您已经是永久会员")
        } else {
            VipActivity.launcher.startActivity(context, StageEnum.STAGE2)
        }
    }

    /**
     * Same flow as onStage2Click, differing only in passing STAGE1.
     */
    private fun onStage1Click(view: android.view.View) {
        if (UserSession.isPermanentMember()) {
            ToastUtil.showShort("您已经是永久会员")
        } else {
            VipActivity.launcher.startActivity(context, StageEnum.STAGE1)
        }
    }
}
