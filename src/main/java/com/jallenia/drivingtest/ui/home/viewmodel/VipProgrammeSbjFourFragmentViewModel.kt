package com.jallenia.drivingtest.ui.home.viewmodel

import com.jallenia.drivingtest.repository.bean.StageEnum

/** Subject 4's VIP study plan. */
class VipProgrammeSbjFourFragmentViewModel : VipProgrammeSbjOneFragmentViewModel(StageEnum.STAGE4)
