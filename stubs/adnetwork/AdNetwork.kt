// Stand-in for the ad networks' SDKs (Pangle, GDT, Kuaishou, Baidu) behind com.jallenia.ad, which
// are not served: a reward video reports that it was shown and watched to the end; an
// interstitial or feed ad shows nothing.
package adnetwork

import android.app.Activity
import android.view.ViewGroup

object AdNetwork {
    fun showRewardVideo(activity: Activity, onShow: () -> Unit, onReward: () -> Unit, onClose: () -> Unit) {
        onShow()
        onReward()
        onClose()
    }

    fun showInterstitial(activity: Activity, onShow: () -> Unit, onClose: () -> Unit) {}

    fun showFeed(container: ViewGroup) {}
}
