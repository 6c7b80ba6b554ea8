package com.jallenia.ad.rewardvideo

import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import java.lang.reflect.ParameterizedType

/** The class of the first type argument that [o]'s class or its nearest generic superclass fixes. */
@Suppress("UNCHECKED_CAST")
private fun <T> typeArgument(o: Any): Class<T> {
    var type = o.javaClass.genericSuperclass
    while (type !is ParameterizedType) type = (type as Class<*>).genericSuperclass
    val arg = type.actualTypeArguments[0]
    return (if (arg is ParameterizedType) arg.rawType else arg) as Class<T>
}

fun <VM : BaseViewModel<*>> getClazz(o: AdBaseActivity<VM, *>): Class<VM> = typeArgument(o)
fun <VM : BaseViewModel<*>> getClazz(o: BaseLazyFragment<VM, *>): Class<VM> = typeArgument(o)
fun <D : com.melneno.base.BaseModel?> getClazz(o: com.melneno.base.ReflectHolder<D>): Class<D> = typeArgument(o)
fun <R : com.melneno.base.ReflectHolder<*>> getClazz(o: com.melneno.base.BaseLibViewModel<R>): Class<R> = typeArgument(o)
fun <VM : com.melneno.base.BaseLibViewModel<*>> getClazz(o: com.melneno.base.BaseLibFragment<VM>): Class<VM> = typeArgument(o)
fun <D : com.talbetix.base.BaseModel?> getClazz(o: com.talbetix.base.ReflectHolder<D>): Class<D> = typeArgument(o)
fun <R : com.talbetix.base.ReflectHolder<*>> getClazz(o: com.talbetix.base.BaseLibViewModel<R>): Class<R> = typeArgument(o)
fun <VM : com.talbetix.base.BaseLibViewModel<*>> getClazz(o: com.talbetix.base.BaseLibFragment<VM>): Class<VM> = typeArgument(o)
