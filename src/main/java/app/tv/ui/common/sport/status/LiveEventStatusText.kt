package app.tv.ui.common.sport.status

import app.core.resources.ResourceManager
import app.domain.onair.LiveEvent
import app.sport.model.SportDateFormatter
import app.view.extensions.longOrZero
import tv.fenvinor.androidtv.R

/**
 * The status line of a live event: the world feed start date (with the Moscow time note) before
 * it starts, then "live is going" and "live is over".
 */
fun LiveEvent.getStatusText(resources: ResourceManager, currentTime: Long): String {
    return when (status) {
        LiveEvent.LiveEventState.NOT_STARTED -> {
            SportDateFormatter.formatEventDate(
                resources,
                false,
                currentTime,
                worldFeedStartDateMs.longOrZero()
            )
                .let {
                    if (it.isNotEmpty()) {
                        // The Moscow time note is appended only to a non-empty date, joined by a
                        // non-breaking space and capitalised in the user's locale.
                        resources.getLocale().let { locale -> "$it\u00A0${SportDateFormatter.getMoscowTimeText(resources)}".capitalize(locale) } } else it
                }

        }
        LiveEvent.LiveEventState.LIVE_IS_GOING -> resources.getString(R.string.sport_live_event_live_is_going)
        LiveEvent.LiveEventState.OVER -> resources.getString(R.string.sport_live_event_live_is_over)
        else -> resources.getString(R.string.global_empty_line)
    }
}

/** The same for callers that pass the event as an argument. */
@JvmName("getStatusTextOf")
fun getStatusText(event: LiveEvent, resources: ResourceManager, currentTime: Long): String =
    event.getStatusText(resources, currentTime)
