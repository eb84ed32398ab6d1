package app.nav.fragment

class MainNavigationHolder(private val navigatorHolder: r3.b.a.a.g) : r3.b.a.a.g {

    private var navigator: BaseFragmentNavigator? = null

    /**
     * The local reference is kept in step with the wrapped holder, and b() drops both.
     */
    override fun a(navigator: BaseFragmentNavigator) {
        navigatorHolder.a(navigator)
        this.navigator = navigator
    }

    override fun b() {
        navigatorHolder.b()
        navigator = null
    }
}
