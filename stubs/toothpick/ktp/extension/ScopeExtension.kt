// Stand-in for Toothpick KTP's extension functions (com.github.stephanenicolas.toothpick:ktp),
// which no registry serves: reified Scope.getInstance / Scope.getLazy and Module.bind, as this
// project calls them.
package toothpick.ktp.extension

import toothpick.Lazy
import toothpick.Scope
import toothpick.config.Module
import toothpick.ktp.binding.CanBeNamed

inline fun <reified T : Any> Scope.getInstance(name: String? = null): T =
    if (name == null) getInstance(T::class.java) else getInstance(T::class.java, name)

inline fun <reified T : Any> Scope.getLazy(name: String? = null): Lazy<T> =
    if (name == null) getLazy(T::class.java) else getLazy(T::class.java, name)

inline fun <reified T : Any> Module.bind(): CanBeNamed<T> = CanBeNamed(bind(T::class.java))
