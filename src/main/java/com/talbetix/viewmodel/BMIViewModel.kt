package com.talbetix.viewmodel

import androidx.lifecycle.MutableLiveData
import com.melneno.base.BaseLibViewModel
import com.melneno.base.BaseModel
import com.melneno.base.ReflectHolder
import java.util.Locale

/** BMI = weight (kg) / height (m)², with its band by the Chinese adult standard. */
class BMIViewModel : BaseLibViewModel<ReflectHolder<BaseModel>>() {
    val result = MutableLiveData<String>()
    val message = MutableLiveData<String>()

    fun calculate(heightCm: String, weightKg: String) {
        val h = heightCm.toDoubleOrNull()
        val w = weightKg.toDoubleOrNull()
        if (h == null || w == null || h <= 0 || w <= 0) return message.setValue("请输入正确的身高和体重")
        val bmi = w / (h / 100 * h / 100)
        val band = when {
            bmi < 18.5 -> "偏瘦"
            bmi < 24 -> "正常"
            bmi < 28 -> "偏胖"
            else -> "肥胖"
        }
        result.value = String.format(Locale.CHINA, "BMI %.1f，%s", bmi, band)
    }
}
