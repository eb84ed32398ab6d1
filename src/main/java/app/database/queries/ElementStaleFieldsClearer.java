/*
 * Transaction body that passes a fixed set of five field names to updateElementFields, first for
 * one element and then for each ancestor. It reaches each ancestor through
 * getParent().getElement() and stops when either link is null. One set object is reused for every
 * call.
 */
package app.database.queries;

import java.util.Set;

import ru.fenvinor.sdk.domain.oldEntity.response.ElementRelationResponse;
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse;

import com.squareup.sqldelight.TransactionWithoutReturn;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ElementStaleFieldsClearer extends Lambda implements Function1 {
    public final ElementTableDao owner;
    public final /* synthetic */ ElementResponse $element;

    public ElementStaleFieldsClearer(ElementTableDao elementTableDao, ElementResponse elementResponse) {
        super(1);
        this.owner = elementTableDao;
        this.$element = elementResponse;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((TransactionWithoutReturn) obj, "$receiver");
        // The same five names apply to the element and to every ancestor, so a name added here is
        // written along the whole chain.
        Set staleFields = SetsKt.setOf(new String[]{"lastStartingDate", "lastWatchedChildId", "consumeDate", "expireDate",
                "playbackTimeMark"});
        this.owner.updateElementFields(this.$element, staleFields);
        // Walk up the parent chain and clear the same fields on every ancestor
        ElementRelationResponse parent = this.$element.getParent();
        ElementResponse element = parent == null ? null : parent.getElement();
        // Element A with parent B, whose parent is C, gives three calls: A first, then B, then C.
        // The chain must end, because nothing here tracks elements already visited.
        while (element != null) {
            this.owner.updateElementFields(element, staleFields);
            ElementRelationResponse parent2 = element.getParent();
            element = parent2 == null ? null : parent2.getElement();
        }
        return Unit.INSTANCE;
    }
}
