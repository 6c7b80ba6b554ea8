// Stands in for GSYVideoPlayer's GSYSampleCallBack (not served): the player calls onPrepared when a video starts.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {
    public void onPrepared(String url, Object... objects) {
    }
}
