/*
 * Builds the remaining-rent text for a watch offer by picking a string or plural resource from the
 * time left and the rental's flags, then filling in whole hours or days. The checks run in a fixed
 * order and the first match wins: expired, under an hour, low-time alert, then the four
 * combinations of watch started and under a day. Resources come from the mapper's resources field
 * cast to ResourceDataManager.
 */
package app.tv.card.mapper;

import java.util.concurrent.TimeUnit;

import app.core.resources.ResourceManager;
import app.domain.entry.OfferState;
import ru.fenvinor.core.providers.resources.ResourceDataManager;
import tv.fenvinor.androidtv.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RentInfoTextFormatter extends Lambda<String> implements Function1<OfferState.Watch.RentInfo, String> {
    public final MovieCardMapper converter;

    public RentInfoTextFormatter(MovieCardMapper movieCardMapper) {
        super(1);
        this.converter = movieCardMapper;
    }

    @Override
    public final String invoke(OfferState.Watch.RentInfo rentInfo) {
        String text;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // Both counts truncate toward zero: 90 minutes gives 1 hour and 0 days, and 50 hours gives
        // 2 days.
        int hours = (int) timeUnit.toHours(rentInfo.getRentLeftMs());
        int days = (int) timeUnit.toDays(rentInfo.getRentLeftMs());
        // The negative case is checked first because anything from -1 ms to just under -1 hour
        // also truncates to 0 hours and would otherwise read as less than an hour left.
        if (rentInfo.getRentLeftMs() < 0) {
            text = ((ResourceDataManager) this.converter.resources).getString(R.string.content_card_rent_over);
        } else if (hours == 0) {
            text = ((ResourceDataManager) this.converter.resources).getString(R.string.content_card_rent_less_hour_remaining);
        } else if (rentInfo.getLowTimeAlert()) {
            ResourceManager resources = this.converter.resources;
            Object[] formatArgs = {Integer.valueOf(hours)};
            text = ((ResourceDataManager) resources).getQuantityString(R.plurals.content_card_rent_hour_remaining, hours, formatArgs);
        } else {
            boolean isWatchStarted = rentInfo.isWatchStarted();
            // Below a full day the count is shown in hours, with end-watch or start-watch wording
            // depending on whether viewing has begun; for example, 5 hours left after starting
            // uses the end-watch hour plural.
            if (isWatchStarted && days == 0) {
                ResourceManager resources = this.converter.resources;
                Object[] formatArgs = {Integer.valueOf(hours)};
                text = ((ResourceDataManager) resources).getQuantityString(R.plurals.content_card_rent_end_watch_hour_remaining, hours, formatArgs);
            } else if (days == 0) {
                ResourceManager resources = this.converter.resources;
                Object[] formatArgs = {Integer.valueOf(hours)};
                text = ((ResourceDataManager) resources).getQuantityString(R.plurals.content_card_rent_start_watch_hour_remaining, hours, formatArgs);
            } else if (isWatchStarted) {
                ResourceManager resources = this.converter.resources;
                Object[] formatArgs = {Integer.valueOf(days)};
                text = ((ResourceDataManager) resources).getQuantityString(R.plurals.content_card_rent_end_watch_day_remaining, days, formatArgs);
            } else {
                ResourceManager resources = this.converter.resources;
                Object[] formatArgs = {Integer.valueOf(days)};
                text = ((ResourceDataManager) resources).getQuantityString(R.plurals.content_card_rent_start_watch_day_remaining, days, formatArgs);
            }
        }
        return text;
    }
}
