package app.navigation

import app.nav.fragment.LandingNavigation
import app.nav.fragment.MenuSelector
import r3.b.a.a.k.d
import unnamed.MediatorProvider

class TabContainerNavigation(
    router: LandingNavigation
) : MenuSelector(router) {

    val sportContainer = d(SPORT_CONTAINER_NAME, MediatorProvider.sportMediator)

    val hoverSportContainer = d(HOVER_SPORT_CONTAINER_NAME, MediatorProvider.hoverSportMediator)

    /**
     * Maps a menu id to its tab screen, and returns null for unknown ids. Settings and profile
     * share one container. The hover sport container has no id here.
     */
    override fun screenFor(id: String): d? = when (id) {
        "movieshowcase" -> homeContainer
        "mainkids" -> kidsContainer
        "mymovies" -> myMoviesContainer
        "internal.settings", "internal.profile" -> settingsContainer
        "root-sport" -> sportContainer
        "internal.search" -> searchContainer
        "multisubscriptions" -> subscriptionsContainer
        "internal.purchased_multisubscription" -> purchasedSubscriptionContainer
        else -> null
    }

    /**
     * These are declared after screenFor, but screenFor reads them only when called, after
     * construction has finished, so they are already set.
     */
    private val settingsContainer = d(
        SETTINGS_CONTAINER_NAME,
        MediatorProvider.settingsMediator
    )
    private val homeContainer = d(
        HOME_CONTAINER_NAME,
        MediatorProvider.accountMediator
    )
    private val kidsContainer = d(
        KIDS_CONTAINER_NAME,
        MediatorProvider.catalogMediator
    )
    private val myMoviesContainer = d(
        MY_MOVIES_CONTAINER_NAME,
        MediatorProvider.myMoviesMediator
    )
    /**
     * The subscriptions tab uses the alternate mediator, and the purchased tab uses the plain one.
     */
    private val subscriptionsContainer = d(
        SUBSCRIPTIONS_CONTAINER_NAME,
        MediatorProvider.subscriptionsAltMediator
    )
    private val searchContainer = d(
        SEARCH_CONTAINER_NAME,
        MediatorProvider.searchMediator
    )
    private val purchasedSubscriptionContainer = d(
        PURCHASED_SUBSCRIPTION_CONTAINER_NAME,
        MediatorProvider.subscriptionsMediator
    )

    private companion object {
        const val SETTINGS_CONTAINER_NAME = "SETTINGS_CONTAINER_NAME"
        const val HOME_CONTAINER_NAME = "HOME_CONTAINER_NAME"
        const val KIDS_CONTAINER_NAME = "KIDS_CONTAINER_NAME"
        const val MY_MOVIES_CONTAINER_NAME = "MY_MOVIES_CONTAINER_NAME"
        const val SPORT_CONTAINER_NAME = "SPORT_CONTAINER_NAME"
        const val HOVER_SPORT_CONTAINER_NAME = "HOVER_SPORT_CONTAINER_NAME"
        const val SUBSCRIPTIONS_CONTAINER_NAME = "SUBSCRIPTIONS_CONTAINER_NAME"
        const val SEARCH_CONTAINER_NAME = "SEARCH_CONTAINER_NAME"
        const val PURCHASED_SUBSCRIPTION_CONTAINER_NAME = "PURCHASED_SUBSCRIPTION_CONTAINER_NAME"
    }
}
