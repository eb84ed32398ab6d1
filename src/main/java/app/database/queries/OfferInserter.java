/*
 * Transaction body that replaces the ScreenApiOffer table contents with the given offers. It
 * deletes every row first, then inserts one row per offer holding id, name, subscriptions and the
 * two landing actions. After each insert it notifies the query's listeners. The delete and all
 * inserts run inside the same transaction body.
 */
package app.database.queries;

import java.util.List;
import java.util.Objects;

import ru.fenvinor.sdk.domain.oldEntity.response.ElementRelationListResponse;
import ru.fenvinor.sdk.domain.oldEntity.response.FteActionResponse;
import ru.fenvinor.sdk.domain.oldEntity.response.OfferResponse;

import app.ui.contracts.ScreenApiOfferQueriesContract;
import app.db.mapping.ItemIdProvider;
import app.db.mapping.RelationResponseBinder;
import app.db.mapping.ScreenApiOfferQueries;
import com.squareup.sqldelight.TransactionWithoutReturn;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import com.squareup.sqldelight.android.AndroidSqliteDriver;
import com.squareup.sqldelight.db.SqlDriver;

public final class OfferInserter extends Lambda implements Function1 {
    public final /* synthetic */ List $offers;
    public final ScreenApiOfferRepository factory;

    public OfferInserter(ScreenApiOfferRepository screenApiOfferRepository, List list) {
        super(1);
        this.factory = screenApiOfferRepository;
        this.$offers = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((TransactionWithoutReturn) obj, "$receiver");
        ((ScreenApiOfferQueries) this.factory.screenApiOfferQueries).deleteAll();
        Iterable<OfferResponse> iterable = this.$offers;
        // For 3 offers this gives one delete, 3 inserts and 3 notifications, and an empty list
        // gives only the delete.
        if (iterable != null) {
            for (OfferResponse offerResponse : iterable) {
                ScreenApiOfferQueriesContract queriesContract = this.factory.screenApiOfferQueries;
                String id = offerResponse.getId();
                String name = offerResponse.getName();
                ElementRelationListResponse subscriptions = offerResponse.getSubscriptions();
                FteActionResponse landingAction = offerResponse.getLandingAction();
                FteActionResponse tvLandingAction = offerResponse.getTvLandingAction();
                ScreenApiOfferQueries screenApiOfferQueries = (ScreenApiOfferQueries) queriesContract;
                Objects.requireNonNull(screenApiOfferQueries);
                // Only id must be non-null; name, subscriptions and both actions go to
                // RelationResponseBinder without checks.
                Intrinsics.checkNotNullParameter(id, "id");
                SqlDriver driver = screenApiOfferQueries.driver;
                // The same value is passed to notifyQueries below for this statement.
                Integer queryIdentifier = -2131632636;
                RelationResponseBinder relationResponseBinder = new RelationResponseBinder(screenApiOfferQueries, id, name, subscriptions, landingAction, tvLandingAction);
                ((AndroidSqliteDriver) driver).execute(queryIdentifier, "INSERT INTO ScreenApiOffer(\n  id, name, subscriptions, landingAction, tvLandingAction\n)\nVALUES (?,?,?,?,?)", 5, relationResponseBinder);
                // Notification happens inside the loop, once per inserted offer rather than once
                // per transaction body.
                screenApiOfferQueries.notifyQueries(-2131632636, new ItemIdProvider(screenApiOfferQueries));
            }
        }
        return Unit.INSTANCE;
    }
}
