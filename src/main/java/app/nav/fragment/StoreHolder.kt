/*
 * Holds the router and steps back through it by deep screens.
 */
package app.nav.fragment

open class StoreHolder(@JvmField val router: LandingNavigation) {
    fun back(deep: Int = 1) {
        router.backTo(deep)
    }
}
