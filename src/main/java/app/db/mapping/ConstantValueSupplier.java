/*
 * Zero-argument function that returns the listeners field of owner.database.userInfoQueries.
 */
package app.db.mapping;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConstantValueSupplier extends Lambda<Object> implements Function0<Object> {
    public final UserInfoQueries owner;

    public ConstantValueSupplier(UserInfoQueries owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // Nothing is cached; each call follows the chain again.
        return owner.database.userInfoQueries.listeners;
    }
}
