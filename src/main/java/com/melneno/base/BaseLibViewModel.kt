package com.melneno.base

import androidx.lifecycle.ViewModel
import com.jallenia.ad.rewardvideo.getClazz

/**
 * Type argument must be a ReflectHolder subclass with a public no-argument constructor.
 */
open class BaseLibViewModel<R: ReflectHolder<*>>: ViewModel(){

    // Instantiates the generic type argument via reflection on first access
    private val instanceLazy: Lazy<R> = lazy {
        getClazz(this).getDeclaredConstructor().newInstance()
    }
}
