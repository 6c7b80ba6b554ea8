package unnamed

import android.content.res.Configuration
import com.jallenia.ad.startover.AdInit
import com.jallenia.base.config.AppInfo

// Build switches of this app's look. Pay follows AdInit, so VIP checks stay in force.
object PayConfig { fun isPayEnabled() = AdInit.isOpenPay() }
object DarkModeUtils {
    fun isDark() = AppInfo.app.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}
object DeviceUtils { fun isGridMode() = true }
object UiStyle { fun isCustomStyle() = true }
object StyleConfig { fun isHighlightEnabled() = true }
object FeatureSwitch { fun isEnabled() = true }
object VipStateConfig { fun isShow() = true }
object DividerUtils { fun isDividerEnabled() = true }
/** Only the "stability" build channel fills some extra labels; this build is not it. */
object ChannelUtils { fun isBuildInStability() = false }
fun isShowTotalCount() = true
