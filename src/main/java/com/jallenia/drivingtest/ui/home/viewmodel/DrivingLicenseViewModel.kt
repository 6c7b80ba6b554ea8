/*
 * Holds the licence pages in LiveData. loadLicenseList replaces them with DrivingLicenseSource's
 * list, and observers of getLicenseListData see each load.
 */
package com.jallenia.drivingtest.ui.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.drivingtest.repository.DrivingLicenseSource
import com.jallenia.drivingtest.repository.bean.DrivingLicenseBean

/** The 拿本 tab's licence information pages. */
class DrivingLicenseViewModel : BaseViewModel<BaseRepository>() {
    private val licenseList = MutableLiveData<List<DrivingLicenseBean>>()

    fun getLicenseListData(): LiveData<List<DrivingLicenseBean>> = licenseList

    fun loadLicenseList() {
        // This sets the value directly, so loadLicenseList must run on the main thread.
        licenseList.value = DrivingLicenseSource.licenses()
    }
}
