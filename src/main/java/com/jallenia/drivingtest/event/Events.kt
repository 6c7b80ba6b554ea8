package com.jallenia.drivingtest.event

import com.jallenia.drivingtest.repository.bean.StageEnum

// EventBus events.
class AdRefreshEvent
class CodeEvent(val code: String, val type: Int)
class LocationEvent
class PaySuccessEvent(val type: Int)
class StudyStageEvent(val studyCarStageEnum: StageEnum)
class UserInfoChangeEvent
class ZfbPaySuccessEvent
