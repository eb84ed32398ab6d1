// Stand-in for part of Toothpick KTP (com.github.stephanenicolas.toothpick:ktp), which no registry
// serves: the hook that lets toothpick/ktp/KTP.kt put its own Injector in place of Toothpick's.
// It lives in package toothpick because Toothpick.injector is package-private.
package toothpick

/** Makes [injector] the one that Toothpick.inject and Scope.inject use from now on. */
fun setToothpickInjector(injector: Injector) {
    Toothpick.injector = injector
}
