package app.fte.di;

/**
 * Holds no state or members.
 */
public final class FteDependencies {
}
