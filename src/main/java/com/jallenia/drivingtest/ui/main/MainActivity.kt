package com.jallenia.drivingtest.ui.main

import com.cszsdrivingtest.note.R
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.util.MMKVUtil
import com.jallenia.drivingtest.ui.home.fragment.HomeFragment
import com.jallenia.drivingtest.ui.mine.fragment.MineFragment
import com.jallenia.drivingtest.util.DialogHelper
import com.obsadex.drivingtest.databinding.ActivityMainBinding
import unnamed.AdPolicy

/** The launcher: a fragment container above a bottom bar with the 首页 and 我的 tabs. */
class MainActivity : AdBaseActivity<MainViewModel, ActivityMainBinding>() {
    private val tabs get() = listOf(mDataBinding.tabHome, mDataBinding.tabMine)

    override fun getLayoutId() = R.layout.activity_main

    override fun initView() {
        tabs.forEachIndexed { i, tab ->
            tab.tvTab.text = arrayOf("首页", "我的")[i]
            tab.ivTab.setImageResource(arrayOf(R.drawable.icon_main_tab_0, R.drawable.icon_main_tab_1)[i])
            tab.root.setOnClickListener { select(i) }
        }
        select(0)
        // First start: the privacy agreement, in its strict form when refusing must close the app.
        if (!MMKVUtil.get("agree_privacy", false)) {
            val onAgree = { MMKVUtil.save("agree_privacy", true) }
            if (AdPolicy.shouldFinishOnRefuse()) DialogHelper.showStrictAgreementDialog(this, true, onAgree)
            else DialogHelper.showPrivacyNewDialog(this, true, onAgree)
        }
    }

    private fun select(index: Int) {
        tabs.forEachIndexed { i, tab -> tab.root.isSelected = i == index }
        // Each tab's page is added once, then shown or hidden, so the other keeps its state.
        val fm = supportFragmentManager
        fm.beginTransaction().apply {
            fm.findFragmentByTag("tab${1 - index}")?.let { hide(it) }
            fm.findFragmentByTag("tab$index")?.let { show(it) }
                ?: (if (index == 0) HomeFragment.newInstance() else MineFragment.newInstance()).let { add(R.id.fl_container, it, "tab$index") }
        }.commit()
    }

    override fun initDataObserver() {}
}
