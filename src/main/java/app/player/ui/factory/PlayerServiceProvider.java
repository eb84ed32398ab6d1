package app.player.ui.factory;

import app.content.sport.SportFlagObserver;
import app.di.AppScopes;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Looks up the SportFlagObserver in the player internal scope as a zero-argument Kotlin lambda.
 * The shared INSTANCE is the initializer of PlayerNavigatorImpl's featureRouter lazy, so the
 * lookup runs on the first getFeatureRouter call.
 */
public final class PlayerServiceProvider extends Lambda implements Function0 {
    public static final PlayerServiceProvider INSTANCE = new PlayerServiceProvider();

    @Override
    public Object invoke() {
        // A null name asks toothpick for the unnamed binding of that class.
        return AppScopes.PLAYER_INTERNAL_SCOPE.getScope().getInstance(SportFlagObserver.class, null);
    }

    public PlayerServiceProvider() {
        super(0);
    }
}
