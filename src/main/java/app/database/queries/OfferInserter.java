package app.database.queries;

import java.util.List;
import java.util.Objects;

import ru.fenvinor.sdk.domain.oldEntity.response.ElementRelationListResponse;
import ru.fenvinor.sdk.domain.oldEntity.response.FteActionResponse;
import ru.fenvinor.sdk.domain.oldEntity.response.OfferResponse;

import app.db.ScreenApiOfferQueriesContract;
import app.db.mapping.ItemIdProvider;
import app.db.mapping.RelationResponseBinder;
import app.db.mapping.ScreenApiOfferQueries;
import app.core.codec.g;
import t3.Unit;
import t3.u.c.Intrinsics;
import t3.u.c.Lambda;
import t3.u.b.Function1;

/**
 * Callback run with a g receiver that replaces the whole ScreenApiOffer table with the given
 * offers.
 */
public final class OfferInserter extends Lambda implements Function1 {
    public final /* synthetic */ List $offers;
    public final ScreenApiOfferRepository factory;

    public OfferInserter(ScreenApiOfferRepository screenApiOfferRepository, List list) {
        super(1);
        this.factory = screenApiOfferRepository;
        this.$offers = list;
    }

    @Override // t3.u.b.Function1
    public Object invoke(Object obj) {
        Intrinsics.e((g) obj, "$receiver");
        ((ScreenApiOfferQueries) this.factory.screenApiOfferQueries).deleteAll();
        Iterable<OfferResponse> iterable = this.$offers;
        // A null list leaves the table empty, not unchanged.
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
                // A null offer id throws partway through the loop, after the delete has already
                // run.
                Intrinsics.e(id, "id");
                r3.f.c.i.c driver = screenApiOfferQueries.driver;
                Integer queryIdentifier = -2131632636;
                RelationResponseBinder relationResponseBinder = new RelationResponseBinder(screenApiOfferQueries, id, name, subscriptions, landingAction, tvLandingAction);
                ((r3.f.c.h.d) driver).c(queryIdentifier, "INSERT INTO ScreenApiOffer(\n  id, name, subscriptions, landingAction, tvLandingAction\n)\nVALUES (?,?,?,?,?)", 5, relationResponseBinder);
                // Signals changes under the same query identifier that the insert used.
                screenApiOfferQueries.a(-2131632636, new ItemIdProvider(screenApiOfferQueries));
            }
        }
        return Unit.a;
    }
}
