package app.offers.lazy;

import ru.fenvinor.sdk.domain.oldEntity.response.ElementRelationResponse;
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplier that wraps the captured element in a relation response.
 */
public final class ElementRelationWrapper extends Lambda implements Function0 {
    public final /* synthetic */ ElementResponse $element;

    public ElementRelationWrapper(ElementResponse elementResponse) {
        super(0);
        this.$element = elementResponse;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        ElementResponse elementResponse = this.$element;
        // A null element gives a null relation, not an empty wrapper.
        if (elementResponse == null) {
            return null;
        }
        // Only the element is set; the order and the UI type stay null, their defaults.
        return new ElementRelationResponse(elementResponse, null, null);
    }
}
