/*
 * Runs as a transaction body that loads one element by id from the owning ElementTableDao. It
 * replaces that element's collection items with a relation list holding only the given total
 * count, then writes back just the totalSize field.
 */
package app.database.queries;

import java.util.Set;

import ru.fenvinor.sdk.domain.oldEntity.response.ElementRelationListResponse;
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse;

import com.squareup.sqldelight.TransactionWithoutReturn;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CollectionSizeUpdater extends Lambda implements Function1 {
    public final ElementTableDao owner;
    public final /* synthetic */ String $elementId;
    public final /* synthetic */ int $totalCount;

    public CollectionSizeUpdater(ElementTableDao elementTableDao, String str, int i) {
        super(1);
        this.owner = elementTableDao;
        this.$elementId = str;
        this.$totalCount = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((TransactionWithoutReturn) obj, "$receiver");
        // Only totalSize is passed to updateElementFields, so no other field of the loaded element
        // is rewritten by this update.
        Set updatedFields = SetsKt.setOf("totalSize");
        ElementResponse elementResponse = this.owner.getElement(this.$elementId);
        // A null result from getElement is skipped without error, and the body still returns Unit.
        if (elementResponse != null) {
            // For example, a totalCount of 12 stores a new relation list with a null first
            // argument and a count of 12, replacing whatever collection items the element held.
            elementResponse.setCollectionItems(new ElementRelationListResponse(null, Integer.valueOf(this.$totalCount)));
            this.owner.updateElementFields(elementResponse, updatedFields);
        }
        return Unit.INSTANCE;
    }
}
