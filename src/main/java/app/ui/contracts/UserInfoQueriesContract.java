package app.ui.contracts;

import app.core.codec.e;

/**
 * Adds no members beyond those inherited from e.
 */
public interface UserInfoQueriesContract extends e {

}
