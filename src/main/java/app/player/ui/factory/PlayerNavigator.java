package app.player.ui.factory;

/**
 * Marker type; callers cast it to PlayerNavigatorImpl to reach its methods.
 */
public interface PlayerNavigator {}
