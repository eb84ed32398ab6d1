package ru.fenvinor.tv.navigation.deeplink

import app.analytics.EventMarker
import app.activation.PurchaseScreenApi
import app.activation.PurchaseScreenProvider
import app.di.AppScopes
import app.content.card2.DeepLinkTarget
import app.settings.menu.ScreenName
import app.settings.tv.binding.PromoCodeRouterProvider
import app.feature.api.profile.ProfileScreenProvider
import ru.fenvinor.feature.main.tv.api.MainMediatorImpl
import app.feature.api.track.PlaybackElement
import app.content.card.ContentCardArgs
import app.mapper.toSubscription
import app.nav.fragment.LandingNavigation
import app.nav.fragment.StoreHolder
import app.navigation.MainNavigation
import app.navigation.action.NavigationAction
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.fenvinor.sdk.domain.entity.config.ConfigModel
import ru.fenvinor.sdk.domain.entity.landing.LandingActionType
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse
import toothpick.InjectConstructor
import app.view.extensions.toContentCardArgsFromResponse

@InjectConstructor
class DeepLinkNavigation(
    router: LandingNavigation,
    val rootNavigation: MainNavigation,
    val configModel: ConfigModel,
    val deepLinkHolder: DeepLinkHolder,
    val analytics: EventMarker,
) : StoreHolder(router) {

    /**
     * Создаёт экран по действию лендинга.
     */
    fun makeLandingActionScreen(type: LandingActionType): FragmentScreen? = when (type.ordinal) {
        // Branches rely on the declaration order of LandingActionType. Reordering that enum
        // silently changes which screen opens.
        1 -> {
            rootNavigation.containerNavigation.hoverSportContainer
        }
        8 -> {
            rootNavigation.subscriptionNavigation.subscriptionsScreen
        }
        else -> {
            null
        }
    }

    /**
     * Matches on the ordinal of the element type, so the numbers below depend on the enum's
     * declaration order.
     */
    fun makeElementScreen(elementResponse: ElementResponse): FragmentScreen? =
        when (elementResponse.type.ordinal) {
            // Открываем карточку фильма
            0, 1, 2, 12, 13, 22 -> {
                rootNavigation.catalogueNavigation.createMovieScreen(elementResponse.toContentCardArgsFromResponse())
            }
            3 -> {
                // Only an explicit true selects the live sport screen. Both null and false fall
                // back to the movie card.
                if (elementResponse.sportSection == true) {
                    rootNavigation.sportNavigation.makeLiveEventScreen(elementResponse.id)
                } else {
                    rootNavigation.catalogueNavigation.createMovieScreen(elementResponse.toContentCardArgsFromResponse())
                }
            }
            // Открываем экран коллекции
            4 ->
                rootNavigation.catalogueNavigation.createCatalogueScreen(
                    id = elementResponse.id,
                    type = elementResponse.type,
                    alias = elementResponse.alias.orEmpty(),
                    name = elementResponse.name.orEmpty(),
                    showBackButton = false
                )
            5 ->
                rootNavigation.sportNavigation.makeGameScreen(elementResponse.id)
            6 ->
                rootNavigation.sportNavigation.makeProgramScreen(elementResponse.id)
            // Открываем спортивную коллекцию
            7, 10 ->
                rootNavigation.sportNavigation.makeSportCollectionScreen(elementResponse.id)
            8 ->
                rootNavigation.sportNavigation.makeTournamentScreen(elementResponse.id)
            // Открываем детали подписки
            17 -> {
                // Building the subscription needs the config model, so the result depends on the
                // current configuration.
                val subscription = elementResponse.toSubscription(configModel)
                rootNavigation.subscriptionNavigation.makeSubscriptionDetailsScreen(subscription)
            }
            else -> {
                // Unknown types crash debug builds to expose them. Release builds return null, and
                // callers drop that through listOfNotNull.
                if (BuildInfo.isDebug()) {
                    error("Unexpected element type ${elementResponse.type}")
                }
                null
            }
        }

    /**
     * Returns the screens in stack order. The first is the base screen and any later one opens on
     * top of it.
     */
    fun makeDeepLinkScreens(deepLink: NavigationAction): List<FragmentScreen> =
        when (deepLink) {
            is NavigationAction.EmptyNavigation,
            // The promocode opens no screen of its own: see openPromocode.
            is NavigationAction.PromocodeNavigation,
            is NavigationAction.MainScreenCollectionNavigation -> emptyList()
            is NavigationAction.ElementNavigation -> {
                listOfNotNull(makeElementScreen(deepLink.element))
            }
            is NavigationAction.MovieDetailsNavigation -> {
                val movieScreen = rootNavigation.catalogueNavigation.createMovieScreen(
                    ContentCardArgs(
                        deepLink.movieId,
                        deepLink.movieType,
                        null
                    )
                )
                // The movie card always comes first, so leaving the player returns to the card.
                mutableListOf<FragmentScreen>(movieScreen).apply {
                    if (deepLink.autoPlay) {
                        // The player is added only when autoPlay is set and a playable id exists.
                        // Without an id, only the card opens.
                        deepLink.movieIdToPlay?.let { idToPlay ->
                            add(
                                rootNavigation.playerNavigation.makePlayerScreen(
                                    PlaybackElement.SubscriptionElement(
                                        idToPlay,
                                        deepLink.movieType,
                                        false,
                                        null
                                    )
                                )
                            )
                        }
                    }
                }
            }
            is NavigationAction.LandingActionNavigation -> {
                listOfNotNull(makeLandingActionScreen(deepLink.type))
            }
            else -> {
                // Unhandled action kinds crash debug builds but give an empty stack in release.
                if (BuildInfo.isDebug()) {
                    error("Unexpected deeplink")
                }
                emptyList()
            }
        }

    /**
     * The promocode link: like a main-screen tab link it switches the main screen's tab, here to the
     * profile, and asks the settings menu there for its promocode entry, which opens the promocode
     * dialog. In the running app that is the settings feature's [PurchaseScreenApi.reset] (the tab
     * set and the main screen opened anew); at [launch] the main screen is still to come, so only
     * its tab is set, as for the tab links, and the request waits for the menu.
     */
    fun openPromocode(launch: Boolean) {
        val mainMediator = AppScopes.ROOT_SCOPE.getScope().getInstance(ProfileScreenProvider::class.java)
        // The main feature first: the settings feature's scope stands under its scope.
        (mainMediator as MainMediatorImpl).requireComponent()
        val settingsMediator = AppScopes.ROOT_SCOPE.getScope().getInstance(PurchaseScreenProvider::class.java)
        if (launch) {
            settingsMediator.getApi()
            mainMediator.getApi().addProfile(DeepLinkTarget.PROFILE)
            PromoCodeRouterProvider.INSTANCE.invoke().screenRequests.offer(ScreenName.PROMOCODE_SCREEN_NAME)
        } else {
            // A settings menu of a main screen under the ones opened since still holds the settings
            // scope's request channel: the feature starts anew, so that the request waits for the
            // menu of the main screen that reset opens.
            settingsMediator.release()
            settingsMediator.getApi().reset()
        }
    }

    /**
     * Открывает обычный/глубокий экран по размеченному диплинку
     */
    fun openScreen(screen: Screen?, replace: Boolean) {
        // The branches are tried in order. With a null screen and replace false, nothing happens.
        when {
            screen != null && replace ->
                router.replaceScreen(screen)
            screen != null ->
                router.forward(screen)
            /* если экран не указан, но флаг replace != false, то это означает,
             * что надо вернуться на 1 экран назад */
            replace -> router.backTo(1)
        }
    }
}
