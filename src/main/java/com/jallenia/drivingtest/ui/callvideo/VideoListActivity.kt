/*
 * Shows the VideoBean list passed to startActivity as pages of a ViewPager2, opening at the given
 * index. The page adapter records each bound page's player in the players map under its position.
 * The page-change callback, onPause, onResume and onDestroy all reach the players only through
 * that map. current is the index they share: onBindViewHolder starts a page bound at current, and
 * the pause and resume hooks act on the player stored under it.
 */
package com.jallenia.drivingtest.ui.callvideo

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.cszsdrivingtest.note.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.drivingtest.base.BusinessBaseActivity
import com.jallenia.drivingtest.repository.bean.VideoBean
import com.obsadex.drivingtest.databinding.ActivityVideoListBinding
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/** The skill videos of subjects 1 and 4, one page each; the page on screen plays its video. */
class VideoListActivity : BusinessBaseActivity<BaseViewModel<*>, ActivityVideoListBinding>() {

    /**
     * Set in initView before the adapter is attached, because the item count and every binding
     * read it.
     */
    private var videos: List<VideoBean> = emptyList()
    /**
     * Index of the page on screen; it starts from the POSITION extra and then follows
     * onPageSelected.
     */
    private var current = 0

    /** The players of the bound pages, by position. */
    private val players = mutableMapOf<Int, StandardGSYVideoPlayer>()

    override fun getLayoutId(): Int = R.layout.activity_video_list

    override fun statusBarView(): View = mDataBinding.vStatusBar

    override fun statusBarIsDark() = false

    override fun initDataObserver() {}

    override fun initView() {
        // A missing extra gives an empty list, so the pager has no pages and players stays empty.
        videos = intent.getParcelableArrayListExtra<VideoBean>(VIDEO_LIST).orEmpty()
        current = intent.getIntExtra(POSITION, 0)
        mDataBinding.viewPager2.adapter = PageAdapter()
        // The page-change callback is registered only after this jump, so the first page is
        // started by onBindViewHolder, which sees position == current.
        mDataBinding.viewPager2.setCurrentItem(current, false)
        mDataBinding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                current = position
                // Only players still in the map are touched. For example, moving from page 2 to 3
                // starts the player at 3 and resets the one at 2 and any other bound page.
                players.forEach { (i, player) -> if (i == position) player.startPlayLogic() else player.onVideoReset() }
            }
        })
    }

    override fun onPause() {
        // If no player is stored under current yet, nothing is paused.
        players[current]?.onVideoPause()
        super.onPause()
    }

    override fun onResume() {
        players[current]?.onVideoResume(false)
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the players still registered; recycled ones were already taken out of the map
        // in onViewRecycled.
        players.values.forEach { it.release() }
    }

    private class PageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val player: StandardGSYVideoPlayer = view.findViewById(R.id.video_player)
        val title: TextView = view.findViewById(R.id.tv_title)
        val intro: TextView = view.findViewById(R.id.tv_intro)
    }

    private inner class PageAdapter : RecyclerView.Adapter<PageHolder>() {
        override fun getItemCount() = videos.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            PageHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_video_page, parent, false))

        override fun onBindViewHolder(holder: PageHolder, position: Int) {
            val video = videos[position]
            holder.title.text = video.title
            holder.intro.text = video.intro
            holder.player.backButton.setOnClickListener { finish() }
            // A reused holder may still hold its previous video, so it is reset before setUp loads
            // the new url.
            holder.player.onVideoReset()
            holder.player.setUp(video.url, true, video.title)
            // Removing by value drops any entry this player still has under an old position, so a
            // page change cannot start or reset the same player through two keys.
            players.values.remove(holder.player)
            players[position] = holder.player
            // Pages bound off screen are only set up; they start playing when onPageSelected picks
            // them.
            if (position == current) holder.player.startPlayLogic()
        }

        override fun onViewRecycled(holder: PageHolder) {
            holder.player.onVideoReset()
            // Takes the recycled player out of the map, so page changes and onDestroy no longer
            // reach it.
            players.values.remove(holder.player)
        }
    }

    companion object {
        private const val VIDEO_LIST = "VIDEO_LIST"
        private const val POSITION = "POSITION"
        /**
         * The list is copied into an ArrayList because the parcelable list extra needs one.
         */
        fun startActivity(context: Context, list: List<VideoBean>, position: Int) {
            context.startActivity(
                Intent(context, VideoListActivity::class.java)
                    .putParcelableArrayListExtra(VIDEO_LIST, ArrayList(list))
                    .putExtra(POSITION, position)
            )
        }
    }
}
