// Stands in for the Pangle (CSJ) ad SDK's feed ad type, which is not served: the view it renders.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTFeedAd {
    View getAdView();
}
