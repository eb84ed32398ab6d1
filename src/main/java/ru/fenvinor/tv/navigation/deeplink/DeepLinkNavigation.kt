package ru.fenvinor.tv.navigation.deeplink

import app.analytics.EventMarker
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
