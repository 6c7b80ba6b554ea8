/*
 * Edits car type and study stage as local copies read from UserSession and writes them back only
 * on the confirm tap, so leaving by back keeps the old values. One inflated tag per CarTypeEnum
 * value is added to llCarType and kept in carTags in the same order, which lets showCarType match
 * a tag to its enum by index. The stages are a fixed list shown in a StudyCarStageAdapter, whose
 * selected row follows taps.
 */
package com.jallenia.drivingtest.ui.home.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.cszsdrivingtest.note.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.drivingtest.base.BusinessBaseActivity
import com.jallenia.drivingtest.event.StudyStageEvent
import com.jallenia.drivingtest.repository.bean.CarTypeEnum
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.home.adapter.StudyCarStageAdapter
import com.obsadex.drivingtest.databinding.ActivityConfigurationSelectionBinding
import com.obsadex.drivingtest.databinding.ConfigurationSelectionLeftTagBinding
import com.obsadex.drivingtest.databinding.ConfigurationSelectionLeftTagBindingImpl
import org.greenrobot.eventbus.EventBus
import unnamed.UserSession

/**
 * Car type and study stage, saved in UserSession on confirm. Opened with "FROM_SELECT" = true it
 * only changes the choice; otherwise it also posts StudyStageEvent so the home tab turns to the stage.
 */
class ConfigurationSelectionActivity : BusinessBaseActivity<BaseViewModel<*>, ActivityConfigurationSelectionBinding>() {
    /**
     * Only these four stages are offered; their indexes are the adapter positions.
     */
    private val stages = listOf(StageEnum.STAGE1, StageEnum.STAGE2, StageEnum.STAGE3, StageEnum.STAGE4)
    private val stageAdapter = StudyCarStageAdapter()
    /**
     * Kept in CarTypeEnum.values() order, which showCarType relies on.
     */
    private val carTags = ArrayList<ConfigurationSelectionLeftTagBinding>()
    /**
     * Read when the activity object is created, from UserSession at that moment.
     */
    private var carType = UserSession.getCarType()
    private var stage = UserSession.studyStage

    override fun getLayoutId() = R.layout.activity_configuration_selection

    override fun statusBarView(): View = mDataBinding.toolbar.vStatusBar

    override fun initView() {
        mDataBinding.toolbar.ivBack.setOnClickListener { onBackPressed() }
        mDataBinding.toolbar.tvTitle.text = "车型与科目"
        CarTypeEnum.values().forEach { type ->
            val tag = ConfigurationSelectionLeftTagBindingImpl(null,
                layoutInflater.inflate(R.layout.configuration_selection_left_tag, mDataBinding.llCarType, false))
            tag.root.findViewById<TextView>(R.id.tv_title).text = type.title
            tag.root.findViewById<TextView>(R.id.tv_license_plate).text = type.licensePlate
            // Only the local choice changes; nothing is saved until tvSure.
            tag.root.setOnClickListener { carType = type; showCarType() }
            mDataBinding.llCarType.addView(tag.root)
            carTags += tag
        }
        showCarType()
        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mDataBinding.recyclerView.adapter = stageAdapter
        stageAdapter.setList(stages)
        // A saved stage not in the list gives -1, which is clamped so the first row is selected.
        stageAdapter.setSelectedPosition(stages.indexOf(stage).coerceAtLeast(0))
        stageAdapter.setOnItemClickListener { _, _, position ->
            stage = stages[position]
            stageAdapter.setSelectedPosition(position)
        }
        mDataBinding.tvSure.setOnClickListener {
            UserSession.carType = carType
            UserSession.studyStage = stage
            // The event is posted only after both values are saved.
            if (!intent.getBooleanExtra("FROM_SELECT", false)) EventBus.getDefault().post(StudyStageEvent(stage))
            finish()
        }
    }

    /**
     * Selects just the tag whose index matches carType's place in CarTypeEnum.values().
     */
    private fun showCarType() = carTags.forEachIndexed { i, tag -> tag.root.isSelected = CarTypeEnum.values()[i] == carType }

    override fun initDataObserver() {}
}
