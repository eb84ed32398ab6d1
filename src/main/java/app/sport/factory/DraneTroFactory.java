package app.sport.factory;

import ui.tv.hover.rail.contract.HoverRailContract;

/**
 * Hover rail contract for sport cards, with no members of its own.
 */
public interface DraneTroFactory extends HoverRailContract {
}
