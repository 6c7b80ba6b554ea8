/*
 * Pages through a list of traffic signs, one TrafficDetailFragment per sign, starting at a chosen
 * index. The launcher puts the list, start index and title into the intent, and initView reads
 * them back. A FragmentStateAdapter builds each page from the list that getSigns returns. A
 * page-change callback keeps a 1-based progress bar and an "n/total" label in step with the
 * current page.
 */
package com.jallenia.drivingtest.ui.home.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.obsadex.drivingtest.databinding.ActivityTrafficDetailBinding
import com.jallenia.base.base.BaseViewModel
import com.jallenia.drivingtest.base.BusinessBaseActivity
import com.jallenia.drivingtest.repository.bean.TrafficSignResult
import com.jallenia.drivingtest.ui.home.fragment.TrafficDetailFragment
import com.cszsdrivingtest.note.R
import java.util.ArrayList

class TrafficDetailActivity : BusinessBaseActivity<BaseViewModel<*>, ActivityTrafficDetailBinding>() {

    /**
     * Null until initView reads the intent; the pager adapter reads it through getSigns.
     */
    private var signs : ArrayList<TrafficSignResult>? = null
    fun getSigns():ArrayList<TrafficSignResult>?{
        return signs;
    }
    override fun statusBarView(): View = mDataBinding.toolbar.vStatusBar

    override fun getLayoutId(): Int = R.layout.activity_traffic_detail

    override fun initDataObserver() {
    }

    override fun initView() {
        // The extra key must match the one used in launcher.startActivity.
        signs = intent.getParcelableArrayListExtra("TRAFFIC_SIGN_ITEM");
        // With no POSITION extra, the pager opens on the first sign.
        val position = intent.getIntExtra("POSITION",0)
        with(mDataBinding){
            toolbar.ivBack.setOnClickListener { onBackPressed() }
            // A null title, for example one passed as null to the launcher, falls back to "交通标志".
            val title = intent.getStringExtra("TITLE");
            if (title!=null){
                toolbar.tvTitle.text = title;
            }else{
                toolbar.tvTitle.text = "交通标志";
            }
            // Each fragment is built once up front; their count matches getItemCount. The pager
            // releases pages far from the current one, so createFragment makes a new one each time.
            val fragments = mutableListOf<Fragment>()
            signs?.forEach { sign->
                val fragment = TrafficDetailFragment.newInstance(sign);
                fragments.add(fragment);
            }
            // Keeps up to three pages on each side of the current page alive.
            viewPager.offscreenPageLimit = 3
            viewPager.adapter = object : FragmentStateAdapter(supportFragmentManager,lifecycle){
                override fun createFragment(position: Int): Fragment {
                    return TrafficDetailFragment.newInstance(getSigns()!![position])
                }

                override fun getItemCount(): Int {
                    // A null list gives zero pages.
                    return getSigns()?.size ?:0
                }
            }
            // The bar's maximum equals the sign count, so the last page fills it.
            progressBar.max = fragments.size
            tvProgress.text = "1/${fragments.size}"
            // The labels for the starting page are set here directly because the callback is
            // registered only afterwards, for example position 2 of 10 gives progress 3 and
            // "3/10".
            viewPager.setCurrentItem(position)
            progressBar.progress = position + 1
            tvProgress.text = "${position + 1}/${fragments.size}"
            viewPager.registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback(){
                // ViewPager2 positions start at 0, so one is added for the bar and the label.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    with(this@TrafficDetailActivity.mDataBinding){
                        tvProgress.text = "${position + 1}/${fragments.size}"
                        progressBar.progress = position + 1
                    }
                }
            })
        }
    }

    /**
     * Every argument is nullable; a null title or list is stored as given, and initView supplies
     * the defaults.
     */
    companion object launcher {
        fun startActivity(
            context: Context,
            title: String?,
            signs: ArrayList<TrafficSignResult>?,
            position: Int?
        ) {
            val intent = Intent(context, TrafficDetailActivity::class.java).apply {
                putExtra("TITLE", title)
                // The signs must be Parcelable because initView reads them with
                // getParcelableArrayListExtra.
                putParcelableArrayListExtra("TRAFFIC_SIGN_ITEM", signs)
                putExtra("POSITION", position)
            }
            context.startActivity(intent)

        }
    }
}
