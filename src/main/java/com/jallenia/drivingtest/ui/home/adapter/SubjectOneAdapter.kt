/*
 * Builds the subject-one home list from a top block tied to StageEnum.STAGE1, the subject-one list
 * block and a tools block, all registered in init. Each model's type field chooses which provider
 * binds it, matching the subject-four setup apart from the stage and list provider.
 */
package com.jallenia.drivingtest.ui.home.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.drivingtest.repository.bean.HomeSubjectAdapterTypeModel
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.home.provider.SubjectOneListProvider
import com.jallenia.drivingtest.ui.home.provider.SubjectOneTopProvider
import com.jallenia.drivingtest.ui.home.provider.ToolsDrivingSeccretProvider

class SubjectOneAdapter(fragment: BaseLazyFragment<*, *>, topActionListener: SubjectOneTopProvider.TopActionListener?) : BaseProviderMultiAdapter<HomeSubjectAdapterTypeModel>() {

    init {
        addItemProvider(SubjectOneTopProvider(fragment, StageEnum.STAGE1,topActionListener))
        addItemProvider(SubjectOneListProvider())
        addItemProvider(ToolsDrivingSeccretProvider(fragment))
    }

    /**
     * The type value is passed through unchanged, so it must match one of the three providers'
     * types.
     */
    override fun getItemType(data: List<HomeSubjectAdapterTypeModel>, position: Int): Int {
        return data[position].type
    }
}
