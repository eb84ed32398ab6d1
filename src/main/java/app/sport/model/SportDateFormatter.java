/*
 * Formats sport times as text, working out calendar days in TimeZones.MOSCOW_ZONE rather than the
 * device zone. getMoscowTimeText gives the zone postfix to show beside times. formatEventDate
 * picks, in order, an empty line for a zero date, a today template, a tomorrow template, or a full
 * or day-month date. formatEventDate reaches this logic through formatEventDate$default with mask
 * 16, so its today template is always the fixed one.
 */
package app.sport.model;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import app.core.resources.ResourceManager;
import x0.a.o.c.timezone.TimeZones;

import app.view.extensions.CommonExtensionsKt;

import ru.fenvinor.core.providers.resources.ResourceDataManager;

import kotlin.jvm.internal.Intrinsics;

import tv.fenvinor.androidtv.R;

public final class SportDateFormatter {
    public static final SportDateFormatter INSTANCE = new SportDateFormatter();

    /**
     * Compares raw offsets only, so daylight saving is ignored; when the device raw offset equals
     * that of MOSCOW_ZONE the empty-line string is returned, otherwise the postfix string.
     */
    public static String getMoscowTimeText(ResourceManager resources) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, "Calendar.getInstance()");
        Intrinsics.checkNotNullParameter(calendar, "$this$isMoscowTimeZoneOffset");
        TimeZones timeZones = TimeZones.NULL_INSTANCE;
        int moscowOffset = TimeZones.MOSCOW_ZONE.getRawOffset();
        TimeZone timeZone = calendar.getTimeZone();
        Intrinsics.checkNotNullExpressionValue(timeZone, "timeZone");
        if (moscowOffset == timeZone.getRawOffset()) {
            return ((ResourceDataManager) resources).getString(R.string.global_empty_line);
        }
        return ((ResourceDataManager) resources).getString(R.string.sport_msk_time_postfix);
    }

    /** The event date with the default "today" template; see formatEventDate$default. */
    public static String formatEventDate(ResourceManager resources, boolean formatFullDate, long currentDate, long eventDate) {
        return formatEventDate$default(INSTANCE, resources, formatFullDate, currentDate, eventDate, 0, 16);
    }

    // Bit 4 of the mask replaces todayStringRes with the default "today" template.
    public static String formatEventDate$default(SportDateFormatter sportDateFormatter, ResourceManager resources, boolean formatFullDate, long currentDate, long eventDate, int todayStringRes, int mask) {
        if ((mask & 16) != 0) {
            todayStringRes = R.string.sport_event_status_today_time;
        }
        String string;
        Intrinsics.checkNotNullParameter(resources, "resources");
        // A zero event date means no date and gives the empty-line string before any calendar
        // work.
        if (eventDate == 0) {
            return ((ResourceDataManager) resources).getString(R.string.global_empty_line);
        }
        boolean isout = true;
        // Today check, for future events only: Calendar fields 1, 2 and 5 are YEAR, MONTH and
        // DAY_OF_MONTH, all read in MOSCOW_ZONE; e.g. now at 10:00 and an event at 22:00 the same
        // day gives the today template with the event time.
        if (eventDate > currentDate) {
            TimeZones timeZones = TimeZones.NULL_INSTANCE;
            TimeZone sameDayZone = TimeZones.MOSCOW_ZONE;
            Intrinsics.checkNotNullParameter(new Date(eventDate), "$this$isSameDay");
            Intrinsics.checkNotNullParameter(sameDayZone, "timeZone");
            GregorianCalendar eventCalendar = new GregorianCalendar();
            eventCalendar.setTimeZone(sameDayZone);
            eventCalendar.setTimeInMillis(eventDate);
            GregorianCalendar todayCalendar = new GregorianCalendar();
            todayCalendar.setTimeZone(sameDayZone);
            todayCalendar.setTimeInMillis(currentDate);
            if (eventCalendar.get(1) == todayCalendar.get(1) && eventCalendar.get(2) == todayCalendar.get(2) && eventCalendar.get(5) == todayCalendar.get(5)) {
                Object[] args = {CommonExtensionsKt.formatDateTime(new Date(eventDate), TimeZones.MOSCOW_ZONE)};
                return ((ResourceDataManager) resources).getFormattedString(todayStringRes, args);
            }
        }
        // Tomorrow check: a copy of now moves one day forward, rolling month and year as needed,
        // and is compared field by field; e.g. now at 23:00 on 31 December and an event at 01:00
        // on 1 January gives the tomorrow template.
        if (eventDate > currentDate) {
            TimeZones timeZones2 = TimeZones.NULL_INSTANCE;
            TimeZone timeZone = TimeZones.MOSCOW_ZONE;
            Intrinsics.checkNotNullParameter(new Date(eventDate), "$this$isNextDay");
            Intrinsics.checkNotNullParameter(timeZone, "timeZone");
            GregorianCalendar targetCalendar = new GregorianCalendar();
            targetCalendar.setTimeZone(timeZone);
            targetCalendar.setTimeInMillis(eventDate);
            GregorianCalendar nextDayCalendar = new GregorianCalendar();
            nextDayCalendar.setTimeZone(timeZone);
            nextDayCalendar.setTimeInMillis(currentDate);
            nextDayCalendar.add(5, 1);
            // isout stays true only when the event falls on that next day; later future dates fall
            // through to the full formatting below.
            if (!(targetCalendar.get(1) == nextDayCalendar.get(1) && targetCalendar.get(2) == nextDayCalendar.get(2) && targetCalendar.get(5) == nextDayCalendar.get(5))) {
                isout = false;
            }
            if (isout) {
                Object[] args = {CommonExtensionsKt.formatDateTime(new Date(eventDate), TimeZones.MOSCOW_ZONE)};
                return ((ResourceDataManager) resources).getFormattedString(R.string.sport_event_status_tomorrow_time, args);
            }
        }
        // Past events, events equal to now and future ones beyond tomorrow all reach here;
        // formatFullDate chooses day, month name and year in the default locale, otherwise the
        // day-month plus time template.
        if (formatFullDate) {
            TimeZones timeZones3 = TimeZones.NULL_INSTANCE;
            TimeZone timeZone2 = TimeZones.MOSCOW_ZONE;
            Intrinsics.checkNotNullParameter(new Date(eventDate), "$this$formatToDdMmmmYyyy");
            Intrinsics.checkNotNullParameter(timeZone2, "tz");
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("d MMMM yyyy", Locale.getDefault());
            simpleDateFormat.setTimeZone(timeZone2);
            string = simpleDateFormat.format(new Date(eventDate));
            Intrinsics.checkNotNullExpressionValue(string, "SimpleDateFormat(\"d MMMM\u2026eZone = tz }.format(this)");
        } else {
            Object[] args2 = {CommonExtensionsKt.formatDateDayMonth(new Date(eventDate), TimeZones.MOSCOW_ZONE), CommonExtensionsKt.formatDateTime(new Date(eventDate), TimeZones.MOSCOW_ZONE)};
            string = ((ResourceDataManager) resources).getFormattedString(R.string.sport_event_status_date_and_time, args2);
        }
        return string;
    }
}
