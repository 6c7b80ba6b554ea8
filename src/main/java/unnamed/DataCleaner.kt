package unnamed

/** The util DataCleaner under the name and calls DialogHelper uses. */
object DataCleaner {
    fun getInstance() = this
    fun clear() = com.jallenia.drivingtest.util.DataCleaner.cleaner.clean()
}
