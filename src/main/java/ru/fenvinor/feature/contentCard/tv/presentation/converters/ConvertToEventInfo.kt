/*
 * Builds the EventInfo for a live event card. toEventInfo turns the event status into a start-date
 * text and the audio languages into text. It uses the subscription flag and the purchase zone to
 * choose the button title and the announce side. All strings come from the injected
 * ResourceManager, cast to ResourceDataManager where its string calls are needed.
 */
package ru.fenvinor.feature.contentCard.tv.presentation.converters

import java.util.Date

import app.core.resources.ResourceManager
import app.feature.text.LanguageTexts
import app.about.panel.EventInfo
import app.contentcard.flow.ContentCardState
import app.domain.entry.EmptyContent
import app.domain.entry.EventState
import ru.fenvinor.core.providers.resources.ResourceDataManager
import ru.fenvinor.sdk.domain.entity.LiveContentType
import toothpick.InjectConstructor

import tv.fenvinor.androidtv.R

import app.view.extensions.formatDateDayMonth
import app.view.extensions.formatDateTime

@InjectConstructor
class ConvertToEventInfo(
    private val resources: ResourceManager,
) {

    fun toEventInfo(contentCard: ContentCardState.LiveEventState) = run {
        val slug = contentCard.slug
        // Each status gets its own text. Announce and LiveOnAir without a start date leave it
        // null, and so does Finished with a record but no start date. The date is converted with
        // toLong and read by Date as epoch milliseconds.
        val eventStartDate = when (val eventState = contentCard.eventStatus) {
            is EventState.Announce -> eventState.eventStartDate?.toLong()?.let {
                val shortDate = Date(it).formatDateDayMonth()
                val time = Date(it).formatDateTime()
                (resources as ResourceDataManager).getFormattedString(
                    R.string.content_card_event_announce_date_template,
                    shortDate,
                    time
                )
            }

            is EventState.Finished -> when {
                !eventState.isRecordAvailable ->
                    (resources as ResourceDataManager).getString(R.string.content_card_event_record_unavialable)

                else -> eventState.eventStartDate?.toLong()?.let {
                    (resources as ResourceDataManager).getFormattedString(
                        R.string.content_card_event_record_date_format,
                        Date(it).formatDateDayMonth()
                    )
                }
            }

            is EventState.Idle -> (resources as ResourceDataManager).getString(R.string.content_card_event_unavailable)
            is EventState.LiveOnAir -> eventState.eventStartDate?.toLong()?.let {
                (resources as ResourceDataManager).getFormattedString(
                    R.string.content_card_event_on_air_date_format,
                    Date(it).formatDateTime()
                )
            }
        }
        val contentRating = contentCard.contentRating
        val lang = LanguageTexts.languagesToText(contentCard.audioLanguages, resources)
        val isSubscription = contentCard.isSubscription
        // The content type is kept only when it is not LIVE_RECORD and isLive is false; in every
        // other case it is null.
        val type = when (val liveType = contentCard.liveContentType) {
            LiveContentType.LIVE_RECORD -> null
            else -> when {
                contentCard.isLive -> null
                else -> liveType
            }
        }
        // A purchase zone equal to EmptyContent.INSTANCE selects the watch-announce string; any
        // other zone selects the announce string.
        val buttonTitle = when (contentCard.purchaseZone) {
            EmptyContent.INSTANCE -> R.string.content_card_event_watch_annonce
            else -> R.string.content_card_event_announce
        }.let(
            (resources as ResourceDataManager)::getString
        )

        // Order matters here. Without a subscription the side is NONE whatever the zone. Only
        // subscribed cards are split, into LEFT for an EmptyContent zone and RIGHT otherwise.
        val announceSide = when {
            !contentCard.isSubscription -> EventInfo.AnnounceSide.NONE
            contentCard.purchaseZone == EmptyContent.INSTANCE -> EventInfo.AnnounceSide.LEFT
            else -> EventInfo.AnnounceSide.RIGHT
        }
        EventInfo(
            slug,
            eventStartDate,
            contentRating,
            lang,
            isSubscription,
            type,
            buttonTitle,
            announceSide
        )
    }
}
