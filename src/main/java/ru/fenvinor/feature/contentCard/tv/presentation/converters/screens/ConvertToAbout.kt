/*
 * Builds the main tab content according to the kind of about card. A film or serial gets its about
 * state, the info panel from AboutInfoPanelUiConverter and the thumb. An event gets the info from
 * ConvertToEventInfo. A channel gets its name, promo text, video quality and audio language text.
 */
package ru.fenvinor.feature.contentCard.tv.presentation.converters.screens

import x0.a.o.j.marker.Marker

import app.about.panel.AboutCard
import app.about.panel.ChannelInfo
import app.core.resources.ResourceManager
import app.feature.text.LanguageTexts
import app.payment.success.model.tabs.ContentInfo
import ru.fenvinor.feature.contentCard.tv.presentation.converters.AboutInfoPanelUiConverter
import ru.fenvinor.feature.contentCard.tv.presentation.converters.toVideoQuality
import ru.fenvinor.feature.contentCard.tv.presentation.converters.ConvertToEventInfo

import toothpick.InjectConstructor

@InjectConstructor
class ConvertToAbout(
    private val aboutInfoPanelUiConverter: AboutInfoPanelUiConverter,
    private val convertToEventInfo: ConvertToEventInfo,
    private val resources: Marker
) {

    /**
     * The main tab of the card: the about state with the film's info panel and thumb, the event's
     * info, or the channel's info.
     */
    operator fun invoke(aboutCard: AboutCard<*, *>): ContentInfo = when (aboutCard) {
        is AboutCard.GenericAboutCard<*, *> -> ContentInfo.Cinema(
            aboutCard.aboutState,
            aboutInfoPanelUiConverter.convert(aboutCard.contentCard),
            aboutCard.contentCard.entity.thumb
        )
        is AboutCard.Event -> ContentInfo.Event(
            aboutCard.aboutState,
            convertToEventInfo.toEventInfo(aboutCard.contentCard)
        )
        is AboutCard.Channel -> with(aboutCard.contentCard.entity) {
            // A blank promo text becomes null rather than an empty string. The language text uses
            // the injected Marker cast to ResourceManager.
            ContentInfo.Channel(
                aboutCard.aboutState,
                ChannelInfo(
                    name,
                    promoText?.takeIf { it.isNotBlank() },
                    videoQuality.toVideoQuality(),
                    LanguageTexts.languagesToText(audioLanguages, resources as ResourceManager)
                )
            )
        }
    }
}
