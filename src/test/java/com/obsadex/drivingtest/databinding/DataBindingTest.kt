/*
 * Checks that generated data bindings hold the very views that were inflated. It covers the
 * transcripts layout with its included title bar, and a list layout whose title-bar binding starts
 * with pending bindings. It also checks that a view not inflated from a binding layout is
 * rejected. Inflation uses a context themed with AppTheme so that theme attributes in the layouts
 * resolve.
 */
package com.obsadex.drivingtest.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.cszsdrivingtest.note.R
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataBindingTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)

    @Test
    fun inflatedLayoutBindsItsViewsAndItsIncludedTitleBar() {
        val parent = FrameLayout(context)
        // Inflating with attachToParent true adds the root to parent, so parent's first child is
        // the binding root.
        val binding: ActivityTranscriptsBinding =
            DataBindingUtil.inflate(inflater, R.layout.activity_transcripts, parent, true)
        val root = parent.getChildAt(0)
        assertSame(root, binding.root)
        assertSame(root.findViewById<View>(R.id.lc_transcripts), binding.lcTranscripts)
        assertSame(root.findViewById<View>(R.id.tv_histroy_maxpoint), binding.tvHistoryMaxPoint)
        assertSame(root.findViewById<View>(R.id.toolbar), binding.includeTitleBar.root)
        assertSame(root.findViewById<View>(R.id.tvTitle), binding.includeTitleBar.tvTitle)
        // Calling bind on a view that already has a binding returns that same binding rather than
        // a new one.
        assertSame(binding, DataBindingUtil.bind(root))

        // A generated binding whose title bar sits in a binding_N-tagged container, not under the root.
        val list = ActivityTrafficSignListBinding.inflate(inflater)
        assertSame(list.root.findViewById<View>(R.id.recycler_view), list.recyclerView)
        assertSame(list.root, (list.toolbar.root.parent as View).parent)
        assertTrue(list.toolbar.hasPendingBindings())
        // Executing the outer binding also runs the included one, so neither is left pending.
        list.executePendingBindings()
        assertTrue(!list.hasPendingBindings() && !list.toolbar.hasPendingBindings())
    }

    @Test(expected = IllegalArgumentException::class)
    fun aViewWithoutLayoutTagIsNotABindingLayout() {
        // A plain view made in code carries no layout tag and so has no binding, and bind throws.
        DataBindingUtil.bind<ActivityTranscriptsBinding>(FrameLayout(context))
    }
}
