// Stand-in for Toothpick KTP's DelegateNotifier (com.github.stephanenicolas.toothpick:ktp), which
// no registry serves. KTP's injector asks it, before each injection, whether the object has
// delegated properties waiting for a scope, and hands them that scope.
package toothpick.ktp.delegate

import java.util.WeakHashMap
import toothpick.Scope

class DelegateNotifier {

    private val delegates = WeakHashMap<Any, MutableList<(Scope) -> Unit>>()

    /** Registers [onInjected] to run when [container] is injected. */
    @Synchronized
    fun registerDelegate(container: Any, onInjected: (Scope) -> Unit) {
        delegates.getOrPut(container) { mutableListOf() }.add(onInjected)
    }

    @Synchronized
    fun hasDelegates(container: Any?): Boolean = container != null && delegates.containsKey(container)

    /** Runs, once, every delegate registered for [container], with the scope injecting it. */
    fun notifyDelegates(container: Any?, scope: Scope) {
        val pending = synchronized(this) { delegates.remove(container ?: return) } ?: return
        pending.forEach { it(scope) }
    }
}
