/*
 * Binds adapter rows directly, without scrolling, to check what each row shows for its data. It
 * also checks that a reused holder drops what an earlier item set. bind replaces the adapter's
 * list, creates a holder only when none is passed and binds the given position, so passing a
 * holder back imitates recycling. Each test reads the row's data binding and compares visibility,
 * text or colour.
 */
package com.jallenia.drivingtest.ui.home

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.drivingtest.repository.bean.AnswerBean
import com.jallenia.drivingtest.repository.bean.ClassifyPracticeItemBean
import com.jallenia.drivingtest.repository.bean.SbjOneVideoBean
import com.jallenia.drivingtest.ui.home.adapter.ClassifyItemAdapter
import com.jallenia.drivingtest.ui.home.adapter.SanLiKaoShiSubjectItemAdapter
import com.jallenia.drivingtest.ui.home.adapter.SubjectItemAdapter
import com.jallenia.drivingtest.ui.home.adapter.VipVideoAdapter
import com.obsadex.drivingtest.databinding.ItemCalssifyItemBinding
import com.obsadex.drivingtest.databinding.ItemSubjectItemBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** List rows bound fresh, and rebound in a recycled holder for other data, as a RecyclerView binds them. */
@RunWith(RobolectricTestRunner::class)
class OptionRowsTest {
    /**
     * A RecyclerView inside a set up activity, with a layout manager, serves as the parent for
     * inflating holders.
     */
    private val parent = RecyclerView(Robolectric.buildActivity(Activity::class.java).setup().get()).apply { layoutManager = LinearLayoutManager(context) }

    /** Binds position [i] of [list] into [holder], or into a new holder. */
    private fun <T, VH : BaseViewHolder> BaseQuickAdapter<T, VH>.bind(list: List<T>, i: Int, holder: VH? = null): VH {
        // setList replaces the data, so a reused holder is bound from the new list.
        setList(list)
        // getItemViewType(i) picks the view type for position i, so a new holder matches that
        // row's layout.
        return (holder ?: onCreateViewHolder(parent, getItemViewType(i))).also { bindViewHolder(it, i) }
    }

    /**
     * Reads the label text, its colour and the result icon's visibility as one list.
     */
    private fun ItemSubjectItemBinding.look() = listOf(tvOptionLabel.text.toString(), tvOptionLabel.currentTextColor, ivResult.visibility)

    @Test fun classifyRowOfAnIconTitleAfterANumberedOne() {
        val adapter = ClassifyItemAdapter()
        val list = listOf(ClassifyPracticeItemBean(1, "第一章", 10), ClassifyPracticeItemBean(2, "单选题", 5))
        val holder = adapter.bind(list, 0)
        fun views() = holder.dataBinding!!.run { listOf(tvTitleIcon, tvNumItemClassifyItem, tvNumItemClassifyItemNew).map { it.visibility } }
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), views())
        adapter.bind(list, 1, holder)
        // Rebinding the same holder for the second item hides the icon and the first number view
        // and shows the other number view. Both binds therefore set all three views.
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), views())
    }

    @Test fun answerOptionsGetTheirLetterAndDropAnEarlierResult() {
        val adapter = SubjectItemAdapter()
        val holder = adapter.bind(listOf(AnswerBean(1, "甲", correct = true, selected = true)), 0)
        // A correct, selected option is labelled A. in #21C17C with the result icon shown.
        assertEquals(listOf("A.", Color.parseColor("#21C17C"), View.VISIBLE), holder.dataBinding!!.look())
        adapter.bind(listOf(AnswerBean(1, "乙")), 0, holder)
        // Rebinding for a plain option restores #1E1E35 and hides the icon.
        assertEquals(listOf("A.", Color.parseColor("#1E1E35"), View.GONE), holder.dataBinding!!.look())

        val sanLi = SanLiKaoShiSubjectItemAdapter()
        val list = listOf(AnswerBean(1, "甲", selected = true), AnswerBean(2, "乙", correct = true))
        // Both rows use a new holder, labelled A. and B. for positions 0 and 1.
        assertEquals(listOf("A.", "B."), (0..1).map { sanLi.bind(list, it).dataBinding!!.tvOptionLabel.text.toString() })
    }

    @Test fun theSelectedVideoTitleStandsOutOfItsFill() {
        val title = VipVideoAdapter().bind(listOf(SbjOneVideoBean("倒车入库", null, null, null)), 0).dataBinding!!.tvTitle
        // color is null for a gradient fill, so the !! fails in that case. Otherwise the fill
        // colour must differ from the title's text colour.
        assertNotEquals((title.background as GradientDrawable).color!!.defaultColor, title.currentTextColor)
    }
}
