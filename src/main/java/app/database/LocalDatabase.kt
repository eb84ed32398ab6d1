/*
 * Opens the app's SQLDelight database and makes it a single instance for the whole process. It
 * wires JSON column adapters into the offer and user tables. It hands callers DAO wrappers over
 * the generated query objects. On upgrade, a callback removes an older database file. Every
 * wrapper from createElementQueries and createUserQueries shares one driver, so all of them read
 * and write the same connection and file.
 */
package app.database

import android.content.Context
import androidx.sqlite.db.SupportSQLiteDatabase
import app.database.queries.ElementTableDao
import app.database.queries.UserInfoDao
import com.squareup.sqldelight.android.AndroidSqliteDriver
import com.squareup.sqldelight.db.SqlDriver
import app.db.mapping.AppDatabase
import app.ui.contracts.ScreenApiOfferAdapter
import app.ui.contracts.UserInfoAdapter
import app.serialization.codec.ContentMetadata
import app.serialization.codec.ContentPayload
import app.serialization.codec.ContentReference

class LocalDatabase(context: Context) : ContentPayload {

    /**
     * The schema callback is attached here so that the legacy-file cleanup runs during the
     * driver's own open-and-upgrade step.
     */
    private val driver = AndroidSqliteDriver(
        schema = AppDatabase.Schema,
        context = context,
        name = "media_3_5.db",
        callback = SchemaCallback(
            context = context,
            schema = AppDatabase.Schema,
        ),
    )

    /**
     * Each JSON column gets its own adapter instance. A change to a response type's serializer
     * changes what is stored, and what can be read back, in every row already saved.
     */
    private val database = AppDatabase(
        driver = driver,
        ScreenApiOfferAdapter = ScreenApiOfferAdapter(
            subscriptionsAdapter = ElementRelationListAdapter(),
            landingActionAdapter = FteActionAdapter(),
            tvLandingActionAdapter =FteActionAdapter(),
        ),
        UserInfoAdapter = UserInfoAdapter(
            preferencesAdapter = UserPreferencesAdapter(),
            billingAccountsAdapter = BillingAccountListAdapter(),
            paymentMethodsAdapter = PaymentMethodListAdapter(),
            multiSubscriptionsAdapter = ElementRelationListAdapter(),
            devicesAdapter = DeviceItemsAdapter(),
        ),
    )

    /** The generated database behind the element and user queries. */
    val appDatabase: AppDatabase get() = database

    /**
     * Each call builds a new DAO, but every DAO sits on the same database, so data written through
     * one is visible to the others.
     */
    override fun createElementQueries(): ContentMetadata =
        ElementTableDao(
            database.screenApiPageQueries,
            database.elementQueries,
            database,
        )

    /**
     * Like the element DAO, each call creates a new wrapper over the shared user queries.
     */
    override fun createUserQueries(): ContentReference =
        UserInfoDao(userTableQueries = database.userInfoQueries)

    /**
     * The four tables are emptied one after another, with no enclosing transaction. If one delete
     * throws, the tables after it keep their rows.
     */
    override fun clear() {
        database.userInfoQueries.deleteAll()
        database.screenApiPageQueries.deleteAll()
        database.elementQueries.deleteAll()
        database.offerQueries.deleteAll()
    }

    private class SchemaCallback(
        private val context: Context,
        schema: SqlDriver.Schema
    ) : AndroidSqliteDriver.Callback(schema) {

        /**
         * The super call runs the schema migration first, so the old file is removed only after
         * the new schema is in place.
         */
        override fun onUpgrade(
            db: SupportSQLiteDatabase,
            oldVersion: Int,
            newVersion: Int
        ) {
            super.onUpgrade(
                db = db,
                oldVersion = oldVersion,
                newVersion = newVersion,
            )
            // Upgrading past version 3 drops the legacy database file
            if (newVersion > 3 && oldVersion <= 3) {
                // Example: going from version 3 to 5 removes media.db, while going from 4 to 5
                // does not. Any exception is swallowed so the upgrade itself still finishes. A
                // missing file simply makes delete return false.
                try {
                    context.getDatabasePath("media.db").delete()
                } catch (_: Exception) {
                }
            }

        }

    }

    companion object {

        @Volatile
        var INSTANCE: LocalDatabase? = null
            private set

        /**
         * The one database of the process, opened on first use with the application context.
         */
        fun getInstance(context: Context): LocalDatabase =
            INSTANCE ?: synchronized(this) {
                // The second null check inside the lock stops two racing callers from each opening
                // the database. The application context keeps the singleton from holding on to a
                // short-lived context.
                INSTANCE ?: LocalDatabase(context.applicationContext).also { INSTANCE = it }
            }

    }

}
