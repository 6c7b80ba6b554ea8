package unnamed

import com.jallenia.base.util.ToastUtil
import com.jallenia.drivingtest.repository.bean.StageEnum

/** Practice keys "type_id_subject_category", under which a question list's progress is kept. */
object PracticeKeys { fun buildKey(type: Int, id: Int, subject: Int, categoryId: Int) = "${type}_${id}_${subject}_$categoryId" }
/** The random-practice bank of a stage for the current car type (key type 3). */
object ExamBankHelper { fun getBankId(stage: StageEnum) = PracticeKeys.buildKey(3, 0, stage.subject, UserSession.getCarType().categoryId) }
/** A stage's title for the current car type, e.g. "摩托车科目一". */
object StageTitleHelper { fun getTitle(stage: StageEnum) = UserSession.getCarType().title + stage.title }

object StringValidator {
    fun isValidPhone(phone: String) = Regex("1[3-9]\\d{9}").matches(phone)
    /** False, with [hint] shown, when [content] is blank. */
    fun validate(content: String, hint: String) = content.isNotBlank().also { if (!it) ToastUtil.showShort(hint) }
}
