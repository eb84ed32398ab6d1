/*
 * Extension helpers for the TV player and the payment screens, compiled into the same
 * PlaybackHelpersKt class as closeWithError. The track helpers turn a PlaybackModel into
 * TrackHolders. Audio gets a default track. Text starts from the filtered subtitle list, adds an
 * "off" entry, and is then narrowed by the audio language and the subtitle-language flags. The
 * four adapter factories each pair a card inflater, a cell configurer and an item filter for one
 * PaymentSource subtype. The remaining helpers enable view trees, pick seek positions, forward
 * playback status and format string resources.
 */
@file:JvmMultifileClass
@file:JvmName("PlaybackHelpersKt")
@file:Suppress("UNCHECKED_CAST")

package app.payment.products.presentation.items

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.children
import androidx.lifecycle.SavedStateHandle
import com.google.android.exoplayer2.Player
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import app.core.resources.ResourceManager
import app.domain.download.ResumePolicy
import app.domain.media.MediaItem
import app.payment.sources.PaymentSource
import app.player.behaviour.PlaybackDataSource
import app.player.behaviour.PlayerDelegate
import app.player.behaviour.PlayerObserver
import app.player.tracks.PreRollParams
import app.player.tracks.TrackHolder
import payment.tv.binding.PaymentMethodCardBinding
import ru.fenvinor.sdk.domain.entity.ConsumptionMode
import ru.fenvinor.sdk.domain.entity.ContentLanguage
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.entity.MimeType
import ru.fenvinor.sdk.domain.oldEntity.model.AssetModel
import ru.fenvinor.sdk.domain.oldEntity.model.getMaxQualityAssetWithLicense
import ru.fenvinor.sdk.domain.oldEntity.model.getQualityAssetWithLicense
import tv.fenvinor.androidtv.R
import tv.fenvinor.androidtv.playercore.models.PlaybackAudioTrackModel
import tv.fenvinor.androidtv.playercore.models.PlaybackModel
import tv.fenvinor.androidtv.playercore.models.PlaybackTextTrackModel
import ui.rail.cell.DslRailCellDelegate
import ui.rail.cell.RailCellDsl

/**
 * Static helpers for view state, track selection, payment rail adapters, seeking and formatted
 * text.
 */

fun ViewGroup.setEnabledRecursive(enabled: Boolean) {
    // The group itself is switched first, so the root changes even when it has no children.
    isEnabled = enabled
    children.forEach { child ->
        if (child is ViewGroup) {
            // Nested groups recurse, so every descendant at any depth gets the same flag.
            child.setEnabledRecursive(enabled)
        } else {
            child.isEnabled = enabled
        }
    }
}

/**
 * Without a quality the best licensed asset is taken; with one, that quality is asked for. Both
 * lookups receive sportFirst negated.
 */
fun List<AssetModel>.findAppropriateAsset(sportFirst: Boolean, quality: String?): AssetModel? =
    if (quality.isNullOrEmpty()) getMaxQualityAssetWithLicense(!sportFirst)
    else getQualityAssetWithLicense(quality, !sportFirst)

/**
 * With a null default and no Russian track, the first track is taken; an empty track list leaves
 * the selection null.
 */
fun PlaybackModel.getAudioTrackHolder(): TrackHolder<PlaybackAudioTrackModel?> {
    // Default track: the first Russian one, else the first one
    val track = defaultAudioTrack
        ?: audioTracks.firstOrNull { it.language == ContentLanguage.RUS }
        ?: audioTracks.firstOrNull()
    // The holder gets the full audio list, not just the chosen track.
    return TrackHolder(track, audioTracks)
}

/**
 * Drops forced tracks, then keeps only embedded SRT subtitles.
 */
fun PlaybackModel.getFilteredSubtitles(resources: ResourceManager): List<PlaybackTextTrackModel> {
    // The label is read even when the list turns out empty and it goes unused.
    val off = resources.getString(R.string.global_off)
    val filtered = subtitles
        .filter { !it.forced }
        .filter { it.mimeType == MimeType.SUB_EMBEDDED_SRT }
    // An "off" entry goes first once there is any subtitle to choose
    if (filtered.isEmpty()) return filtered
    // The synthetic entry has language NONE, so the light-flag filter below keeps it and the
    // hard-flag filter drops it.
    return listOf(
        PlaybackTextTrackModel("emptyTextTrackId", "", false, ContentLanguage.NONE, off, off, MimeType.UNKNOWN)
    ) + filtered
}

/**
 * Builds on getFilteredSubtitles, so the list already starts with the "off" entry whenever any
 * subtitle survived filtering.
 */
fun PlaybackModel.getTextTrackHolderOrDefault(
    resources: ResourceManager,
    subtitleLanguages: List<String> = emptyList(),
    audioTrack: PlaybackAudioTrackModel? = null,
    textTrack: PlaybackTextTrackModel? = null
): TrackHolder<PlaybackTextTrackModel?> {
    var list = getFilteredSubtitles(resources)
    // Without an explicit or default text track, the first entry is chosen, which is the "off"
    // entry when the list is not empty.
    var selected = textTrack ?: defaultTextTrack ?: list.firstOrNull()
    // The subtitle-language flags only change anything while the audio is English; otherwise the
    // list and selection above stand.
    if (audioTrack?.language == ContentLanguage.ENG) {
        if (subtitleLanguages.contains("amediateka_hard")) {
            // Example: [off, RUS, ENG] becomes [RUS] and RUS is selected. Without a Russian track
            // both the list and the selection become empty.
            list = list.filter { it.language == ContentLanguage.RUS }
            selected = list.firstOrNull()
        } else if (subtitleLanguages.contains("amediateka_light")) {
            // Example: [off, RUS, ENG] becomes [off, RUS] and RUS is selected, so the user can
            // still switch subtitles off.
            list = list.filter { it.language == ContentLanguage.RUS || it.language == ContentLanguage.NONE }
            selected = list.firstOrNull { it.language == ContentLanguage.RUS }
        }
    }
    return TrackHolder(selected, list)
}

/**
 * Sets up playback with a default pre-roll when none is given.
 */
fun <TPlayable : MediaItem, TUiModel : app.player.tracks.TrackStore> PlayerDelegate<TPlayable, TUiModel>.updatePlaybackState(
    scope: CoroutineScope,
    elementId: String,
    elementType: ElementType,
    isTrailer: Boolean,
    isFreeContent: Boolean,
    episodeId: String?,
    consumptionMode: ConsumptionMode?,
    continueWatchMode: ResumePolicy,
    isLive: Boolean,
    isLiveFromStart: Boolean,
    dataProvider: PlaybackDataSource<TPlayable, TUiModel>,
    preRollParams: PreRollParams = PreRollParams(),
    playbackContext: SavedStateHandle?,
    extras: String?
) = updatePlaybackState(
    scope, elementId, elementType, isTrailer, isFreeContent, episodeId, consumptionMode, continueWatchMode,
    isLive, isLiveFromStart, dataProvider, preRollParams, playbackContext, extras
)

/**
 * Each factory is the same recipe: an inflater producing PaymentMethodCardBinding, a cell
 * configurer and the filter choosing which PaymentSource items this delegate renders. The
 * unchecked casts rely on the file-wide suppression.
 */
fun createLinkedCardAdapter(
    onItemClicked: (PaymentSource) -> Unit,
    onItemFocusChanged: (Boolean, Int) -> Unit
): DslRailCellDelegate<PaymentSource.BonusSource, Any, PaymentMethodCardBinding> = DslRailCellDelegate(
    DslRailCellDelegate.create(PaymentCardInflater.INSTANCE as (LayoutInflater, ViewGroup, Boolean) -> PaymentMethodCardBinding),
    LinkedCardConfigurer.INSTANCE as RailCellDsl.() -> Unit,
    IsSvodItemFilter,
    onItemClicked,
    onItemFocusChanged
)

/**
 * Mobile-phone payment cells use the credit-card inflater with the SMS configurer.
 */
fun createSmsAdapter(
    onItemClicked: (PaymentSource) -> Unit,
    onItemFocusChanged: (Boolean, Int) -> Unit
): DslRailCellDelegate<PaymentSource.MobilePhone, Any, PaymentMethodCardBinding> = DslRailCellDelegate(
    DslRailCellDelegate.create(CreditCardInflater.INSTANCE as (LayoutInflater, ViewGroup, Boolean) -> PaymentMethodCardBinding),
    SmsConfigurer.INSTANCE as RailCellDsl.() -> Unit,
    MobilePhoneItemFilter,
    onItemClicked,
    onItemFocusChanged
)

/**
 * Account-balance cells, selected by the service-account filter.
 */
fun createOkkoAccountAdapter(
    onItemClicked: (PaymentSource) -> Unit,
    onItemFocusChanged: (Boolean, Int) -> Unit
): DslRailCellDelegate<PaymentSource.OkkoAccount, Any, PaymentMethodCardBinding> = DslRailCellDelegate(
    DslRailCellDelegate.create(AccountBalanceInflater.INSTANCE as (LayoutInflater, ViewGroup, Boolean) -> PaymentMethodCardBinding),
    AccountBalanceConfigurer.INSTANCE as RailCellDsl.() -> Unit,
    ServiceAccountItemFilter,
    onItemClicked,
    onItemFocusChanged
)

/**
 * Card-source cells, built with the generic payment-method inflater and initializer.
 */
fun createDefaultPaymentAdapter(
    onItemClicked: (PaymentSource) -> Unit,
    onItemFocusChanged: (Boolean, Int) -> Unit
): DslRailCellDelegate<PaymentSource.CardSource, Any, PaymentMethodCardBinding> = DslRailCellDelegate(
    DslRailCellDelegate.create(PaymentMethodCardInflater.INSTANCE as (LayoutInflater, ViewGroup, Boolean) -> PaymentMethodCardBinding),
    PaymentMethodCardInitializer.INSTANCE as RailCellDsl.() -> Unit,
    CardSourceItemFilter,
    onItemClicked,
    onItemFocusChanged
)

// The offset only counts when seeking to 0; the position itself only when it lies at least 3 s before the end
fun Player?.seekWithOffset(position: Long, offset: Long?, useOffset: Boolean) {
    // Example: position 0, offset 5000, useOffset true gives start 5000. Any other position, or a
    // null offset, gives start 0.
    val start = (if (useOffset && position == 0L) offset else null) ?: 0L
    // A null player counts as zero duration, so the range below is empty and the seek itself is
    // skipped by the safe call.
    val duration = this?.duration ?: 0L
    // Example: duration 60000 keeps positions 0..57000. Position 58000, or a negative one, falls
    // back to 0, so playback restarts from start.
    val kept = position.takeIf { it in 0..(duration - 3000) } ?: 0L
    // The seek stays in the current window; only the position inside it changes.
    this?.seekTo(currentWindowIndex, start + kept)
}

/**
 * Forwards to sendPlaybackStatusEvent and returns its job, which may be null.
 */
fun PlayerObserver.startPlayerHolder(
    scope: CoroutineScope,
    playableItem: MediaItem?,
    playbackModel: PlaybackModel?,
    positionMs: Long,
    watchedTimeMs: Long,
    event: String,
    skipStartTime: Boolean? = null
): Job? = sendPlaybackStatusEvent(scope, playableItem, playbackModel, positionMs, watchedTimeMs, event, skipStartTime)

fun TextView.setTextWithArgs(@StringRes resId: Int, vararg args: Any?) {
    val string = context.resources.getString(resId)
    // Without args the resource is used verbatim, so a literal % in it is never read as a format
    // code. With args, "%d min" and 5 give "5 min".
    text = if (args.isEmpty()) string else String.format(string, *args)
}
