/*
 * Hosts the stage-three home list, fed from SubjectThreeFragmentViewModel's LiveData into
 * SubjectThreeAdapter by a lifecycle-bound observer. The first lazy load asks for
 * StageEnum.STAGE3.subject with selectedIndex 1. The two tab callbacks reload the same stage with
 * index 1 or 2, so switching tabs reloads the list rather than filtering it. Dividers are sized
 * per position: none above the first row and 10 dp elsewhere.
 */
package com.jallenia.drivingtest.ui.home.fragment

import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obsadex.drivingtest.databinding.FragmentSubjectBinding
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.drivingtest.repository.bean.HomeSubjectAdapterTypeModel
import com.jallenia.drivingtest.repository.bean.StageEnum
import com.jallenia.drivingtest.ui.home.adapter.SubjectThreeAdapter
import com.jallenia.drivingtest.ui.home.provider.SubjectTwoCenterProvider
import com.jallenia.drivingtest.ui.home.viewmodel.SubjectThreeFragmentViewModel
import com.cszsdrivingtest.note.R
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import unnamed.dpToPx

class SubjectThreeFragment : BaseLazyFragment<SubjectThreeFragmentViewModel, FragmentSubjectBinding>() {
    /**
     * Calls requireActivity, so it must first be touched after attach, which initView does; the
     * host must be an AdBaseActivity or the cast throws.
     */
    private val adapter by lazy {
        SubjectThreeAdapter(TabListener(this), requireActivity() as AdBaseActivity<*, *>)
    }

    companion object {
        fun newInstance() = SubjectThreeFragment()
    }

    /**
     * Tab callbacks from the adapter; each reloads stage three with its tab's index, and index 1
     * matches the one lazyLoadData uses.
     */
    private class TabListener(private val fragment: SubjectThreeFragment) :
        SubjectTwoCenterProvider.TabClickListener {
        override fun onTab1Selected() {
            fragment.mViewModel.loadData(
                stage = StageEnum.STAGE3.subject,
                selectedIndex = 1
            )
        }

        override fun onTab2Selected() {
            fragment.mViewModel.loadData(
                stage = StageEnum.STAGE3.subject,
                selectedIndex = 2
            )
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_subject
    override fun initView() {
        mDataBinding.rvMain.run {
            layoutManager = LinearLayoutManager(requireContext())
            // Divider size is requested per position through itemOffset instead of being fixed.
            addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext())
                    .sizeProvider { position, view ->
                        return@sizeProvider itemOffset(
                            position,
                            view
                        )
                    }
                    .color(Color.parseColor("#F7F7F7"))
                    .build()
            )
            adapter = this@SubjectThreeFragment.adapter
        }
    }

    override fun initDataObserver() {
        mViewModel.getListData().observe(this) {
            updateList(it)
        }
    }

    private fun updateList(newData: List<HomeSubjectAdapterTypeModel>) {
        adapter.setList(newData)
    }

    override fun lazyLoadData() {
        mViewModel.loadData(
            stage = StageEnum.STAGE3.subject,
            selectedIndex = 1
        )
    }


    /**
     * Position 0 yields 0 dp and any other position 10 dp, so position 3 gives dpToPx(10); the
     * view argument is not used.
     */
    private fun itemOffset(position: Int, recycleView: RecyclerView): Int {
        return if (position == 0) dpToPx(0) else dpToPx(10)
    }
}
