/*
 * Shows a transcript for one of two subjects: a list of grades, the best score and a line chart.
 * `initView` reads the subject from the launch intent and calls `switchStage`, which records
 * `currentStage` and asks the view model to load that subject; it then requests the grades. The
 * observers registered in `initDataObserver` pass line data sets to `drawScoreChart`. That method
 * appends each set to the shared `chartSeries` list and rebuilds the whole chart from it, while
 * `switchStage` drops the entry at index 1 so a new subject's line can take its place. `onResume`
 * refreshes the avatar, nickname and day-count text every time the screen comes back.
 */
package com.jallenia.drivingtest.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obsadex.drivingtest.databinding.ActivityTranscriptsBinding
import com.obsadex.drivingtest.databinding.EmptyTranscriptsBinding
import com.bumptech.glide.Glide
import com.jallenia.ad.startover.AdInit
import com.jallenia.base.R
import com.jallenia.base.extension.toDate
import com.jallenia.drivingtest.base.BusinessBaseActivity
import com.jallenia.drivingtest.repository.bean.GradeDetails
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.home.activity.MockExamActivity
import com.jallenia.drivingtest.ui.mine.adapter.TranscriptsAdapter
import com.jallenia.drivingtest.ui.mine.viewmodel.TranscriptsViewModel
import com.jallenia.drivingtest.view.decoration.GridDividerItemDecoration
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import unnamed.ChannelUtils
import unnamed.dpToPx
import unnamed.UserSession
import unnamed.gone

class TranscriptsActivity : BusinessBaseActivity<TranscriptsViewModel, ActivityTranscriptsBinding>() {

    /**
     * Holds the last line set received for subject one; it is written only in `onFirstSeries`.
     */
    private var firstSeries: LineDataSet? = null
    private var secondSeries: LineDataSet? = null
    private var adapter: TranscriptsAdapter? = null
    /**
     * These are the x-axis labels. The formatter maps x value n to xAxisLabels[n - 1], so x values
     * must be 1..7.
     */
    val xAxisLabels = listOf(1, 2, 3, 4, 5, 6, 7)
    /**
     * Every data set drawn is appended here and the chart is rebuilt from the whole list each
     * time. Only `switchStage` removes anything, and only the entry at index 1.
     */
    private val chartSeries = mutableListOf<ILineDataSet>()
    /**
     * Stays `STAGE1` until `switchStage` runs. The subject observers use it as a filter, and the
     * mock exam and VIP launchers pass it on.
     */
    private var currentStage = StageEnum.STAGE1

    companion object Launcher {
        /**
         * Puts the subject in the intent as a serializable extra under "SUBJECT_ID", which
         * `initView` reads back and casts.
         */
        fun startActivity(context: Context, subjectId: StageEnum) {
            Intent(context, TranscriptsActivity::class.java).apply {
                putExtra("SUBJECT_ID", subjectId)
                context.startActivity(this)
            }
        }
    }

    private fun onPassSeries(dataSet: LineDataSet) {
        drawScoreChart(true, dataSet)
    }

    private fun onFirstSeries(dataSet: LineDataSet) {
        firstSeries = dataSet
        drawScoreChart(false, dataSet)
    }

    private fun onSecondSeries(dataSet: LineDataSet) {
        secondSeries = dataSet
        drawScoreChart(false, dataSet)
    }

    /**
     * The header shows the score of the first item in the list, or "0" when the list is empty. A
     * new empty view is inflated and attached every time an empty list arrives.
     */
    private fun showGrades(list: List<GradeDetails>) {
        adapter?.setList(list)
        mDataBinding.tvPoint.text = if (list.isEmpty()) "0" else list.first().score.toString()

        if(list.isEmpty()){
            val empty = EmptyTranscriptsBinding.inflate(layoutInflater)
            adapter?.setEmptyView(empty.root)
            empty.tvToExam.setOnClickListener(::openMockExam)
        }
    }

    private fun openMockExam(view: View){
        MockExamActivity.startActivity(requireContext(), currentStage)
    }

    private fun showMaxScore(maxScore: Int?) {
        // Null shows "--"; otherwise the score is followed by the points unit, so 92 shows as
        // "92分".
        mDataBinding.tvHistoryMaxPoint.text = when (maxScore == null) {
            true -> "--"
            false -> "${maxScore}分"
        }
    }

    override fun initView() {
        mDataBinding.run {
            includeTitleBar.apply {
                ivBack.setOnClickListener(this@TranscriptsActivity::backClick)
                tvTitle.text = "成绩单"

                if (ChannelUtils.isBuildInStability()) {
                    ivBack.setImageResource(R.drawable.icon_back_white)
                    tvTitle.setTextColor(Color.parseColor("#ffffff"))
                }
            }

            /**
             * 马甲包不开通付费的时候，不需要展示如下控件
             */
            if (!AdInit.isOpenPay()) {
                llTranscriptsPop.gone()
                tvHoist.gone()
                tvQuickPass.gone()
            }

            //recyclerview
            rcvTranscripts.run {
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                // The divider decorations are added only in that channel build; other builds show
                // the list without them.
                if (ChannelUtils.isBuildInStability()) {
                    addItemDecoration(
                        HorizontalDividerItemDecoration.Builder(context)
                            .size(dpToPx(1))
                            .color(Color.parseColor("#F7F7F7"))
                            .margin(dpToPx(12))
                            .build()
                    )
                    addItemDecoration(GridDividerItemDecoration(1, dpToPx(10), 0))
                }

                // The adapter goes into both the RecyclerView and the activity field. `showGrades`
                // reaches it through the field, which stays null until this line runs.
                adapter = TranscriptsAdapter().also {
                    this@TranscriptsActivity.adapter = it
                }
            }

            tvSbj1.setOnClickListener(::selectStageOneClick)
            tvSbj4.setOnClickListener(::selectStageFourClick)
            tvQuickPass.setOnClickListener(::openVipFromList)
            tvHoist.setOnClickListener(::openVipFromHoist)

            // The cast throws if the extra is missing. Stages are compared by `subject`, so any
            // stage whose subject differs from `STAGE1`'s selects subject four.
            val stage = intent.getSerializableExtra("SUBJECT_ID") as StageEnum
            switchStage(stage.subject == StageEnum.STAGE1.subject)
        }

        // Grades are requested after `switchStage`, so the subject load has already been issued by
        // the time this runs.
        mViewModel.fetchGrades()
    }

    //项目1
    private fun selectStageOneClick(view: View) {
        switchStage(true)
    }

    //项目4
    private fun selectStageFourClick(view: View) {
        switchStage(false)
    }

    private fun openVipFromList(view: View) {
        VipActivity.startActivity(requireContext(), currentStage)
    }

    private fun openVipFromHoist(view: View) {
        VipActivity.startActivity(requireContext(), currentStage)
    }

    private fun backClick(view: View) {
        onBackPressed()
    }

    private fun drawScoreChart(isMainSeries: Boolean, dataSet: LineDataSet) {
        // region 横坐标格式化器
        val formatter = object : ValueFormatter() {
            override fun getFormattedValue(chartValue: Float): String {
                // Truncates the x value and uses it as a 1-based index. For example, 3.0 maps to
                // index 2 and prints "3", and 2.5 also truncates to 2 and prints "2".
                return xAxisLabels[chartValue.toInt() - 1].toString()
            }
        }
        // endregion

        val mainColor = Color.parseColor("#FFAA4D")
        val otherColor = Color.parseColor("#00EAFF")

        // The pass line is drawn in orange; subject lines are drawn in cyan.
        if (isMainSeries) {
            dataSet.run {
                setColor(mainColor)
                setCircleColor(mainColor)
            }
        } else {
            dataSet.run {
                setColor(otherColor)
                setCircleColor(otherColor)
            }
        }
        dataSet.run {
            setLineWidth(2f)
            setCircleRadius(4f)
            setDrawValues(false)
            setDrawCircleHole(false)
            setMode(LineDataSet.Mode.CUBIC_BEZIER)
            setDrawFilled(true)
            // A fill alpha of 10 out of 255 keeps the area under the line almost transparent.
            setFillAlpha(10)
            setFillColor(Color.parseColor("#CFF6F8"))
        }

        // Only the shown subject's line comes here, after switchStage has dropped the one before.
        chartSeries.add(dataSet)

        val lineData = LineData(chartSeries)

        val xAxis = mDataBinding.lcTranscripts.xAxis
        val axisLeft = mDataBinding.lcTranscripts.axisLeft
        val axisRight = mDataBinding.lcTranscripts.axisRight
        xAxis.run {
            setPosition(XAxis.XAxisPosition.BOTTOM)
            setEnabled(true)
            setDrawGridLines(false)
            setValueFormatter(formatter)
            setTextColor(Color.parseColor("#999999"))
        }
        axisRight.setEnabled(false)
        axisLeft.run {
            setDrawGridLines(true)
            setGridColor(Color.parseColor("#F6F6F9"))
            setAxisLineColor(Color.parseColor("#ECF1FE"))
            setEnabled(true)
            setAxisMinimum(0f)
            // The maximum of 105 leaves 5 units of space above a top score of 100.
            setAxisMaximum(105f)
            setTextColor(Color.parseColor("#999999"))
        }
        mDataBinding.lcTranscripts.run {
            legend.setEnabled(false)
            setDrawGridBackground(false)
            description.setText("")
            setData(lineData)
            setTouchEnabled(false)
            setDragEnabled(false)
            setScaleEnabled(false)
            invalidate()
        }
    }

    private fun switchStage(isStageOne: Boolean) {
        // The chart is not redrawn here. The removed line stays visible until the next
        // `drawScoreChart` call rebuilds the chart from the shortened list.
        if (chartSeries.size >= 2) {
            chartSeries.removeAt(1)
        }
        mDataBinding.run {
            if (isStageOne) {
                // `currentStage` is set before `loadSubject` is called, so whatever the load emits
                // passes the observer's stage filter for the new subject.
                currentStage = StageEnum.STAGE1
                mViewModel.loadSubject(currentStage.subject)

                tvSbj1.shapeBuilder?.setShapeSolidColor(Color.parseColor("#FFFFFF"))?.into(tvSbj1)
                tvSbj1.setTextColor(Color.parseColor("#333333"))
                tvSbj4.shapeBuilder?.setShapeSolidColor(Color.parseColor("#F1F1F1"))?.into(tvSbj4)
                tvSbj4.setTextColor(Color.parseColor("#999999"))
            } else {
                currentStage = StageEnum.STAGE4
                mViewModel.loadSubject(currentStage.subject)

                tvSbj4.shapeBuilder?.setShapeSolidColor(Color.parseColor("#FFFFFF"))?.into(tvSbj4)
                tvSbj4.setTextColor(Color.parseColor("#333333"))
                tvSbj1.shapeBuilder?.setShapeSolidColor(Color.parseColor("#F1F1F1"))?.into(tvSbj1)
                tvSbj1.setTextColor(Color.parseColor("#999999"))
            }
        }
    }

    override fun initDataObserver() {
        mViewModel.run {
            // The pass line is not filtered by stage, and each emission appends another entry to
            // `chartSeries`.
            getPassDataSet().observe(this@TranscriptsActivity){
                onPassSeries(it)
            }
            // Each subject's line is drawn only while that subject is shown: a recreated screen
            // gets the last line of both subjects back.
            getFirstDataSet().observe(this@TranscriptsActivity) {
                if (currentStage == StageEnum.STAGE1) onFirstSeries(it)
            }
            getSecondDataSet().observe(this@TranscriptsActivity) {
                if (currentStage == StageEnum.STAGE4) onSecondSeries(it)
            }
            getGradeList().observe(this@TranscriptsActivity) {
                showGrades(it)
            }
            getMaxScore().observe(this@TranscriptsActivity) {
                showMaxScore(it)
            }
        }
    }

    override fun getLayoutId() = com.cszsdrivingtest.note.R.layout.activity_transcripts

    override fun statusBarView(): View = mDataBinding.includeTitleBar.vStatusBar

    override fun onResume() {
        super.onResume()
        mDataBinding.run {
            val headImg = UserSession.getAvatar()
            Glide.with(ivAvatar).load(headImg).centerCrop().error(com.cszsdrivingtest.note.R.drawable.icon_app_logo).placeholder(com.cszsdrivingtest.note.R.drawable.icon_app_logo).into(ivAvatar)
            tvNickName.text = UserSession.getNickName()
            // The "day N" text is shown only when logged in; otherwise a fixed prompt is shown
            // instead.
            if (UserSession.isLogin()) {
                val createDate = UserSession.getCreateDate()
                val elapsed = System.currentTimeMillis() - createDate.toDate().time
                // Whole days are counted as elapsed milliseconds divided by 86,400,000, plus one.
                // For example, an account created 36 hours ago shows day 2, and one created an
                // hour ago shows day 1.
                val linearLearnDays = (elapsed / (1000 * 60 * 60 * 24) + 1)
                tvTips.text = "陪伴您学车的第${linearLearnDays}天"
            } else {
                tvTips.text = "提高正确率"
            }
        }
    }
}
