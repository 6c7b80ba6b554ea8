/*
 * Robolectric tests for two video screens. VideoListActivity pages through VideoBean items in a
 * ViewPager2 with a GSY player on each page. VipVideoDetailActivity plays SbjOneVideoBean items
 * and stops non-members after a timed preview. Each screen is started through its static
 * startActivity on a bare host and built from the Intent the host recorded. idle(seconds) advances
 * the main looper clock so that playback timers and delayed posts run. Membership (set through
 * UserSession) and the pay switch ProjectConfig.config.isOpenPay are set before the screen is
 * built, because they decide whether the preview limit and the VIP offer apply.
 */
package com.jallenia.drivingtest.ui.home

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cszsdrivingtest.note.R
import com.jallenia.base.config.ProjectConfig
import com.jallenia.drivingtest.repository.bean.MemberInfo
import com.jallenia.drivingtest.repository.bean.SbjOneVideoBean
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.repository.bean.VideoBean
import com.jallenia.drivingtest.ui.callvideo.VideoListActivity
import com.jallenia.drivingtest.ui.home.activity.ImageDetailActivity
import com.jallenia.drivingtest.ui.home.activity.VipVideoDetailActivity
import com.jallenia.drivingtest.ui.mine.activity.VipActivity
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer.CURRENT_STATE_NORMAL
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer.CURRENT_STATE_PAUSE
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer.CURRENT_STATE_PLAYING
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.UserSession
import java.time.Duration

/** Skill videos opened as the subject pages' providers open them. */
@RunWith(RobolectricTestRunner::class)
class SkillVideoTest {
    private val host = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * With the default of 0 seconds, this runs only the tasks that are already due.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Unlike in the other tests, this returns the Activity itself, not its controller.
     */
    private fun <T : Activity> started(cls: Class<T>): T {
        val next = shadowOf(host).nextStartedActivity
        assertEquals(cls.name, next.component!!.className)
        return Robolectric.buildActivity(cls, next).setup().get().also { idle() }
    }

    /**
     * Scrolling first makes the RecyclerView bind a holder for position i, and the idle lets
     * layout run before the holder is looked up.
     */
    private fun RecyclerView.row(i: Int): View {
        scrollToPosition(i)
        idle()
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Each bean's third argument is the image URL that the detail screen's image button passes on;
     * bean 3 gives image3.png.
     */
    private fun beans() = ArrayList((1..3).map { SbjOneVideoBean("视频$it", "cover$it", "file:///android_asset/image$it.png", "video$it") })

    private fun vipDetail(): VipVideoDetailActivity {
        VipVideoDetailActivity.startActivity(host, beans(), 0, StageEnum.STAGE2)
        return started(VipVideoDetailActivity::class.java)
    }

    @Test fun videoListOpensAtThePositionAndPagesToTheNextVideo() {
        val videos = (1..3).map { VideoBean("$it", "标题$it", "cover$it", "url$it", "简介$it", "", "") }
        VideoListActivity.startActivity(host, videos, 1)
        val list = started(VideoListActivity::class.java)
        val pager = list.mDataBinding.viewPager2
        // ViewPager2 keeps its pages in an internal RecyclerView, its first child, so pages are
        // read as that view's rows.
        val rv = pager.getChildAt(0) as RecyclerView
        fun player(i: Int) = rv.row(i).findViewById<StandardGSYVideoPlayer>(R.id.video_player)
        val second = player(1)
        // The list opens at the index passed (1) and that page's player is already playing.
        assertEquals(1 to CURRENT_STATE_PLAYING, pager.currentItem to second.currentState)
        pager.currentItem = 2
        idle()
        assertEquals("标题3" to "简介3", rv.row(2).let {
            it.findViewById<android.widget.TextView>(R.id.tv_title).text.toString() to it.findViewById<android.widget.TextView>(R.id.tv_intro).text.toString()
        })
        // Moving to page 2 starts its player and resets page 1's player to the normal, stopped
        // state.
        assertEquals(CURRENT_STATE_PLAYING to CURRENT_STATE_NORMAL, player(2).currentState to second.currentState)
    }

    @Test fun nonVipPreviewStopsAt15SecondsAndOffersTheVipPlan() {
        val detail = vipDetail()
        val b = detail.mDataBinding
        // After 15 seconds the preview is still running. One more second (16 in all) brings up the
        // try-it overlay and pauses the player.
        idle(15)
        assertEquals(View.GONE, b.llTryIt.visibility)
        idle(1)
        assertEquals(View.VISIBLE, b.llTryIt.visibility)
        assertEquals(CURRENT_STATE_PAUSE, b.videoPlayer.currentState)
        // The price line shows the stage-two plan because the detail screen was opened for STAGE2.
        assertEquals("￥58/科二+科三VIP", b.tvPrice.text.toString())
        b.tvOpenVip1.performClick()
        assertEquals(VipActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
    }

    @Test fun stageTwoVipPlaysOn() {
        // Membership is granted for STAGE2's subject with a far-off expiry, so the preview limit
        // does not apply even after 30 seconds.
        UserSession.setMemberInfoList(listOf(MemberInfo(StageEnum.STAGE2.subject, "2999-01-01 00:00:00")))
        val b = vipDetail().mDataBinding
        idle(30)
        assertEquals(View.GONE to CURRENT_STATE_PLAYING, b.llTryIt.visibility to b.videoPlayer.currentState)
    }

    @Test fun withPayOffTheRewardVideoUnlocksTheVideo() {
        ProjectConfig.config.isOpenPay = false
        val b = vipDetail().mDataBinding
        // With pay off, the open-VIP bar is hidden, but the overlay still appears at 16 seconds.
        assertEquals(View.GONE, b.llOpenVip.visibility)
        idle(16)
        assertEquals(View.VISIBLE, b.llTryIt.visibility)
        b.tvOpenVip1.performClick()
        // After the tap, 30 seconds of looper time is allowed before the video is expected to play
        // on with the overlay gone.
        idle(30)
        assertEquals(View.GONE to CURRENT_STATE_PLAYING, b.llTryIt.visibility to b.videoPlayer.currentState)
    }

    @Test fun tappedVideoPlaysFromItsStartAndItsImageOpensFullSize() {
        val detail = vipDetail()
        val b = detail.mDataBinding
        idle(10)
        // At 10 seconds into video 1, a tap switches to video 3 from its start. After 10 more
        // seconds that video has played 10 seconds, under the 15-second limit, so no overlay
        // appears.
        b.rvVideo.row(2).performClick()
        idle(10)
        assertEquals(View.GONE to CURRENT_STATE_PLAYING, b.llTryIt.visibility to b.videoPlayer.currentState)
        assertEquals(2, detail.getAdapter()!!.selectedPosition)
        b.tvViewImage.performClick()
        val next = shadowOf(detail).nextStartedActivity
        assertEquals(ImageDetailActivity::class.java.name, next.component!!.className)
        // The image button passes the selected bean's image URL, which for index 2 is image3.png.
        assertEquals("file:///android_asset/image3.png", next.getStringExtra("URL"))
        val image = Robolectric.buildActivity(ImageDetailActivity::class.java, next).setup().get()
        image.mDataBinding.ivBack.performClick()
        assertTrue(image.isFinishing)
    }
}
