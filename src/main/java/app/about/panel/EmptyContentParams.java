package app.about.panel;

public final class EmptyContentParams extends WatchOption {
    /**
     * A single shared instance; mask 31 marks the first five constructor arguments as defaulted.
     */
    public static final EmptyContentParams INSTANCE = new EmptyContentParams();

    public EmptyContentParams() {
        super(null, null, null, null, false, 31);
    }
}
