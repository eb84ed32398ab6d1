/*
 * Mirrors the app's bought or rented titles, watch history and subscriptions into the PatchWall
 * support-media content providers, and can empty each table. Each write follows one path: a
 * library builder fills the row, then the required fields and at least one poster are checked. The
 * app's package name is added, and the insert, update or delete goes through the context's
 * ContentResolver, with the outcome logged under the support-media# tag. History and subscription
 * writes first check whether a row with the same media id exists, then update it or insert a new
 * one. Insert and update failures are caught and logged, not rethrown.
 */
package ru.fenvinor.patchwall

import android.content.Context
import android.text.TextUtils
import android.util.Log
import ru.fenvinor.patchwall.PatchWallManager as ElementMarker
import app.domain.media.MediaItem
import app.billing.product.Product
import app.view.extensions.floatOrZero
import app.view.extensions.longOrZero
import app.mapper.getBasicCoverUrl
import com.xiaomi.patchwall.supportmedia.EpisodeHistory
import com.xiaomi.patchwall.supportmedia.SubscriptionMedia
import com.xiaomi.patchwall.supportmedia.TvodMedia
import com.xiaomi.patchwall.supportmedia.VideoHistory
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse
import subscription.model.Subscription
import timber.log.Timber
import toothpick.InjectConstructor

@InjectConstructor
class PatchWallManagerImpl(
    private val context: Context
) : ElementMarker {

    companion object {

        /**
         * Written as due_time for purchases that are not rentals, so those rows carry no expiry.
         */
        private const val NO_PURCHASE_DATE = 0L

    }

    /**
     * Deletes with no selection, asking the provider to remove every subscription row. The logged
     * number is the count the provider reports.
     */
    override fun clearSubscriptions() {
        Timber.tag("PatchWall")

        val uri = SubscriptionMedia.CONTENT_URI

        val numberDeleted = context.contentResolver.delete(uri, null, null)

        Log.d(
            "support-media#",
            """delete subscriptions num: $numberDeleted"""
        )


    }

    override fun clearTvods() {
        Timber.tag("PatchWall")

        val uri = TvodMedia.CONTENT_URI

        val numberDeleted = context.contentResolver.delete(uri, null, null)

        Log.d(
            "support-media#",
            """delete tvods num: $numberDeleted"""
        )

    }

    /**
     * Empties both the movie history table and the episode history table, and logs the sum of the
     * two delete counts.
     */
    override fun clearHistory() {
        Timber.tag("PatchWall")

        var numberDeleted = 0

        var uri = VideoHistory.CONTENT_URI

        numberDeleted += context.contentResolver.delete(uri, null, null)

        uri = EpisodeHistory.CONTENT_URI

        numberDeleted += context.contentResolver.delete(uri, null, null)

        Log.d(
            "support-media#",
            """delete all history num: $numberDeleted"""
        )

    }

    /**
     * Maps an age string to one of three buckets. Examples: "21" or "18" gives "18+" and "12"
     * gives "0-16". "16", "17", a non-numeric string and null all fall through to "0-18".
     */
    fun mapAgeRating(age : String?) : String {
        var actualAgeRating: String
        if (age !=null){
            val ageValue : Int? = age.toIntOrNull()?.toInt()
            actualAgeRating =  when {
                (ageValue!=null && ageValue >= 18) -> "18+"
                (ageValue!=null && ageValue < 16) -> "0-16"
                else -> "0-18"
            }

        }else actualAgeRating = "0-18"
        return actualAgeRating
    }

    /**
     * Only ever inserts and never looks for an existing row, so each call asks the provider for a
     * new row.
     */
    override fun insertTvodPurchase(
        purchasedElement: ElementResponse,
        product: Product.ContentProduct,
        isRent: Boolean,
    ) {
        Timber.tag("PatchWall")

        // begin_time and pay_time both take purchaseDate. due_time takes expireDate only when
        // isRent is true, and NO_PURCHASE_DATE otherwise. A missing price or date becomes 0
        // through the OrZero helpers.
        val builder = TvodMedia.builder(
            purchasedElement.id,
            "okko://movie?uid=${purchasedElement.id}&type=${purchasedElement.type.name}&extraElementToPlay=${purchasedElement.id}&extraPlayVideo=false",
            mapAgeRating(purchasedElement.ageAccessType)
        )

        // title
        builder.values.put("title", purchasedElement.name)

        // price
        builder.values.put("price", product.price?.toFloat().floatOrZero())

        // begin time
        builder.values.put("begin_time", purchasedElement.purchaseDate.longOrZero())

        // pay time
        builder.values.put("pay_time", purchasedElement.purchaseDate.longOrZero())

        // due time
        builder.values.put("due_time", if (isRent) purchasedElement.expireDate.longOrZero() else NO_PURCHASE_DATE)

        // horizontalPosterUri
        builder.values.put("poster_hor", purchasedElement.getBasicCoverUrl())

        val row1 = builder.build()

        // The row is rejected unless media_id, uri and age are non-empty and at least one of
        // poster_ver or poster_hor is set. Only poster_hor is filled here, so an empty cover URL
        // blocks the insert.
        if (!TextUtils.isEmpty(row1.values.getAsString("media_id")) && !TextUtils.isEmpty(row1.values.getAsString("uri"))
            && !TextUtils.isEmpty(row1.values.getAsString("age"))) {
            if (TextUtils.isEmpty(row1.values.getAsString("poster_ver")) && TextUtils.isEmpty(row1.values.getAsString("poster_hor"))) {
                Log.d(
                    "support-media#",
                    "insert tvod failed: vertical and horizontal poster are empty"
                )
            } else {
                // package_name is added only after validation has passed. A null insert result
                // fails the !! inside the try and is logged as a failed insert, like any other
                // exception.
                row1.values.put("package_name", context.packageName)
                try {
                    Log.d(
                        "support-media#",
                        "insert tvod success, uri: " + context.contentResolver.insert(TvodMedia.CONTENT_URI, row1.toContentValues())!!.toString()
                    )
                } catch (exception: Exception) {
                    // The failure is printed and logged but not rethrown, so the caller gets no
                    // signal either way.
                    exception.printStackTrace()
                    Log.d("support-media#", "insert tvod failed: " + exception.message)
                }
            }
        } else {
            Log.d(
                "support-media#",
                "insert tvod failed: some required params are empty"
            )
        }

    }

    /**
     * Records the playback position for an item, stamping the row's time with the current
     * wall-clock milliseconds as text. It looks up an existing history row by media_id, then
     * either updates that row or inserts a new one, under the same validation rules.
     */
    override fun saveWatchHistory(playableItem: MediaItem, position: Long){
            Timber.tag("PatchWall")

            val builder = VideoHistory.builder(
                playableItem.id,
                System.currentTimeMillis().toString(),
                "okko://movie?uid=${playableItem.id}&type=${playableItem.type.name}&extraElementToPlay=${playableItem.id}&extraPlayVideo=false",
                mapAgeRating(playableItem.posterUrl)
            )

            builder.values.put("position", position)

            builder.values.put("poster_hor", playableItem.description)

            builder.values.put("duration", playableItem.duration)

            val row1 = builder.build()

            val mediaId = playableItem.id
            // An empty id skips the lookup, and the item is treated as having no existing row.
            val isRowExist = if (TextUtils.isEmpty(mediaId)) {

                Log.d(
                    "support-media#",
                    "exist history-video failed: media_id is empty"
                )

                false
            } else {
                var existingRow: VideoHistory? = null

                if (TextUtils.isEmpty(mediaId)) {
                    Log.d(
                        "support-media#",
                        "query history-video failed: media_id is empty"
                    )
                } else {
                    // Only the first matching row is read, and the cursor is closed in finally
                    // even if fromCursor throws. A null cursor counts as no existing row.
                    val cursor = context.contentResolver
                        .query(VideoHistory.CONTENT_URI, VideoHistory.PROJECTION, "media_id = ?", arrayOf(mediaId), null)
                    if (cursor != null) {
                        try {
                            if (cursor.count > 0 && cursor.moveToFirst()) {
                                existingRow = VideoHistory.fromCursor(cursor)
                            }
                        } finally {
                            if (!cursor.isClosed) {
                                cursor.close()
                            }
                        }
                    }
                }

                // Only whether a row was found matters; its contents are not reused in the update.
                existingRow != null
            }

            if (isRowExist) {
                // History rows also require a non-empty time, on top of media_id, uri, age and one
                // poster.
                if (!TextUtils.isEmpty(row1.getMediaId()) && !TextUtils.isEmpty(row1.getTime()) && !TextUtils.isEmpty(row1.getUri())
                    && !TextUtils.isEmpty(row1.getAge())) {
                    if (TextUtils.isEmpty(row1.getPosterVertical()) && TextUtils.isEmpty(row1.getPosterHorizontal())) {
                        Log.d(
                            "support-media#",
                            "update history-video failed: vertical and horizontal poster are empty"
                        )
                    } else {
                        row1.values.put("package_name", context.packageName)
                        try {
                            // The update targets every row whose media_id matches and logs how
                            // many rows changed.
                            Log.d(
                                "support-media#",
                                "update history-video success, num: " + context.contentResolver
                                    .update(VideoHistory.CONTENT_URI, row1.toContentValues(), "media_id = ?", arrayOf(row1.getMediaId()))
                            )
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                            Log.d("support-media#", "update history-video failed: " + exception.message)
                        }
                    }
                } else {
                    Log.d(
                        "support-media#",
                        "update history-video failed: some required params are empty"
                    )
                }
            } else {
                // The same checks as the update path apply, but here a new row is added instead.
                if (!TextUtils.isEmpty(row1.getMediaId()) && !TextUtils.isEmpty(row1.getTime()) && !TextUtils.isEmpty(row1.getUri())
                    && !TextUtils.isEmpty(row1.getAge())) {
                    if (TextUtils.isEmpty(row1.getPosterVertical()) && TextUtils.isEmpty(row1.getPosterHorizontal())) {
                        Log.d(
                            "support-media#",
                            "insert history-video failed: vertical and horizontal poster are empty"
                        )
                    } else {
                        row1.values.put("package_name", context.packageName)
                        try {
                            Log.d(
                                "support-media#",
                                "insert history-video success, uri: "
                                        + context.contentResolver.insert(VideoHistory.CONTENT_URI, row1.toContentValues())!!.toString()
                            )
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                            Log.d("support-media#", "insert history-video failed: " + exception.message)
                        }
                    }
                } else {
                    Log.d(
                        "support-media#",
                        "insert history-video failed: some required params are empty"
                    )
                }
            }
        }

    /**
     * Brings the subscription table in line with one subscription at serverTime. An ended
     * subscription is deleted if its row exists. Any other subscription with an existing row is
     * updated whatever its dates, and a missing row is inserted only when the start is set and the
     * end is after serverTime. Example with serverTime 1000: end 1000 deletes, end 1001 updates or
     * inserts, and end null only updates an existing row.
     */
    override fun syncSubscription(subscription: Subscription, serverTime: Long){
            Timber.tag("PatchWall")

            // Subscription rows link to a deep link carrying only the subscription id; title and
            // cover are the only extra fields.
            val builder = SubscriptionMedia.builder(
                subscription.id,
                "okko://subscription?uid=${subscription.id}",
            )

            // title
            builder.values.put("title", subscription.name)

            // horizontalPosterUri
            builder.values.put("poster_hor", subscription.cover)

            val row1 = builder.build()

            // Both dates must be non-null for a subscription to count as ended, so a null end date
            // never ends it.
            val isSubscriptionEnded = subscription.subscriptionStartDateMs != null &&
                subscription.subscriptionEndDateMs.let { it != null && it <= serverTime }

            if (isSubscriptionEnded){
                // Deleting
                when {
                    // if subscription exist
                    SubscriptionMedia.exists(context, subscription.id) -> {

                        val subscriptionId = subscription.id
                        // Deletes by media_id; an empty id skips the delete without logging
                        // anything.
                        if (!TextUtils.isEmpty(subscriptionId)) {
                            Log.d(
                                "support-media#",
                                "delete subscription num: "
                                        + context.contentResolver.delete(SubscriptionMedia.CONTENT_URI, "media_id = ?", arrayOf(subscriptionId))
                            )
                        }
                    }
                }
            }else{

                when {
                    // if subscription exist
                    SubscriptionMedia.exists(context, subscription.id) -> {

                        // Subscription rows need only media_id, uri and one poster. poster_ver is
                        // never set here, so an empty cover blocks the update.
                        if (!TextUtils.isEmpty(row1.getMediaId()) && !TextUtils.isEmpty(row1.getUri())) {
                            if (TextUtils.isEmpty(row1.values.getAsString("poster_ver"))
                                && TextUtils.isEmpty(row1.values.getAsString("poster_hor"))) {
                                Log.d(
                                    "support-media#",
                                    "update subscription failed: vertical and horizontal poster are empty"
                                )
                            } else {
                                row1.values.put("package_name", context.packageName)
                                try {
                                    Log.d(
                                        "support-media#",
                                        "update subscription success, num: "
                                                + context.contentResolver.update(SubscriptionMedia.CONTENT_URI, row1.toContentValues(), "media_id = ?", arrayOf(row1.getMediaId()))
                                    )
                                } catch (exception: Exception) {
                                    exception.printStackTrace()
                                    Log.d("support-media#", "update subscription failed: " + exception.message)
                                }
                            }
                        } else {
                            Log.d(
                                "support-media#",
                                "update subscription failed: some required params are empty"
                            )
                        }
                    }

                    else -> {

                        when{

                            // With no existing row, a subscription whose start or end date is null
                            // matches no branch of this when and is not written.
                            subscription.subscriptionStartDateMs != null && subscription.subscriptionEndDateMs.let { it != null && it > serverTime } -> {

                                if (!TextUtils.isEmpty(row1.getMediaId()) && !TextUtils.isEmpty(row1.getUri())) {
                                    if (TextUtils.isEmpty(row1.values.getAsString("poster_ver"))
                                        && TextUtils.isEmpty(row1.values.getAsString("poster_hor"))) {
                                        Log.d(
                                            "support-media#",
                                            "insert subscription failed: Vertical and Horizontal poster are empty"
                                        )
                                    } else {
                                        // As in the other insert paths, a null insert result is
                                        // caught and logged as a failure.
                                        row1.values.put("package_name", context.packageName)
                                        try {
                                            Log.d(
                                                "support-media#",
                                                "insert subscription success, uri: "
                                                        + context.contentResolver.insert(SubscriptionMedia.CONTENT_URI, row1.toContentValues())!!.toString()
                                            )
                                        } catch (exception: Exception) {
                                            exception.printStackTrace()
                                            Log.d("support-media#", "insert subscription failed: " + exception.message)
                                        }
                                    }
                                } else {
                                    Log.d(
                                        "support-media#",
                                        "insert subscription failed: some required params are empty"
                                    )
                                }

                            }


                        }



                    }
                }
            }
        }

}
