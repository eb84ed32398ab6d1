/*
 * Holds a lazily built feature component and tears down its feature tree when released. init
 * builds the component and then runs onInit. release walks the tree from createRoot depth-first:
 * it releases mediators through getMediator and closes scopes, always handling children before
 * their parent, and then releases the component itself.
 */
package feature.component

import app.component.holder.ApiHolder
import app.component.holder.ApiProvider
import app.component.holder.LazyComponentHolder
import feature.structure.FeatureMediatorStructure
import feature.structure.ScopeStructure
import feature.structure.StructureNode
import java.util.concurrent.atomic.AtomicBoolean

abstract class FeatureComponentBuilder<TApi, TDependencies, TComponent : ApiHolder<*>> : LazyComponentHolder<TDependencies, TComponent>() {
    private val initialized = AtomicBoolean(false)

    final override fun release() {
        // The flag makes a release that starts while another one is running do nothing, and it is
        // cleared afterwards so later releases run again.
        if (initialized.compareAndSet(false, true)) {
            visit(createRoot())
            super.release()
            initialized.set(false)
        }
    }

    /**
     * Builds the component (for the root holder this opens its scopes) and then runs [onInit].
     */
    fun init() {
        requireComponent()
        onInit()
    }

    open fun onInit() = Unit

    abstract fun createRoot(): StructureNode

    private fun visit(structure: StructureNode) {
        structure.children.forEach { visit(it) }
        when (structure) {
            is FeatureMediatorStructure -> getMediator(structure.mediatorClass).release()
            is ScopeStructure -> structure.scope.close()
        }
    }

    abstract fun getMediator(mediatorClass: Class<out ApiProvider<*>>): ApiProvider<*>
}
