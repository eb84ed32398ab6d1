package app.fte.di;

import ru.fenvinor.feature.fte.tv.impl.FteNavigation;

/**
 * What the first-time setup hands to the start: its navigation, whose root screen the start opens.
 */
public final class FteDependencies {
    public final FteNavigation fteNavigation;

    public FteDependencies(FteNavigation fteNavigation) {
        this.fteNavigation = fteNavigation;
    }
}
