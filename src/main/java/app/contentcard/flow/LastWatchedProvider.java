/*
 * Finds the last watched episode of a serial as a pair of positions: the season's index among the
 * element's children and the episode's index within that season. The element's lastWatchedChildId
 * is resolved to a season through findIndexedChild, then that season's own lastWatchedChildId is
 * resolved to an episode the same way. A missing id or an unresolved lookup at any step returns
 * null rather than a partial result.
 */
package app.contentcard.flow;

import java.util.Set;

import ru.fenvinor.sdk.domain.entity.ElementType;
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse;
import ru.fenvinor.sdk.domain.usecase.contentCard.ContentCardFeatureFacade;

import app.content.card2.ContentCard;

import kotlin.collections.IndexedValue;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class LastWatchedProvider extends Lambda<ContentCard.ChildData.Serial.LastWatchedChild> implements Function0<ContentCard.ChildData.Serial.LastWatchedChild> {
    /**
     * Serial element whose children are searched, captured at construction.
     */
    public final ElementResponse $element;
    public final ContentCardFeatureFacade facade;

    public LastWatchedProvider(ContentCardFeatureFacade contentCardFeatureFacade, ElementResponse elementResponse) {
        super(0);
        this.facade = contentCardFeatureFacade;
        this.$element = elementResponse;
    }

    @Override
    public final ContentCard.ChildData.Serial.LastWatchedChild invoke() {
        // A null id means nothing has been watched yet, so no lookup is attempted.
        String lastWatchedChildId = this.$element.getLastWatchedChildId();
        Integer num = null;
        if (lastWatchedChildId == null) {
            return null;
        }
        ContentCardFeatureFacade contentCardFeatureFacade = this.facade;
        ElementResponse elementResponse = this.$element;
        Set<ElementType> set = ContentCardFeatureFacade.seasonEpisodeTypes;
        // season of the last watched child, then the episode inside it
        IndexedValue season = contentCardFeatureFacade.findIndexedChild(elementResponse, lastWatchedChildId);
        if (season == null) {
            return null;
        }
        // Position as reported by findIndexedChild; it becomes the first constructor argument of
        // the result.
        int seasonIndex = season.getIndex();
        ElementResponse elementResponse2 = (ElementResponse) season.getValue();
        String lastWatchedChildId2 = elementResponse2.getLastWatchedChildId();
        if (lastWatchedChildId2 == null) {
            return null;
        }
        IndexedValue episode = this.facade.findIndexedChild(elementResponse2, lastWatchedChildId2);
        if (episode != null) {
            // num stays null when the season has no child with that id.
            num = Integer.valueOf(episode.getIndex());
        }
        // An episode id the season cannot resolve returns null like the earlier steps.
        if (num == null) {
            return null;
        }
        // For example, a season found at index 1 and an episode at index 4 give
        // LastWatchedChild(1, 4).
        return new ContentCard.ChildData.Serial.LastWatchedChild(seasonIndex, num.intValue());
    }
}
