package app.nav.fragment

class MainNavigationHolder(private val navigatorHolder: com.github.terrakok.cicerone.NavigatorHolder) : com.github.terrakok.cicerone.NavigatorHolder {

    private var navigator: com.github.terrakok.cicerone.Navigator? = null
    val currentNavigator: com.github.terrakok.cicerone.Navigator? get() = navigator

    /**
     * The local reference is kept in step with the wrapped holder, and removeNavigator() drops both.
     */
    override fun setNavigator(navigator: com.github.terrakok.cicerone.Navigator) {
        navigatorHolder.setNavigator(navigator)
        this.navigator = navigator
    }

    override fun removeNavigator() {
        navigatorHolder.removeNavigator()
        navigator = null
    }
}
