/*
 * Routes item clicks for a rail of movies. Sport items open a navigator screen chosen by the
 * item's kind, and every other item falls back to the parent HoverMoviesViewModel. The constructor
 * passes all its arguments unchanged to that parent and keeps its own reference to the
 * dependencies so that it can reach the navigator.
 */
package app.hover.rail.presentation.viewmodel

import android.content.Context
import app.activation.phone.PhoneValidFlag
import app.content.item.ContentItem
import app.content.promo.settings.FloatSettingLiveData
import app.content.promo.settings.PromoInfoCache
import app.hover.rail.di.HoverRailApi
import app.hover.rail.di.HoverRailImpl
import x0.a.a.e.g.c.a.prefetch.DetailsCache
import hover.movies.viewmodel.coroutines.HoverMoviesViewModel
import ru.fenvinor.sdk.domain.analytics.rail.HoverRailAnalyticsInteractor
import ru.fenvinor.sdk.domain.usecase.hover.HoverMoviesInteractor

class HoverRailMoviesViewModel(
    context: Context,
    collectionId: String,
    dependencies: HoverRailApi,
    requestFocusLiveData: PhoneValidFlag,
    menuTranslationCallback: FloatSettingLiveData,
    interactor: HoverMoviesInteractor,
    itemsConverter: DetailsCache,
    mainMenuStateCallback: PromoInfoCache,
    analyticsInteractor: HoverRailAnalyticsInteractor
) : HoverMoviesViewModel(
    context,
    collectionId,
    dependencies,
    requestFocusLiveData,
    menuTranslationCallback,
    interactor,
    itemsConverter,
    mainMenuStateCallback,
    analyticsInteractor
) {

    /**
     * Each sport branch below casts this to HoverRailImpl, so any other HoverRailApi
     * implementation throws ClassCastException once a sport item is opened.
     */
    private val hoverRailApiPrivate: HoverRailApi = dependencies

    override fun openItem(item: ContentItem) {
        val commonData = item.commonData
        when {
            // The inner when is a statement, so a sport item of a kind not listed here does
            // nothing and never reaches super.openItem. CoverItemB and IdentifiedItemFirst share
            // the cover screen, and every branch passes commonData.id.
            commonData.isSport -> when (item) {
                is ContentItem.LiveStickerItem -> (hoverRailApiPrivate as HoverRailImpl).navigator.contentNavigator.openLiveSticker(commonData.id)
                is ContentItem.AccessItem -> (hoverRailApiPrivate as HoverRailImpl).navigator.contentNavigator.openAccess(commonData.id)
                is ContentItem.LiveItem -> (hoverRailApiPrivate as HoverRailImpl).navigator.contentNavigator.openLive(commonData.id)
                is ContentItem.CoverItemB, is ContentItem.IdentifiedItem.IdentifiedItemFirst -> (hoverRailApiPrivate as HoverRailImpl).navigator.contentNavigator.openCover(commonData.id)
            }
            else -> super.openItem(item)
        }
    }
}
