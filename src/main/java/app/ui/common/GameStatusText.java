/*
 * Builds the localized status line for a sport game from its status ordinal, kickoff time, match
 * minute and record availability. formatGameStatus takes these values as separate arguments.
 * formatListStatus reads them from a Game and uses the list variants of several strings. Both
 * share formatGameOver for finished games and appendMinute for halves in play. Ordinal 0 and any
 * ordinal above 14 map to the empty-line string resource. Every lookup casts the ResourceManager
 * to ResourceDataManager, so any other implementation fails with a ClassCastException.
 */
package app.ui.common;

import java.util.Date;
import java.util.Locale;

import ru.fenvinor.core.providers.resources.ResourceDataManager;
import ru.fenvinor.sdk.domain.entity.sport.Game;

import kotlin.text.StringsKt;

import tv.fenvinor.androidtv.R;

import app.sport.model.SportDateFormatter;
import app.image.loader.ImageLoaderKt;

import app.core.resources.ResourceManager;

import x0.a.o.c.timezone.TimeZones;

import app.view.extensions.CommonExtensionsKt;

public abstract class GameStatusText {
    /**
     * The branch is chosen by fullStatus.ordinal(), so the declaration order of Game.FullStatus
     * decides every result and reordering that enum changes the text. minute is used only for
     * ordinals 6 and 7, broadcastStartMs only for 2, and recordAvailableUntilMs only for 13. nowMs
     * is the reference time for relative dates.
     */
    public static final String formatGameStatus(ResourceManager resources, Game.FullStatus fullStatus, int minute, long kickOffDateMs, long broadcastStartMs, Long recordAvailableUntilMs, long nowMs) {
        String str;
        String concat;
        String str2;
        // Stays null unless ordinal 13 has a record end time, and that decides whether the record
        // suffix is appended.
        String recordText = null;
        SportDateFormatter dateFormatter = SportDateFormatter.INSTANCE;
        switch (fullStatus.ordinal()) {
            case 1:
                str = ((ResourceDataManager) resources).getString(R.string.sport_game_status_delayed);
                break;
            case 2:
                // Ordinal 2 formats the kickoff date with the false flag and upper-cases its first
                // letter in the default locale.
                String capitalize = StringsKt.capitalize(SportDateFormatter.formatEventDate$default(dateFormatter, resources, false, nowMs, kickOffDateMs, 0, 16), Locale.getDefault());
                // Zero means no broadcast start time; the empty string then makes the check below
                // skip the separator.
                if (broadcastStartMs == 0) {
                    str2 = "";
                } else {
                    // The broadcast start is formatted in the TimeZones.MOSCOW_ZONE zone, the same
                    // zone named by the label appended after the date.
                    Object[] objArr = {CommonExtensionsKt.formatDateTime(new Date(broadcastStartMs), TimeZones.MOSCOW_ZONE)};
                    str2 = ((ResourceDataManager) resources).getFormattedString(R.string.sport_game_broadcast_start_time, objArr);
                }
                if (str2.length() > 0) {
                    concat = capitalize + " · " + str2;
                } else {
                    concat = capitalize;
                }
                // A no-break space keeps the time label on the same line as the date. The result
                // is date, " · ", broadcast text, no-break space, label, or just date, no-break
                // space, label when there is no broadcast time.
                str = concat + "\u00a0" + dateFormatter.getMoscowTimeText(resources);
                break;
            case 3:
                str = ((ResourceDataManager) resources).getString(R.string.sport_game_status_postponed);
                break;
            case 4:
                str = ((ResourceDataManager) resources).getString(R.string.sport_game_status_cancelled);
                break;
            case 5:
                str = ((ResourceDataManager) resources).getString(R.string.sport_game_list_status_game_not_started);
                break;
            case 6:
                // Ordinals 6 and 7 add the match minute only when it is positive; see
                // appendMinute.
                str = appendMinute(resources, ((ResourceDataManager) resources).getString(R.string.sport_game_status_first_half), minute);
                break;
            case 7:
                str = appendMinute(resources, ((ResourceDataManager) resources).getString(R.string.sport_game_status_second_half), minute);
                break;
            case 8:
                str = ((ResourceDataManager) resources).getString(R.string.sport_game_status_half_time);
                break;
            case 9:
                str = ((ResourceDataManager) resources).getString(R.string.sport_game_status_extra_time);
                break;
            case 10:
                str = ((ResourceDataManager) resources).getString(R.string.sport_game_status_penalty_shootout);
                break;
            case 11:
                // Ordinal 11 produces the same text as formatGameOver, built inline.
                Object[] objArr2 = {SportDateFormatter.formatEventDate$default(dateFormatter, resources, true, nowMs, kickOffDateMs, 0, 16)};
                str = ((ResourceDataManager) resources).getFormattedString(R.string.sport_game_status_game_over, objArr2);
                break;
            case 12:
                str = formatGameOver(resources, kickOffDateMs, nowMs);
                break;
            case 13:
                str = formatGameOver(resources, kickOffDateMs, nowMs);
                // Without a record end date, ordinal 13 shows only the game-over line.
                if (recordAvailableUntilMs != null) {
                    long longValue = recordAvailableUntilMs.longValue();
                    // The end date and nowMs go to ImageLoaderKt.formatTimeLeft, whose result
                    // fills the record-available string.
                    Object[] objArr3 = {ImageLoaderKt.formatTimeLeft(new Date(longValue), nowMs, resources)};
                    recordText = ((ResourceDataManager) resources).getFormattedString(R.string.sport_game_status_record_available_until, objArr3);
                }
                if (recordText != null) {
                    str = new StringBuilder().append(str).append(((ResourceDataManager) resources).getString(R.string.global_dot_separator)).append(recordText).toString();
                }
                break;
            // Ordinal 14 always appends the record-expired text after the dot separator.
            case 14: {
                String gameOver = formatGameOver(resources, kickOffDateMs, nowMs);
                ResourceDataManager manager = (ResourceDataManager) resources;
                String expired = manager.getString(R.string.sport_game_status_record_expired);
                str = new StringBuilder().append(gameOver).append(manager.getString(R.string.global_dot_separator)).append(expired).toString();
                break;
            }
            default:
                str = ((ResourceDataManager) resources).getString(R.string.global_empty_line);
                break;
        }
        return str;
    }

    /**
     * Formats the kickoff date with the true flag relative to nowMs and inserts it into the
     * game-over string.
     */
    public static final String formatGameOver(ResourceManager resources, long kickOffDateMs, long nowMs) {
        // mask 16: the last parameter of the date formatter keeps its default value
        Object[] objArr = {SportDateFormatter.formatEventDate$default(SportDateFormatter.INSTANCE, resources, true, nowMs, kickOffDateMs, 0, 16)};
        return ((ResourceDataManager) resources).getFormattedString(R.string.sport_game_status_game_over, objArr);
    }

    /**
     * Always ends with a period. With minute 23 the result is the text, ", ", the formatted minute
     * string and "."; with 0 or a negative minute it is just the text and ".".
     */
    public static final String appendMinute(ResourceManager resources, String string, int minute) {
        if (minute > 0) {
            Object[] objArr = {Integer.valueOf(minute)};
            return new StringBuilder().append(string).append(", ").append(((ResourceDataManager) resources).getFormattedString(R.string.sport_game_minute, objArr)).append('.').toString();
        }
        return string + ".";
    }

    /**
     * List-row variant that reads kickoff time, minute and catch-up end date from the Game. Unlike
     * formatGameStatus it never shows a broadcast start time. For ordinal 14 it shows only the
     * game-over line. For ordinal 13 it shows the record text in place of the game-over line
     * instead of appending it.
     */
    public static final String formatListStatus(Game $this$formatListStatus, ResourceManager resources, long nowMs) {
        String concat;
        SportDateFormatter dateFormatter = SportDateFormatter.INSTANCE;
        Game.FullStatus status = $this$formatListStatus.getFullStatus();
        switch (status.ordinal()) {
            case 1:
                concat = ((ResourceDataManager) resources).getString(R.string.sport_game_status_delayed);
                break;
            case 2:
                String capitalize = StringsKt.capitalize(SportDateFormatter.formatEventDate$default(dateFormatter, resources, false, nowMs, $this$formatListStatus.getKickOffDateMs(), 0, 16), Locale.getDefault());
                // With no broadcast part, the result is the capitalized date, a no-break space and
                // the Moscow time label.
                concat = capitalize + "\u00a0" + dateFormatter.getMoscowTimeText(resources);
                break;
            case 3:
                concat = ((ResourceDataManager) resources).getString(R.string.sport_game_status_postponed);
                break;
            case 4:
                concat = ((ResourceDataManager) resources).getString(R.string.sport_game_status_cancelled);
                break;
            case 5:
                concat = ((ResourceDataManager) resources).getString(R.string.sport_game_list_status_game_not_started);
                break;
            case 6:
                concat = appendMinute(resources, ((ResourceDataManager) resources).getString(R.string.sport_game_list_status_first_half), $this$formatListStatus.getGameMinute());
                break;
            case 7:
                concat = appendMinute(resources, ((ResourceDataManager) resources).getString(R.string.sport_game_list_status_second_half), $this$formatListStatus.getGameMinute());
                break;
            case 8:
                concat = ((ResourceDataManager) resources).getString(R.string.sport_game_list_status_half_time);
                break;
            case 9:
                concat = ((ResourceDataManager) resources).getString(R.string.sport_game_list_status_extra_time);
                break;
            case 10:
                concat = ((ResourceDataManager) resources).getString(R.string.sport_game_list_status_penalty_shootout);
                break;
            case 11:
                Object[] objArr = {SportDateFormatter.formatEventDate$default(dateFormatter, resources, true, nowMs, $this$formatListStatus.getKickOffDateMs(), 0, 16)};
                concat = ((ResourceDataManager) resources).getFormattedString(R.string.sport_game_status_game_over, objArr);
                break;
            case 12:
            case 14:
                concat = formatGameOver(resources, $this$formatListStatus.getKickOffDateMs(), nowMs);
                break;
            case 13:
                Number catchupEndDate = $this$formatListStatus.getCatchupEndDate();
                if (catchupEndDate != null) {
                    long longValue = catchupEndDate.longValue();
                    Object[] objArr2 = {ImageLoaderKt.formatTimeLeft(new Date(longValue), nowMs, resources)};
                    concat = ((ResourceDataManager) resources).getFormattedString(R.string.sport_game_status_record_available_until, objArr2);
                } else {
                    concat = null;
                }
                // Falls back to the game-over line when there is no catch-up end date or the
                // formatted record string is empty.
                if (concat == null || concat.length() == 0) {
                    concat = formatGameOver(resources, $this$formatListStatus.getKickOffDateMs(), nowMs);
                }
                break;
            default:
                concat = ((ResourceDataManager) resources).getString(R.string.global_empty_line);
                break;
        }
        return concat;
    }
}
