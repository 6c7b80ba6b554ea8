/*
 * Builds and shows the app's modal dialogs, one public method per dialog. Nearly all of them
 * follow the same steps: create a Dialog with a style, inflate a layout or view binding, fill
 * texts and styled spans, wire buttons that dismiss and then run caller callbacks, set the content
 * view, size the window, set cancelability, show it, and return the Dialog so the caller can close
 * it later. The object holds no fields. Per-dialog state, such as the chosen VIP plan or the
 * privacy accept flag, lives in locals captured by the click lambdas. The strict agreement,
 * privacy agreement and new privacy dialogs open one another to form a refuse-and-reconfirm chain.
 * Several dialogs fill an llAd container through the host AdBaseActivity or with a preloaded
 * TTFeedAd.
 */
package com.jallenia.drivingtest.util

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager

import com.obsadex.drivingtest.databinding.DialogAgreementStrictModeBinding
import com.obsadex.drivingtest.databinding.DialogAnswerVipBinding
import com.obsadex.drivingtest.databinding.DialogConfirmPrivacyBinding
import com.obsadex.drivingtest.databinding.DialogExamResultBinding
import com.obsadex.drivingtest.databinding.DialogExamTipBinding
import com.obsadex.drivingtest.databinding.DialogExplainBinding
import com.obsadex.drivingtest.databinding.DialogFreeNumExplainBinding
import com.obsadex.drivingtest.databinding.DialogHomeLocationHintBinding
import com.obsadex.drivingtest.databinding.DialogLoginRightsBinding
import com.obsadex.drivingtest.databinding.DialogMemorySbjBinding
import com.obsadex.drivingtest.databinding.DialogNicknameBinding
import com.obsadex.drivingtest.databinding.DialogOpenVipBinding
import com.obsadex.drivingtest.databinding.DialogSanLiExamResultBinding
import com.obsadex.drivingtest.databinding.DialogSanLiExamSubmitBinding
import com.obsadex.drivingtest.databinding.DialogShareScoreBinding
import com.obsadex.drivingtest.databinding.DialogUserLogoutConfirmBinding
import com.obsadex.drivingtest.databinding.DialogWrongAndCollectBinding
import com.obsadex.drivingtest.databinding.DialogYinsiConfirmBinding
import com.obsadex.drivingtest.databinding.DialogYinsiNewBinding
import com.bumptech.glide.Glide
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.jallenia.ad.startover.AdInit
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.config.AppInfo
import com.jallenia.base.util.ToastUtil
import com.cszsdrivingtest.note.R
import com.jallenia.drivingtest.repository.bean.VipComboModel
import com.jallenia.drivingtest.ui.home.adapter.DialogVipAdapter
import com.jallenia.drivingtest.ui.login.activity.LoginActivity
import com.jallenia.drivingtest.ui.web.WebViewActivity
import com.jallenia.drivingtest.view.decoration.GridDividerItemDecoration
import com.didichuxing.doraemonkit.util.ClipboardUtils


import unnamed.AdPolicy
import unnamed.AdViewHelper
import unnamed.ScreenshotHelper
import unnamed.StringValidator
import unnamed.UserSession
import unnamed.dp
import unnamed.gone
import unnamed.invisible
import unnamed.span
import unnamed.text
import unnamed.visible

/**
 * 对话框辅助类，提供各种类型对话框的创建和显示功能
 */
@SuppressLint("SetTextI18n")
object DialogHelper {

    /**
     * 显示联系客服对话框
     * @param activity 活动上下文
     * @return 创建的对话框实例
     */
    fun showContactServiceDialog(activity: Activity): Dialog {
        // This dialog has no window sizing step; its size comes from CustomDialog and the inflated
        // layout.
        val dialog = CustomDialog(activity)
        val customView = LayoutInflater.from(activity)
            .inflate(R.layout.dialog_contact_service, null)
        val btCommit = customView.findViewById<View>(R.id.bt_commit)
        val tvQQ = customView.findViewById<TextView>(R.id.tv_qq)
        val ivClose = customView.findViewById<View>(com.jallenia.base.R.id.iv_close)
        
        // The same value feeds the visible text, the clipboard copy and the chat URI, so changing
        // it here changes all three together.
        val qqNumber = "123456789"

        tvQQ.text = "官方客服QQ：${qqNumber}"

        // A tap on the root view closes the dialog. Because the dialog is made non-cancelable
        // below, this, the close icon and the commit button are the only ways to close it from the
        // UI.
        customView.setOnClickListener { dialog.dismiss() }
        ivClose.setOnClickListener { dialog.dismiss() }
        // The commit button dismisses first, then copies the number, then launches the chat URI.
        btCommit.setOnClickListener {
            dialog.dismiss()
            // The clipboard copy comes before startActivity. If no app handles the mqqwpa scheme,
            // startActivity throws and the catch shows a toast, but the number is still on the
            // clipboard.
            try {
                //复制至剪切板
                ClipboardUtils.copyText(qqNumber)
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=$qqNumber")))
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtil.showShort("请检查是否安装QQ")
            }
        }

        dialog.setContentView(customView)
        dialog.setCancelable(false)
        dialog.show()

        return dialog
    }

    /**
     * 显示普通确认对话框
     * @param activity 活动上下文
     * @param text 对话框显示的文本内容
     * @param onCompleted 确认按钮的回调函数
     * @return 创建的对话框实例
     */
    fun showCommonConfirmDialog(activity: Activity, text: String?, onCompleted: () -> Unit): Dialog {
        val dialog = CustomDialog(activity)
        val customView = LayoutInflater.from(activity)
            .inflate(R.layout.dialog_common_confirm, null)
        // The ids come from the ad and base modules' R classes, so dialog_common_confirm must
        // contain views with these ids. findViewById returns null otherwise, and the listener
        // calls below would then throw.
        val tvTitle = customView.findViewById<TextView>(com.jallenia.ad.R.id.tv_title)
        val tvSure = customView.findViewById<TextView>(R.id.tv_sure)
        val tvCancel = customView.findViewById<TextView>(com.jallenia.ad.R.id.tv_cancel)
        val ivClose = customView.findViewById<ImageView>(com.jallenia.base.R.id.iv_close)

        // A null text keeps whatever title the layout defines.
        if (text != null) {
            tvTitle.text = text
        }

        // Dismiss is called before onCompleted, so the callback runs after this dialog has started
        // closing. Cancel and the close icon only dismiss.
        tvSure.setOnClickListener {
            dialog.dismiss()
            onCompleted.invoke()
        }
        tvCancel.setOnClickListener { dialog.dismiss() }
        ivClose.setOnClickListener { dialog.dismiss() }

        dialog.setContentView(customView)
        dialog.setCancelable(false)
        dialog.show()

        return dialog
    }

    /**
     * 显示昵称输入对话框
     * @param activity 活动上下文
     * @param block 确认按钮的回调函数，参数为用户输入的昵称
     * @return 创建的对话框实例
     */
    fun showNicknameDialog(activity: FragmentActivity, block: (String) -> Unit): Dialog {
        val dialog = Dialog(activity, com.jallenia.base.R.style.NormalDialogStyle)

        val mBinding = DialogNicknameBinding.inflate(activity.layoutInflater)
        mBinding.tvClose.setOnClickListener {
            dialog.dismiss()
        }

        mBinding.tvSure.setOnClickListener {
            // A null editable is turned into an empty string before it is validated.
            val content = mBinding.etNickname.text?.toString() ?: ""
            // The toast message is passed to StringValidator.validate, and the length is checked
            // only when that call returns true. For example, "A" (length 1) shows the toast and
            // the dialog stays open, while "AB" (length 2) dismisses and is passed to block. Only
            // the lower bound is checked in this lambda.
            if (StringValidator.validate(content, "请输入2-12位昵称")) {
                if (content.length < 2) {
                    ToastUtil.showShort("请输入2-12位昵称")
                } else {
                    dialog.dismiss()
                    block.invoke(content)
                }
            }
        }

        dialog.setContentView(mBinding.root)

        // The attributes are read, changed and assigned back, because the write-back is what
        // applies the new size: full width, height wrapping the content.
        dialog.window?.let {
            val layoutParams = it.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = layoutParams
        }

        // Outside taps and the back key both close this dialog. tvClose is the only button that
        // closes it without handing a value to block.
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()

        return dialog
    }

    /**
     * 显示考试结果对话框
     * @param activity 广告基础活动上下文
     * @param title 标题文本
     * @param text1 第一行文本
     * @param text2 第二行文本
     * @param text3 第三行文本
     * @param time 时间
     * @param isRequired 是否必须完成
     * @param leftBack 左侧按钮回调
     * @param rightBack 右侧按钮回调
     * @param dismissBack 对话框关闭回调
     * @return 创建的对话框实例
     */
    fun showExamResultDialog(
        activity: AdBaseActivity<*, *>,
        title: String,
        text1: String,
        text2: String,
        text3: String,
        time: String,
        isRequired: Boolean,
        leftBack: () -> Unit,
        rightBack: () -> Unit,
        dismissBack: () -> Unit,
        adFeedData: TTFeedAd?
    ): Dialog {
        val dialog = Dialog(activity, com.jallenia.base.R.style.NormalDialogStyle)

        val binding = DialogExamResultBinding.inflate(activity.layoutInflater)
        binding.tvTitle.text = title
        binding.text1.text = text1
        binding.text2.text = text2
        binding.text3.text = text3
        // The content line holds only the time, at size 20 in the base color.
        binding.tvContent.text = span {
            size(SizeStyle.SIZE_20) {
                color(Constants.BASE_COLOR) {
                    append(time)
                }
            }
        }

        binding.btCommit.setOnClickListener {
            dialog.dismiss()
            rightBack.invoke()
        }

        binding.tvCancel.setOnClickListener {
            dialog.dismiss()
            leftBack.invoke()
        }

        // dismissBack runs on every close path: either button, back, or an outside tap when
        // allowed. So it also runs after leftBack or rightBack.
        dialog.setOnDismissListener {
            dismissBack.invoke()
        }

        // With no preloaded ad, the activity requests a fresh feed into llAd. With one, the
        // container is cleared and the ad view is detached from any old parent before it is added,
        // because a View can have only one parent and addView would throw otherwise.
        if (adFeedData == null) {
            activity.adStartFeed(binding.llAd)
        } else {
            binding.llAd.removeAllViews()
            // The detach step is what lets the same TTFeedAd be shown again after it appeared in
            // an earlier dialog.
            AdViewHelper.removeFromParent(adFeedData.adView)
            binding.llAd.addView(adFeedData.adView)
        }

        dialog.setContentView(binding.root)

        dialog.window?.let {
            val layoutParams = it.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = layoutParams
        }

        // When isRequired is true, btCommit is hidden and back and outside taps are blocked. That
        // leaves tvCancel (leftBack) as the only wired exit. When it is false, all close paths
        // work.
        if (isRequired) {
            binding.btCommit.gone()
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
        } else {
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
        }
        dialog.show()

        return dialog
    }

    /**
     * 显示严格模式同意协议对话框
     * @param activity 广告基础活动上下文
     * @param allowAgree 是否允许应用继续运行
     * @param onAllowClick 用户同意后的回调
     * @return 创建的对话框实例
     */
    fun showStrictAgreementDialog(activity: AdBaseActivity<*, *>, allowAgree: Boolean, onAllowClick: () -> Unit): Dialog {
        val dialog = Dialog(activity, R.style.NewADDialogStyle)
        val mBinding = DialogAgreementStrictModeBinding.inflate(activity.layoutInflater)
        mBinding.tvTitle.text = "欢迎来到驾考笔记"
        // The business id is added to the greeting only when it is non-empty. Otherwise tvDear
        // keeps its layout text.
        if (AdInit.businessId.isNotEmpty()) {
            mBinding.tvDear.text = "欢迎使用驾考笔记(${AdInit.businessId})："
        }
        // Each textLine segment is a clickable piece that opens a web page. Segments wrapped in
        // color get the base color; the SDK list segment does not.
        val spannableString = span {
            text("欢迎您先应阅读理解")
            color(Constants.BASE_COLOR) {
                textLine("《用户协议》") {
                    activity.openWebPage(
                        "https://docs.example/autoQuestion/yhxy.html")
                }
            }
            text("和")
            color(Constants.BASE_COLOR) {
                textLine("《隐私政策》") {
                    activity.openWebPage(
                        "https://docs.example/autoQuestion/yszc.html")
                }
            }
            textLine("接入《第三方SDK列表》") {
                activity.openWebPage(
                    "https://sdk.example/platform/h5_ad/sdk_list#/ios")
            }
            text("即可使用我们的服务")
        }
        mBinding.tvAgreement.text = spannableString
        // The link movement method is what makes the clickable spans react to taps. The
        // transparent highlight hides the tap highlight.
        mBinding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        mBinding.tvAgreement.highlightColor = Color.TRANSPARENT
        // Agreeing requires the checkbox to be checked. Then onAllowClick runs before dismiss.
        // With the box unchecked, a toast is shown and the dialog stays open.
        mBinding.tvSure.setOnClickListener {
            if (mBinding.checkBox.isChecked()) {
                onAllowClick.invoke()
                dialog.dismiss()
            }else{
                ToastUtil.showShort("请先阅读并同意协议")
            }
        }
        // On refuse, the activity finishes if AdPolicy says so or if allowAgree is false.
        // Otherwise this dialog is swapped for the privacy agreement dialog, which gets the same
        // onAllowClick so that a later accept still reaches the caller.
        mBinding.tvCancel.setOnClickListener {
            if (AdPolicy.shouldFinishOnRefuse()) {
                activity.finish()
            } else if (allowAgree){
                dialog.dismiss()
                showPrivacyAgreementDialog(activity, onAllowClick)
            }else{
                activity.finish()
            }
            dialog.dismiss()
        }

        // When refusing would end the activity, the cancel button is relabelled with the exit
        // text.
        if(!allowAgree){
            mBinding.tvCancel.text="退出"
        }

        // The feed ad is requested only when AdInit.isCompliant is false.
        if(!AdInit.isCompliant){
            activity.adStartFeed(mBinding.llAd)
        }

        dialog.setContentView(mBinding.root)

        // The full-screen layout is set inside the show listener, so it is applied once the dialog
        // is being shown rather than before show().
        dialog.setOnShowListener {
            dialog.window?.let {
                it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
        // Back and outside taps are both blocked, so the dialog closes only through its agree or
        // refuse buttons.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * 显示隐私政策协议对话框
     * @param activity 广告基础活动上下文
     * @param onAllowClick 用户同意后的回调
     * @return 创建的对话框实例
     */
    private fun showPrivacyAgreementDialog(activity: AdBaseActivity<*, *>, onAllowClick: () -> Unit): Dialog {
        val dialog = Dialog(activity, R.style.NewADDialogStyle)
        val mBinding = DialogYinsiConfirmBinding.inflate(activity.layoutInflater)
        mBinding.tvTitle.text = "您需要同意本隐私政策才能继续使用驾考笔记"
        // Accepting here calls the same onAllowClick the strict agreement dialog received.
        mBinding.tvAllow.setOnClickListener {
            onAllowClick.invoke()
            dialog.dismiss()
        }
        // Refusing again opens showPrivacyNewDialog with allowAgree set to false. Its refuse
        // button then finishes the activity, so the chain is: strict agreement, then this dialog,
        // then the new privacy dialog, then exit.
        mBinding.tvNotAllow.setOnClickListener {
            showPrivacyNewDialog(activity, false, onAllowClick)
            dialog.dismiss()
        }
        dialog.setContentView(mBinding.root)
        dialog.setOnShowListener {
            dialog.window?.let {
                it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * 显示三力考试提交确认对话框
     * @param activity 活动上下文
     * @param title 标题文本
     * @param text1 第一行文本
     * @param text2 第二行文本
     * @param text3 第三行文本
     * @param time 考试用时
     * @param isRequired 是否必须完成
     * @param leftBack 左侧按钮回调
     * @param rightBack 右侧按钮回调
     * @param dismissBack 对话框关闭回调
     * @return 创建的对话框实例
     */
    fun showSanLiSubmitDialog(
        activity: FragmentActivity,
        title: String,
        text1: String,
        text2: String,
        text3: String,
        time: String,
        isRequired: Boolean,
        leftBack: () -> Unit,
        rightBack: () -> Unit,
        dismissBack: () -> Unit,
    ): Dialog {
        val dialog = Dialog(activity, com.jallenia.base.R.style.NormalDialogStyle)

        val binding = DialogSanLiExamSubmitBinding.inflate(activity.layoutInflater)
        binding.tvTitle.text = title
        binding.text1.text = text1
        binding.text2.text = text2
        binding.text3.text = text3
        // Unlike showExamResultDialog, the time comes after a plain prefix, and this dialog has no
        // ad slot.
        binding.tvContent.text = span {
            text("用时：")
            size(SizeStyle.SIZE_20) {
                color(Constants.BASE_COLOR) {
                    append(time)
                }
            }
        }

        binding.btCommit.setOnClickListener {
            dialog.dismiss()
            rightBack.invoke()
        }

        binding.tvCancel.setOnClickListener {
            dialog.dismiss()
            leftBack.invoke()
        }

        // As in the exam result dialog, dismissBack runs on every close, including after either
        // button callback.
        dialog.setOnDismissListener {
            dismissBack.invoke()
        }

        dialog.setContentView(binding.root)

        dialog.window?.let {
            val layoutParams = it.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = layoutParams
        }

        // A required submit hides btCommit and blocks back and outside taps, so tvCancel
        // (leftBack) is the only wired exit.
        if (isRequired) {
            binding.btCommit.gone()
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
        } else {
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
        }
        dialog.show()

        return dialog
    }

    /**
     * 显示分享成绩对话框
     * @param activity 活动上下文
     * @param score 分数
     * @param time 考试时间
     * @param onShare 分享回调
     * @return 创建的对话框实例
     */
    fun showShareScoreDialog(activity: Activity, score:Int, time: String, onShare: (Bitmap, Boolean) -> Unit): Dialog {
        val dialog = Dialog(activity, R.style.MatchDialogStyle)
        val mBinding = DialogShareScoreBinding.inflate(activity.layoutInflater)
        mBinding.tvScore.text = score.toString()
        mBinding.tvTime.text = time
        // A score of 90 or more replaces tvDesc. Below that, the layout's text stays; for example,
        // 89 keeps the default and 90 shows the new label.
        if (score >= 90){
            mBinding.tvDesc.text = "驾考车神"
        }
        // Both share buttons capture the same flShareView into a bitmap. A null capture skips
        // onShare, and neither button closes the dialog.
        mBinding.tvShare.setOnClickListener {
            val bitmap = ScreenshotHelper.captureView(
                mBinding.flShareView
            )
            if (bitmap != null) {
                onShare.invoke(bitmap, false)
            }
        }

        // The Boolean passed to onShare tells which button was used: false for tvShare, true for
        // tvWatermark.
        mBinding.tvWatermark.setOnClickListener {
            val bitmap = ScreenshotHelper.captureView(
                mBinding.flShareView
            )
            if (bitmap != null) {
                onShare.invoke(bitmap, true)
            }
        }

        mBinding.ivClose.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setContentView(mBinding.root)

        // The window fills the screen and has bottom gravity. Only the close icon, back or an
        // outside tap closes it.
        dialog.window?.let {
            val layoutParams = it.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.gravity = Gravity.BOTTOM
            it.attributes = layoutParams
        }

        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()
        return dialog
    }

    /**
     * 显示考试提示对话框
     * @param activity 广告基础活动上下文
     * @param leftText 左侧按钮文本
     * @param rightText 右侧按钮文本
     * @param answered 已回答问题数
     * @param total 总问题数
     * @param time 倒计时时间
     * @param leftBack 左侧按钮回调
     * @param rightBack 右侧按钮回调
     * @param dismissBack 对话框关闭回调
     * @param isRequired 是否显示广告
     * @return 创建的对话框实例
     */
    fun showExamTipDialog(
        activity: AdBaseActivity<*, *>,
        leftText: String,
        rightText: String,
        answered:Int,
        total:Int,
        time: String,
        leftBack: () -> Unit,
        rightBack: () -> Unit,
        dismissBack: () -> Unit,
        isRequired: Boolean,
        adFeedData: TTFeedAd?
    ): Dialog {
        val dialog = Dialog(activity, com.jallenia.base.R.style.NormalDialogStyle)

        val binding = DialogExamTipBinding.inflate(activity.layoutInflater)
        binding.tvCancel.text = leftText
        binding.tvSure.text = rightText
        // The progress text is the prefix, then the answered count in the base color at size 16,
        // then "/total". For example, answered 37 and total 100 end in "37/100".
        binding.tvProgress.text = span {
            text("已做题：")
            size(SizeStyle.SIZE_16) {
                color(Constants.BASE_COLOR) {
                    append(answered.toString())
                }
            }
            text("/$total")
        }

        // The remaining time is styled the same way as the answered count.
        binding.tvSeconds.text = span {
            text("剩余时间：")
            size(SizeStyle.SIZE_16) {
                color(Constants.BASE_COLOR) {
                    append(time)
                }
            }
        }

        binding.tvSure.setOnClickListener {
            dialog.dismiss()
            rightBack.invoke()
        }

        binding.tvCancel.setOnClickListener {
            dialog.dismiss()
            leftBack.invoke()
        }

        dialog.setOnDismissListener {
            dismissBack.invoke()
        }
        // isRequired affects only the ad here. When it is false, llAd is left untouched. When it
        // is true, a fresh feed is requested or the preloaded ad view is moved in after being
        // detached from its old parent.
        if (isRequired){
        if (adFeedData == null) {
            activity.adStartFeed(binding.llAd)
        } else {
            binding.llAd.removeAllViews()
            AdViewHelper.removeFromParent(adFeedData.adView)
            binding.llAd.addView(adFeedData.adView)
        }
        }

        dialog.setContentView(binding.root)

        dialog.window?.let {
            val layoutParams = it.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = layoutParams
        }

        // The dialog is cancelable whatever isRequired is, and every close path runs dismissBack.
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()

        return dialog
    }

    /**
     * 显示错题/收藏提示对话框
     * @param activity 活动上下文
     * @param content 提示内容
     * @param onConfirm 确认回调
     * @return 创建的对话框实例
     */
    fun showWrongCollectDialog(activity: Activity, content: String, onConfirm: () -> Unit): Dialog {
        val dialog = Dialog(activity, com.jallenia.base.R.style.NormalDialogStyle)

        val binding = DialogWrongAndCollectBinding.inflate(activity.layoutInflater)
        binding.tvContent.text = content

        binding.tvCancel.setOnClickListener {
            dialog.dismiss()
        }

        // Confirm runs onConfirm before dismiss. Cancel, back and outside taps only dismiss.
        binding.tvSure.setOnClickListener {
            onConfirm.invoke()
            dialog.dismiss()
        }

        dialog.setContentView(binding.root)

        dialog.window?.let {
            val layoutParams = it.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = layoutParams
        }

        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()

        return dialog
    }

    /**
     * Shows an explanation dialog with a Glide-loaded GIF, a count row, a replay action and a
     * next-question action. It cannot be closed with back or an outside tap.
     */
    fun showExplainDialog(
        activity: Activity,
        num:Int,
        gif:String,
        reListener: () -> Unit,
        nextQ: () -> Unit
    ): Dialog {
        val dialog = Dialog(activity, com.jallenia.base.R.style.NormalDialogStyle)
        val mBinding = DialogExplainBinding.inflate(activity.layoutInflater)
        // A negative num hides the count row but keeps its space.
        if(num<0){
            mBinding.llCount.invisible()
        }
        // When AdInit.isOpenPay is false, the row is removed entirely. This runs after the num
        // check, so GONE overrides INVISIBLE. scoreTv still receives num in every case.
        if (AdInit.isOpenPay.not()) {
            mBinding.llCount.visibility = View.GONE
        }
        mBinding.scoreTv.text = num.toString()
        // Glide loads the gif string into gifIv and binds the load to that view.
        Glide.with(mBinding.gifIv).load(gif).into(mBinding.gifIv)
        // reTv does not dismiss, so the replay callback can run any number of times. Only nextQTv
        // and closeIv close the dialog.
        mBinding.reTv.setOnClickListener {
            reListener.invoke()
        }
        mBinding.nextQTv.setOnClickListener {
            nextQ.invoke()
            dialog.dismiss()
        }
        mBinding.closeIv.setOnClickListener {
            dialog.dismiss()
        }
        // DataCleaner.cleaner.clean() runs on every close, whether from nextQTv, closeIv or a
        // dismiss by the caller.
        dialog.setOnDismissListener {
            DataCleaner.cleaner.clean()
        }
        dialog.setContentView(mBinding.root)

        dialog.window?.let {
            val layoutParams = it.attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = layoutParams
        }
        // Back and outside taps are blocked, leaving nextQTv and closeIv as the only UI exits.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * 显示免费次数说明对话框
     * @param activity 活动上下文
     * @param count 免费次数
     * @param requestCount 请求次数
     * @param toLookExplain 查看解释回调
     * @param openVip 开通会员回调
     * @return 创建的对话框实例
     */
    fun showFreeNumExplainDialog(activity: Activity, count:Int, requestCount:Int, toLookExplain: () -> Unit, openVip: () -> Unit): Dialog {
        val dialog = Dialog(activity, com.jallenia.base.R.style.NormalDialogStyle)
        val mBinding = DialogFreeNumExplainBinding.inflate(activity.layoutInflater)

        // Without pay, the message becomes a plain question and the VIP button is hidden.
        if (!AdInit.isOpenPay) {
            mBinding.normalCount.text = "是否立即查看完整技巧？"
            mBinding.tvOpenVip.gone()
        }else{
            // With pay, the message embeds count and requestCount in the base color. For example,
            // count 3 and requestCount 2 put "3" and "2" between the fixed text pieces.
            mBinding.normalCount.text = span {
                text("今日免费")
                color(Constants.BASE_COLOR) {
                    append(count.toString())
                }
                text("次，看视频送")
                color(Constants.BASE_COLOR) {
                    append(requestCount.toString())
                }
                text("次")
            }
        }

        mBinding.tvOpenVip.setOnClickListener {
            openVip.invoke()
            dialog.dismiss()
        }

        // The video icon is first shown or hidden from UserSession.
        if(UserSession.shouldHideAdVideo()){
            mBinding.ivAdVideo.gone()
        }else{
            mBinding.ivAdVideo.visible()
        }

        // AdInit.isBlackAd can only hide the icon afterwards, so the flag hides it even when the
        // session check would show it.
        if (AdInit.isBlackAd) {
            mBinding.ivAdVideo.gone()
        }

        // The video action does not dismiss. Closing is left to closeIv, back, an outside tap, or
        // the caller through the returned Dialog.
        mBinding.adVideoTv.setOnClickListener {
            toLookExplain.invoke()
        }

        mBinding.closeIv.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setContentView(mBinding.root)

        dialog.window?.let {
            val layoutParams = it.attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = layoutParams
        }

        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()
        return dialog
    }

    /**
     * 显示首页定位提示对话框
     * @param activity 广告基础活动上下文
     * @param onConfirm 确认回调
     * @param onCancel 取消回调
     * @return 创建的对话框实例
     */
    fun showHomeLocationHintDialog(activity: AdBaseActivity<*, *>, onConfirm: () -> Unit, onCancel: () -> Unit): Dialog {
        val dialog = Dialog(activity, R.style.NewADDialogStyle)
        val mBinding = DialogHomeLocationHintBinding.inflate(activity.layoutInflater)
        mBinding.tvCancel.setOnClickListener {
            onCancel.invoke()
            dialog.dismiss()
        }
        mBinding.tvSure.setOnClickListener {
            // onConfirm is posted with a 100 ms delay while dismiss() runs right away, so the
            // confirm callback runs after the dialog has begun closing. On the cancel path,
            // onCancel runs before dismiss.
            mBinding.tvSure.postDelayed({
                onConfirm.invoke()
            }, 100)
            dialog.dismiss()
        }
        // The string resource must hold a format placeholder, which receives the app name.
        mBinding.tvDesc.text = String.format(
            activity.resources.getString(R.string.dialog_string_lociton),
            "驾考笔记"
        )
        
        // Unlike the agreement dialogs, this one requests the feed ad with no isCompliant check.
        activity.adStartFeed(mBinding.llAd)
        dialog.setContentView(mBinding.root)

        dialog.setOnShowListener {
            dialog.window?.let {
                it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
        // Back and outside taps are blocked, so only tvCancel and tvSure close the dialog.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        
        return dialog
    }

    /**
     * 显示隐私政策确认对话框
     * @param activity FragmentActivity上下文
     * @param btBack 返回按钮回调
     * @return 创建的对话框实例
     */
    fun showConfirmPrivacyDialog(activity: FragmentActivity, btBack: () -> Unit): Dialog {
        val dialog = Dialog(activity, com.jallenia.base.R.style.NormalDialogStyle)

        val binding = DialogConfirmPrivacyBinding.inflate(activity.layoutInflater)

        // tvAgree and tvNotAgree both only dismiss. Only tvBack also runs btBack.
        binding.tvAgree.setOnClickListener {
            dialog.dismiss()
        }

        binding.tvNotAgree.setOnClickListener {
            dialog.dismiss()
        }

        // Because the dialog is not cancelable, these three buttons are its only UI exits.
        binding.tvBack.setOnClickListener {
            dialog.dismiss()
            btBack.invoke()
        }

        dialog.setContentView(binding.root)

        dialog.window?.let {
            val layoutParams = it.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = layoutParams
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()

        return dialog
    }

    /**
     * 显示登录权益对话框
     * @param activity 活动上下文
     * @param close 关闭回调
     * @return 创建的对话框实例
     */
    fun showLoginRightsDialog(activity: Activity, close: () -> Unit): Dialog {
        val dialog = Dialog(activity, com.jallenia.base.R.style.NormalDialogStyle)

        val binding = DialogLoginRightsBinding.inflate(activity.layoutInflater)

        // close runs only from tvClose. Back and outside taps dismiss without calling it.
        binding.tvClose.setOnClickListener {
            dialog.dismiss()
            close.invoke()
        }

        // This button dismisses and opens LoginActivity without calling close.
        binding.tvLoginOrOpenVip.setOnClickListener {
            dialog.dismiss()
            activity.startActivity(Intent(activity, LoginActivity::class.java))
        }

        dialog.setContentView(binding.root)

        dialog.window?.let {
            val layoutParams = it.attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.gravity = Gravity.CENTER
            it.attributes = layoutParams
        }
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()
        return dialog
    }

    /**
     * 显示登出确认对话框
     * @param activity 活动上下文
     * @param onConfirm 确认回调
     * @return 创建的对话框实例
     */
    fun showLogoutConfirmDialog(activity: Activity, onConfirm: () -> Unit): Dialog {
        val dialog = Dialog(activity, com.jallenia.base.R.style.NormalDialogStyle)

        val binding = DialogUserLogoutConfirmBinding.inflate(activity.layoutInflater)

        binding.dialogBtnCancel.setOnClickListener {
            dialog.dismiss()
        }

        // onConfirm runs before dismiss. Cancel, back and outside taps only dismiss.
        binding.dialogBtnSure.setOnClickListener {
            onConfirm.invoke()
            dialog.dismiss()
        }

        dialog.setContentView(binding.root)

        dialog.window?.let {
            val layoutParams = it.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = layoutParams
        }
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()

        return dialog
    }

    /**
     * 显示科目记忆对话框
     * @param activity FragmentActivity上下文
     * @param btBack 返回按钮回调
     * @return 创建的对话框实例
     */
    fun showMemorySubjectDialog(activity: FragmentActivity, btBack: () -> Unit): Dialog {
        val dialog = Dialog(activity, com.jallenia.base.R.style.NormalDialogStyle)

        val binding = DialogMemorySbjBinding.inflate(activity.layoutInflater)

        // tvAgree is the only wired button, and with back and outside taps blocked, it is the one
        // UI exit. So btBack runs whenever the user closes the dialog.
        binding.tvAgree.setOnClickListener {
            dialog.dismiss()
            btBack.invoke()
        }

        dialog.setContentView(binding.root)

        dialog.window?.let {
            val layoutParams = it.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = layoutParams
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()

        return dialog
    }

    /**
     * 显示开通VIP对话框
     * @param activity 活动上下文
     * @param adapter VIP套餐适配器
     * @param openVip 开通VIP回调
     * @return 创建的对话框实例
     */
    fun showOpenVipDialog(activity: Activity, adapter: DialogVipAdapter?, openVip: (Boolean, VipComboModel) -> Unit): Dialog {
        val dialog = Dialog(activity, R.style.MatchDialogStyle)

        val binding = DialogOpenVipBinding.inflate(activity.layoutInflater)

        // The click lambdas share this selection state. selectWX starts false until one of the pay
        // rows is tapped.
        var selectWX = false
        // The adapter's first item is the preselected plan. A tap in the grid replaces it.
        var selectVipComboModel: VipComboModel? = adapter?.getItem(0)
        binding.rvRecommend.apply {
            // The grid has three columns, and the decoration receives the same column count plus
            // two 10 dp sizes.
            layoutManager = GridLayoutManager(activity, 3)
            addItemDecoration(GridDividerItemDecoration(3, 10.dp, 10.dp))
            this.adapter = adapter
        }

        // Each pay row sets its own icon to selected, the other to default, and updates selectWX.
        binding.llWxPay.setOnClickListener {
            binding.ivWxPay.setImageResource(R.drawable.icon_vip_select)
            binding.ivAliPay.setImageResource(R.drawable.icon_confirm_default)
            selectWX = true
        }

        binding.llAliPay.setOnClickListener {
            binding.ivWxPay.setImageResource(R.drawable.icon_confirm_default)
            binding.ivAliPay.setImageResource(R.drawable.icon_vip_select)
            selectWX = false
        }

        binding.ivWxPay.setImageResource(R.drawable.icon_vip_select)
        binding.ivAliPay.setImageResource(R.drawable.icon_vip_select)

        // The first price line is built before any tap. For this cast to succeed, adapter must be
        // non-null and hold a VipComboModel at position 0.
        val firstModel = adapter?.getItem(0) as VipComboModel
        binding.tvPriceInfo.text = span {
            text("¥") { size(SizeStyle.SIZE_16) }
            text(firstModel.price ?: "") { size(SizeStyle.SIZE_20) }
            // is_forever is parsed as an Int, and only exactly 1 shows the permanent label.
            // Anything else, null or non-numeric included, shows months_number months: "1" means
            // permanent, while "0" with months_number "12" shows 12 months.
            if (firstModel.is_forever?.toIntOrNull() == 1) {
                text(" 有效期:永久") { size(SizeStyle.SIZE_16) }
            } else {
                text(" 有效期" + (firstModel.months_number ?: "") + "个月") { size(SizeStyle.SIZE_16) }
            }
        }.build()

        // A tap moves the adapter's selection, redraws the whole list, rebuilds the price line
        // from the tapped item with the same rules, and stores that item for the open button.
        adapter.setOnItemClickListener { baseAdapter, _, position ->
            adapter.setSelectedPosition(position)
            adapter.notifyDataSetChanged()
            val data = baseAdapter.getItem(position) as VipComboModel
            binding.tvPriceInfo.text = span {
                text("¥") { size(SizeStyle.SIZE_16) }
                text(data.price ?: "") { size(SizeStyle.SIZE_20) }
                if (data.is_forever?.toIntOrNull() == 1) {
                    text(" 有效期:永久") { size(SizeStyle.SIZE_16) }
                } else {
                    text(" 有效期" + (data.months_number ?: "") + "个月") { size(SizeStyle.SIZE_16) }
                }
            }.build()
            selectVipComboModel = data
        }

        // Only the agreement title is colored; the whole TextView is the click target.
        binding.tvAgreement.text = span {
            text("开通前请阅读")
            color(Constants.BASE_COLOR) {
                append("《会员服务协议》")
            }
        }.build()
        // The member agreement page is opened with the app channel passed as aliasCode.
        binding.tvAgreement.setOnClickListener {
            WebViewActivity.startActivity(activity, "http://member.example/member?appId=YOUR_APP_ID&aliasCode=${AppInfo.getChannel()}")
        }

        // A logged-in user triggers openVip only when a plan is selected. The dialog stays open in
        // both branches.
        binding.tvOpenSVip.setOnClickListener {
            if (UserSession.isLogin()) {
                // selectWX is passed as the first argument: true for the WeChat row, false
                // for the Alipay row or when no row was tapped.
                selectVipComboModel?.let { vipComboModel -> openVip.invoke(selectWX, vipComboModel) }
            } else {
                // A user who is not logged in is sent to LoginActivity instead of paying.
                activity.startActivity(Intent(activity, LoginActivity::class.java))
            }
        }

        binding.ivClose.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setContentView(binding.root)
        dialog.window?.let {
            val layoutParams = it.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.gravity = Gravity.BOTTOM
            it.attributes = layoutParams
        }
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()

        return dialog
    }

    /**
     * 显示新的隐私政策对话框
     * @param activity 广告基础活动上下文
     * @param allowAgree 是否允许应用继续运行
     * @param onAllowClick 用户同意后的回调
     * @return 创建的对话框实例
     */
    fun showPrivacyNewDialog(activity: AdBaseActivity<*, *>, allowAgree: Boolean, onAllowClick: () -> Unit): Dialog {
        val dialog = Dialog(activity, R.style.NewADDialogStyle)
        val mBinding = DialogYinsiNewBinding.inflate(activity.layoutInflater)
        mBinding.tvTitle.text = "欢迎来到驾考笔记"
        if (AdInit.businessId.isNotEmpty()) {
            mBinding.tvDear.text = "欢迎使用驾考笔记(${AdInit.businessId})："
        }
        val spannableString = span {
            text("请你先阅读理解")
            color(Constants.BASE_COLOR) {
                textLine("《用户协议》") {
                    activity.openWebPage(
                        "https://docs.example/autoQuestion/yhxy.html")
                }
            }
            text("和")
            color(Constants.BASE_COLOR) {
                textLine("《隐私政策》") {
                    activity.openWebPage(
                        "https://docs.example/autoQuestion/yszc.html")
                }
            }
            textLine("接入《第三方SDK列表》") {
                activity.openWebPage(
                    "https://sdk.example/platform/h5_ad/sdk_list#/ios")
            }
            text("及相关合作方关于受限处理用户个人信息的说明")
        }
        mBinding.tvAgreement.text = spannableString
        mBinding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        mBinding.tvAgreement.highlightColor = Color.TRANSPARENT
        // This flag is shared with the llAllow listener and never reset. After the first accept
        // tap, every later tap on the row or the box returns at once.
        var accepted = false
        mBinding.llAllow.setOnClickListener {
            if (accepted) return@setOnClickListener
            accepted = true
            mBinding.checkBox.setChecked(true, true)
            // The accept callback and the dismiss wait 700 ms after the box is marked checked, so
            // the checked state is on screen before the dialog closes. Only the first tap posts it.
            mBinding.checkBox.postDelayed({
                onAllowClick.invoke()
                dialog.dismiss()
            }, 700)
        }
        // A tap on the checkbox is routed through the row's click, so both entry points share the
        // accepted guard and the delayed accept.
        mBinding.checkBox.setOnClickListener {
            mBinding.llAllow.performClick()
        }
        // With allowAgree true, refusing opens showPrivacyAgreementDialog, whose own refuse
        // returns here with allowAgree false. With false, the activity finishes.
        mBinding.tvNotAllow.setOnClickListener {
            if(allowAgree){
                dialog.dismiss()
                showPrivacyAgreementDialog(activity, onAllowClick)
            }else{
                activity.finish()
            }
            dialog.dismiss()
        }
        // When refusing ends the activity, the refuse button is relabelled with the exit text.
        if(!allowAgree){
            mBinding.tvNotAllow.text="退出"
        }
        // The ad rule matches the strict agreement dialog: a feed is requested only when
        // AdInit.isCompliant is false.
        if(!AdInit.isCompliant){
            activity.adStartFeed(mBinding.llAd)
        }
        dialog.setContentView(mBinding.root)
        // The full-screen size is applied in the show listener, and back and outside taps are
        // blocked below. The accept row and the refuse button are the only exits.
        dialog.setOnShowListener {
            dialog.window?.let {
                it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * 显示三力考试结果对话框
     * @param activity FragmentActivity上下文
     * @param isPassed 是否通过考试
     * @param text1 第一行文本
     * @param text2 第二行文本
     * @param text3 第三行文本
     * @param time 考试用时
     * @param leftBack 左侧按钮回调
     * @param dismissBack 对话框关闭回调
     * @return 创建的对话框实例
     */
    fun showSanLiResultDialog(
        activity: FragmentActivity,
        isPassed: Boolean,
        text1: String,
        text2: String,
        text3: String,
        time: String,
        leftBack: () -> Unit,
        dismissBack: () -> Unit
    ): Dialog {
        val dialog = Dialog(activity, com.jallenia.base.R.style.NormalDialogStyle)
        val binding = DialogSanLiExamResultBinding.inflate(activity.layoutInflater)
        // Passing swaps in the correct-answer icon, hides tvTips but keeps its space, and sets the
        // pass title. Failing keeps tvTips and the layout's button style.
        if (isPassed) {
            binding.ivImage.setImageResource(R.drawable.icon_dialog_answer_correct)
            binding.tvTips.invisible()
            binding.tvTitle.text = "考试合格"
            // shapeBuilder is called null-safely; when it is null, tvAgain keeps its original
            // background.
            binding.tvAgain.shapeBuilder
                ?.setShapeGradientStartColor(Color.parseColor("#06BAFF"))
                ?.setShapeGradientEndColor(Color.parseColor("#2A7AF7"))
                ?.into(binding.tvAgain)
        } else {
            binding.ivImage.setImageResource(R.drawable.icon_dialog_answer_error)
            binding.tvTitle.text = "考试不合格"
        }
        binding.text1.text = text1
        binding.text2.text = text2
        binding.text3.text = text3
        binding.tvContent.text = span {
            size(SizeStyle.SIZE_20) {
                color(Constants.BASE_COLOR) {
                    append(time)
                }
            }
        }

        binding.tvAgain.setOnClickListener {
            dialog.dismiss()
            leftBack.invoke()
        }

        // dismissBack runs after tvAgain's leftBack and also after a back-key close.
        dialog.setOnDismissListener {
            dismissBack.invoke()
        }

        dialog.setContentView(binding.root)

        dialog.window?.let {
            val layoutParams = it.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = layoutParams
        }

        // Outside taps are ignored but back still closes, so tvAgain and back are the two UI
        // exits.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(true)
        dialog.show()

        return dialog
    }

    /**
     * 显示答题VIP对话框
     * @param activity 活动上下文
     * @param newOpen 新打开回调
     * @return 创建的对话框实例
     */
    fun showAnswerVipDialog(activity: Activity, newOpen: () -> Unit): Dialog {
        val dialog = Dialog(activity, com.jallenia.base.R.style.NormalDialogStyle)

        val binding = DialogAnswerVipBinding.inflate(activity.layoutInflater)

        // newOpen runs before dismiss. Cancel, back and outside taps only dismiss.
        binding.dialogBtnSure.setOnClickListener {
            newOpen.invoke()
            dialog.dismiss()
        }

        binding.dialogBtnCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setContentView(binding.root)

        dialog.window?.let {
            val layoutParams = it.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = layoutParams
        }
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()

        return dialog
    }
}
