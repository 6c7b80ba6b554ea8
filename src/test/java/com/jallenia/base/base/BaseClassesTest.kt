/*
 * Checks the shared activity and fragment base classes under Robolectric: the order of their setup
 * hooks, EventBus registration, the guard against starting one screen twice in quick succession,
 * and the lazy fragment's single setup. Two small subclasses append each hook call to their own
 * log list. The tests compare those logs with the expected order and query the default EventBus
 * for registration.
 */
package com.jallenia.base.base

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.Lifecycle
import com.cszsdrivingtest.note.R
import com.jallenia.drivingtest.ui.main.MainActivity
import com.obsadex.drivingtest.databinding.ActivityMainBinding
import com.obsadex.drivingtest.databinding.HomeTabLayoutBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Each hook appends to log. initView also records the view model's simple class name, so its entry
 * shows that mViewModel was already created when views were set up.
 */
class OrderActivity : AdBaseActivity<BaseViewModel<*>, ActivityMainBinding>() {
    val log = mutableListOf<String>()
    override fun getLayoutId() = R.layout.activity_main
    override fun initView() { log += "views after ${mViewModel.javaClass.simpleName}" }
    override fun initDataObserver() { log += "observers" }
    override fun loadData() { log += "loading" }
    override fun regEvent() = reg
    @Subscribe fun onEvent(e: String) {}
    companion object { var reg = false }
}

class LazyFragment : BaseLazyFragment<BaseViewModel<*>, HomeTabLayoutBinding>() {
    val log = mutableListOf<String>()
    override fun getLayoutId() = R.layout.home_tab_layout
    /**
     * Records the root view's class from the binding. The fragment test expects LinearLayout,
     * which shows the binding was inflated before initView ran.
     */
    override fun initView() { log += "views of ${mDataBinding.root.javaClass.simpleName} after ${mViewModel.javaClass.simpleName}" }
    override fun initDataObserver() { log += "observers" }
    override fun lazyLoadData() { log += "loading" }
}

@RunWith(RobolectricTestRunner::class)
class BaseClassesTest {
    @Test fun activitySetsUpInOrderAndRegistersOnlyWhenAsked() {
        // Both flag values go through the same setup and teardown. The final check expects the
        // activity to be unregistered after destroy in both cases.
        for (reg in listOf(false, true)) {
            OrderActivity.reg = reg
            val controller = Robolectric.buildActivity(OrderActivity::class.java).setup()
            val a = controller.get()
            assertEquals(listOf("views after BaseViewModel", "observers", "loading"), a.log)
            assertEquals(reg, EventBus.getDefault().isRegistered(a))
            controller.pause().stop().destroy()
            assertEquals(false, EventBus.getDefault().isRegistered(a))
        }
    }

    @Test fun sameScreenStartedTwiceWithin500msStartsOnce() {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val intent = Intent(a, OrderActivity::class.java)
        a.startActivity(intent)
        a.startActivity(intent)
        assertNotNull(shadowOf(a).nextStartedActivity)
        assertNull(shadowOf(a).nextStartedActivity)
        // The two back-to-back starts happen at the same looper instant, and only the first is
        // recorded. Advancing the paused main looper clock by 501 ms, one past the window, lets
        // the third start through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(501))
        a.startActivity(intent)
        assertNotNull(shadowOf(a).nextStartedActivity)
    }

    @Test fun fragmentSetsUpOnceOnFirstResume() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val fm = controller.get().supportFragmentManager
        val f = LazyFragment()
        // Capping the fragment at STARTED adds and starts it without resuming it. The empty log
        // shows that no hook runs before the first resume.
        fm.beginTransaction().add(R.id.fl_container, f).setMaxLifecycle(f, Lifecycle.State.STARTED).commitNow()
        assertEquals(emptyList<String>(), f.log)
        fm.beginTransaction().setMaxLifecycle(f, Lifecycle.State.RESUMED).commitNow()
        // Raising the cap resumes the fragment, and the pause and resume cycle resumes it again.
        // The log still holds a single set of three entries, so setup runs only once.
        controller.pause().resume()
        assertEquals(listOf("views of LinearLayout after BaseViewModel", "observers", "loading"), f.log)
    }
}
