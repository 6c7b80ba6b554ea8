package unnamed

import com.jallenia.drivingtest.db.table.CityEntity
import com.jallenia.drivingtest.repository.QuestionBankSource
import com.jallenia.drivingtest.repository.bean.CarTypeEnum
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.repository.readAsset

/** The cities of the city picker (assets/city.json). */
object CityDataSource {
    private val cities by lazy { readAsset<List<CityEntity>>("city.json") }

    fun queryAllCities(): List<CityEntity> = cities

    /** Cities whose name holds [keyword] or whose first letter it is. */
    fun searchCities(keyword: String) = cities.filter { it.name.contains(keyword) || it.firstLetter.equals(keyword, true) }

    /** The city whose code starts with [code] (an area code's first 4 digits), else the one [city] names. */
    fun queryCityByCode(code: String, city: String) =
        cities.firstOrNull { it.code.startsWith(code) } ?: cities.firstOrNull { city.startsWith(it.name) }
}

/**
 * Sets a chosen city up. The bank ships with the app, so a sync checks that it holds questions for
 * the car type, then makes the city the user's and records the bank's date.
 */
object CitySyncManager {
    fun syncWithCarType(city: CityEntity, carType: CarTypeEnum, onSuccess: () -> Unit, onError: () -> Unit = {}) {
        if (!runCatching { QuestionBankSource.questions(StageEnum.STAGE1.subject, carType = carType, city = city) }
                .getOrDefault(emptyList()).isNotEmpty()) return onError()
        UserSession.saveCityEntity(city)
        UserSession.setQuestionBankUpdateTime(QuestionBankSource.updateTime)
        onSuccess()
    }

    fun syncCities(city: CityEntity, onSuccess: () -> Unit, onError: () -> Unit = {}) =
        syncWithCarType(city, UserSession.getCarType(), onSuccess, onError)
}
