package app.component.holder

/**
 * Лениво создаёт компонент из зависимостей. [release] освобождает компонент,
 * а следующее обращение к [component] создаёт новый.
 */
abstract class LazyComponentHolder<TDependencies, TComponent : ApiHolder<*>> {

    /**
     * The factory runs only on a cache miss, so createDependencies is called again after every
     * release.
     */
    private var componentCache = ComponentCache<TComponent> { buildComponent(createDependencies()) }
    val component by componentCache

    abstract fun buildComponent(dependencies: TDependencies): TComponent

    abstract fun createDependencies(): TDependencies

    /**
     * Builds the component on first use, like reading [component].
     */
    fun requireComponent(): TComponent = component

    /**
     * A subclass that also implements a feature's ApiProvider gets its release() from here; its
     * getApi() is its own.
     */
    open fun release() {
        componentCache.run {
            // Releases the held component before dropping it; when nothing was built yet this is a
            // no-op.
            component?.release()
            component = null
        }
    }
}
