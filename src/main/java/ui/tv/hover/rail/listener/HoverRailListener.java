/*
 * Adds one callback to the rail contract that takes content card arguments.
 */
package ui.tv.hover.rail.listener;

import app.content.card.ContentCardArgs;
import ui.tv.hover.rail.contract.HoverRailContract;

public interface HoverRailListener extends HoverRailContract {
    void onRailEvent(ContentCardArgs contentCardArgs);
}
