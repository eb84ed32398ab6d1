/*
 * Zero-argument function returning owner.database.userInfoQueries.listeners as read at each call,
 * with the same invoke as ConstantValueSupplier.
 */
package app.db.mapping;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ValueSupplier extends Lambda<Object> implements Function0<Object> {
    public final UserInfoQueries owner;

    public ValueSupplier(UserInfoQueries owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return owner.database.userInfoQueries.listeners;
    }
}
