/*
 * Lazily reads one string per id through the ResourceDataManager in a ConvertToEpisodes
 * converter's resources field. Ids 0 to 2 give the shared comma separator, dot separator and
 * quotation template. Ids 3 to 6 give the season labels for available_for_dto_only, available for
 * purchase separately, in the current subscription, and purchased. Nothing is cached, so each
 * invoke repeats the lookup; any other id throws NullPointerException.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import ru.fenvinor.core.providers.resources.ResourceDataManager;
import ru.fenvinor.feature.contentCard.tv.presentation.converters.screens.ConvertToEpisodes;
import tv.fenvinor.androidtv.R;

public final class SeasonStringProvider extends Lambda implements Function0 {
    // selects which of the merged lambda bodies runs
    public final int classId;
    /**
     * Must be a ConvertToEpisodes whose resources field holds a ResourceDataManager; both casts
     * run on every invoke.
     */
    public final Object owner;

    public SeasonStringProvider(int i, Object obj) {
        super(0);
        this.classId = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return ((ResourceDataManager) ((ConvertToEpisodes) this.owner).resources).getString(R.string.global_comma_separator);
            case 1:
                return ((ResourceDataManager) ((ConvertToEpisodes) this.owner).resources).getString(R.string.global_dot_separator);
            case 2:
                return ((ResourceDataManager) ((ConvertToEpisodes) this.owner).resources).getString(R.string.global_quotation_template);
            case 3:
                return ((ResourceDataManager) ((ConvertToEpisodes) this.owner).resources).getString(R.string.content_card_season_available_for_dto_only);
            case 4:
                return ((ResourceDataManager) ((ConvertToEpisodes) this.owner).resources).getString(R.string.content_card_season_available_for_purchase_separately);
            case 5:
                return ((ResourceDataManager) ((ConvertToEpisodes) this.owner).resources).getString(R.string.content_card_season_in_current_subscription);
            case 6:
                return ((ResourceDataManager) ((ConvertToEpisodes) this.owner).resources).getString(R.string.content_card_season_purchased);
            default:
                throw null;
        }
    }
}
