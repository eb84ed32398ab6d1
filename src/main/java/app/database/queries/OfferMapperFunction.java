/*
 * Five-argument function reference to ScreenApiOfferRepository.offerMapper. It builds an
 * OfferResponse from an id, a name, a subscriptions relation list and two FteActionResponse
 * actions, and leaves every other constructor slot null.
 */
package app.database.queries;

import java.util.Objects;

import ru.fenvinor.sdk.domain.oldEntity.response.ElementRelationListResponse;
import ru.fenvinor.sdk.domain.oldEntity.response.FteActionResponse;
import ru.fenvinor.sdk.domain.oldEntity.response.OfferResponse;

import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class OfferMapperFunction extends FunctionReferenceImpl implements Function5 {
    public OfferMapperFunction(ScreenApiOfferRepository screenApiOfferRepository) {
        // The name and JVM signature strings describe the referenced method, so they must be kept
        // in step if offerMapper's name or parameter types change.
        super(5, screenApiOfferRepository, ScreenApiOfferRepository.class, "offerMapper",
                "offerMapper(Ljava/lang/String;Ljava/lang/String;Lru/fenvinor/sdk/domain/oldEntity/response/ElementRelationListResponse;Lru/fenvinor/sdk/domain/oldEntity/response/FteActionResponse;Lru/fenvinor/sdk/domain/oldEntity/response/FteActionResponse;)Lru/fenvinor/sdk/domain/oldEntity/response/OfferResponse;",
                0);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        String str = (String) obj;
        String str2 = (String) obj2;
        ElementRelationListResponse elementRelationListResponse = (ElementRelationListResponse) obj3;
        FteActionResponse fteActionResponse = (FteActionResponse) obj4;
        FteActionResponse fteActionResponse2 = (FteActionResponse) obj5;
        // Only the first argument, the id, is checked; the name, subscriptions and both actions
        // may be null.
        Intrinsics.checkNotNullParameter(str, "p1");
        // The receiver repository is only null-checked and is not otherwise used in building the
        // result.
        Objects.requireNonNull((ScreenApiOfferRepository) this.receiver);
        // The id and name take the first two slots, the subscriptions list the ninth, and the two
        // actions the last two object slots before the trailing int; a null is passed for every
        // remaining slot.
        return new OfferResponse(str, str2, null, null, null, null, null, null, elementRelationListResponse, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, fteActionResponse, fteActionResponse2, 16776956, null);
    }
}
