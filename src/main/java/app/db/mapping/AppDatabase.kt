package app.db.mapping

import app.db.AppDatabaseContract
import app.db.ScreenApiOfferAdapter
import app.db.UserInfoAdapter
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver

class AppDatabase(
    driver: SqlDriver,
    val ScreenApiOfferAdapter: ScreenApiOfferAdapter,
    val UserInfoAdapter: UserInfoAdapter,
) : TransacterImpl(driver), AppDatabaseContract {

    /**
     * Each query holder receives this database so it can reach the adapters and the other holders'
     * listener lists when it notifies.
     */
    internal val screenApiPageQueries = ElementRelationQueries(this, driver)
    internal val elementQueries = ScreenApiElementQueries(this, driver)
    internal val offerQueries = ScreenApiOfferQueries(this, driver)
    internal val userInfoQueries = UserInfoQueries(this, driver)

    object Schema : SqlDriver.Schema
}
