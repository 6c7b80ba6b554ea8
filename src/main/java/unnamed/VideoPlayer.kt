package unnamed

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

// The video player's option builder and callback, under the names the callers use.
typealias VideoOptionBuilder = GSYVideoOptionBuilder
typealias SampleCallback = GSYSampleCallBack
