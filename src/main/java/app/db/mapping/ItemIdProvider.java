/*
 * Returns the database's current screenApiOfferQueries.selectAllQueries on each call, reading it
 * through the owner rather than capturing it at construction.
 */
package app.db.mapping;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ItemIdProvider
  extends Lambda<Object>
  implements Function0<Object>
{
  public final ScreenApiOfferQueries owner;

  public ItemIdProvider(ScreenApiOfferQueries owner)
  {
    super(0);
    this.owner = owner;
  }
  
  @Override
  public final Object invoke()
  {
    return owner.database.screenApiOfferQueries.selectAllQueries;
  }
}
