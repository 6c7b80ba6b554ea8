package com.talbetix.base

import com.jallenia.ad.rewardvideo.getClazz

/**
 * Type argument may be nullable; lazy creation still needs a no-argument constructor.
 */
open class ReflectHolder<D: BaseModel?> {

    // Instantiates the generic type argument via reflection on first access
    private val instanceLazy: Lazy<D> = lazy {
        getClazz(this).getDeclaredConstructor().newInstance()
    }
}
