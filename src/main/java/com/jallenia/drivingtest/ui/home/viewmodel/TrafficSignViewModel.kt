/*
 * loadTrafficSigns puts TrafficSignSource's categories into LiveData, and getTrafficSignData
 * exposes them read-only to the screen.
 */
package com.jallenia.drivingtest.ui.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.drivingtest.repository.TrafficSignSource
import com.jallenia.drivingtest.repository.bean.TrafficSignBean

/** The traffic-sign categories, each with its signs. */
class TrafficSignViewModel : BaseViewModel<BaseRepository>() {

    private val trafficSignData = MutableLiveData<List<TrafficSignBean>>()

    fun getTrafficSignData(): LiveData<List<TrafficSignBean>> = trafficSignData

    fun loadTrafficSigns() {
        // Each call replaces the whole list by setting the value, so it must run on the main
        // thread.
        trafficSignData.value = TrafficSignSource.categories()
    }
}
