/*
 * Shows the subject-four VIP study plan as three progress bars, each with an entry button, and
 * starts the matching practice, mock exam or must-do screen. Every time the fragment resumes, the
 * view model reloads the study plan and the question list. The plan then arrives through the
 * observer and is drawn by bindStudyPlan. initView picks one of two sets of click handlers,
 * depending on AdInit.isOpenPay(). With pay closed, every entry first plays a reward video. With
 * pay open, only practice checks VIP status.
 */
package com.jallenia.drivingtest.ui.home.fragment

import android.view.View
import android.widget.TextView
import androidx.core.graphics.toColorInt
import com.obsadex.drivingtest.databinding.FragmentVipProgramme1Binding
import com.jallenia.ad.startover.AdInit
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.drivingtest.repository.bean.ExamTypeEnum
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.repository.bean.VipStudyPlanBean
import com.jallenia.drivingtest.ui.home.activity.AnswerActivity
import com.jallenia.drivingtest.ui.home.activity.MockExamActivity
import com.jallenia.drivingtest.ui.home.activity.MustDoActivity
import com.jallenia.drivingtest.ui.home.viewmodel.VipProgrammeSbjFourFragmentViewModel
import com.jallenia.drivingtest.ui.mine.activity.VipActivity
import com.cszsdrivingtest.note.R
import unnamed.PracticeKeys
import unnamed.UserSession
import unnamed.gone
import unnamed.setIconDrawable
import unnamed.isShowTotalCount
import unnamed.span
import unnamed.visible

class VipProgrammeSbjFourFragment :
    BaseLazyFragment<VipProgrammeSbjFourFragmentViewModel, FragmentVipProgramme1Binding>(){

    override fun getLayoutId(): Int  = R.layout.fragment_vip_programme1

    companion object {

        /**
         * An extension on the binding lets the companion code reach the views directly. A null max
         * falls back to 500 or 100, and a null progress falls back to 0. For example,
         * isChoiceTotal null with isChoiceAnswer 120 draws a bar at 120 of 500.
         */
        private fun FragmentVipProgramme1Binding.bindStudyPlan(plan: VipStudyPlanBean) {
            progressBar1.max = plan.isChoiceTotal ?: 500
            progressBar1.progress = plan.isChoiceAnswer ?: 0
            progressBar2.max = plan.examTotal ?: 100
            progressBar2.progress = plan.examPassNum ?: 0
            progressBar3.max = plan.isSecretPaper ?: 100
            progressBar3.progress = plan.isSecretAnswer ?: 0

            // When isShowTotalCount() is false, the three count labels keep whatever text the
            // layout gives them.
            if(isShowTotalCount()) {
                tvNum1.text = (plan.isChoiceTotal ?: 500).toString()
                tvNum2.text = (plan.examTotal ?: 100).toString()
                tvNum3.text = (plan.isSecretPaper ?: 100).toString()
            }
            // The badges compare the raw nullable values, not the defaulted ones. So if both are
            // null, the badge is hidden. A null total with an answer count of 500 still shows the
            // badge, even though the bar looks full.
            if(plan.isChoiceTotal ==  plan.isChoiceAnswer) {
                ivStandards1.gone()
            } else{
                ivStandards1.visible()
            }
            if(plan.examTotal ==  plan.examPassNum) {
                ivStandards2.gone()
            } else {
                ivStandards2.visible()
            }

            if(plan.isSecretPaper ==  plan.isSecretAnswer) {
                ivStandards3.gone()
            } else {
                ivStandards3.visible()
            }

            //设置vip后面部分标题的颜色
            val descColor = "#FF3C44"
            // Each tip is a red asterisk followed by a colored description. The first two
            // descriptions embed the same defaulted totals as the bar maxima, so the text and the
            // bars agree.
            tvTip1.text = span {
                span("*"){
                    color("#FF3C44".toColorInt())
                }
                span("${plan.isChoiceTotal ?: 500}题全部作对即达标"){
                    color(descColor.toColorInt())
                }
            }
            tvTip2.text = span {
                span("*"){
                    color("#FF3C44".toColorInt())
                }
                span("95分${plan.examTotal ?: 100}次以上即达标"){
                    color(descColor.toColorInt())
                }
            }
            tvTip3.text = span {
                span("*"){
                    color("#FF3C44".toColorInt())
                }
                span("考前秘卷全部作对即达标"){
                    color(descColor.toColorInt())
                }
            }
        }

        /**
         * Non-VIP users are sent to the purchase screen for STAGE4. For a VIP user, an empty
         * question list means the tap does nothing. This can happen when the tap comes before the
         * load started in onResume has filled the list. The list is passed as a new ArrayList.
         */
        private fun onVipPracticeClick(fragment: VipProgrammeSbjFourFragment, view: View) {
            val  subject = StageEnum.STAGE4
            if(UserSession.isVip(subject)){
                if(fragment.mViewModel.questionList().isNotEmpty()){

                    AnswerActivity.startActivity(
                        fragment.requireContext(),
                        ExamTypeEnum.LIAN_XI,
                        PracticeKeys.buildKey(2, 0, subject.subject, UserSession.getCarType().categoryId),
                        ArrayList(fragment.mViewModel.questionList()),
                        subject
                    )
                }
            } else {
                VipActivity.startActivity(fragment.requireContext(), subject)
            }
        }

        /**
         * In pay mode, mock exam and must-do open with no VIP check.
         */
        private fun onVipMockExamClick(fragment: VipProgrammeSbjFourFragment, view: View) {
            MockExamActivity.startActivity(fragment.requireContext(),StageEnum.STAGE4)
        }
        private fun onVipMustDoClick(fragment: VipProgrammeSbjFourFragment, view: View) {
            MustDoActivity.startActivity(fragment.requireContext(), StageEnum.STAGE4)
        }


        /**
         * The cast throws if the hosting activity is not an AdBaseActivity. The list is checked
         * for emptiness inside the ad callback, so it is read when the ad finishes, not when the
         * tap happens.
         */
        private fun onChoicePracticeClick(fragment: VipProgrammeSbjFourFragment, view: View) {
            (fragment.requireActivity() as AdBaseActivity<*, *>).startRewardVideoAD({
                if(fragment.mViewModel.questionList().isNotEmpty()){
                    val subject = StageEnum.STAGE4

                    AnswerActivity.startActivity(
                        fragment.requireContext(),
                        ExamTypeEnum.LIAN_XI,
                        PracticeKeys.buildKey(2, 0, subject.subject, UserSession.getCarType().categoryId),
                        ArrayList(fragment.mViewModel.questionList()),
                        subject
                    )
                }
            })

        }

        private fun onMockExamClick(fragment: VipProgrammeSbjFourFragment, view: View) {
            (fragment.requireActivity() as AdBaseActivity<*, *>).startRewardVideoAD({
                MockExamActivity.startActivity(fragment.requireContext(), StageEnum.STAGE4)
            })
        }

        private fun onMustDoClick(fragment: VipProgrammeSbjFourFragment, view: View) {
            (fragment.requireActivity() as AdBaseActivity<*, *>).startRewardVideoAD({
                MustDoActivity.startActivity(fragment.requireContext(), StageEnum.STAGE4)
            })
        }
    }


    override fun initView() {
        mDataBinding.apply {
            // The three labels are found by id on the root and overwritten with the same text.
            root.findViewById<TextView>(R.id.iv_vip1).text = "VIP科四"
            root.findViewById<TextView>(R.id.iv_vip2).text = "VIP科四"
            root.findViewById<TextView>(R.id.iv_vip3).text = "VIP科四"

            if (!AdInit.isOpenPay()) {
                ivVip1.gone()
                ivVip2.gone()
                ivVip3.gone()
                // The ad icon is added only when isBlackAd() is false. The ad-gated listeners are
                // attached either way, so a reward video is still requested.
                if (!AdInit.isBlackAd()) {
                    tvLx1.setIconDrawable(R.drawable.icon_ad_wihte)
                    tvLx2.setIconDrawable(R.drawable.icon_ad_wihte)
                    tvLx3.setIconDrawable(R.drawable.icon_ad_wihte)
                }
                tvLx1.setOnClickListener { onChoicePracticeClick(this@VipProgrammeSbjFourFragment, it) }
                tvLx2.setOnClickListener { onMockExamClick(this@VipProgrammeSbjFourFragment, it) }
                tvLx3.setOnClickListener { onMustDoClick(this@VipProgrammeSbjFourFragment, it) }
            } else {
                tvLx1.setOnClickListener { onVipPracticeClick(this@VipProgrammeSbjFourFragment, it) }
                tvLx2.setOnClickListener { onVipMockExamClick(this@VipProgrammeSbjFourFragment, it) }
                tvLx3.setOnClickListener { onVipMustDoClick(this@VipProgrammeSbjFourFragment, it) }
            }
        }
    }

    /**
     * Nothing is loaded here, because onResume reloads the data on every return, for example after
     * coming back from a practice session.
     */
    override fun lazyLoadData() {
    }

    override fun initDataObserver() {
        // The fragment serves as the lifecycle owner, so updates stop once it is destroyed.
        mViewModel.studyPlanData().observe(this) {
            mDataBinding.bindStudyPlan(it)
        }
    }

    override fun onResume() {
        super.onResume()

        // The plan drives the bars, while the question list is only read later by the practice
        // click handlers.
        mViewModel.loadStudyPlan()
        mViewModel.loadQuestions()
    }
}
