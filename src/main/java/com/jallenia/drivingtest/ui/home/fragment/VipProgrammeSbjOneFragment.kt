/*
 * Shows the subject-one study plan as three progress bars (practice questions, mock exams, secret
 * papers), each with a button that opens its practice screen. initView wires the three buttons in
 * one of two modes, chosen by AdInit.isOpenPay(): in the first, each screen opens only after a
 * reward video ad; in the second, practice needs VIP and the other two open at once. Every
 * onResume asks the view model to reload the study plan and the question list. The observer set in
 * initDataObserver then redraws the bars, totals, standard badges and tip texts from each study
 * plan it gets.
 */
package com.jallenia.drivingtest.ui.home.fragment

import android.widget.TextView
import androidx.core.graphics.toColorInt
import com.obsadex.drivingtest.databinding.FragmentVipProgramme1Binding
import com.jallenia.ad.startover.AdInit
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.drivingtest.repository.bean.ExamTypeEnum
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.home.activity.AnswerActivity
import com.jallenia.drivingtest.ui.home.activity.MockExamActivity
import com.jallenia.drivingtest.ui.home.activity.MustDoActivity
import com.jallenia.drivingtest.ui.home.viewmodel.VipProgrammeSbjOneFragmentViewModel
import com.jallenia.drivingtest.ui.mine.activity.VipActivity
import com.cszsdrivingtest.note.R
import unnamed.PracticeKeys
import unnamed.UserSession
import unnamed.gone
import unnamed.isShowTotalCount
import unnamed.setIconDrawable
import unnamed.span
import unnamed.visible
import java.util.ArrayList

/**
 * desc: 科一VIP计划
 */
class VipProgrammeSbjOneFragment : BaseLazyFragment<VipProgrammeSbjOneFragmentViewModel, FragmentVipProgramme1Binding>() {

    companion object {}

    override fun getLayoutId() = R.layout.fragment_vip_programme1

    override fun initView() {

        //科目改vip
        mDataBinding.root.findViewById<TextView>(R.id.iv_vip1).text = "VIP科一"
        mDataBinding.root.findViewById<TextView>(R.id.iv_vip2).text = "VIP科一"
        mDataBinding.root.findViewById<TextView>(R.id.iv_vip3).text = "VIP科一"

        // Without pay, the VIP tags are hidden and reward ads gate all three entries instead.
        if (!AdInit.isOpenPay()){
            //屏蔽vip标签
            mDataBinding.ivVip1.gone()
            mDataBinding.ivVip2.gone()
            mDataBinding.ivVip3.gone()

            // The white ad icon on the buttons appears only when isBlackAd() is false, but the ads
            // are shown either way.
            if (!AdInit.isBlackAd()){
                mDataBinding.tvLx1.setIconDrawable(R.drawable.icon_ad_wihte)
                mDataBinding.tvLx2.setIconDrawable(R.drawable.icon_ad_wihte)
                mDataBinding.tvLx3.setIconDrawable(R.drawable.icon_ad_wihte)
            }
            //刷题
            mDataBinding.tvLx1.setOnClickListener {
                (requireActivity() as AdBaseActivity<*, *>).startRewardVideoAD({
                    // The check runs inside the ad callback, so if the questions have not loaded
                    // yet the ad still plays but nothing opens.
                    if (mViewModel.questionList().isNotEmpty()){
                        val carType = UserSession.getCarType()
                        val stage = StageEnum.STAGE1
                        // The key is built from the stage's subject and the car type's category,
                        // so the same stage gives a different key for each vehicle type.
                        val exerciseKey = PracticeKeys.buildKey(2, 0, stage.subject, carType.categoryId)
                        // The current question list is copied into a new ArrayList before it is
                        // passed on.
                        AnswerActivity.startActivity(
                            requireContext(),
                            ExamTypeEnum.LIAN_XI,
                            exerciseKey,
                            ArrayList(mViewModel.questionList()),
                            stage
                        )
                    }
                })
            }
            //模拟考试
            mDataBinding.tvLx2.setOnClickListener {
                (requireActivity() as AdBaseActivity<*, *>).startRewardVideoAD({
                    MockExamActivity.startActivity(requireContext(), StageEnum.STAGE1)
                })
            }
            //必做500
            mDataBinding.tvLx3.setOnClickListener {
                (requireActivity() as AdBaseActivity<*, *>).startRewardVideoAD({
                    MustDoActivity.startActivity(requireContext(), StageEnum.STAGE1)
                })
            }
        }else{
            //刷题
            mDataBinding.tvLx1.setOnClickListener {

                val stage = StageEnum.STAGE1

                // 非VIP先跳转开通页
                if (!UserSession.isVip(stage)) {
                    VipActivity.startActivity(requireContext(), stage)
                    return@setOnClickListener
                }
                // A VIP user with an empty question list gets no response to the click.
                if (mViewModel.questionList().isNotEmpty()){
                    val carType = UserSession.getCarType()
                    val exerciseKey = PracticeKeys.buildKey(2, 0, stage.subject, carType.categoryId)
                    AnswerActivity.startActivity(
                        requireContext(),
                        ExamTypeEnum.LIAN_XI,
                        exerciseKey,
                        ArrayList(mViewModel.questionList()),
                        stage
                    )
                }
            }

            //模拟考试
            mDataBinding.tvLx2.setOnClickListener {
                MockExamActivity.startActivity(requireContext(), StageEnum.STAGE1)
            }
            //必做500
            mDataBinding.tvLx3.setOnClickListener {
                MustDoActivity.startActivity(requireContext(), StageEnum.STAGE1)
            }
        }
    }

    /**
     * Left empty because the loading happens in onResume instead.
     */
    override fun lazyLoadData() {

    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so progress made in a launched screen shows once the user
        // comes back here.
        mViewModel.loadStudyPlan()
        mViewModel.loadQuestions()
    }

    override fun initDataObserver() {

        mViewModel.studyPlanData().observe(this){
            // Null fields fall back to a max of 500, 100 or 100 and a progress of 0; for example,
            // a null isChoiceTotal with isChoiceAnswer 120 shows 120 of 500.
            mDataBinding.progressBar1.max = it.isChoiceTotal ?: 500
            mDataBinding.progressBar1.progress = it.isChoiceAnswer ?: 0
            mDataBinding.progressBar2.max = it.examTotal ?: 100
            mDataBinding.progressBar2.progress = it.examPassNum ?: 0
            mDataBinding.progressBar3.max = it.isSecretPaper ?: 100
            mDataBinding.progressBar3.progress = it.isSecretAnswer ?: 0

            // When this is false, the tvNum views keep their layout text.
            if (isShowTotalCount()){
                mDataBinding.tvNum1.text = "${(it.isChoiceTotal ?: 500)}"
                mDataBinding.tvNum2.text = "${(it.examTotal ?: 100)}"
                mDataBinding.tvNum3.text = "${(it.isSecretPaper ?: 100)}"
            }
            // 全部完成时隐藏，否则显示
            if (it.isChoiceTotal == it.isChoiceAnswer) {
                mDataBinding.ivStandards1.gone()
            } else {
                mDataBinding.ivStandards1.visible()
            }
            if (it.examTotal == it.examPassNum) {
                mDataBinding.ivStandards2.gone()
            } else {
                mDataBinding.ivStandards2.visible()
            }
            if (it.isSecretPaper == it.isSecretAnswer) {
                mDataBinding.ivStandards3.gone()
            } else {
                mDataBinding.ivStandards3.visible()
            }


            // 提示文字颜色
            val redColor = "#FF3C44"

            // The count here uses the same 500 fallback as progressBar1, so the tip matches the
            // bar's max.
            mDataBinding.tvTip1.text = span {
                // 红色星号
                span("*") { textColor = redColor.toColorInt() }
                // 红色数字
                span("${(it.isChoiceTotal ?: 500)}题全部作对即达标") { textColor = redColor.toColorInt() }
            }

            // The number here is examTotal with a fallback of 100, the same value used as
            // progressBar2's max.
            mDataBinding.tvTip2.text = span {
                // 红色星号
                span("*") { textColor = redColor.toColorInt() }
                // 红色数字
                span("95分${(it.examTotal ?: 100)}次以上即达标") { textColor = redColor.toColorInt() }
            }

            // This tip has no number, so it stays the same whatever the plan data holds.
            mDataBinding.tvTip3.text = span {
                // 红色星号
                span("*") { textColor = redColor.toColorInt() }
                // 红色文字
                span("考前秘卷全部作对即达标") { textColor = redColor.toColorInt() }
            }
        }
    }

}
