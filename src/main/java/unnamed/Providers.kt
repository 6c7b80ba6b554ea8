package unnamed

/** BRVAH's item provider, under the name the subject pages' providers import. */
typealias BaseItemProvider<T> = com.chad.library.adapter.base.provider.BaseItemProvider<T>

/** An item provider that gives its row type and layout as [viewType] and [layoutId] functions. */
abstract class BaseProvider<T> : BaseItemProvider<T>() {
    abstract fun viewType(): Int
    abstract fun layoutId(): Int
    override val itemViewType get() = viewType()
    override val layoutId get() = layoutId()
}
