package app.di.setup;

/**
 * Single shared instance; holds no state.
 */
public final class ModulesHolder {
    public static final ModulesHolder INSTANCE = new ModulesHolder();
}
