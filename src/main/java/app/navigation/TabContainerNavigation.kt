/*
 * Maps menu ids to tab container screens for the menu selector base class. Each container is a
 * FragmentScreen made once per navigation object, and its creator comes from the mediator
 * provider. screenCreate returns the matching instance, or null when no container matches.
 */
package app.navigation

import app.nav.fragment.LandingNavigation
import app.nav.fragment.MenuSelector
import com.github.terrakok.cicerone.androidx.FragmentScreen
import unnamed.MediatorProvider

class TabContainerNavigation(
    router: LandingNavigation
) : MenuSelector(router) {

    /**
     * Public, unlike the containers below; 'root-sport' in screenCreate returns this same
     * instance.
     */
    val sportContainer = FragmentScreen(SPORT_CONTAINER_NAME, fragmentCreator = MediatorProvider.sportMediator)

    val hoverSportContainer = FragmentScreen(HOVER_SPORT_CONTAINER_NAME, fragmentCreator = MediatorProvider.primary)

    /**
     * Ids are matched exactly. 'internal.settings' and 'internal.profile' both give the settings
     * container, and any other id, including one that differs only in case, gives null; e.g.
     * 'root-sport' returns sportContainer itself on every call.
     */
    override fun screenCreate(id: String): FragmentScreen? = when (id) {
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

    private val settingsContainer = FragmentScreen(
        SETTINGS_CONTAINER_NAME,
        fragmentCreator = MediatorProvider.settingsMediator
    )
    private val homeContainer = FragmentScreen(
        HOME_CONTAINER_NAME,
        fragmentCreator = MediatorProvider.accountMediator
    )
    private val kidsContainer = FragmentScreen(
        KIDS_CONTAINER_NAME,
        fragmentCreator = MediatorProvider.contentMediator
    )
    private val myMoviesContainer = FragmentScreen(
        MY_MOVIES_CONTAINER_NAME,
        fragmentCreator = MediatorProvider.myMoviesMediator
    )
    /**
     * Reached by the id 'multisubscriptions'.
     */
    private val subscriptionsContainer = FragmentScreen(
        SUBSCRIPTIONS_CONTAINER_NAME,
        fragmentCreator = MediatorProvider.draneTroMediator
    )
    private val searchContainer = FragmentScreen(
        SEARCH_CONTAINER_NAME,
        fragmentCreator = MediatorProvider.searchMediator
    )
    /**
     * Reached by 'internal.purchased_multisubscription', which is distinct from
     * 'multisubscriptions' above.
     */
    private val purchasedSubscriptionContainer = FragmentScreen(
        PURCHASED_SUBSCRIPTION_CONTAINER_NAME,
        fragmentCreator = MediatorProvider.subscriptionsMediator
    )

    /**
     * Each container has its own name, which serves as its screen key.
     */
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
