/*
 * Posts a recommendation-category notification for a content element, built from its cover image,
 * and answers the rest of the element state store contract with fixed zero or null results.
 * setWatchedPosition downloads the cover, shrinks it on older API levels and sets a deep link as
 * the content intent. It then posts the notification under the element's hash code, and
 * removeElements cancels everything posted. The system notification service is fetched lazily on
 * first use.
 */
package ru.fenvinor.notifications

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import app.contentcard.store.ElementStateStore
import app.mapper.getBasicCoverUrl
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse
import toothpick.InjectConstructor
import androidx.core.app.NotificationCompat
import com.squareup.picasso.Picasso
import tv.fenvinor.androidtv.R
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

@InjectConstructor
class NotificationManagerImpl(
    private val context: Context
) : ElementStateStore {

    private val notificationManager: NotificationManager by lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Always returns 0; the visible effect is the posted notification. No notification is posted
     * when the cover URL is empty, and the Picasso get call blocks the calling thread until the
     * image is loaded.
     */
    override fun setWatchedPosition(channelId: Long, element: ElementResponse): Long {
        val thumbnailHttpUrl = element.getBasicCoverUrl()

        val bitmap = when {
            thumbnailHttpUrl.isEmpty() -> null
            else -> Picasso.get().load(thumbnailHttpUrl).get()
        }

        val notification = when {
            bitmap != null -> {
                val channelIdText = channelId.toString()
                val version = Build.VERSION.SDK_INT

                // The channel ID passed to the builder is just channelId written as decimal text.
                val builder = NotificationCompat.Builder(context, channelIdText).apply {
                    setContentTitle(element.name)
                    setContentText(context.getString(R.string.default_channel_description))
                    setLocalOnly(true)
                    setOngoing(true)
                    // Sets card type as "recommendation"
                    setCategory(Notification.CATEGORY_RECOMMENDATION)

                    setSmallIcon(R.drawable.icon_small_notification)

                    var largeIcon: Bitmap = bitmap
                    // for API < 27 large icon size is limited
                    if (version < Build.VERSION_CODES.O_MR1) {
                        val resources = mContext.resources

                        val largeIconMaxWidth = resources.getDimensionPixelSize(
                            R.dimen.compat_notification_large_icon_max_width
                        )
                        val largeIconMaxHeight = resources.getDimensionPixelSize(
                            R.dimen.compat_notification_large_icon_max_height
                        )

                        // Scales down only when a side exceeds its limit, and keeps the aspect
                        // ratio by taking the smaller of the two ratios; max(1, …) avoids dividing
                        // by zero. Example: a 512×256 bitmap with a 128×128 limit gives scale
                        // min(0.25, 0.5) = 0.25 and a 128×64 icon. ceil keeps a side from rounding
                        // down to 0.
                        if (largeIcon.width > largeIconMaxWidth || largeIcon.height > largeIconMaxHeight) {
                            val scale = min(
                                largeIconMaxWidth.toDouble() / max(1, largeIcon.width),
                                largeIconMaxHeight.toDouble() / max(1, largeIcon.height)
                            )
                            largeIcon = Bitmap.createScaledBitmap(
                                largeIcon,
                                ceil(largeIcon.width * scale).toInt(),
                                ceil(largeIcon.height * scale).toInt(),
                                true
                            )
                        }
                    }
                    setLargeIcon(largeIcon)
                    setColor(context.getColor(R.color.recommendation_color))
                    setPriority(Notification.PRIORITY_DEFAULT)
                    // The deep link carries the element id and type name, asks for that same
                    // element to play and sets extraPlayVideo=false. The PendingIntent uses
                    // request code 0 with FLAG_UPDATE_CURRENT.
                    setContentIntent(PendingIntent.getActivity(context, 0, Intent(Intent.ACTION_VIEW,
                        Uri.parse(buildString {
                            append("okko://movie")
                            append("?uid=${element.id}&type=${element.type.name}")
                            append("&extraElementToPlay=${element.id}&extraPlayVideo=false")
                        })),
                        PendingIntent.FLAG_UPDATE_CURRENT
                    ))
                }

                NotificationCompat.BigPictureStyle(builder).build()
            }
            else -> null
        }

        when {
            notification != null -> {
                // Posting again with the same ID replaces the earlier notification instead of
                // adding another one.
                notificationManager.notify(element.hashCode(), notification)
            }
            else -> {}
        }

        return 0
    }

    /**
     * programIds is not consulted; every notification this app has posted is cancelled.
     */
    override fun removeElements(programIds: List<Long>) {
        notificationManager.cancelAll()
    }

    /**
     * The remaining members keep no state: the getters return null or 0 and the mark calls do
     * nothing.
     */
    override fun getTitle(programId: Long): String? = null

    override fun getSubtitle(programId: Long): String? = null

    override fun markWatched(programId: Long) {}

    override fun markUnwatched(channelId: Long) {}

    override fun getWatchedPosition(element: ElementResponse): Long = 0

    override fun getCurrentElementId(): Long = 0

    override fun getPosition(element: ElementResponse, playbackPosition: Int, duration: Int): Long = 0
}
