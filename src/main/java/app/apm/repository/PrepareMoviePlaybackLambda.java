/*
 * Combines a local element with a fresh screen API response. The first element of the response's
 * list is taken, and when the local element has a parent, that parent and the parent's own parent
 * are grafted onto it. invoke builds a new instance holding both inputs and runs invokeSuspend at
 * once. The result is the remote element, possibly with its parent chain replaced. It is null when
 * the response has no element list, no items or an empty list.
 */
package app.apm.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import ru.fenvinor.sdk.domain.oldEntity.response.ElementRelationResponse;
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse;
import ru.fenvinor.sdk.domain.oldEntity.response.ElementsListResponse;
import ru.fenvinor.sdk.domain.oldEntity.response.ScreenApiResponse;
import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;

@DebugMetadata(c = "ru.fenvinor.sdk.data.repository.PlayerRepositoryImpl$prepareMoviePlayback$1", f = "PlayerRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class PrepareMoviePlaybackLambda extends SuspendLambda implements Function3<ElementResponse, ScreenApiResponse, Continuation<? super ElementResponse>, Object> {
    public Object element;
    public Object screenApiResponse;

    public PrepareMoviePlaybackLambda(Continuation continuation) {
        super(3, continuation);
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(ElementResponse elementResponse, ScreenApiResponse screenApiResponse2, Continuation<? super ElementResponse> continuation) {
        Intrinsics.checkNotNullParameter(screenApiResponse2, "remote");
        Intrinsics.checkNotNullParameter(continuation, "continuation");
        PrepareMoviePlaybackLambda prepareMoviePlaybackLambda = new PrepareMoviePlaybackLambda(continuation);
        prepareMoviePlaybackLambda.element = elementResponse;
        prepareMoviePlaybackLambda.screenApiResponse = screenApiResponse2;
        return prepareMoviePlaybackLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ElementResponse elementResponse = (ElementResponse) this.element;
        ScreenApiResponse screenApiResponse2 = (ScreenApiResponse) this.screenApiResponse;
        ElementsListResponse elements = screenApiResponse2.getElements();
        if (elements != null) {
            List<ElementResponse> items = elements.getItems();
            if (items != null) {
                // firstOrNull gives null for an empty list; any items after the first are ignored.
                ElementResponse elementResponse2 = (ElementResponse) CollectionsKt.firstOrNull(items);
                if (elementResponse2 != null) {
                    // With no local element, or a local element without a parent, the remote
                    // element is returned as received.
                    if (elementResponse != null) {
                        ElementRelationResponse parent = elementResponse.getParent();
                        if (parent != null) {
                            // The remote element's parent is replaced by the local element's
                            // parent relation.
                            elementResponse2.setParent(parent);
                            // The grandparent is read from the local chain and, if present, set on
                            // the element under the remote item's new parent. For example, a local
                            // chain movie -> season -> series gives the remote movie the parent
                            // season, and season the parent series.
                            ElementRelationResponse parent2 = parent.getElement().getParent();
                            if (parent2 != null) {
                                ElementRelationResponse parent3 = elementResponse2.getParent();
                                if (parent3 != null) {
                                    ElementResponse element = parent3.getElement();
                                    if (element != null) {
                                        element.setParent(parent2);
                                    }
                                }
                            }
                            return elementResponse2;
                        }
                    }
                    return elementResponse2;
                }
                return null;
            }
            return null;
        }
        return null;
    }
}
