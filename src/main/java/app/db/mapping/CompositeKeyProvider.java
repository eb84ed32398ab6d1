/*
 * Builds one list on each call by joining fourteen sources reached through source.database: seven
 * under screenApiPageQueries, then seven under elementQueries, in the order written. As a
 * zero-argument Kotlin function object, it is run through invoke with no arguments.
 */
package app.db.mapping;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CompositeKeyProvider extends Lambda<List<?>> implements Function0<List<?>> {
    /**
     * The chain under this object is read again on every invoke rather than copied at
     * construction, so each result reflects what source.database holds at call time.
     */
    public final ScreenApiElementQueries source;

    public CompositeKeyProvider(ScreenApiElementQueries source) {
        super(0);
        this.source = source;
    }

    @Override
    public List<?> invoke() {
        // Each plus returns a new list and leaves its operands unchanged. The thirteen calls make
        // thirteen lists, and only the outermost is returned. Changing the nesting changes the
        // order of the result.
        return CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(
                CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(
                CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(
                        source.database.screenApiPageQueries.relationQueries,
                        source.database.screenApiPageQueries.oneOfTypeQueries),
                        source.database.screenApiPageQueries.rootQueries),
                        source.database.screenApiPageQueries.rootRelationQueries),
                        source.database.screenApiPageQueries.orderQueries),
                        source.database.screenApiPageQueries.listQueries),
                        source.database.screenApiPageQueries.elementQueries),
                        source.database.elementQueries.byIdQueries),
                        source.database.elementQueries.relationQueries),
                        source.database.elementQueries.oneOfTypeQueries),
                        source.database.elementQueries.rootQueries),
                        source.database.elementQueries.rootRelationQueries),
                        source.database.elementQueries.orderQueries),
                        source.database.elementQueries.listQueries);
    }
}
