package unnamed

import com.jallenia.base.extension.toDate
import com.jallenia.base.util.MMKVUtil
import com.jallenia.drivingtest.db.table.AchievementEntity
import com.jallenia.drivingtest.db.table.CityEntity
import com.jallenia.drivingtest.repository.bean.AnswerRecord
import com.jallenia.drivingtest.repository.bean.CarTypeEnum
import com.jallenia.drivingtest.repository.bean.GradeDetails
import com.jallenia.drivingtest.repository.bean.MemberInfo
import com.jallenia.drivingtest.repository.bean.StageEnum
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The user's state in MMKVUtil. VIP comes only from member info that a billing response stores. */
object UserSession {
    private val ALL = CityEntity(0, 0, "", 0, "全国", "Q")

    @get:JvmName("carTypeValue")
    var carType: CarTypeEnum
        get() = CarTypeEnum.valueOf(MMKVUtil.get("car_type", CarTypeEnum.TROLLEY.name))
        set(v) = MMKVUtil.save("car_type", v.name)
    fun getCarType() = carType

    @get:JvmName("cityValue")
    val city get() = MMKVUtil.getObject<CityEntity>("city") ?: ALL
    fun getCity() = city
    fun saveCityEntity(c: CityEntity) = MMKVUtil.save("city", c)

    fun saveLogin(nickName: String?, avatar: String?, createDate: String?) {
        MMKVUtil.save("nick_name", nickName); MMKVUtil.save("avatar", avatar)
        MMKVUtil.save("create_date", createDate ?: now()); MMKVUtil.save("is_login", true)
    }
    fun isLogin() = MMKVUtil.get("is_login", false)
    fun getNickName(): String? = MMKVUtil.get<String?>("nick_name", null)
    fun getAvatar(): String? = MMKVUtil.get<String?>("avatar", null)
    fun getCreateDate(): String = MMKVUtil.get("create_date", "").ifEmpty { getStartDate() }
    /** The first day the app was used, stored on first read. */
    fun getStartDate(): String = MMKVUtil.get("start_date", "").ifEmpty { now().also { MMKVUtil.save("start_date", it) } }
    private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date())
    fun getQuestionBankUpdateTime(): String = MMKVUtil.get("bank_update_time", "")
    fun setQuestionBankUpdateTime(time: String) = MMKVUtil.save("bank_update_time", time)

    fun getMemberInfoList() = MMKVUtil.getObject<List<MemberInfo>>("member_info")
    /** Only a billing response (or a test) calls this. */
    fun setMemberInfoList(list: List<MemberInfo>?) = MMKVUtil.save("member_info", list)
    /** Records still in force: no expiry date, or one still ahead. Subject 0 (全科) covers every stage. */
    private fun active() = getMemberInfoList().orEmpty()
        .filter { it.expire_time.isNullOrEmpty() || it.expire_time.toDate().time > System.currentTimeMillis() }
    fun isVip() = active().isNotEmpty()
    fun isBannerVipUser() = isVip()
    fun isAdFree() = isVip()
    fun shouldHideAdVideo() = isVip()
    fun isStageVip(stage: StageEnum) = active().any { it.subject == stage.subject || it.subject == StageEnum.STAGE0.subject }
    fun isVip(stage: StageEnum) = isStageVip(stage)
    fun isVipUser(stage: StageEnum) = isStageVip(stage)
    fun hasStageAccess(stage: StageEnum) = isStageVip(stage)
    fun hasAccess(stage: StageEnum) = isStageVip(stage)
    fun isFullVip() = StageEnum.values().drop(1).all { isStageVip(it) }
    fun isForeverVip() = active().any { it.subject == StageEnum.STAGE0.subject && it.expire_time.isNullOrEmpty() }
    fun isPermanentVip() = isForeverVip()
    fun isPermanentMember() = isForeverVip()

    fun getUsedUnlockCount() = MMKVUtil.get("used_unlock_count", 0)
    fun addUsedUnlockCount() = MMKVUtil.save("used_unlock_count", getUsedUnlockCount() + 1)

    fun getRandomIds() = MMKVUtil.getObject<List<Int>>("random_ids")
    fun saveRandomIds(ids: List<Int>) = MMKVUtil.save("random_ids", ids)
    fun getStage4RandomIds() = MMKVUtil.getObject<List<Int>>("random_ids_4")
    fun saveStage4RandomIds(ids: List<Int>) = MMKVUtil.save("random_ids_4", ids)
    fun getMotorcycleQuestions() = MMKVUtil.getObject<List<Int>>("motorcycle_ids")
    fun setMotorcycleQuestions(ids: List<Int>) = MMKVUtil.save("motorcycle_ids", ids)
    var stage4MotorcycleQuestions: List<Int>?
        get() = MMKVUtil.getObject("motorcycle_ids_4")
        set(v) = MMKVUtil.save("motorcycle_ids_4", v)
    /** The study stage chosen on the configuration screen. */
    var studyStage: StageEnum
        get() = StageEnum.valueOf(MMKVUtil.get("study_stage", StageEnum.STAGE1.name))
        set(v) = MMKVUtil.save("study_stage", v.name)
    fun setNickName(name: String) = MMKVUtil.save("nick_name", name)
    /** Clears the login and the account's member info. */
    fun logout() = listOf("is_login", "nick_name", "avatar", "member_info").forEach { MMKVUtil.save(it, null) }

    // The answer records, one home per stage (subject): each question's last answer, the wrong and the
    // collected questions, and the finished mock exams' grades. The answer screen writes them; the
    // practice, wrong and collected, transcripts, VIP plan and mine pages read them here.
    /** Question id to its last answer. */
    fun getAnswerRecords(stage: StageEnum) = MMKVUtil.getObject<Map<Int, AnswerRecord>>("answers_${stage.subject}").orEmpty()
    /** Records an answer now; a wrong one also joins the wrong questions. */
    fun saveAnswerRecord(stage: StageEnum, qid: Int, right: Boolean) {
        MMKVUtil.save("answers_${stage.subject}", getAnswerRecords(stage) + (qid to AnswerRecord(right, System.currentTimeMillis())))
        if (!right) MMKVUtil.save("wrong_ids_${stage.subject}", getWrongIds(stage) - qid + qid)
    }
    /** The questions answered wrong, oldest first, until cleared. */
    fun getWrongIds(stage: StageEnum) = MMKVUtil.getObject<List<Int>>("wrong_ids_${stage.subject}").orEmpty()
    fun clearWrongIds(stage: StageEnum) = MMKVUtil.save("wrong_ids_${stage.subject}", null)
    /** The collected questions, oldest first. */
    fun getCollectIds(stage: StageEnum) = MMKVUtil.getObject<List<Int>>("collect_ids_${stage.subject}").orEmpty()
    fun isCollected(stage: StageEnum, qid: Int) = qid in getCollectIds(stage)
    fun setCollected(stage: StageEnum, qid: Int, collected: Boolean) =
        MMKVUtil.save("collect_ids_${stage.subject}", getCollectIds(stage) - qid + if (collected) listOf(qid) else emptyList())
    fun clearCollectIds(stage: StageEnum) = MMKVUtil.save("collect_ids_${stage.subject}", null)
    /** The finished mock exams' grades, oldest first; create_time is "yyyy-MM-dd HH:mm:ss". */
    fun getGrades(stage: StageEnum) = MMKVUtil.getObject<List<GradeDetails>>("grades_${stage.subject}").orEmpty()
    fun addGrade(stage: StageEnum, score: Int, usingTime: Int) =
        MMKVUtil.save("grades_${stage.subject}", getGrades(stage) + GradeDetails(score, usingTime, now()))
    /** Where the question list saved under a practice key was left (its index). */
    fun getPracticePosition(key: String) = MMKVUtil.get("position_$key", 0)
    fun savePracticePosition(key: String, position: Int) = MMKVUtil.save("position_$key", position)
    /** The last 三力 exam's achievement and the questions it got wrong. */
    fun getSanLiAchievement() = MMKVUtil.getObject<AchievementEntity>("sanli_achievement")
    fun getSanLiWrongIds() = MMKVUtil.getObject<List<Int>>("sanli_wrong_ids").orEmpty()
    fun saveSanLiAchievement(achievement: AchievementEntity, wrongIds: List<Int>) {
        MMKVUtil.save("sanli_achievement", achievement)
        MMKVUtil.save("sanli_wrong_ids", wrongIds)
    }
}
