/*
 * Builds and opens the catalogue and movie screens on the shared landing router. Each screen's
 * fragment is made lazily: its creator lambda looks up a screen provider in the root scope only
 * when the fragment is created, and passes along the arguments captured when the screen was built.
 */
package app.navigation

import app.nav.fragment.LandingNavigation
import app.nav.fragment.StoreHolder
import app.content.card.ContentCardArgs
import app.feature.api.search.SearchScreenProvider
import app.feature.api.player.PlayerScreenProvider
import app.di.AppScopes
import com.github.terrakok.cicerone.androidx.FragmentScreen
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
     * Returns the screen without navigating, so it can also be placed in a chain of screens.
     */
    fun createMovieScreen(args: ContentCardArgs): FragmentScreen {
        return FragmentScreen(MOVIE_SCREEN_NAME, fragmentCreator = {
            AppScopes.ROOT_SCOPE.getScope().getInstance(PlayerScreenProvider::class.java)
                .api
                .createPlayerFragment(args)
        })
    }

    /**
     * The search fragment gets false as its last flag; the other values pass through unchanged.
     */
    fun createCatalogueScreen(id: String, type: ElementType, alias: String, name: String, showBackButton: Boolean): FragmentScreen {
        return FragmentScreen(SCREEN_COLLECTION_NAME, fragmentCreator = {
            AppScopes.ROOT_SCOPE.getScope().getInstance(SearchScreenProvider::class.java)
                .api
                .createSearchFragment(id, type, alias, name, showBackButton, false)
        })
    }
}
