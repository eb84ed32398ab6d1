/*
 * Formats a season IntRange as text. A single number is returned when first equals last; otherwise
 * the result is first, the colon-dash separator string and last.
 */
package app.tv.card.mapper;

import ru.fenvinor.core.providers.resources.ResourceDataManager;
import ru.fenvinor.feature.contentCard.tv.presentation.converters.SeasonPanelUiConverter;
import tv.fenvinor.androidtv.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public final class SeasonRangeFormatter extends Lambda implements Function1 {
    public final SeasonPanelUiConverter converter;

    public SeasonRangeFormatter(SeasonPanelUiConverter seasonPanelUiConverter) {
        super(1);
        this.converter = seasonPanelUiConverter;
    }

    @Override
    public Object invoke(Object value) {
        IntProgression range = (IntRange) value;
        int first = range.getFirst();
        // Example: 3..3 gives "3", and 1..4 gives "1", the separator and "4". An empty range such
        // as 5..2 still prints both ends.
        return first == range.getLast() ? String.valueOf(first) : String.valueOf(range.getFirst()) + ((ResourceDataManager) this.converter.resources).getString(R.string.global_colon_dash_separator) + String.valueOf(range.getLast());
    }
}
