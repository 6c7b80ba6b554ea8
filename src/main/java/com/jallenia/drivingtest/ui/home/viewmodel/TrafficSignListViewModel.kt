package com.jallenia.drivingtest.ui.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.drivingtest.repository.TrafficSignSource
import com.jallenia.drivingtest.repository.bean.TrafficSignResult

/** The signs of one category, as an ArrayList (the list screen hands it on as one). */
class TrafficSignListViewModel : BaseViewModel<BaseRepository>() {

    private val trafficSignResultData = MutableLiveData<List<TrafficSignResult>>()

    fun getTrafficSignResultData(): LiveData<List<TrafficSignResult>> = trafficSignResultData

    fun loadTrafficSignResults(categoryId: Int?) {
        // A null categoryId goes to the source as is. Each call replaces the list.
        trafficSignResultData.value = TrafficSignSource.signs(categoryId)
    }
}
