/*
 * Returns the database's current userInfoQueries.selectAllQueries on each call, read through the
 * owner rather than captured at construction.
 */
package app.db.mapping;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SettingsIdProvider
  extends Lambda<Object>
  implements Function0<Object>
{
  public final UserInfoQueries owner;

  public SettingsIdProvider(UserInfoQueries owner)
  {
    super(0);
    this.owner = owner;
  }
  
  @Override
  public final Object invoke()
  {
    return owner.database.userInfoQueries.selectAllQueries;
  }
}
