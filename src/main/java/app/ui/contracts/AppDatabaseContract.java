package app.ui.contracts;

import app.core.codec.e;

public interface AppDatabaseContract extends e {

    /**
     * Interface fields are implicitly static final, so this reference is shared.
     */
    Companion Companion = app.ui.contracts.Companion.INSTANCE;
}
