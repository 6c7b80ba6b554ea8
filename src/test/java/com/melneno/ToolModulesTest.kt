/*
 * Tests the tool modules: the age and BMI calculators, which are activities, and the festival and
 * traffic-restriction pages, which are fragments. Activities start from one AppCompatActivity host
 * through their own startActivity and are built from the intent that host records. Fragments are
 * placed into the same host by show and rebuilt by remade. Expected values are computed from
 * today's date, so the tests hold on whatever day they run.
 */
package com.melneno

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.cszsdrivingtest.note.R
import com.festival.fragment.FestivalFragment
import com.jallenia.drivingtest.db.table.CityEntity
import com.melneno.activity.AgeCalculationActivity
import com.talbetix.activity.BMILibActivity
import com.traffic.fragment.TrafficRestrictionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.UserSession
import java.time.LocalDate
import java.time.MonthDay
import java.time.Period
import java.time.temporal.ChronoUnit

/** The tool modules' screens, started as the subject pages and the mine tab start them. */
@RunWith(RobolectricTestRunner::class)
class ToolModulesTest {
    /**
     * Created when the test class is instantiated, which JUnit does for each test, so every test
     * gets its own host.
     */
    private val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /** Starts the screen that [launch] asks for from the host page. */
    private fun <T : android.app.Activity> started(cls: Class<T>, launch: () -> Unit): T {
        // launch must start an activity from host, because the intent read next is taken to be the
        // one it started.
        launch()
        return Robolectric.buildActivity(cls, shadowOf(host).nextStartedActivity).setup().get()
    }

    /** Shows [fragment] in the host page as its caller does (replace into a container), resumed. */
    private fun show(fragment: Fragment): View {
        // Each call makes a fresh container with a generated id and sets it as the host's content,
        // so a second show does not reuse the first one's container.
        val box = FrameLayout(host).apply { id = View.generateViewId() }
        host.setContentView(box)
        // commitNow runs the transaction at once, and the idle lets posted work finish before the
        // view is read.
        host.supportFragmentManager.beginTransaction().replace(box.id, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment.requireView()
    }

    /** Detaches [fragment] and attaches it again, as the back stack does: it gets a new view. */
    private fun remade(fragment: Fragment): View {
        // Detaching destroys the fragment's view and attaching creates a new one, so this checks
        // that filling runs for every new view and not only the first.
        host.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        host.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment.requireView()
    }

    private fun android.app.Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test fun ageOfAKnownBirthDateAndAFutureDateRefused() {
        val screen = started(AgeCalculationActivity::class.java) { AgeCalculationActivity.startActivity(host) }
        // The expected age is Period.between from the birth date to today, given as years, months
        // and days.
        val p = Period.between(LocalDate.of(2000, 1, 31), LocalDate.now())
        screen.findViewById<EditText>(R.id.et_birthday).setText("2000-01-31")
        screen.findViewById<View>(R.id.tv_calculate).performClick()
        assertEquals("${p.years}岁${p.months}个月${p.days}天", screen.text(R.id.tv_result))
        // Tomorrow's date is refused with a toast, and the earlier result stays shown.
        screen.findViewById<EditText>(R.id.et_birthday).setText(LocalDate.now().plusDays(1).toString())
        screen.findViewById<View>(R.id.tv_calculate).performClick()
        assertEquals("出生日期不能晚于今天", ShadowToast.getTextOfLatestToast())
        assertEquals("${p.years}岁${p.months}个月${p.days}天", screen.text(R.id.tv_result))
    }

    @Test fun bmiAndBandThenAnEmptyFieldRefused() {
        val screen = started(BMILibActivity::class.java) { BMILibActivity.startActivity(host) }
        screen.findViewById<EditText>(R.id.et_height).setText("170")
        screen.findViewById<EditText>(R.id.et_weight).setText("72")
        screen.findViewById<View>(R.id.tv_calculate).performClick()
        // 72 kg over 1.70 m squared is 72 / 2.89 ≈ 24.91, shown to one decimal as 24.9 in the 偏胖
        // band.
        assertEquals("BMI 24.9，偏胖", screen.text(R.id.tv_result))
        // One blank field is enough to refuse the calculation.
        screen.findViewById<EditText>(R.id.et_weight).setText("")
        screen.findViewById<View>(R.id.tv_calculate).performClick()
        assertEquals("请输入正确的身高和体重", ShadowToast.getTextOfLatestToast())
    }

    @Test fun festivalsWithTheDaysLeftFromToday() {
        val rows = show(FestivalFragment.newInstance()).findViewById<LinearLayout>(R.id.ll_festival)
        assertEquals(3, rows.childCount)
        val today = LocalDate.now()
        val days = (0 until rows.childCount).map { i ->
            val row = (rows.getChildAt(i) as TextView).text.toString()
            // Reads each row's month and day from its (M月D日) part.
            val (m, d) = Regex("（(\\d+)月(\\d+)日）").find(row)!!.destructured
            // The next occurrence is this year's date, or next year's if that has passed; zero
            // days left means today.
            var next = MonthDay.of(m.toInt(), d.toInt()).atYear(today.year)
            if (next.isBefore(today)) next = next.plusYears(1)
            val left = ChronoUnit.DAYS.between(today, next)
            assertTrue(row, if (left == 0L) row.startsWith("今天是") else row.endsWith("还有${left}天"))
            left
        }
        // Rows must be ordered by days left, soonest first.
        assertEquals(days.sorted(), days)
    }

    @Test fun aToolFragmentsNewViewIsFilledAgain() {
        val festival = FestivalFragment.newInstance().also { show(it) }
        assertEquals(3, remade(festival).findViewById<LinearLayout>(R.id.ll_festival).childCount)
        // The saved city entity is what the restriction page shows as the user's city.
        UserSession.saveCityEntity(CityEntity(1, 11, "110100", 2, "北京", "B"))
        val restriction = TrafficRestrictionFragment.newInstance("限行", null).also { show(it) }
        assertEquals("北京", remade(restriction).findViewById<TextView>(R.id.tv_city).text.toString())
    }

    @Test fun restrictionOfTheUsersCityOnTodaysWeekday() {
        UserSession.saveCityEntity(CityEntity(1, 11, "110100", 2, "北京", "B"))
        val view = show(TrafficRestrictionFragment.newInstance("限行", null))
        // Beijing: Monday 1 and 6, Tuesday 2 and 7 ... Friday 5 and 0; no restriction at the weekend.
        val dow = LocalDate.now().dayOfWeek.value
        assertEquals("限行", view.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("北京", view.findViewById<TextView>(R.id.tv_city).text.toString())
        assertEquals(if (dow <= 5) "今日限行尾号：${dow}和${(dow + 5) % 10}" else "今日不限行",
            view.findViewById<TextView>(R.id.tv_restriction).text.toString())
    }
}
