/*
 * Opens the content card scopes as soon as it is constructed and offers a
 * ContentCardFragmentFactory as its API. The init block first opens CONTENT_CARD_SCOPE with the
 * given navigation dependencies bound as an instance. It then opens CONTENT_CARD_INTERNAL_SCOPE
 * with ContentCardModule, and createComponent reports CONTENT_CARD_SCOPE.
 */
package app.contentcard.navigation

import app.component.holder.BaseComponentHolder
import app.contentcard.scope.ContentCardModule
import app.di.AppScopes
import app.di.scope.ScopeNode
import toothpick.config.Module
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

class SportFeature(
    dependencies: ContentCardNavigationApi
) : BaseComponentHolder() {

    override fun createComponent(): ScopeNode =
        AppScopes.CONTENT_CARD_SCOPE

    init {
        AppScopes.CONTENT_CARD_SCOPE.openWithModules {
            arrayOf(
                module {
                    bind<ContentCardNavigationApi>()
                        .toInstance(dependencies)
                }
            )
        }
        AppScopes.CONTENT_CARD_INTERNAL_SCOPE
            .openWithModules { arrayOf<Module>(ContentCardModule()) }
    }

    /**
     * Each getApi call builds a fresh factory; none is cached.
     */
    override fun getApi(): ContentCardFragmentFactory = ContentCardFragmentFactory()

}
