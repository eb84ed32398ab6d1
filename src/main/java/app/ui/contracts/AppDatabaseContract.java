/*
 * Marks a database type that supports transactions and exposes one shared Companion constant.
 */
package app.ui.contracts;

import com.squareup.sqldelight.Transacter;

public interface AppDatabaseContract extends Transacter {

    Companion Companion = app.ui.contracts.Companion.INSTANCE;
}
