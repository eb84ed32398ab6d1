/*
 * Models a closed set of navigation requests: each variant carries a nullable url plus whatever
 * its target needs, such as a landing action type, an element, movie ids, a collection target or a
 * promo code. Being sealed, a when over NavigationAction can be exhaustive without an else branch.
 */
package app.navigation.action

import app.content.card2.DeepLinkTarget
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.entity.landing.LandingActionType
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse

sealed class NavigationAction {

    /**
     * Nullable in every variant, so readers of the base type must handle null.
     */
    abstract val url: String?

    data class LandingActionNavigation(
        override val url: String?,
        val type: LandingActionType
    ) : NavigationAction()

    data class ElementNavigation(
        override val url: String?,
        val element: ElementResponse,
        val autoPlay: Boolean = true,
    ) : NavigationAction()

    /**
     * Unlike ElementNavigation, autoPlay has no default here and must be passed explicitly.
     */
    data class MovieDetailsNavigation(
        override val url: String?,
        val movieId: String,
        val movieType: ElementType,
        val movieIdToPlay: String?,
        val autoPlay: Boolean
    ) : NavigationAction()

    data class MainScreenCollectionNavigation(
        override val url: String?,
        val screenCollection: DeepLinkTarget,
    ) : NavigationAction()

    data class PromocodeNavigation(
        override val url: String?,
        val promoCode: String?,
        val isLanding: Boolean = false
    ): NavigationAction()

    /**
     * Defaults url to null, so EmptyNavigation() is an action with no url.
     */
    data class EmptyNavigation(
        override val url: String? = null
    ) : NavigationAction()
}
