/*
 * Persists a screen API response. The response is saved through the element queries, then the
 * stored user info is updated with the multi-subscriptions, payment methods and billing accounts
 * from it. create binds the response to a new instance and invoke runs it at once. invokeSuspend
 * does all the database work synchronously and returns Unit. The repository's database must be a
 * ContentPayload and the user queries' driver an AndroidSqliteDriver, since both are cast.
 */
package app.apm.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.serialization.codec.ContentPayload;
import app.database.queries.UserInfoDao;
import app.db.mapping.UpdateUserInfoBinder;
import app.db.mapping.UserInfoChangedQueries;
import app.db.mapping.UserInfoQueries;
import app.mapper.ElementMapperKt;
import app.serialization.codec.ContentReference;

import ru.fenvinor.sdk.data.repository.PaymentRepositoryImpl;
import ru.fenvinor.sdk.domain.oldEntity.response.BillingAccountListResponse;
import ru.fenvinor.sdk.domain.oldEntity.response.ElementRelationListResponse;
import ru.fenvinor.sdk.domain.oldEntity.response.PaymentMethodListResponse;
import ru.fenvinor.sdk.domain.oldEntity.response.ScreenApiResponse;
import ru.fenvinor.sdk.domain.oldEntity.response.UserInfoResponse;
import com.squareup.sqldelight.android.AndroidSqliteDriver;
import com.squareup.sqldelight.db.SqlDriver;
import kotlin.ResultKt;

@DebugMetadata(c = "ru.fenvinor.sdk.data.repository.PaymentRepositoryImpl$purchase$1", f = "PaymentRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class PurchaseLambda extends SuspendLambda implements Function2<ScreenApiResponse, Continuation<? super Unit>, Object> {
    // Set by create and read back in invokeSuspend as a ScreenApiResponse.
    public Object screenApiResponse;
    public final PaymentRepositoryImpl repository;

    public PurchaseLambda(PaymentRepositoryImpl repository, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        PurchaseLambda purchaseLambda = new PurchaseLambda(this.repository, continuation);
        purchaseLambda.screenApiResponse = obj;
        return (Continuation<Unit>) (Continuation) purchaseLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(ScreenApiResponse screenApiResponse, Continuation<? super Unit> continuation) {
        return ((PurchaseLambda) (Continuation) create(screenApiResponse, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The response is saved in full before the user columns are updated, so the two writes
        // happen in that order on every call.
        ScreenApiResponse screenApiResponse = (ScreenApiResponse) this.screenApiResponse;
        ((ContentPayload) this.repository.database).createElementQueries().saveScreenApiResponse(screenApiResponse, new Integer(0), false);
        ContentReference createUserQueries = ((ContentPayload) this.repository.database).createUserQueries();
        UserInfoResponse userInfo = screenApiResponse.getUserInfo();
        // When the response has no user info, all three values passed to the binder below are
        // null.
        ElementRelationListResponse multiSubscriptions = userInfo != null ? userInfo.getMultiSubscriptions() : null;
        UserInfoResponse userInfo2 = screenApiResponse.getUserInfo();
        PaymentMethodListResponse paymentMethods = userInfo2 != null ? userInfo2.getPaymentMethods() : null;
        UserInfoResponse userInfo3 = screenApiResponse.getUserInfo();
        BillingAccountListResponse billingAccounts = userInfo3 != null ? userInfo3.getBillingAccounts() : null;
        // The user queries object must be a UserInfoDao whose table queries are a UserInfoQueries;
        // anything else fails with ClassCastException.
        UserInfoQueries userInfoQueries = (UserInfoQueries) ((UserInfoDao) createUserQueries).userTableQueries;
        SqlDriver driver = userInfoQueries.driver;
        // Query identifier, also used to notify the queries that depend on UserInfo.
        Integer identifier = 215843143;
        // The binder receives the three values for the statement's three placeholders, and the 3
        // passed to execute is that count. The UPDATE has no WHERE clause, so every UserInfo row
        // receives these values.
        UpdateUserInfoBinder binder = new UpdateUserInfoBinder(userInfoQueries, multiSubscriptions, paymentMethods, billingAccounts);
        ((AndroidSqliteDriver) driver)
                .execute(identifier, "UPDATE UserInfo\nSET multiSubscriptions= ?,\npaymentMethods= ?,\nbillingAccounts = ?", 3,
                binder);
        // Notifying only after the UPDATE means any re-run query reads the new rows. This number
        // must stay equal to the identifier given to execute.
        userInfoQueries.notifyQueries(215843143, new UserInfoChangedQueries(userInfoQueries));
        return Unit.INSTANCE;
    }
}
