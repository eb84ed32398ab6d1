/*
 * Declares what an element state store must provide: the current element id, titles and subtitles
 * by id, playback and watched positions, marking elements watched or unwatched, and removing
 * elements in bulk by id.
 */
package app.contentcard.store;

import java.util.List;

import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse;

public interface ElementStateStore {
    long getCurrentElementId();

    long getPosition(ElementResponse elementResponse, int i, int i2);

    String getSubtitle(long id);

    String getTitle(long id);

    long getWatchedPosition(ElementResponse elementResponse);

    void markUnwatched(long id);

    void markWatched(long id);

    void removeElements(List<Long> list);

    long setWatchedPosition(long id, ElementResponse elementResponse);
}
