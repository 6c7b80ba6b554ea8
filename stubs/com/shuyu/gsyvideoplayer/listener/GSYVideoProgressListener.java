// Stands in for GSYVideoPlayer's progress listener (not served): told the play position once a second.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    void onProgress(long progress, long secProgress, long currentPosition, long duration);
}
