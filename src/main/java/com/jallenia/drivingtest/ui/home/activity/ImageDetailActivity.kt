/*
 * Loads the URL passed to startActivity into ivImage with Glide, tied to this activity's
 * lifecycle; the back icon closes the screen.
 */
package com.jallenia.drivingtest.ui.home.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.bumptech.glide.Glide
import com.cszsdrivingtest.note.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.drivingtest.base.BusinessBaseActivity
import com.obsadex.drivingtest.databinding.ActivityImageDetailBinding

/** Shows one image, from its url, full size. */
class ImageDetailActivity : BusinessBaseActivity<BaseViewModel<*>, ActivityImageDetailBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_image_detail

    override fun statusBarView(): View = mDataBinding.vStatusBar

    override fun initDataObserver() {}

    override fun initView() {
        mDataBinding.ivBack.setOnClickListener { finish() }
        // The extra is read when the view is set up, and Glide fills the image view
        // asynchronously.
        Glide.with(this).load(intent.getStringExtra(URL)).into(mDataBinding.ivImage)
    }

    companion object {
        private const val URL = "URL"
        /**
         * The extra key is private, so this method is the way to pass the image URL.
         */
        fun startActivity(context: Context, url: String?) {
            context.startActivity(Intent(context, ImageDetailActivity::class.java).putExtra(URL, url))
        }
    }
}
