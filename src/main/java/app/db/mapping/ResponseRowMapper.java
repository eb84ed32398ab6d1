/*
 * Rebuilds a row from five cursor columns: a required id, an optional id, and three stored strings
 * decoded back into objects by the owner's database adapters. A null column skips decoding and
 * passes null on. The five values reach the supplied factory in column order.
 */
package app.db.mapping;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.squareup.sqldelight.db.SqlCursor;

public final class ResponseRowMapper
  extends Lambda<Object>
  implements Function1<SqlCursor, Object>
{
  public final ScreenApiOfferQueries owner;
  public final Function5 factory;

  public ResponseRowMapper(ScreenApiOfferQueries owner, Function5 factory)
  {
    super(1);
    this.owner = owner;
    this.factory = factory;
  }
  
  @Override
  public final Object invoke(SqlCursor c)
  {
    Function5 rowFactory = factory;
    SqlCursor androidCursor = (SqlCursor) c;
    String primaryId = androidCursor.getString(0);
    // Only column 0 is required, and checkNotNull throws here if it is null; column 1 may be null.
    Intrinsics.checkNotNull(primaryId);
    String secondaryId = androidCursor.getString(1);
    String encodedRelations = androidCursor.getString(2);
    Object relations;
    if (encodedRelations != null) {
      relations = owner.database.screenApiOfferAdapter.relationListAdapter.decode(encodedRelations);
    } else {
      relations = null;
    }
    String encodedActionOne = androidCursor.getString(3);
    Object actionOne;
    if (encodedActionOne != null) {
      actionOne = owner.database.screenApiOfferAdapter.actionOneAdapter.decode(encodedActionOne);
    } else {
      actionOne = null;
    }
    String encodedActionTwo = androidCursor.getString(4);
    Object actionTwo;
    if (encodedActionTwo != null) {
      actionTwo = owner.database.screenApiOfferAdapter.actionTwoAdapter.decode(encodedActionTwo);
    } else {
      actionTwo = null;
    }
    // Argument order follows columns 0 to 4, the same order RelationResponseBinder binds as
    // parameters 1 to 5.
    return rowFactory.invoke(primaryId, secondaryId, relations, actionOne, actionTwo);
  }
}
