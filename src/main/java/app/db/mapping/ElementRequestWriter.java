/*
 * Binds three optional response lists into a prepared SQL statement as encoded text columns. The
 * constructor captures the lists, and each invoke encodes them with fresh list adapters and binds
 * them to parameters 1 to 3 in the order relations, payment methods, billing accounts. The
 * statement must have those three string parameters in that order.
 */
package app.db.mapping;

import app.database.BillingAccountListAdapter;
import app.database.ElementRelationListAdapter;
import app.database.PaymentMethodListAdapter;
import ru.fenvinor.sdk.domain.oldEntity.response.BillingAccountListResponse;
import ru.fenvinor.sdk.domain.oldEntity.response.ElementRelationListResponse;
import ru.fenvinor.sdk.domain.oldEntity.response.PaymentMethodListResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.squareup.sqldelight.db.SqlPreparedStatement;

public final class ElementRequestWriter extends Lambda implements Function1 {
    public final ElementRelationListResponse relations;
    public final UserInfoQueries client;
    public final BillingAccountListResponse billingAccounts;
    public final PaymentMethodListResponse paymentMethods;

    public ElementRequestWriter(UserInfoQueries client, ElementRelationListResponse relations,
            PaymentMethodListResponse paymentMethods, BillingAccountListResponse billingAccounts) {
        super(1);
        this.client = client;
        this.relations = relations;
        this.paymentMethods = paymentMethods;
        this.billingAccounts = billingAccounts;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a SqlPreparedStatement; any other type fails with
        // ClassCastException before the null check runs.
        SqlPreparedStatement receiver = (SqlPreparedStatement) obj;
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        ElementRelationListResponse elementRelationListResponse = this.relations;
        String str = null;
        // A null list binds SQL NULL instead of encoded text, so a missing list and a present one
        // stay distinguishable in the column.
        receiver.bindString(1, elementRelationListResponse != null ? new ElementRelationListAdapter().encode(elementRelationListResponse) : null);
        PaymentMethodListResponse paymentMethodListResponse = this.paymentMethods;
        receiver.bindString(2, paymentMethodListResponse != null ? new PaymentMethodListAdapter().encode(paymentMethodListResponse) : null);
        BillingAccountListResponse billingAccountListResponse = this.billingAccounts;
        if (billingAccountListResponse != null) {
            str = new BillingAccountListAdapter().encode(billingAccountListResponse);
        }
        // str stays null unless billingAccounts is present, which gives parameter 3 the same
        // null-to-NULL rule as parameters 1 and 2.
        receiver.bindString(3, str);
        return Unit.INSTANCE;
    }
}
