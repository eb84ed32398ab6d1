package app.payment.products.presentation.items;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewGroupKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import app.payment.sources.PaymentSource;
import ui.rail.cell.DslRailCellDelegate;
import app.core.adapters.ViewBindingInflater;
import x0.a.o.j.marker.Marker;
import app.player.behaviour.BasePlayerBehaviour;
import app.player.behaviour.PlaybackDataSource;
import app.player.behaviour.PlayerDelegate;
import app.player.behaviour.PlayerObserver;
import app.player.tracks.PreRollParams;
import app.player.tracks.TrackHolder;
import app.domain.media.MediaItem;
import app.domain.download.ResumePolicy;
import app.playercore.events.ExoPlayerEventListener;
import app.playercore.events.PlayerEventListener;

import ru.fenvinor.core.providers.resources.ResourceDataManager;
import payment.tv.binding.PaymentMethodCardBinding;
import ru.fenvinor.feature.player.common.presentation.delegates.PlayerHolderDelegateImpl;
import ru.fenvinor.sdk.domain.entity.ConsumptionMode;
import ru.fenvinor.sdk.domain.entity.ContentLanguage;
import ru.fenvinor.sdk.domain.entity.ElementType;
import ru.fenvinor.sdk.domain.entity.MimeType;
import ru.fenvinor.sdk.domain.oldEntity.model.AssetModel;
import ru.fenvinor.sdk.domain.oldEntity.model.AssetModelKt;

import tv.fenvinor.androidtv.R;
import tv.fenvinor.androidtv.playercore.models.PlaybackAudioTrackModel;
import tv.fenvinor.androidtv.playercore.models.PlaybackModel;
import tv.fenvinor.androidtv.playercore.models.PlaybackTextTrackModel;

/**
 * Static helpers for view state, track selection, payment rail adapters, seeking and formatted
 * text. Several methods are defaulting wrappers that decode a bitmask of omitted arguments.
 */
public abstract class PlaybackHelpersKt {
    /**
     * Disables or enables the group itself and every descendant, recursing into nested groups so
     * that deep children follow the same flag.
     */
    public static final void setEnabledRecursive(ViewGroup viewGroup, boolean z11) {
        viewGroup.setEnabled(z11);
        Iterator<View> children = ViewGroupKt.iterator(viewGroup);
        while (children.hasNext()) {
            View next = children.next();
            if (next instanceof ViewGroup) {
                setEnabledRecursive((ViewGroup) next, z11);
            } else {
                next.setEnabled(z11);
            }
        }
    }

    /**
     * A null or empty quality string means no preference, so the highest-quality asset is taken.
     * The license flag passed on is the inverse of the flag given here.
     */
    public static final AssetModel findAppropriateAsset(List<AssetModel> list, boolean z11, String str) {
        return (str == null || str.length() == 0) ? AssetModelKt.getMaxQualityAssetWithLicense(list, !z11) : AssetModelKt.getQualityAssetWithLicense(list, str, !z11);
    }

    /**
     * An explicitly selected audio track always wins. The default is used only when nothing is
     * selected. With no audio tracks at all the holder carries a null selection.
     */
    public static final TrackHolder<PlaybackAudioTrackModel> getAudioTrackHolder(PlaybackModel playbackModel) {
        PlaybackAudioTrackModel playbackAudioTrackModel = playbackModel.selectedAudioTrack;
        if (playbackAudioTrackModel == null) {
            // Default track: the first Russian one, else the first one
            Iterator<PlaybackAudioTrackModel> it2 = playbackModel.getAudioTracks().iterator();
            while (true) {
                if (!it2.hasNext()) {
                    playbackAudioTrackModel = null;
                    break;
                } else {
                    playbackAudioTrackModel = it2.next();
                    if (playbackAudioTrackModel.getLanguage() == ContentLanguage.RUS) {
                        break;
                    }
                }
            }
            if (playbackAudioTrackModel == null) {
                playbackAudioTrackModel = CollectionsKt.firstOrNull(playbackModel.getAudioTracks());
            }
        }
        return new TrackHolder<>(playbackAudioTrackModel, playbackModel.getAudioTracks());
    }

    /**
     * Drops forced tracks, then keeps only embedded SRT subtitles. The resource lookup assumes the
     * marker is a ResourceDataManager and would throw a ClassCastException otherwise.
     */
    public static final List<PlaybackTextTrackModel> getFilteredSubtitles(PlaybackModel playbackModel, Marker marker) {
        String str = ((ResourceDataManager) marker).get(R.string.global_off);
        MimeType mimeType = MimeType.SUB_EMBEDDED_SRT;
        Iterable<PlaybackTextTrackModel> iterable = playbackModel.textTracks;
        ArrayList<PlaybackTextTrackModel> arrayList = new ArrayList<>();
        for (PlaybackTextTrackModel t : iterable) {
            if (true ^ t.getForced()) {
                arrayList.add(t);
            }
        }
        ArrayList<PlaybackTextTrackModel> arrayList2 = new ArrayList<>();
        List<PlaybackTextTrackModel> arrayList3 = arrayList2;
        for (PlaybackTextTrackModel t2 : arrayList) {
            if (t2.getMimeType() == mimeType) {
                arrayList2.add(t2);
            }
        }
        // An "off" entry goes first once there is any subtitle to choose
        if (!arrayList3.isEmpty()) {
            arrayList3 = CollectionsKt.<PlaybackTextTrackModel>plus(CollectionsKt.listOf(new PlaybackTextTrackModel("emptyTextTrackId", "", false, ContentLanguage.NONE, str, str, MimeType.UNKNOWN)), arrayList3);
        }
        return arrayList3;
    }

    /**
     * The selection order is: the explicit track, then the model's selected track, then the first
     * filtered entry, which is the "off" entry whenever the list is non-empty. The list filters
     * below apply only when the audio track is English.
     */
    public static final TrackHolder<PlaybackTextTrackModel> getTextTrackHolder(PlaybackModel playbackModel, Marker marker, List<String> list, PlaybackAudioTrackModel playbackAudioTrackModel, PlaybackTextTrackModel playbackTextTrackModel) {
        List<PlaybackTextTrackModel> filteredSubtitles = getFilteredSubtitles(playbackModel, marker);
        PlaybackTextTrackModel playbackTextTrackModel2 = playbackTextTrackModel != null ? playbackTextTrackModel : playbackModel.selectedTextTrack;
        if (playbackTextTrackModel2 == null) {
            playbackTextTrackModel2 = CollectionsKt.firstOrNull(filteredSubtitles);
        }
        if (playbackAudioTrackModel != null) {
            playbackAudioTrackModel = playbackAudioTrackModel.getLanguage() == ContentLanguage.ENG ? playbackAudioTrackModel : null;
        }
        List<PlaybackTextTrackModel> list2 = filteredSubtitles;
        if (playbackAudioTrackModel != null) {
            // With this flag only Russian subtitles remain and the "off" entry is removed. The
            // selection becomes the first Russian track, or null if there is none.
            if (list.contains("amediateka_hard")) {
                Iterable<PlaybackTextTrackModel> iterable = list2;
                ArrayList<PlaybackTextTrackModel> arrayList = new ArrayList<>();
                for (PlaybackTextTrackModel t : iterable) {
                    if (t.getLanguage() == ContentLanguage.RUS) {
                        arrayList.add(t);
                    }
                }
                playbackTextTrackModel2 = CollectionsKt.firstOrNull(arrayList);
                list2 = arrayList;
            } else if (list.contains("amediateka_light")) {
                Iterable<PlaybackTextTrackModel> iterable2 = list2;
                ArrayList<PlaybackTextTrackModel> arrayList2 = new ArrayList<>();
                for (PlaybackTextTrackModel t2 : iterable2) {
                    ContentLanguage c = t2.getLanguage();
                    if (c == ContentLanguage.RUS || c == ContentLanguage.NONE) {
                        arrayList2.add(t2);
                    }
                }
                Iterator<PlaybackTextTrackModel> it2 = arrayList2.iterator();
                while (true) {
                    if (it2.hasNext()) {
                        PlaybackTextTrackModel next = it2.next();
                        if (next.getLanguage() == ContentLanguage.RUS) {
                            playbackTextTrackModel2 = next;
                            break;
                        }
                    } else {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                }
                list2 = arrayList2;
            }
        }
        return new TrackHolder<>(playbackTextTrackModel2, list2);
    }

    /**
     * Bit 2 defaults the list to empty and bit 4 nulls the audio track. The explicit text track is
     * always passed as null, whatever bit 8 says.
     */
    public static TrackHolder getTextTrackHolderOrDefault$default(PlaybackModel playbackModel, Marker marker, List list, PlaybackAudioTrackModel playbackAudioTrackModel, PlaybackTextTrackModel playbackTextTrackModel, int i) {
        if ((i & 2) != 0) {
            list = EmptyList.INSTANCE;
        }
        if ((i & 8) != 0) {
            playbackTextTrackModel = null;
        }
        return getTextTrackHolder(playbackModel, marker, list, (i & 4) != 0 ? null : playbackAudioTrackModel, null);
    }

    public static void updatePlaybackState$default(PlayerDelegate playerDelegate, CoroutineScope scope, String str, ElementType elementType, boolean z11, boolean z12, String str2, ConsumptionMode consumptionMode, ResumePolicy resumePolicy, boolean z13, boolean z14, PlaybackDataSource playbackDataSource, PreRollParams preRollParams, androidx.lifecycle.SavedStateHandle e0Var, String str3, int i, Object obj) {
        // Bit 2048 yields a default PreRollParams; otherwise null is passed, never the caller's
        // preRollParams.
        playerDelegate.updatePlaybackState(scope, str, elementType, z11, z12, str2, consumptionMode, resumePolicy, z13, z14, playbackDataSource, (i & 2048) != 0 ? new PreRollParams() : null, e0Var, str3);
    }

    /**
     * The delegate must be a BasePlayerBehaviour. The Long argument is never forwarded, and null
     * is always passed in its place.
     */
    public static void closeWithError$default(PlayerDelegate playerDelegate, Throwable th, Long l, int i, Object obj) {
        if ((i & 2) != 0) {
            l = null;
        }
        ((BasePlayerBehaviour) playerDelegate).onPlaybackError(th, null);
    }

    /**
     * Each create*Adapter pairs an inflater of the shared payment card binding with a per-source
     * configurer and an item filter. The two callbacks are handed through unchanged.
     */
    public static final DslRailCellDelegate<PaymentSource.BonusSource, Object, PaymentMethodCardBinding> createLinkedCardAdapter(Function1<? super PaymentSource, Unit> function1, Function2<? super Boolean, ? super Integer, Unit> function2) {
        ViewBindingInflater inflater = DslRailCellDelegate.Companion.createInflater$default(DslRailCellDelegate.Companion, PaymentCardInflater.INSTANCE, 0, 2);
        return new DslRailCellDelegate<>(inflater, LinkedCardConfigurer.INSTANCE, IsSvodItemFilter.INSTANCE, function1, function2);
    }

    public static final DslRailCellDelegate<PaymentSource.MobilePhone, Object, PaymentMethodCardBinding> createSmsAdapter(Function1<? super PaymentSource, Unit> function1, Function2<? super Boolean, ? super Integer, Unit> function2) {
        ViewBindingInflater inflater = DslRailCellDelegate.Companion.createInflater$default(DslRailCellDelegate.Companion, CreditCardInflater.INSTANCE, 0, 2);
        return new DslRailCellDelegate<>(inflater, SmsConfigurer.INSTANCE, MobilePhoneItemFilter.INSTANCE, function1, function2);
    }

    public static final DslRailCellDelegate<PaymentSource.OkkoAccount, Object, PaymentMethodCardBinding> createOkkoAccountAdapter(Function1<? super PaymentSource, Unit> function1, Function2<? super Boolean, ? super Integer, Unit> function2) {
        ViewBindingInflater inflater = DslRailCellDelegate.Companion.createInflater$default(DslRailCellDelegate.Companion, AccountBalanceInflater.INSTANCE, 0, 2);
        return new DslRailCellDelegate<>(inflater, AccountBalanceConfigurer.INSTANCE, ServiceAccountItemFilter.INSTANCE, function1, function2);
    }

    public static final DslRailCellDelegate<PaymentSource.CardSource, Object, PaymentMethodCardBinding> createDefaultPaymentAdapter(Function1<? super PaymentSource, Unit> function1, Function2<? super Boolean, ? super Integer, Unit> function2) {
        ViewBindingInflater inflater = DslRailCellDelegate.Companion.createInflater$default(DslRailCellDelegate.Companion, PaymentMethodCardInflater.INSTANCE, 0, 2);
        return new DslRailCellDelegate<>(inflater, PaymentMethodCardInitializer.INSTANCE, CardSourceItemFilter.INSTANCE, function1, function2);
    }

    // The offset only counts when seeking to 0; the position itself only when it lies at least 3 s before the end
    public static final void seekWithOffset(PlayerEventListener playerEventListener, long j, Long l, boolean z11) {
        long j2;
        boolean z12 = false;
        // The offset is discarded unless the flag is set and the target is exactly 0.
        if (!z11 || j != 0) {
            l = null;
        }
        long longValue = l != null ? l.longValue() : 0;
        ExoPlayerEventListener exoPlayerEventListener = (ExoPlayerEventListener) playerEventListener;
        Player player = exoPlayerEventListener.player;
        long j3 = 0;
        if (player != null) {
            // With no player the duration is treated as 0, so any positive target falls outside
            // the window and is dropped.
            j2 = player.getDuration();
        } else {
            j2 = 0;
        }
        // Example: with a duration of 60000 ms, a target of 57000 is kept, 57001 becomes 0, and a
        // negative target also becomes 0. The final position is the offset plus the kept target.
        if (0 <= j && j2 - ((long) 3000) >= j) {
            z12 = true;
        }
        Long valueOf = Long.valueOf(j);
        if (!z12) {
            valueOf = null;
        }
        if (valueOf != null) {
            j3 = valueOf.longValue();
        }
        long j4 = longValue + j3;
        ExoPlayer exoPlayer2 = exoPlayerEventListener.player;
        // Seeks within the current window of the player. Nothing happens when there is no player.
        if (exoPlayer2 != null) {
            Player seekablePlayer = (com.google.android.exoplayer2.BasePlayer) exoPlayer2;
            seekablePlayer.seekTo(seekablePlayer.getCurrentWindowIndex(), j4);
        }
    }

    public static Job startPlayerHolder$default(PlayerObserver playerObserver, CoroutineScope scope, MediaItem mediaItem, PlaybackModel playbackModel, long j, long j2, String str, Boolean bool, int i, Object obj) {
        if ((i & 64) != 0) {
            bool = null;
        }
        return ((PlayerHolderDelegateImpl) playerObserver).sendPlaybackStatusEvent(scope, mediaItem, playbackModel, j, j2, str, null);
    }

    /**
     * With no arguments the resource string is used verbatim, so a literal '%' in it is not
     * treated as a format specifier. Formatting uses the default locale.
     */
    public static final void setTextWithArgs(TextView textView, int i, Object... objArr) {
        Context context = textView.getContext();
        Resources resources = context.getResources();
        if (objArr.length == 0) {
            textView.setText(resources.getString(i));
            return;
        }
        String string = resources.getString(i);
        Object[] copyOf = Arrays.copyOf(objArr, objArr.length);
        String format = String.format(string, Arrays.copyOf(copyOf, copyOf.length));
        textView.setText(format);
    }
}
