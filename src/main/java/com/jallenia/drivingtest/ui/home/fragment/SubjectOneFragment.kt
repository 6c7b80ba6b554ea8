/*
 * Hosts the stage-one home screen as a vertical RecyclerView whose rows come from
 * SubjectOneFragmentViewModel's LiveData and are handed whole to SubjectOneAdapter. Data loads
 * lazily on first show and fully again on each AdRefreshEvent. On every resume the list is either
 * refreshed in place or fully reloaded, depending on whether the session car type changed since
 * the last check. Clicks in the adapter's top section reach TopProviderListener, which opens
 * practice, exam and tool screens for StageEnum.STAGE1 using practice keys and question lists from
 * the view model. Several entries are gated: with pay off a rewarded video must finish first, and
 * with pay on some entries check stage access and divert to VipActivity.
 */
package com.jallenia.drivingtest.ui.home.fragment

import android.content.Intent
import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import com.melneno.activity.AgeCalculationActivity
import com.obsadex.drivingtest.databinding.FragmentSubjectBinding
import com.talbetix.activity.BMILibActivity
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
import com.jallenia.drivingtest.ui.home.adapter.SubjectOneAdapter
import com.jallenia.drivingtest.ui.home.provider.SubjectOneTopProvider
import com.jallenia.drivingtest.ui.home.viewmodel.SubjectOneFragmentViewModel
import com.jallenia.drivingtest.ui.mine.activity.VipActivity
import com.cszsdrivingtest.note.R
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.dpToPx
import unnamed.StageTitleHelper
import unnamed.UserSession

class SubjectOneFragment : BaseLazyFragment<SubjectOneFragmentViewModel, FragmentSubjectBinding>() {
    /**
     * Snapshot of the session city and car type taken when the fragment is constructed; onResume
     * compares these with the current session values and overwrites them only when one of them
     * differs.
     */
    private var city: CityEntity = UserSession.getCity()
    private var carType: CarTypeEnum = UserSession.getCarType()
    /**
     * Created on first access, which happens in initView; it gets a listener holding this fragment
     * so top-section clicks can reach mViewModel.
     */
    private val adapter by lazy { SubjectOneAdapter(this@SubjectOneFragment, TopProviderListener(this)) }

    companion object {
        fun newInstance() = SubjectOneFragment()
    }


    /**
     * Delivered on the main thread, so loadData can update LiveData and views directly; each event
     * triggers a full reload rather than the per-type refresh used in onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun adRefreshEvent(event: AdRefreshEvent) {
        mViewModel.loadData(this)
    }

    override fun getLayoutId(): Int = R.layout.fragment_subject
    override fun initView() {
        // Rows are separated by a fixed 10 dp light grey divider, unlike the stage-three list,
        // where the first row gets none.
        mDataBinding.rvMain.run {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext())
                    .size(dpToPx(10))
                    .color(Color.parseColor("#F7F7F7"))
                    .build()
            )
            adapter = this@SubjectOneFragment.adapter
        }
    }

    override fun initDataObserver() {
        // With the fragment as lifecycle owner, emissions arrive only while it is started and stop
        // once it is destroyed; each emission replaces the whole adapter list.
        mViewModel.getListData().observe(this) {
            updateList(it)
        }
    }

    private fun updateList(list: List<HomeSubjectAdapterTypeModel>) {
        adapter.setList(list)
    }

    /**
     * Answers the base class's regEvent hook with true; adRefreshEvent only receives posts while
     * the fragment is registered with EventBus.
     */
    override fun regEvent(): Boolean = true


    /**
     * Lazy-load hook of the base fragment; runs the same full loadData as the ad-refresh handler.
     */
    override fun lazyLoadData() {
        mViewModel.loadData(this)
    }

    //切换选中车型等级加载内容列表
    override fun onResume() {
        super.onResume()
        // Read fresh from UserSession on every resume so a selection made while paused is noticed.
        val currentCity = UserSession.getCity()
        val currentCarType = UserSession.getCarType()
        val sameCity = city.id == currentCity.id
        val sameType = carType.categoryId == currentCarType.categoryId
        // Case table: unchanged city and type refresh the four question types and the list; a
        // changed car type triggers a full loadData; a changed city alone takes the same refresh
        // path as no change. For example, city id 5 to 7 with categoryId 1 kept only refreshes,
        // while categoryId 1 to 2 reloads.
        if (sameCity && sameType) {
            mViewModel.refreshQuestions(type = 2)
            mViewModel.refreshQuestions(type = 1)
            mViewModel.refreshQuestions(type = 6)
            mViewModel.refreshQuestions(type = 8)
            mViewModel.refreshList()
        } else {
            // Car type takes priority: if both the city and the type changed, the full reload
            // runs.
            if (carType.categoryId != currentCarType.categoryId) {
                mViewModel.loadData(this)
            } else {
                mViewModel.refreshQuestions(type = 2)
                mViewModel.refreshQuestions(type = 1)
                mViewModel.refreshQuestions(type = 6)
                mViewModel.refreshQuestions(type = 8)
                mViewModel.refreshList()
            }
            // Stored only in this branch; when nothing changed, the old snapshot already matches
            // by id.
            city = currentCity
            carType = currentCarType
        }

    }

    /**
     * Implements the top-section action callbacks as a nested class holding the fragment, reaching
     * its view model through that reference; every action targets StageEnum.STAGE1.
     */
    private class TopProviderListener(private val fragment: SubjectOneFragment) :
        SubjectOneTopProvider.TopActionListener {
        override fun onSequentialClick() {
            // Uses type 1 for both the practice key and the question list, so the two stay paired.
            SequentialExerciseActivity.startActivity(fragment.requireContext(),
                StageEnum.STAGE1,
                fragment.mViewModel.getPracticeKey(1),
                fragment.mViewModel.getQuestions(1)
            )

        }

        override fun onMockExamClick() {
            MockExamActivity.startActivity(fragment.requireContext(), StageEnum.STAGE1)
        }

        override fun onMustDoClick() {
            // With pay off, the screen opens only from the rewarded-video callback, and the host
            // activity must be an AdBaseActivity or the cast throws. With pay on, it opens
            // directly with no access check.
            if (!AdInit.isOpenPay()) {
                (fragment.requireActivity() as AdBaseActivity<*, *>).startRewardVideoAD({
                    MustDoActivity.startActivity(fragment.requireContext(), StageEnum.STAGE1)
                })
            } else {
                MustDoActivity.startActivity(fragment.requireContext(), StageEnum.STAGE1)
            }
        }

        /**
         * Draws on type 2 questions. Only the pay-on branch checks stage access; the ad branch
         * opens the answer screen after the reward without it.
         */
        override fun onFeaturedClick() {
            if (!AdInit.isOpenPay()) {
                (fragment.requireActivity() as AdBaseActivity<*, *>).startRewardVideoAD({
                    AnswerActivity.startActivity(
                        fragment.requireContext(), ExamTypeEnum.LIAN_XI,
                        fragment.mViewModel.getPracticeKey(2),
                        fragment.mViewModel.getQuestions(2).toCollection(ArrayList()),
                        StageEnum.STAGE1
                    )
                })
            } else {
                val stage = StageEnum.STAGE1
                // Without access the user is sent to VipActivity for this stage, and the practice
                // screen is not opened.
                if (!UserSession.hasStageAccess(stage)) {
                    VipActivity.startActivity(fragment.requireContext(), stage)
                    return
                }
                AnswerActivity.startActivity(
                    fragment.requireContext(), ExamTypeEnum.LIAN_XI,
                    fragment.mViewModel.getPracticeKey(2),
                    fragment.mViewModel.getQuestions(2).toCollection(ArrayList()),
                    stage
                )
            }
        }

        override fun onAgeCalculationClick() {
            AgeCalculationActivity.startActivity(fragment.requireContext())
        }

        /**
         * Same reward-or-direct gate as onMustDoClick, with the true flag passed in both branches.
         */
        override fun onVipProgrammeClick() {
            if (!AdInit.isOpenPay()) {
                (fragment.requireActivity() as AdBaseActivity<*, *>).startRewardVideoAD({
                    VipProgrammeActivity.startActivity(fragment.requireContext(), true)
                })
            } else {
                VipProgrammeActivity.startActivity(fragment.requireContext(), true)
            }
        }

        /**
         * Picks the question source from the live session car type, not the fragment's cached
         * carType. Motorcycles use a persisted question list keyed by the stage title; other types
         * use type 6 with its practice key.
         */
        override fun onPremiumClick() {
            if (!AdInit.isOpenPay()) {
                (fragment.requireActivity() as AdBaseActivity<*, *>).startRewardVideoAD({
                    if (UserSession.getCarType() == CarTypeEnum.MOTORCYCLE) {
                        var list = UserSession.getMotorcycleQuestions()
                        val stage = StageEnum.STAGE1
                        val bankKey = StageTitleHelper.getTitle(stage)
                        // No saved motorcycle list yet: build one from type 1 and store it
                        if (list.isNullOrEmpty()) {
                            // Built from the type 1 questions in shuffled order and saved, so
                            // later clicks reuse that same order until the saved list is empty
                            // again.
                            val questions = fragment.mViewModel.getQuestions(type = 1).toCollection(ArrayList())
                            val shuffledQuestions =
                                questions.shuffled().take(questions.size)
                            UserSession.setMotorcycleQuestions(shuffledQuestions)
                            list = shuffledQuestions
                        }
                        // Keyed by StageTitleHelper's title for the stage rather than by
                        // getPracticeKey.
                        AnswerActivity.startActivity(
                            fragment.requireContext(),
                            ExamTypeEnum.LIAN_XI, bankKey, list.toCollection(ArrayList()),
                            stage
                        )
                    } else {
                        AnswerActivity.startActivity(
                            fragment.requireContext(), ExamTypeEnum.LIAN_XI,
                            fragment.mViewModel.getPracticeKey(6),
                            fragment.mViewModel.getQuestions(6).toCollection(ArrayList()),
                            StageEnum.STAGE1
                        )
                    }
                })
            } else {
                // Repeats the ad branch's logic; only the non-motorcycle path checks stage access
                // before opening.
                if (UserSession.getCarType() == CarTypeEnum.MOTORCYCLE) {
                    var list = UserSession.getMotorcycleQuestions()
                    val stage = StageEnum.STAGE1
                    val bankKey = StageTitleHelper.getTitle(stage)
                    // No saved motorcycle list yet: build one from type 1 and store it
                    if (list.isNullOrEmpty()) {
                        val questions = fragment.mViewModel.getQuestions(type = 1).toCollection(ArrayList())
                        val shuffledQuestions =
                            questions.shuffled().take(questions.size)
                        UserSession.setMotorcycleQuestions(shuffledQuestions)
                        list = shuffledQuestions
                    }
                    AnswerActivity.startActivity(
                        fragment.requireContext(),
                        ExamTypeEnum.LIAN_XI, bankKey, list.toCollection(ArrayList()),
                        stage
                    )
                } else {
                    // Without stage access this returns after opening VipActivity, so the type 6
                    // practice is skipped.
                    val stage = StageEnum.STAGE1
                    if (!UserSession.hasStageAccess(stage)) {
                        VipActivity.startActivity(fragment.requireContext(), stage)
                        return
                    }
                    AnswerActivity.startActivity(
                        fragment.requireContext(), ExamTypeEnum.LIAN_XI,
                        fragment.mViewModel.getPracticeKey(6),
                        fragment.mViewModel.getQuestions(6).toCollection(ArrayList()),
                        stage
                    )
                }
            }

        }

        /**
         * Type 8 practice, one of the four types refreshed in onResume, opens with no ad or access
         * gate.
         */
        override fun onRandomQuestionsClick() {
            AnswerActivity.startActivity(
                fragment.requireContext(), ExamTypeEnum.LIAN_XI,
                fragment.mViewModel.getPracticeKey(8),
                fragment.mViewModel.getQuestions(8).toCollection(ArrayList()),
                StageEnum.STAGE1
            )
        }

        override fun onClassifyClick() {
            ClassifyTestActivity.startActivity(fragment.requireContext(), StageEnum.STAGE1)
        }

        override fun onBmiClick() {
            BMILibActivity.startActivity(fragment.requireContext())
        }

        /**
         * Opened with an explicit Intent that carries no extras.
         */
        override fun onTrafficSignClick() {
            fragment.requireContext()
                .startActivity(Intent(fragment.context, TrafficSignActivity::class.java))
        }

        /**
         * Shares all of onFeaturedClick's gating, including the reward video and the VIP redirect.
         */
        override fun onBannerClick() {
            onFeaturedClick()
        }

        override fun onWrongAndCollectClick() {
            WrongAndCollectActivity.startActivity(
                fragment.requireContext(),
                stage = StageEnum.STAGE1
            )
        }
    }
}
