/*
 * Builds the subject-three home list from top, centre and list providers. It reuses the
 * subject-two top and list providers and swaps in SubjectThreeCenterProvider. That centre provider
 * is the only one given the tab listener and the ad activity.
 */
package com.jallenia.drivingtest.ui.home.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.drivingtest.repository.bean.HomeSubjectAdapterTypeModel
import com.jallenia.drivingtest.ui.home.provider.SubjectThreeCenterProvider
import com.jallenia.drivingtest.ui.home.provider.SubjectTwoCenterProvider
import com.jallenia.drivingtest.ui.home.provider.SubjectTwoListProvider
import com.jallenia.drivingtest.ui.home.provider.SubjectTwoTopProvider

class SubjectThreeAdapter(private val tabClickListener: SubjectTwoCenterProvider.TabClickListener, adActivity: AdBaseActivity<*, *>) : BaseProviderMultiAdapter<HomeSubjectAdapterTypeModel>() {
    init {
        addItemProvider(SubjectTwoTopProvider())
        addItemProvider(SubjectThreeCenterProvider(tabClickListener,adActivity))
        addItemProvider(SubjectTwoListProvider())
    }
    /**
     * Each model's type field chooses which provider binds it, so the data must use the three
     * providers' type values.
     */
    override fun getItemType(data: List<HomeSubjectAdapterTypeModel>, position: Int): Int {
        return data[position].type
    }
}
