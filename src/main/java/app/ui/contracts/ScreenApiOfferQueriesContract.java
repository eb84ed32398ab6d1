/*
 * Declares the stored-offer queries with transaction support: deleteAll clears them, insertOffer
 * stores one offer's id, name, relation list and two action responses, and selectAll builds each
 * result through a five-argument mapper.
 */
package app.ui.contracts;

import com.squareup.sqldelight.Query;
import com.squareup.sqldelight.Transacter;
import kotlin.jvm.functions.Function5;
import ru.fenvinor.sdk.domain.oldEntity.response.ElementRelationListResponse;
import ru.fenvinor.sdk.domain.oldEntity.response.FteActionResponse;

public interface ScreenApiOfferQueriesContract extends Transacter {
    void deleteAll();

    /** Every row of ScreenApiOffer: id, name, then the three stored responses. */
    <T> Query<T> selectAll(Function5<? super String, ? super String, ? super ElementRelationListResponse, ? super FteActionResponse, ? super FteActionResponse, ? extends T> mapper);

    void insertOffer(String id, String name, ElementRelationListResponse subscriptions, FteActionResponse landingAction, FteActionResponse tvLandingAction);

}
