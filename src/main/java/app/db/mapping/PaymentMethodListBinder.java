/*
 * Binds one encoded payment method list to statement parameter 1, using the adapter reached
 * through converter.database.userInfoAdapter.
 */
package app.db.mapping;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import ru.fenvinor.sdk.domain.oldEntity.response.PaymentMethodListResponse;
import com.squareup.sqldelight.db.SqlPreparedStatement;

public final class PaymentMethodListBinder extends Lambda<Unit> implements Function1<SqlPreparedStatement, Unit> {
    public final UserInfoQueries converter;
    /**
     * Captured at construction, so every invoke binds the same list.
     */
    public final PaymentMethodListResponse paymentMethodList;

    public PaymentMethodListBinder(UserInfoQueries converter, PaymentMethodListResponse paymentMethodList) {
        super(1);
        this.converter = converter;
        this.paymentMethodList = paymentMethodList;
    }

    @Override
    public Unit invoke(SqlPreparedStatement sink) {
        // A null list binds null without touching the adapter. Otherwise encode turns the list
        // into the string that is bound.
        sink.bindString(1, paymentMethodList != null
                ? converter.database.userInfoAdapter.paymentMethodListAdapter.encode(paymentMethodList)
                : null);
        return Unit.INSTANCE;
    }
}
