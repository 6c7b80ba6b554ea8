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
import unnamed.BaseProvider
import unnamed.UserSession
import unnamed.hide
import unnamed.invisible
import unnamed.show

/**
 * Header row of a subject page. The fragment provides the child fragment manager and the
 * visibility check. With a null listener every tap is ignored.
 */
class SubjectOneTopProvider(
  private val fragment: BaseLazyFragment<*, *>,
  private val stage: StageEnum,
  private val listener: TopActionListener?
) : BaseProvider<HomeSubjectAdapterTypeModel>() {

  /**
   * Held per provider instance and never reset here, so the feed ad is requested at most once,
   * even if the container is later emptied.
   */
  private var adRequested: Boolean = false // 防止在同一Fragment内重复请求广告

  interface TopActionListener {
    fun onCategoryOneClick()

    fun onRandomPracticeClick()

    fun onFourthClick()

    fun onFavoriteClick()

    fun onMockExamClick()

    fun onErrorBookClick()

    fun onSpecialClick()

    fun onRecordClick()

    fun onProgressClick()

    fun onPassRateClick()

    fun onVipClick()

    fun onSkillClick()

    fun onHistoryClick()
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
                // City names longer than four characters fall back to a generic label. A zero
                // local count shows general practice instead. Other stages leave this text as it
                // was.
                if (mData.locationSbjCount != 0) {
                    if (UserSession.currentCity.name.length > 4) {
                        binding.F.text = "本市考题"
                    } else {
                        binding.F.text = "${UserSession.currentCity.name}考题"
                    }
                } else {
                    binding.F.text = "分类练习"
                }
            }

            else -> {

            }
        }


          // 根据车型更新对应UI

        when (UserSession.currentCategory.categoryId) {

            CarTypeEnum.TROLLEY.categoryId -> {
                binding.G.text = "精选500题"
                binding.y.show()
                binding.J.text = "臻选题"
                binding.p.setImageResource(R.drawable.icon_sbj_one_bt1_500)
                binding.x.setImageResource(R.drawable.icon_sbj_banner_500)



            }

            CarTypeEnum.MOTORCYCLE.categoryId -> {
                binding.G.text = "精选100题"
                binding.y.invisible()
                binding.J.text = "随机练习"
                binding.p.setImageResource(R.drawable.icon_sbj_one_bt1_100)
                binding.x.setImageResource(R.drawable.icon_sbj_banner_100)
            }

            CarTypeEnum.GOODS_TRAIN.categoryId -> {
                binding.G.text = "精选500题"
                binding.y.show()
                binding.J.text = "臻选题"
                binding.p.setImageResource(R.drawable.icon_sbj_one_bt1_500)
                binding.x.setImageResource(R.drawable.icon_sbj_banner_500)


            }

            CarTypeEnum.OPPONENT_FIELD.categoryId -> {
                binding.G.text = "精选500题"

                binding.y.show()
                binding.J.text = "臻选题"
                binding.p.setImageResource(R.drawable.icon_sbj_one_bt1_500)
                binding.x.setImageResource(R.drawable.icon_sbj_banner_500)


            }
        }

        // For example, progress 30 of total 120 shows "30/120".
        binding.H.text = mData.progress.toString() + "/" + mData.total

        // A zero total is guarded so there is no division by zero, and progress above total is
        // capped at 100. Integer division rounds down: 30 * 100 / 120 = 25.
        if (mData.total == 0) {
          binding.D.setStateProgress(0)
        } else {
          if (mData.progress > mData.total) {
            binding.D.setStateProgress(100)
          } else {
            binding.D.setStateProgress(mData.progress * 100 / mData.total)
          }
        }

        binding.I.text = "及格" + mData.examPassRate + "%"
        binding.E.setStateProgress(mData.examPassRate.toInt())


        binding.a.setOnClickListener(this::onCategoryOneClicked)

        binding.b.setOnClickListener(this::onRandomPracticeClicked)

        binding.c.setOnClickListener(this::onFourthClicked)

        binding.d.setOnClickListener(this::onFavoriteClicked)

        binding.e.setOnClickListener(this::onMockExamClicked)

        binding.f.setOnClickListener(this::onErrorBookClicked)

        binding.g.setOnClickListener(this::onSpecialClicked)

        binding.h.setOnClickListener(this::onRecordClicked)

        binding.D.setOnClickListener(this::onProgressClicked)

        binding.E.setOnClickListener(this::onPassRateClicked)

        binding.x.setOnClickListener(this::onVipClicked)

        binding.B.setOnClickListener(this::onSkillClicked)

        binding.C.setOnClickListener(this::onHistoryClicked)

        // Using replace keeps a single FestivalFragment in fl_content, although a new one is
        // created on every bind.
        fragment.childFragmentManager.beginTransaction()
            .replace(R.id.fl_content,
                FestivalFragment.newInstance()).commit()
        // 仅在需要时显示广告，防止重复加载
        if (UserSession.isVip()) {
          // VIP用户隐藏广告
          binding.n.hide()
        } else {
          // 非VIP用户显示广告，但检查是否已经加载过
          binding.n.show()
          // An empty container and the flag together block a second request. While the fragment is
          // hidden the flag stays false, so a later bind can still load.
          if (binding.n.getChildCount() == 0 && !adRequested) {
            if (this.fragment.isFragmentVisible) { // 仅在Fragment可见时加载广告
              // The flag is set before the request, so a rebind during loading starts no second
              // one. The host must be an AdBaseActivity or the cast throws.
              adRequested = true
              (context as AdBaseActivity<*, *>).adStartFeed(
                binding.n
              )
            }
          }
        }

        if (!AdInit.isOpenPay()) { // 没开启付费，页面UI变换
          binding.K.text = "专项训练"
          binding.x.hide()
          // Without the black-ad flag the four icons get a red tint and the ad image. With it they
          // are hidden.
          if(!AdInit.isBlackAd()){
              binding.P.setImageTintList(ColorStateList.valueOf(Color.RED))
              binding.Q.setImageTintList(ColorStateList.valueOf(Color.RED))
              binding.R.setImageTintList(ColorStateList.valueOf(Color.RED))
              binding.y.setImageTintList(ColorStateList.valueOf(Color.RED))
              binding.P.setImageResource(R.drawable.icon_ad_wihte)
              binding.Q.setImageResource(R.drawable.icon_ad_wihte)
              binding.R.setImageResource(R.drawable.icon_ad_wihte)
              binding.y.setImageResource(R.drawable.icon_ad_wihte)
          }else{
              binding.Q.hide()
              binding.R.hide()
              binding.P.hide()
              binding.y.hide()
          }


        }
      }
    }
  }

  class ViewHolder(viewDataBinding: ItemSubjectOneTopBinding) :
    BaseViewHolder(viewDataBinding.root) {
    /**
     * Always assigned in init. The nullable type lets convert skip holders of another class.
     */
    val binding: ItemSubjectOneTopBinding?

    init {
      binding = viewDataBinding
    }
  }

  override fun viewType(): Int {
    return 0
  }

  override fun layoutId(): Int {
    return R.layout.item_subject_one_top
  }

  private fun onCategoryOneClicked(view: View) {
    listener?.onCategoryOneClick()
  }

  private fun onRandomPracticeClicked(view: View) {
    listener?.onRandomPracticeClick()
  }

  private fun onFourthClicked(view: View) {
    listener?.onFourthClick()
  }

  private fun onFavoriteClicked(view: View) {
    listener?.onFavoriteClick()
  }

  private fun onMockExamClicked(view: View) {
    listener?.onMockExamClick()
  }

  private fun onErrorBookClicked(view: View) {
    listener?.onErrorBookClick()
  }

  private fun onSpecialClicked(view: View) {
    listener?.onSpecialClick()
  }

  private fun onRecordClicked(view: View) {
    listener?.onRecordClick()
  }

  private fun onProgressClicked(view: View) {
    listener?.onProgressClick()
  }

  private fun onPassRateClicked(view: View) {
    listener?.onPassRateClick()
  }

  private fun onVipClicked(view: View) {
    listener?.onVipClick()
  }

  private fun onSkillClicked(view: View) {
    listener?.onSkillClick()
  }

  private fun onHistoryClicked(view: View) {
    listener?.onHistoryClick()
  }
}
