/*
 * Converts a ContentCard into a BaseState through its single map method.
 */
package app.network.callback;

import app.content.card2.ContentCard;
import app.domain.entry.BaseState;

public interface ResultMapper {
    public abstract BaseState map(ContentCard card);
}
