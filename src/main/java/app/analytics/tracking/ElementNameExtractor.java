/*
 * Maps an element relation to the name of its related element, through one shared Function1
 * instance.
 */
package app.analytics.tracking;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.fenvinor.sdk.domain.oldEntity.response.ElementRelationResponse;

public final class ElementNameExtractor extends Lambda<CharSequence> implements Function1<ElementRelationResponse, CharSequence> {
    public static final ElementNameExtractor INSTANCE = new ElementNameExtractor();

    public ElementNameExtractor() {
        super(1);
    }

    public final CharSequence invoke(ElementRelationResponse elementRelationResponse) {
        Intrinsics.checkNotNullParameter(elementRelationResponse, "it");
        String name = elementRelationResponse.getElement().getName();
        // A null name yields an empty string, so callers always receive a non-null CharSequence.
        return name != null ? name : "";
    }
}
