package app.component.holder

import app.di.scope.ScopeNode

/**
 * Закрывает скоуп, возвращаемый [createComponent], при [release].
 */
abstract class BaseComponentHolder : ApiHolder<Any?> {

    /**
     * Called once per release only; whatever it returns is closed immediately, so it must hand
     * back the scope to be closed.
     */
    abstract fun createComponent(): ScopeNode

    final override fun release() {
        createComponent().close()
    }
}
