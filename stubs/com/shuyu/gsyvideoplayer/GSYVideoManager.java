// Stands in for GSYVideoPlayer's GSYVideoManager (not served): leaves the window full screen of a player.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    /** Returns the activity's full-screen player to its place; false when none is full screen. */
    public static boolean backFromWindowFull(Context context) {
        // GSYVideoPlayer unwraps context wrappers; this stub does not.
        if (!(context instanceof Activity)) return false;
        View v = ((Activity) context).getWindow().getDecorView().findViewWithTag(StandardGSYVideoPlayer.FULLSCREEN_TAG);
        if (!(v instanceof StandardGSYVideoPlayer)) return false;
        ((StandardGSYVideoPlayer) v).exitWindowFullscreen();
        return true;
    }
}
