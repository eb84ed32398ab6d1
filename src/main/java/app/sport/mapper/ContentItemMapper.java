/*
 * Turns catalogue and sport domain items into the card items shown in TV catalogue rows.
 * toContentItems is the entry point. It resolves the row geometry once from the big-or-small flag
 * through the getRow helpers. It then walks the list and sends each item, by its runtime type, to
 * toCollectionUiItem, to toLiveEventUiItem, to an inline genre card, or to a sport converter.
 * Image parameters and converters sit in lazies, so each is built at most once per call and only
 * when some item needs it. The two episode overloads stand apart and build episode cards with a
 * play status.
 */
package app.sport.mapper;

import java.util.ArrayList;
import java.util.List;

import app.core.resources.ResourceManager;
import app.mapper.ElementMapperKt;
import app.content.card2.PriceBadge;
import app.catalogue.state.CatalogueElement;
import app.catalogue.state.ContentItem;
import app.catalogue.state.WatchState;
import app.content.card2.ContentCard.Episode;
import app.domain.onair.LiveEvent;
import app.domain.onair.SportCollection;
import app.preset.ImageParams;
import app.common.marker.Reportable;
import recycler.decoration.cover.CatalogueCover;
import app.rail.items.CatalogueItemBase;
import app.rail.items.CatalogueElement.Cinema;
import app.rail.items.CatalogueElement.Collection2;
import app.rail.items.CatalogueElement.Genre;
import app.tv.episode.EpisodeItem;
import app.ui.factory.ConverterProvider;
import app.ui.factory.FlagCountProvider;
import app.ui.factory.SportConverterProvider;
import app.ui.texts.LiveEventTextFormatter;
import app.ui.texts.StickerTexts;

import app.view.extensions.CommonExtensionsKt;
import java.util.concurrent.TimeUnit;

import ru.fenvinor.core.providers.resources.ResourceDataManager;
import ru.fenvinor.sdk.domain.entity.ElementType;
import ru.fenvinor.sdk.domain.entity.LiveContentType;
import ru.fenvinor.sdk.domain.entity.Sticker;
import ru.fenvinor.sdk.domain.entity.content.CatalogueElementEntity;
import ru.fenvinor.sdk.domain.entity.player.MoviePlayableItem;
import ru.fenvinor.sdk.domain.entity.sport.Game;
import ru.fenvinor.sdk.domain.entity.sport.Program;
import ru.fenvinor.sdk.domain.prefs.ISportPreferences;
import ru.fenvinor.ui.tv.converters.SportUiCollectionConverterTv;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import tv.fenvinor.androidtv.R;

import unnamed.ProductCodeEventFactory;

public abstract class ContentItemMapper {
    /**
     * Builds image parameters that match createPlaceholder except for the first argument, which is
     * one of two fixed preset strings picked by isBigCatalogue; the width is boxed as given.
     */
    public static final ImageParams createCollectionStub(boolean isBigCatalogue, int width) {
        return new ImageParams(isBigCatalogue ? "1059" : "1058", Integer.valueOf(width), null, "webp", null, null, Integer.valueOf(80), false);
    }

    /**
     * Alias for createCollectionStub with the same arguments, so both names give identical
     * parameters.
     */
    public static final ImageParams create(boolean isBigCatalogue, int width) {
        return createCollectionStub(isBigCatalogue, width);
    }

    /**
     * Each getRow helper reads the boolean receiver as the big-row flag, picks the big or small
     * dimension resource and resolves it to pixels; resources must be a ResourceDataManager or the
     * cast throws.
     */
    public static final int getRowCornerRadius(boolean $this$getRowCornerRadius, ResourceManager resources) {
        int i;
        if ($this$getRowCornerRadius) {
            i = R.dimen.big_row_corner_radius;
        } else {
            i = R.dimen.small_row_corner_radius;
        }
        return ((ResourceDataManager) resources).getDimensionPixelSize(i);
    }

    public static final int getRowItemWidth(boolean $this$getRowItemWidth, ResourceManager resources) {
        int i;
        if ($this$getRowItemWidth) {
            i = R.dimen.big_row_item_width;
        } else {
            // The small variant reads the cover width resource rather than an item width resource,
            // so small rows take their item width from the cover dimension.
            i = R.dimen.small_row_cover_width;
        }
        return ((ResourceDataManager) resources).getDimensionPixelSize(i);
    }

    public static final int getRowBackgroundLayerHeight(boolean $this$getRowBackgroundLayerHeight, ResourceManager resources) {
        int i;
        if ($this$getRowBackgroundLayerHeight) {
            i = R.dimen.big_row_item_one_background_layer_height;
        } else {
            i = R.dimen.small_row_item_one_background_layer_height;
        }
        return ((ResourceDataManager) resources).getDimensionPixelSize(i);
    }

    /**
     * Fixed cover ratio for big and small rows; toContentItems passes it to each cover it builds
     * for collection, genre and full elements.
     */
    public static final float getCoverRatio(boolean $this$getCoverRatio) {
        if ($this$getCoverRatio) {
            return 0.9594f;
        }
        return 0.94f;
    }

    /**
     * Same image arguments as createCollectionStub but with a null preset string.
     */
    public static final ImageParams createPlaceholder(int width) {
        return new ImageParams(null, Integer.valueOf(width), null, "webp", null, null, Integer.valueOf(80), false);
    }

    /**
     * Builds an episode card from a content-card episode: the type is always EPISODE and the
     * status is only PLAYED or NOT_PLAYED; unlike the other overload it does not call setWatched.
     */
    public static final EpisodeItem toEpisodeUiItem(Episode $this$toEpisodeUiItem, int width, int height) {
        Intrinsics.checkNotNullParameter($this$toEpisodeUiItem, "$this$toEpisodeUiItem");
        String id = $this$toEpisodeUiItem.getId();
        ElementType elementType = ElementType.EPISODE;
        String name = $this$toEpisodeUiItem.getName();
        // The cover URL comes from makeImageUrl with the same parameters createPlaceholder(width)
        // would return; the given width and height are stored on the cover unchanged.
        EpisodeItem.Cover cover = new EpisodeItem.Cover(ElementMapperKt.makeImageUrl(new ImageParams(null, Integer.valueOf(width), null, "webp", null, null, Integer.valueOf(80), false), $this$toEpisodeUiItem.getCoverUrl()), width, height);
        EpisodeItem episodeItem = new EpisodeItem(id, elementType, name, cover, $this$toEpisodeUiItem.getSeasonNo(), $this$toEpisodeUiItem.getEpisodeNo(), $this$toEpisodeUiItem.getDuration());
        EpisodeItem.PlayStatus playStatus = $this$toEpisodeUiItem.isWatched() ? EpisodeItem.PlayStatus.PLAYED : EpisodeItem.PlayStatus.NOT_PLAYED;
        Intrinsics.checkNotNullParameter(playStatus, "<set-?>");
        episodeItem.setStatus(playStatus);
        return episodeItem;
    }

    /**
     * Builds an episode card from a playable episode, taking the element type from the source and
     * passing seqNo where the other overload passes the season number.
     */
    public static final EpisodeItem toEpisodeUiItem(MoviePlayableItem.Episode $this$toEpisodeUiItem, boolean isBigCatalogue, int width, int height) {
        Intrinsics.checkNotNullParameter($this$toEpisodeUiItem, "$this$toEpisodeUiItem");
        String id = $this$toEpisodeUiItem.getId();
        ElementType elementType = $this$toEpisodeUiItem.getType();
        String name = $this$toEpisodeUiItem.getTitle();
        EpisodeItem.Cover cover = new EpisodeItem.Cover(ElementMapperKt.makeImageUrl(new ImageParams(null, Integer.valueOf(width), null, "webp", null, null, Integer.valueOf(80), false), $this$toEpisodeUiItem.getImageUrl()), width, height);
        EpisodeItem episodeItem = new EpisodeItem(id, elementType, name, cover, Integer.valueOf($this$toEpisodeUiItem.getSeqNo()), $this$toEpisodeUiItem.getNumber(), $this$toEpisodeUiItem.getDuration());
        // Three-way status: watched wins, then any watched ratio above zero means in progress,
        // else not played; e.g. isWatched false with a ratio above zero gives PLAY_IN_PROGRESS,
        // and a ratio of 0 gives NOT_PLAYED.
        EpisodeItem.PlayStatus playStatus = $this$toEpisodeUiItem.isWatched() ? EpisodeItem.PlayStatus.PLAYED : ($this$toEpisodeUiItem.getWatchedTimeMarkRatio() > 0 ? EpisodeItem.PlayStatus.PLAY_IN_PROGRESS : EpisodeItem.PlayStatus.NOT_PLAYED);
        Intrinsics.checkNotNullParameter(playStatus, "<set-?>");
        episodeItem.setStatus(playStatus);
        // The watched flag is set as well as the status, so both fields agree for this overload.
        episodeItem.setWatched($this$toEpisodeUiItem.isWatched());
        return episodeItem;
    }

    /**
     * Wraps a collection element in a Collection2 card; the cover keeps both the URL built from
     * imageParams and the raw cover value, plus the row geometry the caller supplies.
     */
    public static final Collection2 toCollectionUiItem(CatalogueElement.CollectionElement $this$toCollectionUiItem, ImageParams imageParams, int width, int height, int cornerRadius, int backgroundHeight, float ratio) {
        return new Collection2($this$toCollectionUiItem.getId(), $this$toCollectionUiItem.getType(), $this$toCollectionUiItem.getName(), $this$toCollectionUiItem.getAlias(), new CatalogueCover(ElementMapperKt.makeImageUrl(imageParams, $this$toCollectionUiItem.getCover()), $this$toCollectionUiItem.getCover(), width, height, cornerRadius, backgroundHeight, ratio));
    }

    /**
     * Builds a Cinema card from a full element; the live-only fields, start text and live content
     * type, are filled only when the element is a LiveElement, and the other fields fall back to
     * empty or null values as set below.
     */
    public static final Cinema toLiveEventUiItem(CatalogueElement.FullElement $this$toLiveEventUiItem, ImageParams imageParams, int width, int height, int cornerRadius, int backgroundHeight, float ratio, ResourceManager resources) {
        CatalogueElement.FullElement fullElement = $this$toLiveEventUiItem;
        String id = $this$toLiveEventUiItem.getId();
        ElementType type = $this$toLiveEventUiItem.getType();
        String name = $this$toLiveEventUiItem.getName();
        String alias = $this$toLiveEventUiItem.getAlias();
        CatalogueCover catalogueCover = new CatalogueCover(ElementMapperKt.makeImageUrl(imageParams, $this$toLiveEventUiItem.getCover()), $this$toLiveEventUiItem.getCover(), width, height, cornerRadius, backgroundHeight, ratio);
        boolean isLive = $this$toLiveEventUiItem instanceof CatalogueElement.FullElement.LiveElement;
        String liveEventStartText;
        // The start text needs a LiveElement with a non-null watch state; every other case ends up
        // as the empty string set just below, never null.
        if ((CatalogueElement.FullElement.LiveElement) (!isLive ? null : fullElement) != null) {
            CatalogueElement.FullElement.LiveElement liveElement = (CatalogueElement.FullElement.LiveElement) $this$toLiveEventUiItem;
            Intrinsics.checkNotNullParameter(liveElement, "$this$getLiveEventStartText");
            Intrinsics.checkNotNullParameter(resources, "resources");
            WatchState liveStart = liveElement.getState();
            if (liveStart != null) {
                liveEventStartText = LiveEventTextFormatter.getLiveEventStartText(liveStart, resources);
            } else {
                liveEventStartText = null;
            }
        } else {
            liveEventStartText = null;
        }
        if (liveEventStartText == null) {
            liveEventStartText = "";
        }
        CatalogueElement.FullElement.LiveElement live = (CatalogueElement.FullElement.LiveElement) (!isLive ? null : fullElement);
        // Non-live elements get a null live content type.
        LiveContentType liveType = live != null ? live.getLiveContentType() : null;
        Intrinsics.checkNotNullParameter($this$toLiveEventUiItem, "$this$getGenreText");
        // Joins at most the first two genres with a comma and space and no length limit; e.g.
        // Football, Hockey, Tennis gives "Football, Hockey", and no genres gives an empty string.
        String genreText = CollectionsKt.joinToString(CollectionsKt.take($this$toLiveEventUiItem.getGenres(), 2), ", ", "", "", -1, "...", null);
        Intrinsics.checkNotNullParameter($this$toLiveEventUiItem, "$this$getAudioText");
        Intrinsics.checkNotNullParameter(resources, "resources");
        // FullElement keeps no audio track list, so no audio text is shown.
        List<String> audioLanguages = CollectionsKt.emptyList();
        // Audio text is only shown when there is more than one track.
        if ((audioLanguages.size() >= 2 ? 1 : 0) == 0) {
            audioLanguages = null;
        }
        String audioText = audioLanguages != null
                ? CollectionsKt.joinToString(audioLanguages, ((ResourceDataManager) resources).getString(R.string.global_middle_dot_separator), "", "", -1, "...", null)
                : null;
        // Video quality is fixed to HD for every card built here.
        CatalogueElementEntity.VideoQuality videoQuality = CatalogueElementEntity.VideoQuality.HD;
        Intrinsics.checkNotNullParameter($this$toLiveEventUiItem, "$this$getAccessAgeText");
        Intrinsics.checkNotNullParameter(resources, "resources");
        String accessAge = $this$toLiveEventUiItem.getAgeRating();
        String accessAgeText;
        // With an age rating the age template is filled with it; without one the access text stays
        // null rather than empty.
        if (accessAge != null) {
            Object[] args = {accessAge};
            accessAgeText = ((ResourceDataManager) resources).getFormattedString(R.string.global_age_access_template, args);
        } else {
            accessAgeText = null;
        }
        String promoText = $this$toLiveEventUiItem.getShortDescription();
        // A missing duration becomes 0; the card keeps no watch mark of its own.
        Long durationMinutes = $this$toLiveEventUiItem.getDurationMinutes();
        // Minutes are converted to milliseconds, e.g. 90 minutes becomes 5400000.
        long duration = durationMinutes != null ? TimeUnit.MINUTES.toMillis(durationMinutes.longValue()) : 0L;
        Sticker sticker = $this$toLiveEventUiItem.getSticker();
        // Without a sticker, both the badge type and its text are null.
        PriceBadge stickerType = sticker != null ? sticker.getType() : null;
        String stickerText = sticker != null ? StickerTexts.getText(sticker, resources) : null;
        return new Cinema(id, type, name, alias, catalogueCover, liveEventStartText, liveType, genreText, audioText, videoQuality, accessAgeText, false, promoText, 0L, duration, false, stickerType, stickerText, false);
    }

    /**
     * Maps a mixed list to row cards, keeping input order and dropping items of any type not
     * matched below; an empty list gives an empty list. Geometry is read once up front, so every
     * item reuses the same pixel values.
     */
    public static final List<CatalogueItemBase> toContentItems(List<? extends ContentItem> $this$toContentItems, boolean isBigRows, ResourceManager resources) {
        int coverHeight;
        Intrinsics.checkNotNullParameter($this$toContentItems, "$this$toContentItems");
        Intrinsics.checkNotNullParameter(resources, "resources");
        int width = getRowItemWidth(isBigRows, resources);
        int coverHeight2 = isBigRows ? R.dimen.big_row_movie_cover_height : R.dimen.small_row_movie_cover_height;
        ResourceDataManager resourceDataManager = (ResourceDataManager) resources;
        // flagsCount holds the movie cover height in pixels; it is used only as the height of
        // full-element cards.
        int flagsCount = resourceDataManager.getDimensionPixelSize(coverHeight2);
        if (isBigRows) {
            coverHeight = R.dimen.big_row_collection_cover_height;
        } else {
            coverHeight = R.dimen.small_row_collection_cover_height;
        }
        // Collections and genres share this collection cover height, while full elements use the
        // movie cover height above.
        int collectionHeight = resourceDataManager.getDimensionPixelSize(coverHeight);
        int rowCornerRadius = getRowCornerRadius(isBigRows, resources);
        int rowBackgrondLayer = getRowBackgroundLayerHeight(isBigRows, resources);
        float coverRatio = getCoverRatio(isBigRows);
        // Created lazily, only when an element of the matching kind appears.
        Lazy imageParamsStub = LazyKt.lazy(new FlagCountProvider(isBigRows, width));
        // SimpleElement genres use this stub, built with first argument 0, and full elements use
        // the one below, built with first argument 1.
        Lazy imageParamsStubLive = LazyKt.lazy(new ProductCodeEventFactory(0, width));
        Lazy imageParamsStubProgram = LazyKt.lazy(new ProductCodeEventFactory(1, width));
        // The converters are lazy too, so a list without sport items never resolves them.
        Lazy sportUiConverterProvider = LazyKt.lazy(SportConverterProvider.INSTANCE);
        Lazy serviceLocatorProvider = LazyKt.lazy(ConverterProvider.INSTANCE);
        ArrayList<CatalogueItemBase> items = new ArrayList<>();
        for (ContentItem it : $this$toContentItems) {
            CatalogueItemBase element;
            // Order matters: the three CatalogueElement kinds are tested before the sport types,
            // and the first matching branch wins.
            if (it instanceof CatalogueElement.CollectionElement) {
                element = toCollectionUiItem((CatalogueElement.CollectionElement) it, (ImageParams) imageParamsStub.getValue(), width, collectionHeight, rowCornerRadius, rowBackgrondLayer, coverRatio);
            } else if (it instanceof CatalogueElement.SimpleElement) {
                CatalogueElement genreElement = (CatalogueElement.SimpleElement) it;
                ImageParams liveStub = (ImageParams) imageParamsStubLive.getValue();
                // Genre cards reuse the collection height and the row geometry but take their
                // image parameters from the stub built with first argument 0.
                element = new Genre(genreElement.getId(), genreElement.getType(), genreElement.getName(), genreElement.getAlias(),
                        new CatalogueCover(ElementMapperKt.makeImageUrl(liveStub, genreElement.getCover()), genreElement.getCover(), width, collectionHeight, rowCornerRadius, rowBackgrondLayer, coverRatio));
            } else if (it instanceof CatalogueElement.FullElement) {
                element = toLiveEventUiItem((CatalogueElement.FullElement) it, (ImageParams) imageParamsStubProgram.getValue(), width, flagsCount, rowCornerRadius, rowBackgrondLayer, coverRatio, resources);
            } else if (it instanceof SportCollection) {
                element = ((SportUiCollectionConverterTv) sportUiConverterProvider.getValue()).convertSportCollection((SportCollection) it);
            } else if (it instanceof Program) {
                element = ((SportUiCollectionConverterTv) sportUiConverterProvider.getValue()).convertProgram((Program) it);
            } else if (it instanceof Game) {
                // The show-score preference is read again for each game and passed to the
                // converter.
                element = ((SportUiCollectionConverterTv) sportUiConverterProvider.getValue())
                        .convertGame((Game) it, ((ISportPreferences) serviceLocatorProvider.getValue()).isShowScoreAllowed());
            } else if (it instanceof LiveEvent) {
                element = ((SportUiCollectionConverterTv) sportUiConverterProvider.getValue()).convertEvent((LiveEvent) it);
            } else {
                element = null;
            }
            // A null from the fallback branch or from a converter is skipped rather than added.
            if (element != null) {
                items.add(element);
            }
        }
        return items;
    }
}
