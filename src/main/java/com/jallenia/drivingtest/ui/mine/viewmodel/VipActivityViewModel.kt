package com.jallenia.drivingtest.ui.mine.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import com.jallenia.drivingtest.event.ZfbPaySuccessEvent
import com.jallenia.drivingtest.repository.VipComboSource
import com.jallenia.drivingtest.repository.api.PayApi
import com.jallenia.drivingtest.repository.api.WechatPayBean
import com.jallenia.drivingtest.repository.bean.MemberInfo
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.repository.bean.VipComboModel
import org.greenrobot.eventbus.EventBus
import unnamed.UserSession

/** The VIP plans of a stage, the member info from billing, and paying the selected plan. */
class VipActivityViewModel : BaseViewModel<BaseRepository>() {
    val comboListData = MutableLiveData<List<VipComboModel>>()
    val wechatPayData = MutableLiveData<WechatPayBean>()
    val memberInfoData = MutableLiveData<List<MemberInfo>>()
    private var stage = StageEnum.STAGE1
    private var combo: VipComboModel? = null
    private var wechatPay = true

    fun setStage(stage: StageEnum) { this.stage = stage }
    fun setWechatPay(wechat: Boolean) { wechatPay = wechat }
    fun isWechatPay() = wechatPay
    fun selectCombo(combo: VipComboModel) { this.combo = combo }

    fun loadComboList() = VipComboSource.combos(stage).let { combo = it.firstOrNull(); comboListData.value = it }

    fun loadMemberInfo() = PayApi.memberInfo().let { UserSession.setMemberInfoList(it); memberInfoData.value = it }

    fun payByWechat() { combo?.let { wechatPayData.value = PayApi.wechatOrder(it) } }

    /** The activity is what the Alipay app returns to; the event comes only when billing confirms. */
    fun payByAlipay(activity: Activity) {
        if (combo?.let { PayApi.alipay(it) } == true) { loadMemberInfo(); EventBus.getDefault().post(ZfbPaySuccessEvent()) }
    }
}
