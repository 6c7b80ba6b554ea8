/*
 * Shows a horizontal list of paid videos, plays the selected one and limits unpaid viewers to a
 * 15-second preview. initView reads the video list and start position from the intent, builds the
 * player, and fills the list, the content image and the price text. A progress listener enforces
 * the preview in one of two modes picked by AdInit.isOpenPay: in pay mode it checks isVipStage,
 * which onResume refreshes; otherwise it checks a per-video flag that a rewarded ad sets. Tapping
 * a list item swaps the player source and content image, and the lifecycle overrides pause, resume
 * and release the player.
 */
package com.jallenia.drivingtest.ui.home.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.view.View
import android.widget.ImageView
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallenia.ad.startover.AdInit
import com.jallenia.base.config.AppInfo
import com.jallenia.drivingtest.base.BusinessBaseActivity
import com.obsadex.drivingtest.databinding.ActivityVipVideoDetailBinding
import com.bumptech.glide.Glide
import com.jallenia.drivingtest.repository.bean.SbjOneVideoBean
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.home.adapter.VipVideoAdapter
import com.jallenia.drivingtest.ui.home.viewmodel.VipVideoViewModel
import com.jallenia.drivingtest.ui.mine.activity.VipActivity
import com.jallenia.drivingtest.ui.web.WebViewActivity
import com.jallenia.drivingtest.view.decoration.GridDividerItemDecoration
import com.cszsdrivingtest.note.R
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import unnamed.dpToPx
import unnamed.setIconDrawable
import unnamed.span
import unnamed.text
import unnamed.UserSession
import unnamed.gone

class VipVideoDetailActivity :
    BusinessBaseActivity<VipVideoViewModel, ActivityVipVideoDetailBinding>() {

    /** 视频列表 */
    private var beanList: ArrayList<SbjOneVideoBean>? = null
    /**
     * Kept as a field so the progress listener and the reward callback can read selectedPosition;
     * it is assigned inside rvVideo.run.
     */
    private var adapter: VipVideoAdapter? = null

    /** 当前阶段是否已解锁VIP */
    private var isVipStage: Boolean = false

    /** 免费可播放时长（毫秒） */
    private val previewLimitMs = 15_000

    /** 按位置记录每个视频当前会话是否已观看广告解锁（不持久化） */
    private val watchedFlags = arrayListOf<Boolean>()

    override fun initDataObserver() {
        // Fills the price label whenever the price that loadPrice requests in initView is emitted.
        mViewModel.priceData().observe(this) {
            mDataBinding.tvPrice.text = "￥${it}/科二+科三VIP"
        }
    }

    override fun statusBarView(): View {
        return mDataBinding.vStatusBar
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_vip_video_detail
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun initView() {
        beanList = intent.getParcelableArrayListExtra(SBJ_ONE_BEAN)
        // 初始化 false
        beanList?.forEach { watchedFlags.add(false) }
        // Starts from the intent extra, or 0 if it is absent; the item click listener reassigns
        // it, so the image-view button always opens the current item's content.
        var position = intent.getIntExtra(POSITION, 0)
        mViewModel.loadPrice()
        // With payment off, the price and VIP rows are hidden and the unlock button is relabelled;
        // the ad icon is added only when isBlackAd is false.
        if (!AdInit.isOpenPay()){
            mDataBinding.llPrice.gone()
            mDataBinding.llOpenVip.gone()
            mDataBinding.tvTryTip.text = "试看结束，立即获取完整视频！"
            mDataBinding.tvOpenVip1.text = "立即获取"
            if (!AdInit.isBlackAd()){
                mDataBinding.tvOpenVip1.setIconDrawable(R.drawable.icon_ad_wihte)
            }
        }
        mDataBinding.ivBack.setOnClickListener { finish() }
        // Replay only resets the player and hides the overlay, so a locked video hits the preview
        // cap again after 15 seconds.
        mDataBinding.tvReplay.setOnClickListener {
            mDataBinding.videoPlayer.onVideoReset()
            mDataBinding.llTryIt.visibility = View.GONE
        }
        // In pay mode this forwards to the VIP purchase button; otherwise a rewarded ad unlocks
        // only the selected video for this session and restarts it.
        mDataBinding.tvOpenVip1.setOnClickListener {
            if (AdInit.isOpenPay()){
                mDataBinding.tvOpenVip.performClick()
            }else{
                startRewardVideoAD(onRewardFinish = {
                    // 广告激励成功，解锁当前选中项
                    watchedFlags[getAdapter()?.selectedPosition ?: 0] = true
                    mDataBinding.llTryIt.gone()
                    mDataBinding.videoPlayer.onVideoReset()
                    mDataBinding.videoPlayer.startPlayLogic()
                })
            }
        }
        mDataBinding.tvViewImage.setOnClickListener {
            ImageDetailActivity.startActivity(
                requireContext(),
                beanList?.get(position)?.content
            )
        }
        mDataBinding.tvOpenVip.setOnClickListener {
            VipActivity.launcher.startActivity(requireContext(), StageEnum.STAGE2)
        }
        val agreementLinkColor = "#3D7EFF"         // 会员协议高亮颜色
        mDataBinding.tvAgreement.text = span {
            text("购买即同意")
            span("《驾考笔记会员协议》") {
                setColor(Color.parseColor(agreementLinkColor))
            }
        }.build()
        // Opens the member agreement page with the app channel appended to the query.
        mDataBinding.tvAgreement.setOnClickListener { WebViewActivity.startActivity(
            requireContext(),
            "http://vendor.example/member?appId=YOUR_APP_ID&aliasCode=" + AppInfo.channel
        ) }

        mDataBinding.rvVideo.run {
            layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)

            val space = dpToPx(15)
            addItemDecoration(GridDividerItemDecoration(1, 0, space))

            // The qualified this is needed because inside run a bare adapter means
            // RecyclerView.adapter: the first line sets the field, the second hands it to the
            // list.
            this@VipVideoDetailActivity.adapter = VipVideoAdapter()
            adapter = this@VipVideoDetailActivity.adapter
        }
        // content is loaded as the detail image, url as the player thumbnail and data as the video
        // address; a null bean gives the string "null" through toString.
        Glide
            .with(requireActivity())
            .load(
                beanList?.get(position)?.content
            ).into(mDataBinding.ivContent)
        val gsyVideoOption = GSYVideoOptionBuilder()

        //封面图
        val imageView = ImageView(requireContext())

        Glide.with(requireActivity()).load(
            beanList?.get(position)?.url
        )
            .into(imageView)
        mDataBinding.videoPlayer.backButton.setOnClickListener { onBackPressed() }

        mDataBinding.videoPlayer.fullscreenButton.setOnClickListener {
            mDataBinding.videoPlayer.startWindowFullscreen(
                this@VipVideoDetailActivity,
                true,
                true
            )
        }
        gsyVideoOption
            .setThumbImageView(imageView)
            .setIsTouchWiget(true)
            .setRotateViewAuto(false)
            .setLockLand(true)
            .setAutoFullWithSize(false)
            .setShowFullAnimation(false)
            .setUrl(beanList?.get(position)?.data.toString())
            .setCacheWithPlay(true)
            .setVideoTitle("")
            .setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onPrepared(url: String?, vararg objects: Any?) {
                    super.onPrepared(url, *objects)
                }
            }).setGSYVideoProgressListener { _, _, currentPosition, _ ->
                if (AdInit.isOpenPay()) {
                    if (currentPosition > previewLimitMs && !isVipStage) {
                        mDataBinding.llTryIt.visibility = View.VISIBLE
                        mDataBinding.videoPlayer.onVideoPause()
                        if (mDataBinding.videoPlayer.isIfCurrentIsFullscreen) {
                            GSYVideoManager.backFromWindowFull(requireContext())
                        }
                    }
                } else {
                    // In ad mode the cap depends only on whether the selected position has been
                    // unlocked by an ad, not on VIP state.
                    if (watchedFlags[adapter?.selectedPosition ?: 0].not()) {
                        // 未解锁，超过 15s 暂停并显示试看结束层
                        if (currentPosition > previewLimitMs) {
                            mDataBinding.llTryIt.visibility = View.VISIBLE
                            mDataBinding.videoPlayer.onVideoPause()
                            // 如果在全屏先退出
                            if (mDataBinding.videoPlayer.isIfCurrentIsFullscreen) {
                                GSYVideoManager.backFromWindowFull(requireContext())
                            }
                        }
                    }
                }
            }
            .build(mDataBinding.videoPlayer)
        // Starts the first video straight away; the progress listener enforces the preview.
        mDataBinding.videoPlayer.startPlayLogic()
        // Order matters: selection and highlight change first, then the source is set (true
        // matches setCacheWithPlay), and reset plus hiding the overlay clear any preview lock left
        // by the previous video before play starts.
        adapter?.setOnItemClickListener { _, _, p ->
            position = p
            adapter?.selectedPosition = p
            adapter?.notifyDataSetChanged()
            mDataBinding.videoPlayer.setUp(
                beanList?.get(p)?.data.toString(),
                true,
                ""
            )
            mDataBinding.videoPlayer.onVideoReset()
            mDataBinding.llTryIt.visibility = View.GONE
            mDataBinding.videoPlayer.startPlayLogic()
            Glide
                .with(requireActivity())
                .load(
                    beanList?.get(p)?.content
                ).into(mDataBinding.ivContent)
        }
        // The list and selection are set after the click listener is attached, and the list
        // scrolls so the starting item is visible.
        adapter?.setList(beanList)
        adapter?.selectedPosition = position
        mDataBinding.rvVideo.scrollToPosition(position)
    }

    /**
     * Gives the reward callback the current adapter to look up the selected position.
     */
    fun getAdapter(): VipVideoAdapter? {
        return adapter
    }

    /**
     * Back is handed to GSYVideoManager.backFromWindowFull first. The activity only goes back when that returns false.
     */
    override fun onBackPressed() {
        //先返回正常状态
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player's resources when the activity is torn down.
        mDataBinding.videoPlayer.release()
    }

    override fun onPause() {
        // Pauses playback before the activity pauses, so nothing plays in the background.
        mDataBinding.videoPlayer.onVideoPause()
        super.onPause()
    }

    override fun onResume() {
        mDataBinding.videoPlayer.onVideoResume(false)
        super.onResume()
        // VIP state is read again on every resume, so a purchase made in VipActivity lifts the cap
        // on return; STAGE2 is used when no stage extra was given.
        val currentStage = intent.getSerializableExtra(STAGE_ENUM) as? StageEnum ?: StageEnum.STAGE2
        isVipStage = UserSession.isVip(currentStage)
    }

    companion object {
        private const val SBJ_ONE_BEAN = "SBJ_ONE_BEAN"
        private const val POSITION = "POSITION"
        private const val STAGE_ENUM = "STAGE_ENUM"
        /**
         * Packs the list, position and stage under the private keys that initView and onResume
         * read back.
         */
        fun startActivity(
            context: Context,
            list: ArrayList<SbjOneVideoBean>?,
            position: Int?,
            stageEnum: StageEnum
        ) {
            val intent = Intent(context, VipVideoDetailActivity::class.java)
            intent.putParcelableArrayListExtra(SBJ_ONE_BEAN, list)
            intent.putExtra(POSITION, position)
            intent.putExtra(STAGE_ENUM, stageEnum)
            context.startActivity(intent)
        }
    }
}
