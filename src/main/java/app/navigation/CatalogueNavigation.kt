package app.navigation

import app.nav.fragment.LandingNavigation
import app.nav.fragment.StoreHolder
import app.content.card.ContentCardArgs
import media.app.feature.api.mediator.catalogue.CatalogueMediator
import media.app.feature.api.mediator.contentcard.ContentCardMediator
import media.app.tv.di.DiScopes
import r3.b.a.a.k.d
import ru.fenvinor.feature.catalogue.tv.api.CatalogueMediatorImpl
import ru.fenvinor.feature.contentCard.tv.api.ContentCardMediatorImpl
import ru.fenvinor.sdk.domain.entity.ElementType

class CatalogueNavigation(
    router: LandingNavigation
) : StoreHolder(router) {

    companion object {
        private const val SCREEN_COLLECTION_NAME = "SCREEN_COLLECTION_NAME"
        private const val MOVIE_SCREEN_NAME = "MOVIE_SCREEN_NAME"
    }

    fun showCatalogue(id: String, type: ElementType, alias: String, name: String, showBackButton: Boolean) {
        router.navigateTo(createCatalogueScreen(id, type, alias, name, showBackButton))
    }

    fun showMovie(args: ContentCardArgs) {
        router.navigateTo(createMovieScreen(args))
    }

    /**
     * The factory lambda resolves the mediator only when the screen is built, not when the screen
     * is created.
     */
    fun createMovieScreen(args: ContentCardArgs): d {
        // The cast assumes the root scope binds ContentCardMediator to ContentCardMediatorImpl;
        // another binding throws ClassCastException.
        return d(MOVIE_SCREEN_NAME, {
            (DiScopes.ROOT_SCOPE.getScope().getInstance(ContentCardMediator::class.java) as ContentCardMediatorImpl)
                .contentCardFragmentFactory
                .create(args)
        })
    }

    /**
     * The trailing false is passed for every catalogue screen opened through this class.
     */
    fun createCatalogueScreen(id: String, type: ElementType, alias: String, name: String, showBackButton: Boolean): d {
        return d(SCREEN_COLLECTION_NAME, {
            (DiScopes.ROOT_SCOPE.getScope().getInstance(CatalogueMediator::class.java) as CatalogueMediatorImpl)
                .catalogueFragmentFactory
                .create(id, type, alias, name, showBackButton, false)
        })
    }
}
