/*
 * Opens the SQLDelight database behind the screen cache. One query object per table is built on
 * the same driver, and writes notify the listener lists held by these instances. Schema creates
 * four tables from raw SQL and, on any version increase, drops and rebuilds all of them. The two
 * adapters are read by the offer and user query classes, which use them to turn response objects
 * into text columns and back again.
 */
package app.db.mapping

import app.ui.contracts.AppDatabaseContract
import app.ui.contracts.ScreenApiOfferAdapter
import app.ui.contracts.UserInfoAdapter
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver

/**
 * The adapter properties keep capitalised names, and the query classes reach them as
 * database.ScreenApiOfferAdapter and database.UserInfoAdapter.
 */
class AppDatabase(
    driver: SqlDriver,
    val ScreenApiOfferAdapter: ScreenApiOfferAdapter,
    val UserInfoAdapter: UserInfoAdapter,
) : TransacterImpl(driver), AppDatabaseContract {

    /**
     * ScreenApiElementQueries re-runs the live queries of this object after every element write as
     * well as its own.
     */
    @JvmField internal val screenApiPageQueries = ElementRelationQueries(this, driver)
    internal val elementQueries = ScreenApiElementQueries(this, driver)
    /**
     * Writes in ScreenApiOfferQueries notify database.offerQueries.listeners, the list of this
     * instance, and UserInfoQueries does the same with userInfoQueries below.
     */
    internal val offerQueries = ScreenApiOfferQueries(this, driver)
    @JvmField internal val userInfoQueries = UserInfoQueries(this, driver)

    /**
     * Handed to the driver, which picks create or migrate from the stored version; both paths end
     * in the same create.
     */
    object Schema : SqlDriver.Schema {
        /**
         * Version 4 is the first one kept in media_3_5.db; LocalDatabase's callback removes the
         * older media.db file when a version 3 install upgrades.
         */
        override val version: Int = 4

        /**
         * Column order is the contract: the generated queries read SELECT * rows by position
         * (ElementRowMapper reads the six ElementRelationTable columns, then these 104), so a
         * column is only ever added at the end.
         */
        override fun create(driver: SqlDriver) {
            // The composite key covers every column except relationOrder, so one relation of a
            // root under one name is stored once, and its position is data that can change without
            // a new key. A null identifier means the driver does not cache this one-off statement.
            driver.execute(null, """
                |CREATE TABLE ElementRelationTable (
                |  rootId TEXT NOT NULL,
                |  rootType TEXT NOT NULL,
                |  relationId TEXT NOT NULL,
                |  relationType TEXT NOT NULL,
                |  relationName TEXT NOT NULL,
                |  relationOrder INTEGER NOT NULL,
                |  PRIMARY KEY (rootId, rootType, relationId, relationType, relationName)
                |)
                """.trimMargin(), 0)
            // Only id is NOT NULL, so readers must allow null for every other column. Flags are
            // INTEGER and ratings REAL, which matches the way bindValue turns a Boolean into 1 or
            // 0 and a Float or Double into a double.
            driver.execute(null, """
                |CREATE TABLE ScreenApiElement (
                |  id TEXT NOT NULL PRIMARY KEY,
                |  type TEXT NOT NULL,
                |  alias TEXT,
                |  name TEXT,
                |  shortName TEXT,
                |  nickName TEXT,
                |  originalName TEXT,
                |  assets TEXT,
                |  trailers TEXT,
                |  covers TEXT,
                |  inNovelty INTEGER,
                |  duration INTEGER,
                |  basicCovers TEXT,
                |  products TEXT,
                |  svodProducts TEXT,
                |  tvodProducts TEXT,
                |  playbackTimeMark INTEGER,
                |  watched INTEGER,
                |  lastStartingDate INTEGER,
                |  bookmarkDate INTEGER,
                |  worldReleaseDate INTEGER,
                |  freePreviewAvailable INTEGER,
                |  description TEXT,
                |  hasHd INTEGER,
                |  seasonNumber INTEGER,
                |  promoText TEXT,
                |  releaseSaleDate INTEGER,
                |  stickerText TEXT,
                |  okkoRating REAL,
                |  imdbRating REAL,
                |  hasFullHd INTEGER,
                |  recommendationExplanation TEXT,
                |  releaseType TEXT,
                |  hasUltraHd INTEGER,
                |  worldFeedStartDate INTEGER,
                |  userRating REAL,
                |  worldFeedEndDate INTEGER,
                |  expireDate INTEGER,
                |  freePreviewPeriod INTEGER,
                |  kickOffDate INTEGER,
                |  contentCountDescription TEXT,
                |  hasHdr INTEGER,
                |  hasDolby INTEGER,
                |  hasDolbyAtmos INTEGER,
                |  hasSound51 INTEGER,
                |  hasHighFps INTEGER,
                |  freeContent INTEGER,
                |  sportSection INTEGER,
                |  possibleToLike INTEGER,
                |  liked INTEGER,
                |  genres TEXT,
                |  countries TEXT,
                |  directors TEXT,
                |  actors TEXT,
                |  studios TEXT,
                |  renewable INTEGER,
                |  uiType TEXT,
                |  liveStartDate INTEGER,
                |  upgradeable INTEGER,
                |  episodeNumber INTEGER,
                |  audioLanguages TEXT,
                |  subtitlesLanguages TEXT,
                |  homeGoals INTEGER,
                |  awayGoals INTEGER,
                |  liveEndDate INTEGER,
                |  tourNumber INTEGER,
                |  ageAccessType TEXT,
                |  catchupStartDate INTEGER,
                |  catchupEndDate INTEGER,
                |  gameMinute INTEGER,
                |  seasonSubscriptionEndDate INTEGER,
                |  subscriptionBillingStartDate INTEGER,
                |  lastWatchedChildId TEXT,
                |  gameStatus TEXT,
                |  commentaryBy TEXT,
                |  stadium TEXT,
                |  referee TEXT,
                |  updateInSeconds INTEGER,
                |  standingsPosition INTEGER,
                |  points INTEGER,
                |  gamesPlayed INTEGER,
                |  gamesWon INTEGER,
                |  gamesDrawn INTEGER,
                |  gamesLost INTEGER,
                |  consumptionMode TEXT,
                |  goalsDifference INTEGER,
                |  activationRules TEXT,
                |  allLiveContentTypes TEXT,
                |  subscriptionBoughtWithOfferDate INTEGER,
                |  subscriptionStartDate INTEGER,
                |  autoRenewEnabled INTEGER,
                |  subscriptionBundle INTEGER,
                |  storeType TEXT,
                |  fullSeasonPriceText TEXT,
                |  licenses TEXT,
                |  liveContentType TEXT,
                |  offer TEXT,
                |  subscriptionEndDate INTEGER,
                |  subscriptionLastBillingAmount REAL,
                |  sticker TEXT,
                |  announce INTEGER,
                |  goalsFor INTEGER,
                |  goalsAgainst INTEGER,
                |  totalSize INTEGER
                |)
                """.trimMargin(), 0)
            // subscriptions, landingAction and tvLandingAction hold response objects encoded to
            // text by the ScreenApiOfferAdapter; NULL means there is no object.
            driver.execute(null, """
                |CREATE TABLE ScreenApiOffer (
                |  id TEXT NOT NULL PRIMARY KEY,
                |  name TEXT,
                |  subscriptions TEXT,
                |  landingAction TEXT,
                |  tvLandingAction TEXT
                |)
                """.trimMargin(), 0)
            // The flag columns are NOT NULL DEFAULT 0, which lets UserInfoQueries.selectAll read
            // them with a non-null assertion; an INSERT that leaves them out stores 0, which reads
            // back as false.
            driver.execute(null, """
                |CREATE TABLE UserInfo (
                |  id TEXT NOT NULL PRIMARY KEY,
                |  preferences TEXT,
                |  billingAccounts TEXT,
                |  paymentMethods TEXT,
                |  multiSubscriptions TEXT,
                |  devices TEXT,
                |  logoutAvailable INTEGER NOT NULL DEFAULT 0,
                |  sportEplActivated INTEGER NOT NULL DEFAULT 0,
                |  phone TEXT,
                |  phoneConfirmed INTEGER NOT NULL DEFAULT 0,
                |  email TEXT
                |)
                """.trimMargin(), 0)
        }

        /**
         * The tables only cache server responses, so an older layout is dropped and created anew
         * rather than converted; the next screen request fills them again.
         */
        override fun migrate(driver: SqlDriver, oldVersion: Int, newVersion: Int) {
            // Equal or lower versions leave the tables untouched; for example, 4 to 4 returns
            // here.
            if (oldVersion >= newVersion) return
            // All four tables are dropped, even those whose layout did not change: for example, 3
            // to 4 drops each one and then rebuilds them from create.
            for (table in listOf("ElementRelationTable", "ScreenApiElement", "ScreenApiOffer", "UserInfo")) {
                // IF EXISTS keeps the drop from failing when an old install never had one of the
                // tables.
                driver.execute(null, "DROP TABLE IF EXISTS $table", 0)
            }
            // This must come after the drops, because the CREATE TABLE statements have no IF NOT
            // EXISTS and would fail on a table that is still present.
            create(driver)
        }
    }
}
