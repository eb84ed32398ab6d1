/*
 * Exposes Toothpick's static scope calls through one singleton. When the object is first accessed,
 * it also installs an injector that lets an object's delegated properties see the target scope
 * before the inherited field injection runs. Delegates therefore only get this handling after KTP
 * has been touched.
 */
package toothpick.ktp

import toothpick.InjectorImpl
import toothpick.Scope
import toothpick.Toothpick
import toothpick.configuration.Configuration
import toothpick.ktp.delegate.DelegateNotifier
import toothpick.setToothpickInjector

object KTP {
  /**
   * One notifier instance is shared by every inject call of the custom injector.
   */
  val delegateNotifier = DelegateNotifier()

  init {
    // Replace the default injector so that delegated properties are notified before injection
    setToothpickInjector(object : InjectorImpl() {
      override fun <T> inject(obj: T, scope: Scope) {
        // Objects without registered delegates go straight to the inherited injection.
        if (delegateNotifier.hasDelegates(obj)) {
          delegateNotifier.notifyDelegates(obj, scope)
        }
        super.inject(obj, scope)
      }
    })
  }


  fun closeScope(name: Any) {
    Toothpick.closeScope(name)
  }

  fun isScopeOpen(name: Any): Boolean {
    return Toothpick.isScopeOpen(name)
  }

  fun openRootScope(): Scope {
    return Toothpick.openRootScope()
  }

  fun openScope(name: Any): Scope {
    return Toothpick.openScope(name)
  }

  fun openScopes(vararg names: Any): Scope {
    return Toothpick.openScopes(*names)
  }

  fun setConfiguration(configuration: Configuration) {
    Toothpick.setConfiguration(configuration)
  }

  fun openScope(name: Any, scopeConfig: Scope.ScopeConfig): Scope {
    return Toothpick.openScope(name, scopeConfig)
  }
}
