package com.jallenia.drivingtest.ui.home.viewmodel

import com.jallenia.drivingtest.repository.bean.StageEnum

/** The subject 4 page: subject 1's lists and feed for stage 4. */
class SubjectFourFragmentViewModel : SubjectOneFragmentViewModel(StageEnum.STAGE4)
