package com.jallenia.drivingtest.ui.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.drivingtest.repository.VideoSource
import com.jallenia.drivingtest.repository.bean.HomeSubjectAdapterTypeModel
import com.jallenia.drivingtest.repository.bean.StageEnum

/** The subject 2 and 3 pages' feed: the VIP entries, then the skill videos of the chosen tab. */
class SubjectThreeFragmentViewModel : BaseViewModel<BaseRepository>() {
    private val listData = MutableLiveData<List<HomeSubjectAdapterTypeModel>>()

    fun getListData(): LiveData<List<HomeSubjectAdapterTypeModel>> = listData

    /** [stage] is the subject (2 or 3), [selectedIndex] the tab (1 or 2). */
    fun loadData(stage: Int, selectedIndex: Int) {
        // first() throws when no StageEnum has this subject.
        val videos = VideoSource.vipVideos(StageEnum.values().first { it.subject == stage }, selectedIndex)
        // The VIP entries item (type 2) carries no data. The videos are type 3 for subject 2 and
        // type 5 otherwise.
        listData.value = listOf(HomeSubjectAdapterTypeModel(2, null), HomeSubjectAdapterTypeModel(if (stage == StageEnum.STAGE2.subject) 3 else 5, videos))
    }
}
