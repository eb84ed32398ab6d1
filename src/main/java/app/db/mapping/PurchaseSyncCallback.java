/*
 * Returns, on each call, the listeners held by the database's userInfoQueries, reached through the
 * UserInfoQueries passed in.
 */
package app.db.mapping;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PurchaseSyncCallback extends Lambda implements Function0 {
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
