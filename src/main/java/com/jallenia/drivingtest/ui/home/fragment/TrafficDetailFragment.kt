/*
 * Reads a TrafficSignResult from the arguments that newInstance stores under SIGN, then shows its
 * title and loads its banner into the image with Glide. The page has nothing to observe or load
 * later.
 */
package com.jallenia.drivingtest.ui.home.fragment

import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import com.cszsdrivingtest.note.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.drivingtest.repository.bean.TrafficSignResult
import com.obsadex.drivingtest.databinding.FragmentTrafficDetailBinding

/** One page of the sign detail: the sign's picture and title. */
class TrafficDetailFragment : BaseLazyFragment<BaseViewModel<*>, FragmentTrafficDetailBinding>() {

    override fun getLayoutId() = R.layout.fragment_traffic_detail

    override fun initView() {
        // requireArguments throws if the fragment has no arguments. A bundle without the sign
        // gives null, which leaves the title empty.
        val sign = requireArguments().getParcelable<TrafficSignResult>(SIGN)
        mDataBinding.tvTitle.text = sign?.title
        Glide.with(mDataBinding.ivSign).load(sign?.banner).into(mDataBinding.ivSign)
    }

    override fun initDataObserver() {}

    override fun lazyLoadData() {}

    companion object {
        private const val SIGN = "SIGN"

        /**
         * The sign travels in the arguments bundle, so it is read back when the fragment is
         * created again.
         */
        fun newInstance(sign: TrafficSignResult) = TrafficDetailFragment().apply { arguments = bundleOf(SIGN to sign) }
    }
}
