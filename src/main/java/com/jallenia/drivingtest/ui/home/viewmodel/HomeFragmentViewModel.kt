package com.jallenia.drivingtest.ui.home.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.drivingtest.db.table.CityEntity
import com.jallenia.drivingtest.repository.QuestionBankSource
import com.jallenia.drivingtest.repository.bean.CarTypeEnum
import unnamed.UserSession

/** The home tab's head: the chosen city, and whether the bundled bank holds the car type's questions. */
class HomeFragmentViewModel : BaseViewModel<BaseRepository>() {
    private val cityData = MutableLiveData<CityEntity>()
    private val updateData = MutableLiveData<Boolean>()
    /**
     * Stays TROLLEY until updateCarType, which has to run before loadData to take effect.
     */
    private var carType = CarTypeEnum.TROLLEY

    fun getCityLiveData(): LiveData<CityEntity> = cityData
    fun getUpdateLiveData(): LiveData<Boolean> = updateData

    fun updateCarType(type: CarTypeEnum) {
        carType = type
    }

    /** Records the bank's date as the user's, and reports whether it has questions for the car type. */
    fun loadData() {
        UserSession.setQuestionBankUpdateTime(QuestionBankSource.updateTime)
        // Looks only at subject 1's questions for the car type; gives false when there are none.
        updateData.value = QuestionBankSource.questions(1, carType = carType).isNotEmpty()
    }

    /** The city's questions come with the bundled bank, so the city is shown at once. */
    fun updateCity(city: CityEntity, context: Context) {
        // Set at once, so observers get the city straight away.
        cityData.value = city
    }
}
