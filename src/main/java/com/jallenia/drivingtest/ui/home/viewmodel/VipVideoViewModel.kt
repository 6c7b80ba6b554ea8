package com.jallenia.drivingtest.ui.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.drivingtest.repository.VipComboSource
import com.jallenia.drivingtest.repository.bean.StageEnum

/** The price of the 科二+科三 VIP plan, shown on the video preview's overlay. */
class VipVideoViewModel : BaseViewModel<BaseRepository>() {

    private val price = MutableLiveData<String?>()

    fun priceData(): LiveData<String?> = price

    fun loadPrice() {
        price.value = VipComboSource.combos(StageEnum.STAGE2).firstOrNull()?.price
    }
}
