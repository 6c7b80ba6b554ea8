/*
 * Shows two pages in a ViewPager2: wrong-answer questions and collected questions for the stage
 * passed in the launch intent, with a tab button for each page. startActivity packs the flag and
 * stage into extras, and initView reads them back, builds one WrongAndCollectFragment per page and
 * wires up the tabs, the pager and the clear button. updateTabs is the single place that changes
 * the page, the clear-button label and the tab colours, and both tab taps and the pager's page
 * callback reach it. The isWrong field records which page is showing, and the clear button reads
 * it.
 */
package com.jallenia.drivingtest.ui.home.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.graphics.toColorInt
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.obsadex.drivingtest.databinding.ActivityWrongAndCollectBinding
import com.jallenia.base.base.BaseViewModel
import com.jallenia.drivingtest.base.BusinessBaseActivity
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.home.fragment.WrongAndCollectFragment
import com.cszsdrivingtest.note.R
import unnamed.UiStyle

class WrongAndCollectActivity : BusinessBaseActivity<BaseViewModel<*>, ActivityWrongAndCollectBinding>() {

    /**
     * Starts true so the wrong-question page is shown unless the intent says otherwise; initView
     * overwrites it from the extra.
     */
    private var isWrong: Boolean = true
    private var stageEnum: StageEnum? = null

    companion object {
        /**
         * Callers that omit isWrong open on the wrong-question page; the extra keys written here
         * must match the ones read in initView.
         */
        fun startActivity(context: Context, isWrong: Boolean = true, stage: StageEnum) {
            val intent = Intent(context, WrongAndCollectActivity::class.java)
            intent.putExtra("IS_WRONG", isWrong)
            intent.putExtra("STAGE_ENUM", stage)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_wrong_and_collect

    override fun initDataObserver() {

    }

    override fun initView() {
        // A missing flag falls back to true, so the activity lands on page 0. A missing stage
        // yields null, which is handed to both fragments as is.
        isWrong = intent.getBooleanExtra("IS_WRONG", true)
        stageEnum = intent.getSerializableExtra("STAGE_ENUM") as StageEnum?
        mDataBinding.apply {
            ivBack.setOnClickListener { onBackPressed() }
            tvWrongRecord.setOnClickListener { updateTabs(true) }
            tvCollectRecord.setOnClickListener { updateTabs(false) }
            // Both fragments are built once here for the pager adapter.
            val fragmentList = arrayListOf<Fragment>(
                WrongAndCollectFragment.newInstance(true, stageEnum),
                WrongAndCollectFragment.newInstance(false, stageEnum)
            )
            // isWrong tracks the visible page, so the button clears whichever list is on screen:
            // index 0 when true, 1 when false. It asks the pager for its page, which after a
            // recreation is a restored fragment rather than one of those built here.
            tvClear.setOnClickListener { (supportFragmentManager.findFragmentByTag("f${if (isWrong) 0 else 1}") as WrongAndCollectFragment).clearQuestions() }
            vp.adapter = object : FragmentStateAdapter(
                supportFragmentManager,
                lifecycle
            ) {
                override fun getItemCount(): Int = fragmentList.size

                // Returns the prebuilt instance instead of a fresh one.
                override fun createFragment(position: Int): Fragment = fragmentList[position]
            }
            // Keeps the tabs in step with swipes: page 0 maps to the wrong tab and page 1 to the
            // collect tab. A tab tap moves the pager, which fires this callback and calls
            // updateTabs again with the same value; that second call targets the page already
            // shown, so the round ends there.
            vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    updateTabs(position == 0)
                }
            })
            // 初始化选中状态
            updateTabs(isWrong)
        }
    }

    override fun statusBarView(): View {
        return mDataBinding.toobar
    }

    /**
     * Setting vp.currentItem here is what moves the pager for tab taps and for the first call from
     * initView. Tab colours change only under the custom style.
     */
    private fun updateTabs(wrong: Boolean) {
        isWrong = wrong
        mDataBinding.apply {
            if (isWrong) {
                tvClear.text = "清空错题"
                vp.currentItem = 0
                if (UiStyle.isCustomStyle()) {
                    tvWrongRecord.shapeBuilder?.setShapeSolidColor("#ffffff".toColorInt())?.into(tvWrongRecord)
                    tvCollectRecord.shapeBuilder?.setShapeSolidColor("#EFF6FF".toColorInt())?.into(tvCollectRecord)
                    tvWrongRecord.setTextColor("#1E1E35".toColorInt())
                    tvCollectRecord.setTextColor("#666666".toColorInt())
                }
            } else {
                tvClear.text = "清空收藏题"
                vp.currentItem = 1
                if (UiStyle.isCustomStyle()) {
                    tvCollectRecord.shapeBuilder?.setShapeSolidColor("#ffffff".toColorInt())?.into(tvCollectRecord)
                    tvWrongRecord.shapeBuilder?.setShapeSolidColor("#EFF6FF".toColorInt())?.into(tvWrongRecord)
                    tvCollectRecord.setTextColor("#1E1E35".toColorInt())
                    tvWrongRecord.setTextColor("#666666".toColorInt())
                }
            }
        }
    }
}
