package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import adnetwork.AdNetwork
import com.jallenia.base.config.ProjectConfig

/** A screen that shows reward videos and interstitials. */
interface AdHost {
    fun adStartRewardVideo(showAd: Boolean, onShow: () -> Unit, onReward: () -> Unit, inValid: () -> Unit, always: () -> Unit, force: Boolean)
    fun adStartInterstitial(onShow: () -> Unit, onClose: () -> Unit, onLoaded: () -> Unit)
}

/** Shows a screen's ads through the ad network on the activity it is bound to. */
open class AdHostDelegate : AdHost {
    private var activity: FragmentActivity? = null

    fun bindActivity(activity: FragmentActivity) {
        this.activity = activity
    }

    override fun adStartRewardVideo(showAd: Boolean, onShow: () -> Unit, onReward: () -> Unit, inValid: () -> Unit, always: () -> Unit, force: Boolean) {
        AdNetwork.showRewardVideo(activity ?: return inValid(), onShow, onReward, always)
    }

    override fun adStartInterstitial(onShow: () -> Unit, onClose: () -> Unit, onLoaded: () -> Unit) {
        AdNetwork.showInterstitial(activity ?: return, onShow, onClose)
    }
}

/** AdHost under the names the talbetix module uses. */
interface AdDelegate {
    fun showAd(isPreload: Boolean, onShow: () -> Unit, onReward: () -> Unit, inValid: () -> Unit, always: () -> Unit, isCloseable: Boolean)
    fun adStartInterstitial(onShow: () -> Unit, onClose: () -> Unit, onLoaded: () -> Unit)
}

class AdHelper : AdHostDelegate(), AdDelegate {
    fun attach(activity: FragmentActivity) = bindActivity(activity)

    override fun showAd(isPreload: Boolean, onShow: () -> Unit, onReward: () -> Unit, inValid: () -> Unit, always: () -> Unit, isCloseable: Boolean) =
        adStartRewardVideo(isPreload, onShow, onReward, inValid, always, isCloseable)
}

/** Set when a screen closes and asks for an interstitial on the next screen resumed. */
object InterstitialFlag {
    private var pending = false
    fun setPending(pending: Boolean) {
        this.pending = pending
    }
    fun isPending() = pending
}

object AdPolicy {
    fun shouldFinishOnRefuse() = ProjectConfig.config.finishOnRefuse
}

object AdViewHelper {
    fun removeFromParent(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }
}
