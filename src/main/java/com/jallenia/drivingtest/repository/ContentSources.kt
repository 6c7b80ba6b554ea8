package com.jallenia.drivingtest.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jallenia.base.config.AppInfo
import com.jallenia.drivingtest.repository.bean.DrivingLicenseBean
import com.jallenia.drivingtest.repository.bean.MineToolBean
import com.jallenia.drivingtest.repository.bean.SbjOneVideoBean
import com.jallenia.drivingtest.repository.bean.SkillVideoBean
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.repository.bean.ToolTypeEnum
import com.jallenia.drivingtest.repository.bean.TrafficSignBean
import com.jallenia.drivingtest.repository.bean.TrafficSignResult
import com.jallenia.drivingtest.repository.bean.VipComboModel

/** Reads one of the app's bundled JSON files (src/main/assets) with Gson. */
internal inline fun <reified T> readAsset(name: String): T =
    AppInfo.app.assets.open(name).reader().use { Gson().fromJson(it, object : TypeToken<T>() {}.type) }

/** Traffic-sign categories with their signs (assets/traffic_sign.json). */
object TrafficSignSource {
    private val list by lazy { readAsset<List<TrafficSignBean>>("traffic_sign.json") }

    fun categories(): List<TrafficSignBean> = list

    fun signs(categoryId: Int?) = ArrayList<TrafficSignResult>(list.firstOrNull { it.id == categoryId }?.sign.orEmpty())
}

/** Skill videos (assets/video.json): subjects 1 and 4 have one list, subjects 2 and 3 two tabs. */
object VideoSource {
    private class Data(val skill: Map<String, List<SkillVideoBean>>, val vip: Map<String, List<List<SbjOneVideoBean>>>)

    private val data by lazy { readAsset<Data>("video.json") }

    fun skillVideos(stage: StageEnum) = data.skill[stage.subject.toString()].orEmpty()

    /** The videos of tab 1 or 2 on the subject 2 or 3 page. */
    fun vipVideos(stage: StageEnum, tab: Int) = data.vip[stage.subject.toString()]?.getOrNull(tab - 1).orEmpty()
}

/** The licence information pages of the 拿本 tab (assets/driving_license.json, pages in license.html). */
object DrivingLicenseSource {
    fun licenses() = readAsset<List<DrivingLicenseBean>>("driving_license.json")
}

/** The mine page's tools (assets/mine_tools.json); each icon is named there and looked up as a drawable. */
object MineToolSource {
    private class Tool(val icon: String, val title: String, val type: ToolTypeEnum)

    fun tools() = readAsset<List<Tool>>("mine_tools.json").map {
        MineToolBean(AppInfo.app.resources.getIdentifier(it.icon, "drawable", AppInfo.app.packageName), it.title, it.type)
    }
}

/** The VIP plans on sale per stage (assets/vip_combo.json); subjects 2 and 3 share one list. */
object VipComboSource {
    private val map by lazy { readAsset<Map<String, List<VipComboModel>>>("vip_combo.json") }

    fun combos(stage: StageEnum) = map[(if (stage == StageEnum.STAGE3) StageEnum.STAGE2 else stage).subject.toString()].orEmpty()
}
