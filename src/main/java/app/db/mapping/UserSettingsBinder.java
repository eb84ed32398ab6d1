/*
 * Binds eleven parameters for one user record: the id, five optional response objects encoded to
 * strings by matching adapters on the owner's database, three flags stored as 1 or 0, a locale and
 * a token. All values are captured at construction and bound in a fixed order each time invoke
 * runs, so the SQL placeholders must list them the same way. A null response binds SQL NULL and is
 * never passed to its adapter.
 */
package app.db.mapping;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import ru.fenvinor.sdk.domain.oldEntity.response.BillingAccountListResponse;
import ru.fenvinor.sdk.domain.oldEntity.response.DeviceItemsResponse;
import ru.fenvinor.sdk.domain.oldEntity.response.ElementRelationListResponse;
import ru.fenvinor.sdk.domain.oldEntity.response.PaymentMethodListResponse;
import ru.fenvinor.sdk.domain.oldEntity.response.UserPreferencesResponse;
import com.squareup.sqldelight.db.SqlPreparedStatement;

public final class UserSettingsBinder
  extends Lambda<Unit>
  implements Function1<SqlPreparedStatement, Unit>
{
  public final UserInfoQueries owner;
  public final String userId;
  public final UserPreferencesResponse preferences;
  public final BillingAccountListResponse billingAccounts;
  public final PaymentMethodListResponse paymentMethods;
  public final ElementRelationListResponse relations;
  public final DeviceItemsResponse devices;
  /**
   * These flags are primitive booleans, so each one always binds 1 or 0 and never NULL.
   */
  public final boolean notifyEmail;
  public final boolean notifyPush;
  public final String locale;
  public final boolean active;
  public final String token;

  public UserSettingsBinder(UserInfoQueries owner, String userId, UserPreferencesResponse preferences, BillingAccountListResponse billingAccounts, PaymentMethodListResponse paymentMethods, ElementRelationListResponse relations, DeviceItemsResponse devices, boolean notifyEmail, boolean notifyPush, String locale, boolean active, String token)
  {
    super(1);
    this.owner = owner;
    this.userId = userId;
    this.preferences = preferences;
    this.billingAccounts = billingAccounts;
    this.paymentMethods = paymentMethods;
    this.relations = relations;
    this.devices = devices;
    this.notifyEmail = notifyEmail;
    this.notifyPush = notifyPush;
    this.locale = locale;
    this.active = active;
    this.token = token;
  }
  
  @Override
  public final Unit invoke(SqlPreparedStatement statement)
  {
    statement.bindString(1, userId);
    UserPreferencesResponse userPreferences = preferences;
    String encodedPreferences;
    // Each response type has its own adapter, so swapping two of them would store one type's
    // encoding in another type's column.
    if (userPreferences != null) {
      encodedPreferences = owner.database.userInfoAdapter.preferencesAdapter.encode(userPreferences);
    } else {
      encodedPreferences = null;
    }
    statement.bindString(2, encodedPreferences);
    BillingAccountListResponse accounts = billingAccounts;
    String encodedAccounts;
    if (accounts != null) {
      encodedAccounts = owner.database.userInfoAdapter.billingAccountsAdapter.encode(accounts);
    } else {
      encodedAccounts = null;
    }
    statement.bindString(3, encodedAccounts);
    PaymentMethodListResponse methods = paymentMethods;
    String encodedMethods;
    if (methods != null) {
      encodedMethods = owner.database.userInfoAdapter.paymentMethodsAdapter.encode(methods);
    } else {
      encodedMethods = null;
    }
    statement.bindString(4, encodedMethods);
    ElementRelationListResponse relationList = relations;
    String encodedRelations;
    if (relationList != null) {
      encodedRelations = owner.database.userInfoAdapter.relationsAdapter.encode(relationList);
    } else {
      encodedRelations = null;
    }
    statement.bindString(5, encodedRelations);
    DeviceItemsResponse deviceItems = devices;
    String encodedDevices;
    if (deviceItems != null) {
      encodedDevices = owner.database.userInfoAdapter.devicesAdapter.encode(deviceItems);
    } else {
      encodedDevices = null;
    }
    statement.bindString(6, encodedDevices);
    // True binds 1 and false binds 0, matching ElementRowMapper, where only 1 reads back as true.
    statement.bindLong(7, notifyEmail ? 1L : 0L);
    statement.bindLong(8, notifyPush ? 1L : 0L);
    statement.bindString(9, locale);
    long activeValue;
    // Same 1/0 encoding as parameters 7 and 8: true gives 1L.
    if (active) {
      activeValue = 1L;
    } else {
      activeValue = 0L;
    }
    statement.bindLong(10, activeValue);
    // Parameter 11 is the last one; locale and token are bound as given, null included.
    statement.bindString(11, token);
    return Unit.INSTANCE;
  }
}
