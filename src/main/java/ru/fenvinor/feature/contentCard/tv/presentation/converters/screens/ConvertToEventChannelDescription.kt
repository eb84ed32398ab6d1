/*
 * Builds the about tab of an event or a channel. Both invoke overloads call build with the tab
 * title resource, the card entity, a subtitle and the about state's button. For an event the
 * subtitle comes from ConvertToEventInfo; for a channel it is the promo text, or null when that is
 * blank.
 */
package ru.fenvinor.feature.contentCard.tv.presentation.converters.screens

import x0.a.o.j.marker.Marker

import app.about.panel.AboutCard
import app.about.panel.AboutState
import app.content.card2.ContentCard
import app.payment.success.model.tabs.DescriptionEventChannelScreenItem
import ru.fenvinor.core.providers.resources.ResourceDataManager
import ru.fenvinor.feature.contentCard.tv.presentation.converters.ConvertToEventInfo
import tv.fenvinor.androidtv.R

import toothpick.InjectConstructor

@InjectConstructor
class ConvertToEventChannelDescription(
    private val resources: Marker,
    private val convertToEventInfo: ConvertToEventInfo
) {

    /**
     * The about tab of an event: its description, cover and start text, with the main button.
     */
    operator fun invoke(aboutCard: AboutCard.Event): DescriptionEventChannelScreenItem =
        build(
            R.string.content_card_menu_about_event,
            aboutCard.contentCard.entity,
            convertToEventInfo.toEventInfo(aboutCard.contentCard).subTitle,
            aboutCard.aboutState.button
        )

    /**
     * The about tab of a channel: its description, cover and short promo text, with the main
     * button.
     */
    operator fun invoke(aboutCard: AboutCard.Channel): DescriptionEventChannelScreenItem =
        build(
            R.string.content_card_menu_about_channel,
            aboutCard.contentCard.entity,
            aboutCard.contentCard.entity.promoText?.takeIf { it.isNotBlank() },
            aboutCard.aboutState.button
        )

    /**
     * The title resource is resolved on each call through the Marker cast to ResourceDataManager.
     * A missing button gives an empty button text and a null click action, so the item is still
     * built.
     */
    private fun build(
        screenTitleRes: Int,
        entity: ContentCard,
        subtitle: String?,
        button: AboutState.Button2?
    ) = DescriptionEventChannelScreenItem(
        (resources as ResourceDataManager).getString(screenTitleRes),
        entity.description,
        entity.coverUrl,
        entity.name,
        subtitle,
        button?.text.orEmpty(),
        button?.clickAction
    )
}
