package app.input.back

/**
 * [BackHandler] managing chain of handlers. Following back navigation rules of [BackHandler.canGoBack].
 */
class CompositeBackHandler : NavigationListener, BackHandler {

    val listeners: MutableSet<BackHandler> = mutableSetOf()

    override fun showScreen(listener: BackHandler) {
        listeners += listener
    }

    /**
     * Newest registered handlers are asked first; any returns true stops the search. The copy lets
     * handlers change the set during the loop.
     */
    override fun canGoBack() = listeners.toList().reversed().any { it.canGoBack() }

    override fun hideScreen(listener: BackHandler) {
        listeners -= listener
    }
}
