// Stand-in for Toothpick KTP's binding DSL (com.github.stephanenicolas.toothpick:ktp), which no
// registry serves. Only what this project calls: Module.bind<T>(), module { }, and the
// CanBeNamed / CanBeBound wrappers over toothpick-runtime's Binding steps.
package toothpick.ktp.binding

import javax.inject.Provider
import kotlin.reflect.KClass
import toothpick.config.Binding
import toothpick.config.Module

/** Starts a binding of T in this module. */
inline fun <reified T : Any> Module.bind(): CanBeNamed<T> = CanBeNamed(bind(T::class.java))

/** A new module whose bindings are made by [bindings]. Java callers pass a Function1<Module, Unit>. */
fun module(bindings: Module.() -> Unit): Module = Module().apply(bindings)

/** The target step of a binding: bind it to an instance, a class or a provider class. */
open class CanBeBound<T : Any>(val delegate: Binding<T>.CanBeBound) {

    fun toInstance(instance: T) {
        delegate.toInstance(instance)
    }

    fun singleton(): Binding<T>.CanBeReleasable = delegate.singleton()

    inline fun <reified P : T> toClass(): Binding<T>.CanBeSingleton = delegate.to(P::class.java)

    inline fun <reified P : T> to(): Binding<T>.CanBeSingleton = delegate.to(P::class.java)

    /** As in KTP, a provider of any supertype of T is taken (e.g. a Provider<Any> that builds a T). */
    @Suppress("UNCHECKED_CAST")
    fun toProvider(providerClass: KClass<out Provider<in T>>): Binding<T>.CanProvideSingletonOrSingleton =
        delegate.toProvider(providerClass.java as Class<out Provider<out T>>)
}

/** The first step of a binding, where a name may still be given. */
class CanBeNamed<T : Any>(delegate: Binding<T>.CanBeNamed) : CanBeBound<T>(delegate) {

    private val named = delegate

    fun withName(name: String): CanBeBound<T> = CanBeBound(named.withName(name))
}
