/*
 * Builds a live event's status line from its watch state by picking one of three localized
 * templates and filling it with dates formatted in the resource manager's locale: a running event
 * shows its start time, an upcoming one its start day and time, and a finished one its end day.
 */
package app.ui.texts;

import app.catalogue.state.WatchState;
import app.core.resources.ResourceManager;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import ru.fenvinor.core.providers.resources.ResourceDataManager;

import tv.fenvinor.androidtv.R;

public abstract class LiveEventTextFormatter {

    /**
     * Day with full month name and 24-hour time patterns; each use calls withLocale so month names
     * follow the manager's locale.
     */
    public static final DateTimeFormatter dayMonthFormat = DateTimeFormat.forPattern("d MMMM");
    public static final DateTimeFormatter timeFormat = DateTimeFormat.forPattern("HH:mm");

    public static final String getLiveEventStartText(WatchState state, ResourceManager resources) {
        if (state instanceof WatchState.Continues) {
            // Every branch casts to ResourceDataManager, so another ResourceManager implementation
            // throws ClassCastException.
            ResourceDataManager manager = (ResourceDataManager) resources;
            return manager.getFormattedString(
                    R.string.live_event_started_at,
                    new Object[]{
                            new DateTime(((WatchState.Continues) state).getStartDate())
                                    .toString(timeFormat.withLocale(manager.getLocale()))
                    });
        } else if (state instanceof WatchState.NotStarted) {
            // The start date is formatted twice, giving separate day and time arguments to the
            // template.
            WatchState.NotStarted notStarted = (WatchState.NotStarted) state;
            ResourceDataManager manager = (ResourceDataManager) resources;
            return manager.getFormattedString(
                    R.string.live_event_will_start_at,
                    new Object[]{
                            new DateTime(notStarted.getStartDate()).toString(dayMonthFormat.withLocale(manager.getLocale())),
                            new DateTime(notStarted.getStartDate()).toString(timeFormat.withLocale(manager.getLocale()))
                    });
        } else if (state instanceof WatchState.Finished) {
            ResourceDataManager manager = (ResourceDataManager) resources;
            return manager.getFormattedString(
                    R.string.live_event_ended_on,
                    new Object[]{
                            new DateTime(((WatchState.Finished) state).getEndDate())
                                    .toString(dayMonthFormat.withLocale(manager.getLocale()))
                    });
        } else {
            // Any other state, including null, gives null.
            return null;
        }
    }
}
