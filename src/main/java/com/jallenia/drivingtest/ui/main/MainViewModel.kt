package com.jallenia.drivingtest.ui.main

import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.drivingtest.repository.bean.StageEnum

/** Shared by the main screen's pages: the subject the user is studying now. */
class MainViewModel : BaseViewModel<BaseRepository>() {
    private var currentSubject = StageEnum.STAGE1

    fun updateStudyStage(stage: StageEnum) {
        currentSubject = stage
    }

    fun getCurrentSubject() = currentSubject
}
