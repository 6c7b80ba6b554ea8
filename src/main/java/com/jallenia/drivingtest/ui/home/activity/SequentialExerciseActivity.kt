/*
 * Shows the sequential practice home for one exam stage and routes every entry point into the
 * answer, wrong-question, favourites, VIP, login and settings screens. The stage, question ids and
 * bank id arrive as intent extras and are handed to the view model once in initView. Click
 * handlers later read stage, bankId and ids back from the view model rather than from the intent.
 * onResume rereads city and licence type because the city and configuration screens opened from
 * here can change them. Counts observed from the view model fill the statistics labels.
 */
package com.jallenia.drivingtest.ui.home.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import com.obsadex.drivingtest.databinding.ActivitySequentialExerciseBinding
import com.bumptech.glide.Glide
import com.jallenia.ad.startover.AdInit
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.drivingtest.repository.bean.CarTypeEnum
import com.jallenia.drivingtest.repository.bean.ExamTypeEnum
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.home.viewmodel.SequentialExerciseActivityViewModel
import com.jallenia.drivingtest.ui.login.activity.LoginActivity
import com.jallenia.drivingtest.ui.mine.activity.PersonActivity
import com.jallenia.drivingtest.ui.mine.activity.TranscriptsActivity
import com.jallenia.drivingtest.ui.mine.activity.VipActivity
import com.cszsdrivingtest.note.R
import unnamed.DarkModeUtils
import unnamed.ExamBankHelper
import unnamed.UserSession
import unnamed.gone
import unnamed.visible
import java.util.ArrayList

/**
 * 顺序练习页。
 */
class SequentialExerciseActivity : AdBaseActivity<SequentialExerciseActivityViewModel, ActivitySequentialExerciseBinding>() {

    /**
     * Defaults to STAGE1 until initView reads the extra; the VIP checks in this class use this
     * field while navigation passes mViewModel.stage.
     */
    private var stage: StageEnum = StageEnum.STAGE1


    override fun getLayoutId(): Int = R.layout.activity_sequential_exercise

    override fun initView() {
        // Extras that are missing or of the wrong type fall back to STAGE1, an empty id list and
        // an empty bank id instead of throwing.
        stage = intent.getSerializableExtra("INTENT_KEY_STAGE_ENUM") as? StageEnum ?: StageEnum.STAGE1
        val ids = intent.getSerializableExtra("ids") as? List<Int> ?: emptyList<Int>()
        val bankId = intent.getStringExtra("bankId") ?: ""
        
        // Must run before any click handler fires, because the handlers take bankId, ids and stage
        // from the view model.
        mViewModel.loadQuestions(stage, bankId, ids)

        // Blue fill and stroke for the logged-out login button; logged-in non-VIP users keep the
        // layout's own style.
        val normalColor = Color.parseColor("#06BAFF")
        val strokeColorNormal = Color.parseColor("#2A7AF7")
        with(mDataBinding){
            tvLogin.visible()
            // The label has three states: logged out, logged in with VIP for this stage, and
            // logged in without it.
            if (!UserSession.isLogin()){
                tvLogin.text = "登录";
                tvLogin.setTextColor(Color.parseColor("#FFFFFF"))
                tvLogin.shapeBuilder
                    ?.setShapeSolidColor(normalColor)
                    ?.setShapeStrokeColor(strokeColorNormal)
                    ?.into(tvLogin)
            }else{
                when{
                    UserSession.isStageVip(stage)->{
                        // With payment open the VIP label reads "VIP用户"; with payment closed it
                        // shows the nickname instead.
                        tvLogin.text=if(AdInit.isOpenPay())"VIP用户" else UserSession.getNickName();
                        tvLogin.setTextColor(Color.parseColor("#FFFFFF"))
                        tvLogin.shapeBuilder
                            ?.setShapeSolidColor(Color.parseColor("#FF6726"))
                            ?.setShapeStrokeColor(Color.parseColor("#FFA553"))
                            ?.into(tvLogin)
                    }
                    !UserSession.isStageVip(stage)->{
                        tvLogin.text="普通用户";
                    }
                }
                tvUser.visible()
                tvUser.text="驾考笔记学员"
            }

            // The app logo shows while the avatar loads and stays if loading fails, so logged-out
            // users also see it.
            Glide.with(ivAvatar).load(UserSession.getAvatar())
                .centerCrop()
                .error(R.drawable.icon_app_logo)
                .placeholder(R.drawable.icon_app_logo)
                .into(ivAvatar)


            val currentCity = UserSession.getCity()
            tvCity.text = currentCity.name
            tvCarType.text = UserSession.getCarType().title

            // 头像点击与登录按钮相同
            ivAvatar.setOnClickListener { tvLogin.performClick() }
            // The click checks the account-wide isVip while the label above uses the per-stage
            // check, so a user marked VIP only for another stage goes to PersonActivity.
            tvLogin.setOnClickListener {
                if (UserSession.isLogin()) {
                    if (UserSession.isVip()) {
                        startActivity(Intent(requireContext(), PersonActivity::class.java))
                    } else {
                        VipActivity.startActivity(
                            this@SequentialExerciseActivity,
                            mViewModel.stage
                        )
                    }
                } else {
                    startActivity(Intent(requireContext(), LoginActivity::class.java))
                }
            }
        }
        // initListener runs after the login label is styled; its pay-closed branch hides the
        // practice block and the banner.
        initListener()
        with(mDataBinding.toolbar){
            // For example, a stage titled "科目一" gives the heading "科目一开始练习".
            tvTitle.text = stage.title+"开始练习"
            ivBack.setOnClickListener { onBackPressed() }
            tvRight.setOnClickListener {
                TranscriptsActivity.startActivity(this@SequentialExerciseActivity,stage)
            }
            tvRight.text = "成绩单"
            tvRight.visible()

            // Only the text and icon are recoloured for dark mode; the light look comes from the
            // layout.
            if (DarkModeUtils.isDark()) {
                tvTitle.setTextColor(resources.getColor(com.jallenia.ad.R.color.white))
                tvRight.setTextColor(resources.getColor(com.jallenia.ad.R.color.white))
                ivBack.setImageResource(R.drawable.icon_back_white)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // 重新加载城市和驾照类型信息
        val currentCity = UserSession.getCity()
        mDataBinding.tvCity.text = currentCity.name
        val carTypeEnum = UserSession.getCarType()
        mDataBinding.tvCarType.text = carTypeEnum.title
        
        // Called on every return to the page, not only on first display.
        mViewModel.refresh()

        // Only the motorcycle category gets the 100 banner; every other licence type gets the 500
        // banner.
        if (carTypeEnum.categoryId == CarTypeEnum.MOTORCYCLE.categoryId){
            mDataBinding.ivVipBanner.setImageResource(R.drawable.icon_sbj_banner_100)
        }else{
            mDataBinding.ivVipBanner.setImageResource(R.drawable.icon_sbj_banner_500)
        }
    }

    private fun initListener() {
        with(mDataBinding){

            // With payment closed, paid features are hidden, starting practice costs a rewarded
            // video, and the ad slot appears unless isBlackAd holds.
            if (!AdInit.isOpenPay()){

                llPractice.gone()

                ivVipBanner.gone()

                if (!AdInit.isBlackAd()) {
                    vAdSpace.visible()
                }

                // 看完激励视频后开始练习
                btnStartPractice.setOnClickListener {
                    // AnswerActivity opens only from the callback passed to startRewardVideoAD, so
                    // it runs only when that callback fires.
                    startRewardVideoAD({
                        AnswerActivity.startActivity(
                            this@SequentialExerciseActivity,
                            ExamTypeEnum.LIAN_XI,
                            mViewModel.bankId,
                            ArrayList(mViewModel.ids),
                            mViewModel.stage
                        )
                    })
                }
            }else{
                // With payment open, practice starts straight away and no video is shown.
                btnStartPractice.setOnClickListener {
                    AnswerActivity.startActivity(
                        this@SequentialExerciseActivity,
                        ExamTypeEnum.LIAN_XI,
                        mViewModel.bankId,
                        ArrayList(mViewModel.ids),
                        mViewModel.stage
                    )
                }
            }

            // Always opens practice directly, whether payment is open or not.
            btnSequentialExercise.setOnClickListener {
                AnswerActivity.startActivity(
                    this@SequentialExerciseActivity,
                    ExamTypeEnum.LIAN_XI,
                    mViewModel.bankId,
                    ArrayList(mViewModel.ids),
                    mViewModel.stage
                )
            }
            //选择当前城市
            tvCity.setOnClickListener {
                startActivity(Intent(requireContext(), ChooseCityActivity::class.java))
            }
            //配置选择
            tvCarType.setOnClickListener {
                // 跳转到配置选择页面
                val intent = Intent(this@SequentialExerciseActivity, ConfigurationSelectionActivity::class.java)
                // Tells ConfigurationSelectionActivity that it was opened from this page.
                intent.putExtra("FROM_SELECT", true)
                startActivity(intent)
            }

            //随机抽题
            btnRandomExercise.setOnClickListener {
                // Stage 4 keeps its own saved random order; every other stage reads and writes the
                // same shared list.
                val isStage4 = mViewModel.stage == StageEnum.STAGE4;
                val savedRandomIds = if (isStage4) UserSession.getStage4RandomIds()
                                else UserSession.getRandomIds()
                // The bank id comes from ExamBankHelper for the stage, not from the one passed in
                // the intent.
                val bankId = ExamBankHelper.getBankId(mViewModel.stage)
                // A saved non-empty order is reused as it is, so the random order stays the same
                // until UserSession returns null or empty.
                if (!savedRandomIds.isNullOrEmpty()){
                    AnswerActivity.startActivity(this@SequentialExerciseActivity,ExamTypeEnum.LIAN_XI,bankId, ArrayList(savedRandomIds),mViewModel.stage)
                }else{
                    val idList = mViewModel.ids.toMutableList()
                    // take(idList.size) keeps every id, so this is a full shuffle, for example ids
                    // [1, 2, 3] may become [3, 1, 2].
                    val shuffleIds = idList.shuffled().take(idList.size)
                    if (isStage4){
                        UserSession.saveStage4RandomIds(shuffleIds)
                    }else{
                        UserSession.saveRandomIds(shuffleIds)
                    }
                    AnswerActivity.startActivity(
                        this@SequentialExerciseActivity,
                        ExamTypeEnum.LIAN_XI,
                        bankId,
                        ArrayList(shuffleIds),
                        mViewModel.stage
                    )
                }
            }

            //会员练习
            btnVipPractice.setOnClickListener {
                // A VIP for this stage starts practice through btnStartPractice's handler, so with
                // payment closed that still asks for the rewarded video.
                if (UserSession.isStageVip(stage)) {
                    btnStartPractice.performClick()
                    return@setOnClickListener
                }
                VipActivity.startActivity(
                    this@SequentialExerciseActivity,
                    mViewModel.stage
                )

            }
            // Works the same way as btnVipPractice, though with payment closed this banner is
            // hidden and cannot be tapped.
            ivVipBanner.setOnClickListener {
                if (UserSession.isStageVip(stage)) {
                    btnStartPractice.performClick();
                    return@setOnClickListener
                }
                VipActivity.startActivity(
                    this@SequentialExerciseActivity,
                    mViewModel.stage
                )
            }

            //错题练习
            btnWrongQuestions.setOnClickListener {
                // The boolean picks the list: true opens wrong questions, while false below opens
                // favourites.
                WrongAndCollectActivity.startActivity(requireContext(),true,mViewModel.stage);
            }

            //收藏练习
            btnCollect.setOnClickListener {
                WrongAndCollectActivity.startActivity(requireContext(),false,mViewModel.stage);
            }
        }
    }

    /**
     * The toolbar's status-bar view is the one the base class sizes and tints, and statusBarIsDark
     * below returns false.
     */
    override fun statusBarView(): View = mDataBinding.toolbar.vStatusBar

    override fun statusBarIsDark(): Boolean = false

    override fun initDataObserver() {
        mViewModel.totalCount.observe(this) { total ->
            mDataBinding.tvTotalCount.text = total.toString()
        }
        mViewModel.doneCount.observe(this) { done ->
            mDataBinding.tvDoneCount.text = done.toString()
        }
        mViewModel.rightCount.observe(this) { right ->
            mDataBinding.tvRightCount.text = right.toString()
        }
        // An accuracy value of 85 is shown as "85%".
        mViewModel.accuracy.observe(this) { accuracy ->
            mDataBinding.tvAccuracy.text = "${accuracy}%"
        }
    }

    companion object {
        /**
         * The extra keys must match the ones read in initView, or the page falls back to its
         * defaults.
         */
        fun startActivity(context: Context, stage: StageEnum, bankId: String, ids: List<Int>) {
            val intent = Intent(context, SequentialExerciseActivity::class.java).apply {
                putExtra("INTENT_KEY_STAGE_ENUM", stage)
                // The ids are copied into an ArrayList so the extra is Serializable and
                // getSerializableExtra can read it back.
                putExtra("ids", ArrayList(ids))
                putExtra("bankId", bankId)
            }
            context.startActivity(intent)
        }
    }
}
