// Stands in for GSYVideoPlayer's StandardGSYVideoPlayer (not served; a renderer): decodes nothing. It keeps the
// play state, shows the cover until a video starts, and while playing reports the position on the main looper
// once a second to its progress listener. Its buttons carry words (返回, 全屏, 播放/暂停).
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;

public class StandardGSYVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0, CURRENT_STATE_PLAYING = 2, CURRENT_STATE_PAUSE = 5;
    public static final String FULLSCREEN_TAG = "gsy_full_screen";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private final FrameLayout thumbLayout;
    private final TextView backButton, fullscreenButton, startButton;
    private int state = CURRENT_STATE_NORMAL;
    private long position;
    private boolean fullscreen;
    private String url, title;
    private GSYSampleCallBack callBack;
    private GSYVideoProgressListener progressListener;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        thumbLayout = new FrameLayout(context);
        addView(thumbLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        backButton = button("返回", Gravity.TOP | Gravity.START);
        fullscreenButton = button("全屏", Gravity.BOTTOM | Gravity.END);
        startButton = button("播放", Gravity.CENTER);
        startButton.setOnClickListener(v -> {
            if (state == CURRENT_STATE_PLAYING) onVideoPause();
            else if (state == CURRENT_STATE_PAUSE) onVideoResume(false);
            else startPlayLogic();
        });
    }

    private TextView button(String word, int gravity) {
        TextView b = new TextView(getContext());
        b.setText(word);
        b.setTextColor(Color.WHITE);
        b.setPadding(24, 16, 24, 16);
        addView(b, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return b;
    }

    public View getBackButton() { return backButton; }
    public View getFullscreenButton() { return fullscreenButton; }
    public View getStartButton() { return startButton; }
    public int getCurrentState() { return state; }
    public boolean isIfCurrentIsFullscreen() { return fullscreen; }

    public void setThumbImageView(View view) {
        thumbLayout.removeAllViews();
        thumbLayout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setVideoAllCallBack(GSYSampleCallBack c) { callBack = c; }
    public void setGSYVideoProgressListener(GSYVideoProgressListener l) { progressListener = l; }

    /**
     * cacheWithPlay is ignored here, whereas the library plays the video through its cache when it
     * is set.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.title = title;
        return true;
    }

    /** Starts the video from its beginning. */
    public void startPlayLogic() {
        position = 0;
        setState(CURRENT_STATE_PLAYING);
        if (callBack != null) callBack.onPrepared(url, title, this);
    }

    public void onVideoPause() {
        if (state == CURRENT_STATE_PLAYING) setState(CURRENT_STATE_PAUSE);
    }

    public void onVideoResume(boolean seek) {
        if (state == CURRENT_STATE_PAUSE) setState(CURRENT_STATE_PLAYING);
    }

    public void onVideoReset() {
        position = 0;
        setState(CURRENT_STATE_NORMAL);
    }

    public void release() {
        onVideoReset();
        exitWindowFullscreen();
    }

    /**
     * Unlike the library, which builds a new player in the window's content view and returns that
     * one, this only marks this player full screen and returns it; the context and both bar flags
     * are ignored.
     */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        fullscreen = true;
        setTag(FULLSCREEN_TAG);
        return this;
    }

    /** Called by GSYVideoManager.backFromWindowFull. */
    public void exitWindowFullscreen() {
        fullscreen = false;
        setTag(null);
    }

    private void setState(int s) {
        state = s;
        handler.removeCallbacks(tick);
        if (s == CURRENT_STATE_PLAYING) handler.postDelayed(tick, 1000);
        thumbLayout.setVisibility(s == CURRENT_STATE_NORMAL ? VISIBLE : GONE);
        startButton.setText(s == CURRENT_STATE_PLAYING ? "暂停" : "播放");
    }

    private void tick() {
        position += 1000;
        handler.postDelayed(tick, 1000);
        // Only the position is real: progress, buffered progress and duration are always 0, where
        // the library reports the play percentage, the buffered percentage and the duration.
        if (progressListener != null) progressListener.onProgress(0, 0, position, 0);
    }
}
