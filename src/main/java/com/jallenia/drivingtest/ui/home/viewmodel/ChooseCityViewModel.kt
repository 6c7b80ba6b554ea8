/*
 * Loads, searches and syncs city data for a city picker and publishes the results through
 * LiveData. getCity and searchCity both map CityEntity rows to City and sort them by first letter
 * before posting. getLocationCity resolves a located area code to a stored city and saves it in
 * the user session. startSyncData and sync show a loading dialog before handing off to
 * CitySyncManager, and both callbacks close it; startSyncData can also signal loginRightsLiveData
 * while a stored flag is unset.
 */
package com.jallenia.drivingtest.ui.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.util.LoadingUtils
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.MMKVUtil
import com.jallenia.drivingtest.db.table.CityEntity
import com.jallenia.drivingtest.repository.bean.City
import com.google.gson.Gson
import kotlinx.coroutines.launch
import java.util.Collections
import unnamed.CityDataSource
import unnamed.CitySyncManager
import unnamed.UserSession

class ChooseCityViewModel : BaseViewModel<BaseRepository>() {

    val citiesLiveData = MutableLiveData<ArrayList<City>>()
    val searchResultLiveData = MutableLiveData<List<City>>()
    val locationCityLiveData = MutableLiveData<CityEntity>()
    /**
     * Only ever receives true, posted at most once while the stored "is_show_login_rights" flag is
     * false.
     */
    val loginRightsLiveData = MutableLiveData<Boolean>()

    /**
     * A null list yields an empty list; fields are passed positionally as id, parentId, code,
     * level, name, firstLetter.
     */
    private fun convertEntities(list: List<CityEntity>?): ArrayList<City> {
        val cityList = ArrayList<City>()
        list?.forEach {
            cityList.add(
                City(
                    it.id,
                    it.parentId,
                    it.code,
                    it.level,
                    it.name,
                    it.firstLetter
                )
            )
        }
        return cityList
    }

    fun getCity() {
        viewModelScope.launch {
            val list = CityDataSource.queryAllCities()
            val result = convertEntities(list)
            // Collections.sort is stable, so cities sharing a first letter keep the order returned
            // by queryAllCities.
            Collections.sort(result, CityFirstLetterComparator())
            // viewModelScope runs on the main dispatcher, so assigning value directly is allowed
            // here.
            citiesLiveData.value = result
        }
    }

    fun getLocationCity(code: String, city: String) {
        viewModelScope.launch {
            // Codes of four characters or fewer return without a query; a code such as "310115" is
            // looked up by "3101".
            if (code.length <= 4) {
                return@launch
            }
            // 按编码前4位查询城市
            val codePrefix = code.substring(0, 4)
            val entity = CityDataSource.queryCityByCode(codePrefix, city)
            // With no match nothing is posted or saved, and the log below writes the JSON of null.
            entity?.let {
                locationCityLiveData.value = it
                UserSession.saveCityEntity(it)
            }
            LogUtil.d("zfj", Gson().toJson(entity))
        }
    }

    fun searchCity(city: String) {
        LogUtil.d("zl", "searchCity=$city")
        viewModelScope.launch {
            val list = CityDataSource.searchCities(city)
            val result = convertEntities(list)
            Collections.sort(result, CityFirstLetterComparator())
            searchResultLiveData.value = result
        }
    }

    fun startSyncData(context: android.content.Context ,cityEntity: CityEntity){
        // The dialog is shown before the coroutine starts, so it appears at once; each callback
        // closes it.
        LoadingUtils.showLoadingDialog(context, "正在同步数据")
        viewModelScope.launch {
            CitySyncManager.syncWithCarType(
                cityEntity, UserSession.getCarType(),
                onSuccess = {
                    LoadingUtils.closeDialog()
                    if (!MMKVUtil.get("is_show_login_rights", false) && !UserSession.isLogin()) {
                        // The flag is saved before posting, so later successful syncs do not
                        // signal again; logged-in users neither set the flag nor get the signal.
                        MMKVUtil.save("is_show_login_rights", true)
                        loginRightsLiveData.value = true
                    }
                },
                onError = {
                    LoadingUtils.closeDialog()
                }
            )
        }
    }


    fun sync(context: android.content.Context, cityEntity: CityEntity, back: () -> Unit){
        LoadingUtils.showLoadingDialog(context, "正在同步城市考题")
        viewModelScope.launch {
            // back runs only on success; both callbacks close the dialog.
            CitySyncManager.syncCities(
                cityEntity,
                onSuccess = {
                    LoadingUtils.closeDialog()
                    back()
                },
                onError = {
                    LoadingUtils.closeDialog()
                }
            )
        }
    }

    /**
     * Only the first character of firstLetter is compared, by UTF-16 code value, so "B" sorts
     * before "S" and any uppercase letter before any lowercase one; an empty firstLetter makes
     * substring throw.
     */
    private class CityFirstLetterComparator : Comparator<City> {
        override fun compare(lhs: City, rhs: City): Int {
            val a = lhs.firstLetter.substring(0, 1)
            val b = rhs.firstLetter.substring(0, 1)
            return a.compareTo(b)
        }
    }
}
