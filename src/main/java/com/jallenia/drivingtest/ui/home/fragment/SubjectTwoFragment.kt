/*
 * Shows the stage-2 feed in one list. The fragment asks the shared SubjectThreeFragmentViewModel
 * for a subject number and a tab index. The view model builds the whole list, and the observer
 * hands each new list to the adapter. The adapter's tab listener calls load with 1 or 2, so
 * switching tabs rebuilds the entire feed. The first lazy load opens tab 1.
 */
package com.jallenia.drivingtest.ui.home.fragment

import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.drivingtest.databinding.FragmentSubjectBinding
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.home.adapter.SubjectTwoAdapter
import com.jallenia.drivingtest.ui.home.provider.SubjectTwoCenterProvider
import com.jallenia.drivingtest.ui.home.viewmodel.SubjectThreeFragmentViewModel
import com.cszsdrivingtest.note.R
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import unnamed.dpToPx

/** The 科目二 page: the VIP entries and the skill videos of two tabs, as SubjectThreeFragment for subject 3. */
class SubjectTwoFragment : BaseLazyFragment<SubjectThreeFragmentViewModel, FragmentSubjectBinding>() {
    /**
     * The adapter is lazy because requireActivity() only works once the fragment is attached. Its
     * first use is in initView, and the cast requires the host to be an AdBaseActivity.
     */
    private val adapter by lazy {
        SubjectTwoAdapter(object : SubjectTwoCenterProvider.TabClickListener {
            override fun onTab1Selected() = load(1)
            override fun onTab2Selected() = load(2)
        }, requireActivity() as AdBaseActivity<*, *>)
    }

    companion object {
        fun newInstance() = SubjectTwoFragment()
    }

    /**
     * The stage goes over as the number STAGE2.subject. The view model maps it back to a StageEnum
     * and, for this subject, gives the video entry item type 3.
     */
    private fun load(tab: Int) = mViewModel.loadData(stage = StageEnum.STAGE2.subject, selectedIndex = tab)

    override fun getLayoutId(): Int = R.layout.fragment_subject

    override fun initView() {
        mDataBinding.rvMain.run {
            layoutManager = LinearLayoutManager(requireContext())
            // The size provider makes the divider at position 0 zero thick and every other
            // position's 10 dp, converted with dpToPx.
            addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext())
                    .sizeProvider { position, _ -> dpToPx(if (position == 0) 0 else 10) }
                    .color(Color.parseColor("#F7F7F7"))
                    .build()
            )
            // The qualified this is needed because inside run a plain adapter would name the
            // RecyclerView's own property.
            adapter = this@SubjectTwoFragment.adapter
        }
    }

    override fun initDataObserver() {
        // Each emission replaces the adapter's whole list.
        mViewModel.getListData().observe(this) { adapter.setList(it) }
    }

    override fun lazyLoadData() = load(1)
}
