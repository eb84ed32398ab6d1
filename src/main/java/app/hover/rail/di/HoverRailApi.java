/*
 * Gives the hover rail listener contract a type in the DI package; it adds no members.
 */
package app.hover.rail.di;

import ui.tv.hover.rail.listener.HoverRailListener;

public interface HoverRailApi extends HoverRailListener {
}
