/*
 * Writes the app's entries into the Android TV provider through the content resolver: one preview
 * channel, preview programs in it, and Watch Next programs. Each insert builds a program with a
 * movie deep link from buildMovieUri and returns the new row id parsed from the inserted URI. The
 * channel id returned by getCurrentElementId is the one setWatchedPosition and markUnwatched need,
 * and the ids that inserts return are what the lookups and deletes later take.
 */
package ru.fenvinor.channels

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.media.tv.TvContract
import android.net.Uri
import android.os.Build
import androidx.tvprovider.media.tv.Channel
import androidx.tvprovider.media.tv.ChannelLogoUtils
import androidx.tvprovider.media.tv.PreviewProgram
import androidx.tvprovider.media.tv.TvContractCompat
import androidx.tvprovider.media.tv.WatchNextProgram
import app.contentcard.store.ElementStateStore
import app.mapper.getBasicCoverUrl
import app.view.extensions.longOrZero
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse
import toothpick.InjectConstructor

@InjectConstructor
class ChannelsManagerImpl constructor(
    private val context: Context
) : ElementStateStore{

    /**
     * Builds an android.resource URI from the package, type and entry name of the default channel
     * icon, so the logo can be loaded from a URI; it is built once, on first use.
     */
    private val defaultIconUri by lazy { Uri.Builder()
        .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
        .authority(context.resources.getResourcePackageName(tv.fenvinor.androidtv.R.mipmap.icon_default_channel))
        .appendPath(context.resources.getResourceTypeName(tv.fenvinor.androidtv.R.mipmap.icon_default_channel))
        .appendPath(context.resources.getResourceEntryName(tv.fenvinor.androidtv.R.mipmap.icon_default_channel))
        .build() }

    private fun buildMovieUri(element: ElementResponse, autoPlay: Boolean = true): String {
        val parentElement = element.parent?.element
        // An episode with a parent links to the parent as a SERIAL and plays the episode, e.g.
        // episode 42 under parent 7 gives
        // uid=7&type=SERIAL&extraElementToPlay=42&extraPlayVideo=true; any other element links to
        // itself with its own type.
        return if (element.type == ElementType.EPISODE && parentElement != null) {
            "okko://movie?uid=${parentElement.id}&type=${ElementType.SERIAL.name}&extraElementToPlay=${element.id}&extraPlayVideo=$autoPlay"
        } else {
            with(element) {
                "okko://movie?uid=${id}&type=${type.name}&extraElementToPlay=${id}&extraPlayVideo=$autoPlay"
            }
        }
    }

    /**
     * Looks up a preview program row and returns its content id, not its title.
     */
    override fun getTitle(programId: Long) =
        TvContractCompat.buildPreviewProgramUri(programId).queryContentId()

    /**
     * Same lookup against a Watch Next row.
     */
    override fun getSubtitle(programId: Long) =
        TvContractCompat.buildWatchNextProgramUri(programId).queryContentId()

    /**
     * Deletes the Watch Next row with this id from the provider.
     */
    override fun markWatched(programId: Long) {
        val uri = TvContractCompat.buildWatchNextProgramUri(programId)
        context.contentResolver.delete(uri, null, null)
    }

    /**
     * Sets the channel's logo to the default icon.
     */
    override fun markUnwatched(channelId: Long) {
        ChannelLogoUtils.storeChannelLogo(context, channelId, defaultIconUri)
    }

    /**
     * Adds a "next" Watch Next entry stamped with the current time that autoplays on open; returns
     * the new row id.
     */
    override fun getWatchedPosition(element: ElementResponse) =
        WatchNextProgram.Builder().also {
            // 1 is the TV series program type
            it.setType(1)
            it.setWatchNextType(TvContractCompat.WatchNextPrograms.WATCH_NEXT_TYPE_NEXT)
            it.setContentId(element.id)
            it.setLastEngagementTimeUtcMillis(System.currentTimeMillis())
            it.setTitle(element.name)
            it.setPosterArtUri(Uri.parse(element.getBasicCoverUrl()))
            it.setIntentUri(Uri.parse(buildMovieUri(element)))
        }.let {
            // A null insert result skips parseId and reaches longOrZero as null.
            context.contentResolver.insert(TvContractCompat.WatchNextPrograms.CONTENT_URI, it.build().toContentValues())
        }?.let {
            ContentUris.parseId(it)
        }.longOrZero()


    /**
     * Inserts a preview program into the given channel with a link that opens the movie without
     * autoplay; returns the new row id.
     */
    override fun setWatchedPosition(channelId: Long, element: ElementResponse) =
        PreviewProgram.Builder().also {
            it.setChannelId(channelId)
            // 0 is the movie program type
            it.setType(0)
            it.setContentId(element.id)
            it.setTitle(element.name)
            it.setDescription(element.promoText)
            it.setPosterArtUri(Uri.parse(element.getBasicCoverUrl()))
            // 0 is the 16:9 poster aspect ratio
            it.setPosterArtAspectRatio(0)
            with(element) {
                it.setIntentUri(Uri.parse(buildMovieUri(element, false)))
            }
        }.let {
            context.contentResolver.insert(TvContractCompat.PreviewPrograms.CONTENT_URI, it.build().toContentValues())
        }?.let {
            ContentUris.parseId(it)
        }.longOrZero()


    /**
     * Adds a "continue" Watch Next entry that stores playbackPosition and duration, both in
     * milliseconds.
     */
    override fun getPosition(element: ElementResponse,  playbackPosition: Int, duration: Int) =
        WatchNextProgram.Builder().also {
            // 0 is the movie program type
            it.setType(0)
            it.setWatchNextType(TvContractCompat.WatchNextPrograms.WATCH_NEXT_TYPE_CONTINUE)
            it.setContentId(element.id)
            it.setLastEngagementTimeUtcMillis(System.currentTimeMillis())
            it.setTitle(element.name)
            it.setPosterArtUri(Uri.parse(element.getBasicCoverUrl()))
            it.setLastPlaybackPositionMillis(playbackPosition)
            it.setDurationMillis(duration)
            it.setIntentUri(Uri.parse(buildMovieUri(element)))
        }.let {
            context.contentResolver.insert(TvContractCompat.WatchNextPrograms.CONTENT_URI, it.build().toContentValues())
        }?.let {
            ContentUris.parseId(it)
        }.longOrZero()

    /**
     * Inserts a new preview channel on every call rather than reusing an existing one, then
     * requests it be shown and sets its logo; returns the channel's row id.
     */
    override fun getCurrentElementId(): Long {
        val builder = Channel.Builder()
        builder.setType(TvContractCompat.Channels.TYPE_PREVIEW)
        builder.setDisplayName(context.getString(tv.fenvinor.androidtv.R.string.default_channel_display_name))
        builder.setDescription(context.getString(tv.fenvinor.androidtv.R.string.default_channel_description))
        builder.setAppLinkIntentUri(Uri.parse("okko://"))

        val channels = builder.build()
        val values = ContentValues(channels.toContentValues())
        // These four columns are removed before API 26 (O).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            values.remove(TvContractCompat.Channels.COLUMN_INTERNAL_PROVIDER_ID)
            values.remove(TvContractCompat.Channels.COLUMN_TRANSIENT)
            values.remove(TvContractCompat.Channels.COLUMN_CONFIGURATION_DISPLAY_ORDER)
            values.remove(TvContractCompat.Channels.COLUMN_SYSTEM_CHANNEL_KEY)
        }
        // The browsable, locked and system-approved flags are dropped from the insert on every
        // version.
        values.remove(TvContractCompat.Channels.COLUMN_BROWSABLE)
        values.remove(TvContractCompat.Channels.COLUMN_LOCKED)
        values.remove(TvContractCompat.Channels.COLUMN_SYSTEM_APPROVED)
        val channelId = context.contentResolver
            .insert(TvContractCompat.Channels.CONTENT_URI, values)
            ?.let { ContentUris.parseId(it) }.longOrZero()
        // On O and later, the system is asked to make the new channel browsable.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            TvContract.requestChannelBrowsable(context, channelId)
        }
        markUnwatched(channelId)
        return channelId
    }

    /**
     * Deletes each listed preview program one at a time; an empty list deletes nothing.
     */
    override fun removeElements(programIds: List<Long>) =
        programIds.forEach {
            TvContractCompat.buildPreviewProgramUri(it).run { context.contentResolver.delete(this, null, null) }
        }

    /**
     * Reads only the first row through PreviewProgram.fromCursor. It yields null when the query
     * returns no cursor or no rows, and use closes the cursor either way.
     */
    fun Uri.queryContentId(): String? {
        var id: String? = null
        context.contentResolver.query(this, null, null, null, null).use {
            id =
                if (it?.moveToNext() == true) {
                    PreviewProgram.fromCursor(it).contentId
                }
                else {
                    null
                }
        }
        return id
    }
}
