/*
 * Each invocation returns a new context: a fresh Job on the main dispatcher.
 */
package app.hover.api

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

internal object CoroutineScopeFactory : () -> CoroutineContext {
    override fun invoke(): CoroutineContext {
        return Job() + Dispatchers.Main
    }
}
