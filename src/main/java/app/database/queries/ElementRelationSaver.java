/*
 * Transaction body that forwards one element, its JSON object, a sort value and an availability
 * flag to the owning ElementTableDao's e method. It adds no logic of its own.
 */
package app.database.queries;

import kotlinx.serialization.json.JsonObject;

import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse;

import com.squareup.sqldelight.TransactionWithoutReturn;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ElementRelationSaver extends Lambda implements Function1 {
    public final ElementTableDao owner;
    public final /* synthetic */ ElementResponse $element;
    public final /* synthetic */ boolean $isAvailable;
    public final /* synthetic */ JsonObject $json;
    public final /* synthetic */ Number $sort;

    /**
     * The argument order (element, json, sort, flag) differs from the field declaration order, and
     * the boolean must come last.
     */
    public ElementRelationSaver(ElementTableDao elementTableDao, ElementResponse elementResponse, JsonObject jsonObject, Number number, boolean z) {
        super(1);
        this.owner = elementTableDao;
        this.$element = elementResponse;
        this.$json = jsonObject;
        this.$sort = number;
        this.$isAvailable = z;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // The receiver is only null-checked, so the work runs inside whatever transaction invokes
        // this body.
        Intrinsics.checkNotNullParameter((TransactionWithoutReturn) obj, "$receiver");
        this.owner.e(this.$element, this.$json, this.$sort, this.$isAvailable);
        return Unit.INSTANCE;
    }
}
