/*
 * Binds the home screen's top block: practice entry labels and icons chosen by stage and car type,
 * sequential and mock-exam progress dials, a festival fragment, a feed ad slot and tap handlers.
 * convert casts the row data to TopProviderBean and writes in a fixed order: classify label,
 * car-type texts and images, progress values, click listeners, the child fragment, the ad
 * container, and last the overrides used when paid features are off. Every tap goes through a
 * private handler that forwards to the optional TopActionListener, so with a null listener taps do
 * nothing. adRequested is shared across all binds of one provider instance.
 */
package com.jallenia.drivingtest.ui.home.provider

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obsadex.drivingtest.databinding.ItemSubjectOneTopBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.ad.startover.AdInit
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.drivingtest.repository.bean.CarTypeEnum
import com.jallenia.drivingtest.repository.bean.HomeSubjectAdapterTypeModel
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.repository.bean.TopProviderBean
import com.cszsdrivingtest.note.R
import com.festival.fragment.FestivalFragment
import com.chad.library.adapter.base.provider.BaseItemProvider
import unnamed.UserSession
import unnamed.gone
import unnamed.invisible
import unnamed.visible

class SubjectOneTopProvider(
  private val fragment: BaseLazyFragment<*, *>,
  private val stage: StageEnum,
  private val listener: TopActionListener?
) : BaseItemProvider<HomeSubjectAdapterTypeModel>() {

  /**
   * Set just before the ad call and never reset in this class, so after one request later binds
   * only show or hide flAd.
   */
  private var adRequested: Boolean = false // 防止在同一Fragment内重复请求广告

  /**
   * One callback per tappable area; the provider itself takes no action on a tap.
   */
  interface TopActionListener {
    fun onFeaturedClick()

    fun onPremiumClick()

    fun onMustDoClick()

    fun onWrongAndCollectClick()

    fun onRandomQuestionsClick()

    fun onTrafficSignClick()

    fun onVipProgrammeClick()

    fun onClassifyClick()

    fun onSequentialClick()

    fun onMockExamClick()

    fun onBannerClick()

    fun onAgeCalculationClick()

    fun onBmiClick()
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): BaseViewHolder {
    val inflater = LayoutInflater.from(context)
    val binding = ItemSubjectOneTopBinding.inflate(inflater, parent, false)
    return ViewHolder(binding)
  }

  override fun convert(
    helper: BaseViewHolder,
    item: HomeSubjectAdapterTypeModel
  ) {

    val binding: ItemSubjectOneTopBinding? =
      if (helper is ViewHolder) helper.binding else null

    binding?.let {
      val mData: TopProviderBean? = item.data as? TopProviderBean
      mData?.let {

        when(stage){
            StageEnum.STAGE1 -> {
                // Only STAGE1 rewrites the classify label; other stages keep whatever the layout
                // or an earlier bind left. With a nonzero local count, city names longer than four
                // characters get the generic local label, and shorter names are put in front of
                // the label text. A zero count falls back to the general category-practice label.
                if (mData.locationSbjCount != 0) {
                    if (UserSession.getCity().name.length > 4) {
                        binding.tvClassify.text = "本市考题"
                    } else {
                        binding.tvClassify.text = "${UserSession.getCity().name}考题"
                    }
                } else {
                    binding.tvClassify.text = "分类练习"
                }
            }

            else -> {

            }
        }


          // 根据车型更新对应UI

        when (UserSession.getCarType().categoryId) {

            // A car type other than these four matches no branch and keeps the texts and images
            // from the layout or an earlier bind.
            CarTypeEnum.TROLLEY.categoryId -> {
                binding.tvFeatured.text = "精选500题"
                binding.ivPremiumAd.visible()
                binding.tvPremium.text = "臻选题"
                binding.ivFeatured.setImageResource(R.drawable.icon_sbj_one_bt1_500)
                binding.ivBanner.setImageResource(R.drawable.icon_sbj_banner_500)



            }

            // Motorcycle is the only branch that hides ivPremiumAd; invisible keeps its space in
            // the layout, and the premium slot is relabelled as random practice.
            CarTypeEnum.MOTORCYCLE.categoryId -> {
                binding.tvFeatured.text = "精选100题"
                binding.ivPremiumAd.invisible()
                binding.tvPremium.text = "随机练习"
                binding.ivFeatured.setImageResource(R.drawable.icon_sbj_one_bt1_100)
                binding.ivBanner.setImageResource(R.drawable.icon_sbj_banner_100)
            }

            CarTypeEnum.GOODS_TRAIN.categoryId -> {
                binding.tvFeatured.text = "精选500题"
                binding.ivPremiumAd.visible()
                binding.tvPremium.text = "臻选题"
                binding.ivFeatured.setImageResource(R.drawable.icon_sbj_one_bt1_500)
                binding.ivBanner.setImageResource(R.drawable.icon_sbj_banner_500)


            }

            CarTypeEnum.OPPONENT_FIELD.categoryId -> {
                binding.tvFeatured.text = "精选500题"

                binding.ivPremiumAd.visible()
                binding.tvPremium.text = "臻选题"
                binding.ivFeatured.setImageResource(R.drawable.icon_sbj_one_bt1_500)
                binding.ivBanner.setImageResource(R.drawable.icon_sbj_banner_500)


            }
        }

        // The label shows raw progress and total even when progress is above total; only the dial
        // below is clamped.
        binding.tvSequentialProgress.text = mData.progress.toString() + "/" + mData.total

        // A zero total gives 0 so no division by zero happens, and progress above total gives 100.
        // Otherwise the value is multiplied by 100 before integer division, so progress 37 of
        // total 150 gives 3700 / 150 = 24.
        if (mData.total == 0) {
          binding.cpvSequential.setStateProgress(0)
        } else {
          if (mData.progress > mData.total) {
            binding.cpvSequential.setStateProgress(100)
          } else {
            binding.cpvSequential.setStateProgress(mData.progress * 100 / mData.total)
          }
        }

        binding.tvPassRate.text = "及格" + mData.examPassRate + "%"
        binding.cpvMockExam.setStateProgress(mData.examPassRate.toInt())


        // Listeners are set again on every bind, and the bound method references send each tap
        // through the matching private handler at the end of the class.
        binding.llFeatured.setOnClickListener(this::onFeaturedClicked)

        binding.llPremium.setOnClickListener(this::onPremiumClicked)

        binding.llMustDo.setOnClickListener(this::onMustDoClicked)

        binding.llWrongCollect.setOnClickListener(this::onWrongAndCollectClicked)

        binding.llRandomQuestions.setOnClickListener(this::onRandomQuestionsClicked)

        binding.llTrafficSign.setOnClickListener(this::onTrafficSignClicked)

        binding.llVipProgramme.setOnClickListener(this::onVipProgrammeClicked)

        binding.llClassify.setOnClickListener(this::onClassifyClicked)

        binding.cpvSequential.setOnClickListener(this::onSequentialClicked)

        binding.cpvMockExam.setOnClickListener(this::onMockExamClicked)

        binding.ivBanner.setOnClickListener(this::onBannerClicked)

        binding.llAgeCalculation.setOnClickListener(this::onAgeCalculationClicked)

        binding.llBmi.setOnClickListener(this::onBmiClicked)

        // Each bind commits a new FestivalFragment into fl_content through the fragment's child
        // manager, replacing any fragment already there; commit only schedules the transaction.
        fragment.childFragmentManager.beginTransaction()
            .replace(R.id.fl_content,
                FestivalFragment.newInstance()).commit()
        // 仅在需要时显示广告，防止重复加载
        if (UserSession.isVip()) {
          // VIP用户隐藏广告
          binding.flAd.gone()
        } else {
          // 非VIP用户显示广告，但检查是否已经加载过
          binding.flAd.visible()
          // A container that already has children is not requested again, and an empty container
          // is not refilled once adRequested is true.
          if (binding.flAd.getChildCount() == 0 && !adRequested) {
            if (this.fragment.isFragmentVisible) { // 仅在Fragment可见时加载广告
              // The flag is set before the call, so this request counts even if it never adds a
              // view. The host context must be an AdBaseActivity, or the cast throws.
              adRequested = true
              (context as AdBaseActivity<*, *>).adStartFeed(
                binding.flAd
              )
            }
          }
        }

        // Runs after the car-type branch, so with pay off it hides the banner the branch just set
        // and relabels the VIP entry. isBlackAd chooses between tinting the four ad badges red
        // with a white icon and hiding them. Because ivPremiumAd is one of the four, hiding it
        // here wins over the visible() call made earlier.
        if (!AdInit.isOpenPay()) { // 没开启付费，页面UI变换
          binding.tvVipProgramme.text = "专项训练"
          binding.ivBanner.gone()
          if(!AdInit.isBlackAd()){
              binding.ivFeaturedAd.setImageTintList(ColorStateList.valueOf(Color.RED))
              binding.ivMustDoAd.setImageTintList(ColorStateList.valueOf(Color.RED))
              binding.ivVipProgrammeAd.setImageTintList(ColorStateList.valueOf(Color.RED))
              binding.ivPremiumAd.setImageTintList(ColorStateList.valueOf(Color.RED))
              binding.ivFeaturedAd.setImageResource(R.drawable.icon_ad_wihte)
              binding.ivMustDoAd.setImageResource(R.drawable.icon_ad_wihte)
              binding.ivVipProgrammeAd.setImageResource(R.drawable.icon_ad_wihte)
              binding.ivPremiumAd.setImageResource(R.drawable.icon_ad_wihte)
          }else{
              binding.ivMustDoAd.gone()
              binding.ivVipProgrammeAd.gone()
              binding.ivFeaturedAd.gone()
              binding.ivPremiumAd.gone()
          }


        }
      }
    }
  }

  class ViewHolder(viewDataBinding: ItemSubjectOneTopBinding) :
    BaseViewHolder(viewDataBinding.root) {
    val binding: ItemSubjectOneTopBinding?

    init {
      binding = viewDataBinding
    }
  }

  /**
   * Type 0 separates this top block from the list rows, which report 1.
   */
  override val itemViewType: Int
    get() = 0

  override val layoutId: Int
    get() = R.layout.item_subject_one_top

  private fun onFeaturedClicked(view: View) {
    listener?.onFeaturedClick()
  }

  private fun onPremiumClicked(view: View) {
    listener?.onPremiumClick()
  }

  private fun onMustDoClicked(view: View) {
    listener?.onMustDoClick()
  }

  private fun onWrongAndCollectClicked(view: View) {
    listener?.onWrongAndCollectClick()
  }

  private fun onRandomQuestionsClicked(view: View) {
    listener?.onRandomQuestionsClick()
  }

  private fun onTrafficSignClicked(view: View) {
    listener?.onTrafficSignClick()
  }

  private fun onVipProgrammeClicked(view: View) {
    listener?.onVipProgrammeClick()
  }

  private fun onClassifyClicked(view: View) {
    listener?.onClassifyClick()
  }

  private fun onSequentialClicked(view: View) {
    listener?.onSequentialClick()
  }

  private fun onMockExamClicked(view: View) {
    listener?.onMockExamClick()
  }

  private fun onBannerClicked(view: View) {
    listener?.onBannerClick()
  }

  private fun onAgeCalculationClicked(view: View) {
    listener?.onAgeCalculationClick()
  }

  private fun onBmiClicked(view: View) {
    listener?.onBmiClick()
  }
}
