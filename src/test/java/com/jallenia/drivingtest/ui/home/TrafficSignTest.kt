/*
 * Tests that walk the traffic-sign screens in order: the category list (TrafficSignActivity), one
 * category's signs (TrafficSignListActivity), and a detail pager (TrafficDetailActivity). Each
 * step taps a row and builds the next screen from the Intent the current screen started, so the
 * next screen shows the extras the current one passed. The main looper is idled after each build
 * and each scroll so RecyclerView and ViewPager2 have laid out before rows or page fragments are
 * read.
 */
package com.jallenia.drivingtest.ui.home

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cszsdrivingtest.note.R
import com.jallenia.drivingtest.repository.bean.TrafficSignResult
import com.jallenia.drivingtest.ui.home.activity.TrafficDetailActivity
import com.jallenia.drivingtest.ui.home.activity.TrafficSignActivity
import com.jallenia.drivingtest.ui.home.activity.TrafficSignListActivity
import com.jallenia.drivingtest.ui.home.fragment.TrafficDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Categories → a category's signs → one sign's detail, started as SubjectOneFragment starts it. */
@RunWith(RobolectricTestRunner::class)
class TrafficSignTest {
    /**
     * Builds the screen and runs it to resume, then drains the main looper so the first layout is
     * done.
     */
    private fun <T : Activity> start(cls: Class<T>, intent: Intent) =
        Robolectric.buildActivity(cls, intent).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }

    /**
     * Scrolls to position i and idles, so a holder for i exists before
     * findViewHolderForAdapterPosition is called.
     */
    private fun RecyclerView.row(i: Int): android.view.View {
        scrollToPosition(i)
        shadowOf(Looper.getMainLooper()).idle()
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun RecyclerView.text(i: Int, id: Int) = row(i).findViewById<TextView>(id).text.toString()

    /** Taps row [i] of [rv] and starts the screen it asks for. */
    private fun <T : Activity> open(from: Activity, rv: RecyclerView, i: Int, cls: Class<T>): T {
        rv.row(i).performClick()
        val next = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, next.component!!.className)
        return start(cls, next)
    }

    /**
     * The category screen needs no extras, so a plain explicit Intent is enough.
     */
    private fun categories() = start(TrafficSignActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), TrafficSignActivity::class.java))

    @Test
    fun categoryOpensItsSignsAndASignOpensTheDetailThatPages() {
        val signs = categories()
        val rv = signs.mDataBinding.recyclerView
        assertEquals("交通标志", signs.mDataBinding.toolbar.tvTitle.text)
        // Each category row shows its name and its sign count; the first two are checked.
        assertEquals(listOf("警告标志" to "5张", "禁令标志" to "4张"), (0..1).map { rv.text(it, R.id.tv_title) to rv.text(it, R.id.tv_num) })
        // The first row's nested rv_list holds 5 items, matching its "5张" count.
        assertEquals(5, rv.row(0).findViewById<RecyclerView>(R.id.rv_list).adapter!!.itemCount)

        // Category row 3 opens a list titled with that category's name and holding four gesture
        // signs.
        val list = open(signs, rv, 3, TrafficSignListActivity::class.java)
        assertEquals("交警手势", list.mDataBinding.toolbar.tvTitle.text)
        val lrv = list.mDataBinding.recyclerView
        assertEquals(listOf("停止信号", "直行信号", "左转弯信号", "右转弯信号"), (0..3).map { lrv.text(it, R.id.tv_content) })

        val detail = open(list, lrv, 2, TrafficDetailActivity::class.java)
        val b = detail.mDataBinding
        assertEquals("交警手势", b.toolbar.tvTitle.text)
        // Tapping sign 2 of 4 opens the pager at index 2. The progress text is index + 1 over size
        // (3/4), and the bar reads 3 of 4.
        assertEquals(listOf(2, "3/4", 3, 4), listOf(b.viewPager.currentItem, b.tvProgress.text.toString(), b.progressBar.progress, b.progressBar.max))
        // ViewPager2 tags page fragments "f" plus position, so "f2" is the page on screen.
        val page = detail.supportFragmentManager.findFragmentByTag("f2") as TrafficDetailFragment
        assertEquals("左转弯信号", page.mDataBinding.tvTitle.text)
        b.viewPager.currentItem = 3
        shadowOf(Looper.getMainLooper()).idle()
        // Moving to the last page updates both the text and the bar to 4/4.
        assertEquals("4/4" to 4, b.tvProgress.text.toString() to b.progressBar.progress)
    }

    @Test
    fun pagesReleasedFarAwayShowTheirSignAgain() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The title argument is null and the 12 signs carry no second value; the pager opens at 0.
        TrafficDetailActivity.startActivity(host, null, ArrayList((1..12).map { TrafficSignResult("标志$it", null) }), 0)
        val detail = start(TrafficDetailActivity::class.java, shadowOf(host).nextStartedActivity)
        (1..11).plus(10 downTo 0).forEach {
            detail.mDataBinding.viewPager.currentItem = it
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("标志1", (detail.supportFragmentManager.findFragmentByTag("f0") as TrafficDetailFragment).mDataBinding.tvTitle.text)
    }

    @Test
    fun otherCategoriesKeepTheirNameAsTheListTitle() {
        val signs = categories()
        val list = open(signs, signs.mDataBinding.recyclerView, 1, TrafficSignListActivity::class.java)
        // For category 1 the list title is that category's name, and the list holds its 4 signs.
        assertEquals("禁令标志", list.mDataBinding.toolbar.tvTitle.text)
        assertEquals(4, list.mDataBinding.recyclerView.adapter!!.itemCount)
    }
}
