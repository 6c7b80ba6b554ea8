/*
 * Builds the subject-four home list from three item providers registered in init: a top block tied
 * to StageEnum.STAGE4, the subject-four list block and a tools block. Each model's own type field
 * chooses which provider binds it.
 */
package com.jallenia.drivingtest.ui.home.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.drivingtest.repository.bean.HomeSubjectAdapterTypeModel
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.home.provider.SubjectFourListProvider
import com.jallenia.drivingtest.ui.home.provider.SubjectOneTopProvider
import com.jallenia.drivingtest.ui.home.provider.ToolsDrivingSeccretProvider

class SubjectFourAdapter(fragment: BaseLazyFragment<*, *>, topActionListener: SubjectOneTopProvider.TopActionListener?) : BaseProviderMultiAdapter<HomeSubjectAdapterTypeModel>() {
    init {
        addItemProvider(SubjectOneTopProvider(fragment,StageEnum.STAGE4,topActionListener))
        addItemProvider(SubjectFourListProvider())
        addItemProvider(ToolsDrivingSeccretProvider(fragment))
    }

    /**
     * The type comes straight from the data, so every model's type value must match one of the
     * three registered providers.
     */
    override fun getItemType(data: List<HomeSubjectAdapterTypeModel>, position: Int): Int {
        return data[position].type
    }
}
