package app.component.holder

/**
 * Лениво создаёт компонент из зависимостей. [release] освобождает компонент,
 * а следующее обращение к [component] создаёт новый.
 */
abstract class LazyComponentHolder<TApi, TComponent : ApiHolder<TApi>, TDependencies> :
    ApiProvider<TApi> {

    /**
     * The factory runs only on a cache miss, so createDependencies is called again after every
     * release.
     */
    private var componentCache = ComponentCache<TComponent, TApi> { buildComponent(createDependencies()) }
    val component by componentCache

    abstract fun buildComponent(dependencies: TDependencies): TComponent

    abstract fun createDependencies(): TDependencies

    override fun release() {
        componentCache.run {
            // Releases the held component before dropping it; when nothing was built yet this is a
            // no-op.
            component?.release()
            component = null
        }
    }
}
