package app.recycler.rail.binding

import app.recycler.layout.LayoutManagerWrapper

/**
 * The rail screens' name for the layout manager delegate that forwards to the rail's layout host
 * ([LayoutManagerWrapper]).
 */
typealias RailLayoutDelegate = LayoutManagerWrapper
