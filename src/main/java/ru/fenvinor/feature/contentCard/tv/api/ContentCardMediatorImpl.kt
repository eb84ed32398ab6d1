/*
 * Exposes the content card's player screen as a PlayerScreenProvider, with a SportFeature
 * component built lazily by LazyComponentHolder. createDependencies supplies a
 * ContentCardNavigator. getApi returns a factory that reaches the component, through
 * requireComponent, only inside createPlayerFragment, where it hands the arguments to the
 * component's API.
 */
package ru.fenvinor.feature.contentCard.tv.api

import androidx.fragment.app.Fragment

import app.contentcard.navigation.ContentCardNavigationApi
import app.contentcard.navigation.ContentCardNavigator
import app.contentcard.navigation.SportFeature
import app.component.holder.LazyComponentHolder
import app.feature.api.player.PlayerScreenFactory
import app.feature.api.player.PlayerScreenProvider
import app.content.card.ContentCardArgs

import toothpick.InjectConstructor

@InjectConstructor
class ContentCardMediatorImpl : LazyComponentHolder<ContentCardNavigationApi, SportFeature>(), PlayerScreenProvider {

    override fun buildComponent(dependencies: ContentCardNavigationApi): SportFeature =
        SportFeature(dependencies)

    override fun getApi(): PlayerScreenFactory = contentCardFragmentFactory

    /**
     * A new navigator is created on each call.
     */
    override fun createDependencies(): ContentCardNavigationApi = ContentCardNavigator()

    val contentCardFragmentFactory: PlayerScreenFactory =
        object : PlayerScreenFactory {

            override fun createPlayerFragment(
                args: ContentCardArgs,
            ): Fragment = requireComponent().getApi().createPlayerFragment(args)
        }
}
