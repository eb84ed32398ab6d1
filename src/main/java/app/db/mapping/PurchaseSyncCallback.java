package app.db.mapping;

import t3.u.b.a;
import t3.u.c.n;

/**
 * Supplies the listener collection of the user info queries, read fresh on every call.
 */
public final class PurchaseSyncCallback extends n implements a {
    public final UserInfoQueries queries;

    public PurchaseSyncCallback(UserInfoQueries userInfoQueries) {
        super(0);
        this.queries = userInfoQueries;
    }

    @Override
    public Object invoke() {
        return this.queries.database.userInfoQueries.listeners;
    }
}
