/*
 * Binds one encoded element relation list to statement parameter 1, through the
 * elementRelationListAdapter of converter.database.userInfoAdapter.
 */
package app.db.mapping;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import ru.fenvinor.sdk.domain.oldEntity.response.ElementRelationListResponse;
import com.squareup.sqldelight.db.SqlPreparedStatement;

public final class RelationListBinder extends Lambda<Unit> implements Function1<SqlPreparedStatement, Unit> {
    public final UserInfoQueries converter;
    /**
     * Fixed at construction and bound unchanged on every invoke.
     */
    public final ElementRelationListResponse relationList;

    public RelationListBinder(UserInfoQueries converter, ElementRelationListResponse relationList) {
        super(1);
        this.converter = converter;
        this.relationList = relationList;
    }

    @Override
    public Unit invoke(SqlPreparedStatement sink) {
        // Null skips encoding and binds null, so encode is never handed null; any other list is
        // encoded to a string first.
        sink.bindString(1, relationList != null
                ? converter.database.userInfoAdapter.elementRelationListAdapter.encode(relationList)
                : null);
        return Unit.INSTANCE;
    }
}
