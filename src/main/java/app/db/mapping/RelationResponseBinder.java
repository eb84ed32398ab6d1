/*
 * Binds five parameters for one row: two ids as given, then three optional response objects, each
 * encoded to a string by its own adapter on the owner's database. A missing response binds SQL
 * NULL and is never handed to an adapter. ResponseRowMapper reads the same five columns back
 * through the same three adapters, so the parameter order here and the column order there must
 * stay aligned.
 */
package app.db.mapping;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import ru.fenvinor.sdk.domain.oldEntity.response.ElementRelationListResponse;
import ru.fenvinor.sdk.domain.oldEntity.response.FteActionResponse;
import com.squareup.sqldelight.db.SqlPreparedStatement;

public final class RelationResponseBinder
  extends Lambda<Unit>
  implements Function1<SqlPreparedStatement, Unit>
{
  public final ScreenApiOfferQueries owner;
  public final String primaryId;
  public final String secondaryId;
  public final ElementRelationListResponse relationList;
  public final FteActionResponse actionOne;
  public final FteActionResponse actionTwo;

  public RelationResponseBinder(ScreenApiOfferQueries owner, String primaryId, String secondaryId, ElementRelationListResponse relationList, FteActionResponse actionOne, FteActionResponse actionTwo)
  {
    super(1);
    this.owner = owner;
    this.primaryId = primaryId;
    this.secondaryId = secondaryId;
    this.relationList = relationList;
    this.actionOne = actionOne;
    this.actionTwo = actionTwo;
  }
  
  @Override
  public final Unit invoke(SqlPreparedStatement statement)
  {
    statement.bindString(1, primaryId);
    statement.bindString(2, secondaryId);
    ElementRelationListResponse relations = relationList;
    // Starts as null and is replaced only when actionTwo is present, so no else branch is needed.
    String encodedActionTwo = null;
    String encodedRelations;
    if (relations != null) {
      encodedRelations = owner.database.screenApiOfferAdapter.relationListAdapter.encode(relations);
    } else {
      encodedRelations = null;
    }
    statement.bindString(3, encodedRelations);
    FteActionResponse firstAction = actionOne;
    String encodedActionOne;
    if (firstAction != null) {
      encodedActionOne = owner.database.screenApiOfferAdapter.actionOneAdapter.encode(firstAction);
    } else {
      encodedActionOne = null;
    }
    // Parameters 3 to 5 each take the output of a different adapter, so every column keeps its own
    // encoding.
    statement.bindString(4, encodedActionOne);
    FteActionResponse secondAction = actionTwo;
    if (secondAction != null) {
      encodedActionTwo = owner.database.screenApiOfferAdapter.actionTwoAdapter.encode(secondAction);
    }
    statement.bindString(5, encodedActionTwo);
    return Unit.INSTANCE;
  }
}
