/*
 * Builds the subject-two home list from top, centre and list providers registered in init. Only
 * the centre provider receives the tab click listener and the ad activity.
 */
package com.jallenia.drivingtest.ui.home.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.drivingtest.repository.bean.HomeSubjectAdapterTypeModel
import com.jallenia.drivingtest.ui.home.provider.SubjectTwoCenterProvider
import com.jallenia.drivingtest.ui.home.provider.SubjectTwoListProvider
import com.jallenia.drivingtest.ui.home.provider.SubjectTwoTopProvider

class SubjectTwoAdapter(private val tabClickListener: SubjectTwoCenterProvider.TabClickListener, adBaseActivity: AdBaseActivity<*, *>) : BaseProviderMultiAdapter<HomeSubjectAdapterTypeModel>() {
    init {
        addItemProvider(SubjectTwoTopProvider())
        addItemProvider(SubjectTwoCenterProvider(tabClickListener,adBaseActivity))
        addItemProvider(SubjectTwoListProvider())
    }
    /**
     * The type value comes from each model, so it must match one of the registered providers.
     */
    override fun getItemType(data: List<HomeSubjectAdapterTypeModel>, position: Int): Int {
        return data[position].type
    }
}
