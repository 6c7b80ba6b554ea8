/*
 * Shows the stage-four home tab as a list whose top entries open practice, exam, VIP and tool
 * screens. The ViewModel's list LiveData feeds the adapter. The list is reloaded on first lazy
 * load, on an AdRefreshEvent, and in onResume when the car type changes; a city-only change
 * refreshes question categories 1, 2, 6 and 8 and then the list. TopEntryListener holds the
 * fragment and reads practice keys and questions from the ViewModel by those category numbers.
 * Paid entries open only after a rewarded video when AdInit.isOpenPay() is false; otherwise some
 * of them check stage access first.
 */
package com.jallenia.drivingtest.ui.home.fragment

import android.content.Intent
import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.drivingtest.databinding.FragmentSubjectBinding
import com.jallenia.ad.startover.AdInit
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.drivingtest.db.table.CityEntity
import com.jallenia.drivingtest.event.AdRefreshEvent
import com.jallenia.drivingtest.repository.bean.CarTypeEnum
import com.jallenia.drivingtest.repository.bean.ExamTypeEnum
import com.jallenia.drivingtest.repository.bean.HomeSubjectAdapterTypeModel
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.home.activity.AnswerActivity
import com.jallenia.drivingtest.ui.home.activity.ClassifyTestActivity
import com.jallenia.drivingtest.ui.home.activity.MockExamActivity
import com.jallenia.drivingtest.ui.home.activity.MustDoActivity
import com.jallenia.drivingtest.ui.home.activity.SequentialExerciseActivity
import com.jallenia.drivingtest.ui.home.activity.TrafficSignActivity
import com.jallenia.drivingtest.ui.home.activity.VipProgrammeActivity
import com.jallenia.drivingtest.ui.home.activity.WrongAndCollectActivity
import com.jallenia.drivingtest.ui.home.adapter.SubjectFourAdapter
import com.jallenia.drivingtest.ui.home.provider.SubjectOneTopProvider
import com.jallenia.drivingtest.ui.home.viewmodel.SubjectFourFragmentViewModel
import com.jallenia.drivingtest.ui.mine.activity.VipActivity
import com.cszsdrivingtest.note.R
import unnamed.dpToPx
import unnamed.StageTitleHelper
import unnamed.UserSession
import com.melneno.activity.AgeCalculationActivity
import com.talbetix.activity.BMILibActivity
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SubjectFourFragment :
    BaseLazyFragment<SubjectFourFragmentViewModel, FragmentSubjectBinding>() {

    /**
     * Built on first use in initView. The listener gets the fragment itself so click handlers can
     * reach mViewModel, the context and the host activity.
     */
    private val adapter by lazy {
        SubjectFourAdapter(this, TopEntryListener(this))
    }

    /**
     * Snapshot of the session values when the fragment is constructed; onResume compares against
     * these to notice changes made on other screens.
     */
    private var city: CityEntity = UserSession.city        // 定义当前地市
    private var carType: CarTypeEnum = UserSession.carType // 定义当前车型

    // 监听刷新广告事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun adRefreshEvent(adRefreshEvent: AdRefreshEvent) {
        // Delivered on the main thread; makes the same full reload call as lazyLoadData.
        mViewModel.loadData(null)
    }

    // 订阅ViewModel数据
    override fun initDataObserver() {
        // The fragment is the lifecycle owner, and each emission replaces the adapter's entire
        // contents.
        mViewModel.getListData().observe(this) {
            updateList(it)
        }
    }

    private fun updateList(list: List<HomeSubjectAdapterTypeModel>) {
        adapter.setList(list)
    }

    // 初始化
    override fun initView() {
        mDataBinding.rvMain.run {
            layoutManager = LinearLayoutManager(requireContext())
            // Draws a 10dp light-grey gap between consecutive rows.
            addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext())
                    .size(dpToPx(10))
                    .color(Color.parseColor("#F7F7F7"))
                    .build()
            )
            // The qualified this is needed because inside run a bare adapter names the
            // RecyclerView's own property.
            adapter = this@SubjectFourFragment.adapter
        }
    }

    // 加载数据
    override fun lazyLoadData() {
        mViewModel.loadData(null)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_subject
    }

    override fun regEvent(): Boolean = true

    override fun onResume() {
        super.onResume()
        val newCity = UserSession.city
        val newCarType = UserSession.carType

        // 检查城市或车型是否发生变化
        if (city.id != newCity.id || carType.categoryId != newCarType.categoryId) {
            // Saved before carType is overwritten on the next lines, so the branch can still tell
            // whether the car type changed.
            val oldCategoryId = carType.categoryId
            city = newCity
            carType = newCarType

            // 刷新逻辑
            // 车型变化时直接全量刷新
            if (oldCategoryId != newCarType.categoryId) {
                // A new car type can change every section, so the whole list is reloaded.
                mViewModel.loadData(null)
            } else {
                // 仅城市变化时按分类重新加载
                mViewModel.refreshQuestions(1)
                mViewModel.refreshQuestions(2)
                mViewModel.refreshQuestions(6)
                mViewModel.refreshQuestions(8)
                mViewModel.refreshList()
            }
        }
    }



    /* 处理顶部入口点击 */
    private class TopEntryListener(private val fragment: SubjectFourFragment) :
        SubjectOneTopProvider.TopActionListener {
        /**
         * Uses category 1 for both the practice key and the question list.
         */
        override fun onSequentialClick() {
            SequentialExerciseActivity.startActivity(
                fragment.requireContext(),
                StageEnum.STAGE4,
                fragment.mViewModel.getPracticeKey(1),
                fragment.mViewModel.getQuestions(1)
            )
        }

        override fun onMockExamClick() {
            MockExamActivity.startActivity(fragment.requireContext(), StageEnum.STAGE4)
        }

        override fun onMustDoClick() {
            // Without pay mode the screen opens only inside the rewarded-video callback; with pay
            // mode it opens directly with no access check.
            if (!AdInit.isOpenPay()) {
                (fragment.requireActivity() as AdBaseActivity<*, *>).startRewardVideoAD({
                    MustDoActivity.startActivity(fragment.requireContext(), StageEnum.STAGE4)
                })
            } else {
                MustDoActivity.startActivity(fragment.requireContext(), StageEnum.STAGE4)
            }
        }

        override fun onFeaturedClick() {
            if (!AdInit.isOpenPay()) {
                (fragment.requireActivity() as AdBaseActivity<*, *>).startRewardVideoAD({
                    AnswerActivity.startActivity(
                        fragment.requireContext(),
                        ExamTypeEnum.LIAN_XI,
                        fragment.mViewModel.getPracticeKey(2),
                        ArrayList(fragment.mViewModel.getQuestions(2)),
                        StageEnum.STAGE4
                    )
                })
            } else {
                // In pay mode, users without stage-four access are sent to VipActivity instead of
                // the practice screen.
                val stage = StageEnum.STAGE4
                if (!UserSession.hasAccess(stage)) {
                    VipActivity.startActivity(fragment.requireContext(), stage)
                } else {
                    AnswerActivity.startActivity(
                        fragment.requireContext(),
                        ExamTypeEnum.LIAN_XI,
                        fragment.mViewModel.getPracticeKey(2),
                        ArrayList(fragment.mViewModel.getQuestions(2)),
                        stage
                    )
                }
            }
        }

        override fun onAgeCalculationClick() {
            AgeCalculationActivity.startActivity(fragment.requireContext())
        }

        override fun onVipProgrammeClick() {
            if (!AdInit.isOpenPay()) {
                (fragment.requireActivity() as AdBaseActivity<*, *>).startRewardVideoAD({
                    VipProgrammeActivity.startActivity(fragment.requireContext(), false)
                })
            } else {
                VipProgrammeActivity.startActivity(fragment.requireContext(), false)
            }
        }

        override fun onPremiumClick() {
            if (!AdInit.isOpenPay()) {
                (fragment.requireActivity() as AdBaseActivity<*, *>).startRewardVideoAD({
                    // The motorcycle check runs only after the reward video completes; other car
                    // types fall through to category 6.
                    if (!startMotorcycleSpecial()) {
                        AnswerActivity.startActivity(
                            fragment.requireContext(),
                            ExamTypeEnum.LIAN_XI,
                            fragment.mViewModel.getPracticeKey(6),
                            ArrayList(fragment.mViewModel.getQuestions(6)),
                            StageEnum.STAGE4
                        )
                    }
                })
            } else {
                // The motorcycle route returns before the access check, so motorcycle users never
                // reach VipActivity here.
                if (startMotorcycleSpecial()) return
                val stage = StageEnum.STAGE4
                if (!UserSession.hasAccess(stage)) {
                    VipActivity.startActivity(fragment.requireContext(), stage)
                } else {
                    AnswerActivity.startActivity(
                        fragment.requireContext(),
                        ExamTypeEnum.LIAN_XI,
                        fragment.mViewModel.getPracticeKey(6),
                        ArrayList(fragment.mViewModel.getQuestions(6)),
                        stage
                    )
                }
            }
        }

        /** 摩托车专项逻辑，命中返回true */
        private fun startMotorcycleSpecial(): Boolean {
            // Returns false for every other car type, so callers continue with their normal flow.
            if (UserSession.carType != CarTypeEnum.MOTORCYCLE) return false
            val stage = StageEnum.STAGE4
            // The shuffled list is cached in UserSession so later clicks reuse the same order
            // instead of reshuffling.
            var list = UserSession.stage4MotorcycleQuestions
            if (list.isNullOrEmpty()) {
                // Built from category 1. take(source.size) keeps every item, so 50 questions
                // become the same 50 in random order.
                val source = ArrayList(fragment.mViewModel.getQuestions(1))
                list = source.shuffled().take(source.size)
                UserSession.stage4MotorcycleQuestions = list
            }
            // The title comes from StageTitleHelper rather than a practice key.
            AnswerActivity.startActivity(
                fragment.requireContext(),
                ExamTypeEnum.LIAN_XI,
                StageTitleHelper.getTitle(stage),
                ArrayList(list),
                stage
            )
            // True tells the caller the screen was already opened.
            return true
        }

        override fun onClassifyClick() {
            ClassifyTestActivity.startActivity(fragment.requireContext(), StageEnum.STAGE4)
        }

        override fun onRandomQuestionsClick() {
            // Random practice has no ad or access gate in either mode and uses category 8.
            AnswerActivity.startActivity(
                fragment.requireContext(),
                ExamTypeEnum.LIAN_XI,
                fragment.mViewModel.getPracticeKey(8),
                ArrayList(fragment.mViewModel.getQuestions(8)),
                StageEnum.STAGE4
            )
        }

        override fun onBmiClick() {
            BMILibActivity.startActivity(fragment.requireContext())
        }

        override fun onTrafficSignClick() {
            // Starts the activity with a plain Intent rather than a companion start helper.
            fragment.requireContext()
                .startActivity(Intent(fragment.context, TrafficSignActivity::class.java))
        }

        override fun onBannerClick() {
            // The banner shares the featured entry's ad and access gates.
            onFeaturedClick()
        }

        override fun onWrongAndCollectClick() {
            WrongAndCollectActivity.startActivity(fragment.requireContext(), stage = StageEnum.STAGE4)
        }
    }

    companion object Factory {
        fun newInstance(): SubjectFourFragment {
            // Takes no arguments; the state comes from UserSession and the ViewModel.
            return SubjectFourFragment()
        }
    }
}
