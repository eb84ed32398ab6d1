/*
 * Gives each call a fresh supervisor job on the IO dispatcher.
 */
package app.collectionlist.viewmodel

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object ScopeProvider : () -> CoroutineContext {
    override fun invoke(): CoroutineContext = SupervisorJob() + Dispatchers.IO
}
