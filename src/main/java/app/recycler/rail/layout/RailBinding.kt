package app.recycler.rail.layout

import app.recycler.layout.LayoutManagerWrapper

/**
 * The sport screen's name for the layout manager delegate that forwards to the rail's layout host
 * ([LayoutManagerWrapper]).
 */
typealias RailBinding = LayoutManagerWrapper
