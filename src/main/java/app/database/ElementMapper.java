/*
 * Rebuilds an ElementResponse from one flat row of scalar columns and JSON strings. Each method
 * first resolves the element type by matching its name against ElementType, ignoring case. It then
 * decodes every JSON column with the shared ContentJsonCodec.INSTANCE to get the nested response
 * objects. Last, it passes the scalars and decoded objects by position to the ElementResponse
 * constructor. Both methods do the same work; createElementResponseWithoutRoot takes the element
 * columns without the five leading root and relation strings. The class itself keeps no state
 * between calls.
 */
package app.database;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import ru.fenvinor.sdk.domain.entity.ActivationRule;
import ru.fenvinor.sdk.domain.entity.ContentLanguage;
import ru.fenvinor.sdk.domain.entity.ElementReleaseType;
import ru.fenvinor.sdk.domain.entity.ElementType;
import ru.fenvinor.sdk.domain.entity.LiveContentType;
import ru.fenvinor.sdk.domain.oldEntity.response.AssetListResponse;
import ru.fenvinor.sdk.domain.oldEntity.response.BasicCoverElementHolderResponse;
import ru.fenvinor.sdk.domain.oldEntity.response.CountryListResponse;
import ru.fenvinor.sdk.domain.oldEntity.response.CoverElementHolderResponse;
import ru.fenvinor.sdk.domain.oldEntity.response.ElementRelationListResponse;
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse;
import ru.fenvinor.sdk.domain.oldEntity.response.GenreListResponse;
import ru.fenvinor.sdk.domain.oldEntity.response.LicenseListResponse;
import ru.fenvinor.sdk.domain.oldEntity.response.OfferResponse;
import ru.fenvinor.sdk.domain.oldEntity.response.PersonListResponse;
import ru.fenvinor.sdk.domain.oldEntity.response.ProductListResponse;
import ru.fenvinor.sdk.domain.oldEntity.response.StickerResponse;
import ru.fenvinor.sdk.domain.oldEntity.response.StudioListResponse;
import ru.fenvinor.sdk.domain.oldEntity.response.TrailerListResponse;

import app.serialization.codec.ContentJsonCodec;
import kotlin.text.StringsKt;

/**
 * Declared abstract with only static members, so it is not instantiated directly; callers use the
 * two static factory methods.
 */
public abstract class ElementMapper
{
  /**
   * Builds one ElementResponse from a row whose structured columns arrive as JSON strings. Boxed
   * scalar parameters may be null and reach the constructor unchanged; only type, relationCount
   * and the *Json strings are turned into other objects. Example: assetListJson becomes the
   * AssetListResponse in the eighth constructor position, and rightsListJson the product list in
   * the sixteenth.
   */
  public static final ElementResponse createElementResponse(String rootId, String rootType, String relationId, String relationType,
            String relation_name, String id, String type, String title, String originalTitle, String description,
            String shortDescription, String tagline, String assetListJson, String trailerListJson,
            String coverElementHolderListJson, Boolean isPremium, Long deleteDate, String basicCoverElementHolderJson,
            String rightsListJson, String digitalReleaseListJson, String visualQualityListJson, Long airYear,
            Boolean isDivided, Long seasonNumber, Long episodeNumber, Long countryRestriction, Boolean isDateSet,
            String deleteDateRaw, Boolean isNeedRights, Integer ageRestriction, String productId,
            Long isAddedToWishlist, String relatedId, Float digitalReleaseDate, Float calendarRelease,
            Boolean isDvdRelease, String isAvailable, String releaseTypeJson, Boolean isSelect, Long isProduct,
            Float offers, Long isFree, Long rating, Long isPlus, Long isVsp, String purchases, Boolean seasonRaw,
            Boolean episodeRaw, Boolean isBlockContent, Boolean isProgressive, Boolean isState, Boolean isRotate,
            Boolean isViewSync, Boolean isFavoriteSync, Boolean isPublished, String genresJson, String countriesJson,
            String directorsJson, String actorsJson, String studiosJson, Boolean review, String virtualGoods,
            Long hboParam, Boolean actorsDefined, Integer attentionRequired, String contentLanguagesJson,
            String contentAudioLanguagesJson, Integer networkHint, Integer assetId, Long position,
            Integer matchingSource, String titles, Long cast, Long parentRelations, Integer licensor,
            Long childrenRelations, Long favoritesCount, String imageMods, String imageRatio,
            String paymentConditions, String copyright, String fields, Integer originId, Integer secrecy,
            Integer partOfPackage, Integer marketName, Integer numberOfEpisodes, Integer hdr, Integer interactions,
            String parameterProfiles, Integer vgNetworkId, String activationRulesJson, String liveContentTypesJson,
            Long finishedEventsCount, Long externalId, Boolean isImageNegative, Boolean isFinished,
            String matchResource, String tournamentName, String licensesJson, String liveContentTypeJson,
            String offerJson, Long previousEventsCount, Double price, String stickerJson, Boolean cvc,
            Long summarizeRating, Long channel, Integer relationCount)
  {
    // Each local declared here is filled once below from the codec and holds the decoded form of
    // exactly one JSON column.
    AssetListResponse assetListResponse;
    ElementRelationListResponse relationList;
    ElementReleaseType releaseType;
    GenreListResponse genreListResponse;
    CountryListResponse countryListResponse;
    PersonListResponse directorList, actorList;
    StudioListResponse studioList;
    List<ContentLanguage> channelLanguages, channelLanguagesAudio;
    // The codec fixes these collection kinds: activation rules come back as a HashSet, and live
    // content types as an ArrayList that keeps their order.
    HashSet<ActivationRule> activationRules;
    ArrayList<LiveContentType> liveContentTypes;
    LicenseListResponse licenseList;
    LiveContentType liveContentType;
    OfferResponse offer;
    StickerResponse sticker;
    // Element type is matched by name ignoring case, UNKNOWN when nothing matches.
    ElementType elementType,
            defaultType = ElementType.UNKNOWN;
    // matchedType stays null until a constant's name equals type ignoring case; the first match
    // wins and the break stops the scan.
    ElementType matchedType = null;
    ElementType[] elemList = ElementType.values();
    ElementType elemType = null;
    // The scan reads exactly the first 23 entries of ElementType.values(), so that array must hold
    // at least 23 constants; any constant past index 22 is never compared, and its name resolves
    // to UNKNOWN.
    for(int elem = 0; elem < 23; ++elem){
      elemType = elemList[elem];
      // Kotlin's StringsKt.equals with ignoreCase true compares case-insensitively and gives false
      // when type is null, because name() is never null; a null type therefore ends as UNKNOWN.
      if (StringsKt.equals(elemType.name(), type, true)){
        matchedType = elemType;
        break;
      }
    }
    // Example: an unrecognised name such as "xyz" leaves matchedType null, so elementType becomes
    // UNKNOWN instead of failing the mapping.
    elementType = matchedType == null ? defaultType : matchedType;
    // Every JSON column below is decoded through this one shared codec instance, one decode call
    // per column.
    ContentJsonCodec codec = ContentJsonCodec.INSTANCE;
    assetListResponse = codec.toAssetList(assetListJson);
    // The relation list is not decoded from JSON: it carries only relationCount, and its first
    // constructor argument is left null.
    relationList = new ElementRelationListResponse(null, relationCount);
    TrailerListResponse
      trailerList = codec.toTrailerList(trailerListJson);
    CoverElementHolderResponse
      cover = codec.toCoverElementHolder(coverElementHolderListJson);
    BasicCoverElementHolderResponse basicCover = codec.toBasicCoverElementHolder(basicCoverElementHolderJson);
    // Three product lists come from rightsListJson, digitalReleaseListJson and
    // visualQualityListJson through the same toProductList call. They fill consecutive constructor
    // positions in this order, so swapping the variables would mix up the lists without any error.
    ProductListResponse productListResponse1 = codec.toProductList(rightsListJson);
    ProductListResponse productListResponse2 = codec.toProductList(digitalReleaseListJson);
    ProductListResponse productListResponse3 = codec.toProductList(visualQualityListJson);
    // The release type is decoded from its own JSON column rather than matched by name like
    // elementType.
    releaseType = codec.toReleaseType(releaseTypeJson);
    genreListResponse = codec.toGenreList(genresJson);
    countryListResponse = codec.toCountryList(countriesJson);
    // Directors and actors share one person-list decoder; only their positions in the constructor
    // call keep them apart, with directorList placed before actorList.
    directorList = codec.toPersonList(directorsJson);
    actorList = codec.toPersonList(actorsJson);
    studioList = codec.toStudioList(studiosJson);
    // Both language columns share one decoder; contentLanguagesJson becomes channelLanguages and
    // contentAudioLanguagesJson becomes channelLanguagesAudio.
    channelLanguages = codec.toContentLanguages(contentLanguagesJson);
    channelLanguagesAudio = codec.toContentLanguages(contentAudioLanguagesJson);
    activationRules = codec.toActivationRules(activationRulesJson);
    liveContentTypes = codec.toLiveContentTypes(liveContentTypesJson);
    licenseList = codec.toLicenseList(licensesJson);
    // liveContentType is a single value from its own column, separate from the liveContentTypes
    // list decoded above.
    liveContentType = codec.toLiveContentType(liveContentTypeJson);
    offer = codec.toOffer(offerJson);
    sticker = codec.toSticker(stickerJson);
    // Arguments are positional. Each null fills a constructor parameter that has no column here.
    // The order differs from the method's parameter order in places: offers sits between
    // digitalReleaseDate and calendarRelease, cvc follows isProduct, and summarizeRating and
    // channel follow favoritesCount. The call ends with five fixed integer constants and a
    // trailing null, passed the same way by both methods. A change to the constructor signature
    // needs both call sites updated together.
    ElementResponse elementResponse = new ElementResponse(
            id,
            elementType,
            title,
            originalTitle,
            description,
            shortDescription,
            tagline,
            assetListResponse,
            trailerList,
            cover,
            relationList,
            null,
            isPremium,
            deleteDate,
            basicCover,
            productListResponse1,
            productListResponse2,
            productListResponse3,
            null,
            airYear,
            null,
            isDivided,
            seasonNumber,
            episodeNumber,
            countryRestriction,
            isDateSet,
            deleteDateRaw,
            isNeedRights,
            ageRestriction,
            productId,
            isAddedToWishlist,
            relatedId,
            digitalReleaseDate,
            offers,
            calendarRelease,
            isDvdRelease,
            isAvailable,
            releaseType,
            isSelect,
            isProduct,
            cvc,
            null,
            isFree,
            rating,
            isPlus,
            null,
            null,
            isVsp,
            purchases,
            seasonRaw,
            episodeRaw,
            isBlockContent,
            isProgressive,
            isState,
            isRotate,
            isViewSync,
            isFavoriteSync,
            isPublished,
            genreListResponse,
            countryListResponse,
            null,
            directorList,
            actorList,
            studioList,
            null,
            review,
            virtualGoods,
            hboParam,
            actorsDefined,
            attentionRequired,
            null,
            null,
            null,
            null,
            channelLanguages,
            channelLanguagesAudio,
            networkHint,
            assetId,
            position,
            matchingSource,
            titles,
            cast,
            parentRelations,
            licensor,
            null,
            null,
            null,
            null,
            childrenRelations,
            favoritesCount,
            summarizeRating,
            channel,
            imageMods,
            imageRatio,
            paymentConditions,
            copyright,
            fields,
            originId,
            secrecy,
            partOfPackage,
            marketName,
            numberOfEpisodes,
            hdr,
            interactions,
            parameterProfiles,
            vgNetworkId,
            null,
            null,
            null,
            null,
            activationRules,
            liveContentTypes,
            finishedEventsCount,
            externalId,
            isImageNegative,
            isFinished,
            matchResource,
            tournamentName,
            licenseList,
            liveContentType,
            offer,
            previousEventsCount,
            price,
            null,
            null,
            null,
            null,
            null,
            null,
            sticker,
            null,
            1312768,
            268460544,
            15729601,
            -134202368,
            5,
            null);
    // A new ElementResponse is built and returned on every call; nothing is cached.
    return elementResponse;
  }

  /**
   * Performs the same mapping as createElementResponse for the same element columns, without the
   * leading root and relation parameters. The constructor call below must stay
   * argument-for-argument identical to the one above.
   */
  public static final ElementResponse createElementResponseWithoutRoot(String id, String type, String title, String originalTitle, String description, String shortDescription, String tagline, String assetListJson, String trailerListJson,
                                                                       String coverElementHolderListJson, Boolean isPremium, Long deleteDate, String basicCoverElementHolderJson, String rightsListJson, String digitalReleaseListJson, String visualQualityListJson, Long airYear, Boolean isDivided, Long seasonNumber, Long episodeNumber, Long countryRestriction, Boolean isDateSet, String deleteDateRaw, Boolean isNeedRights, Integer ageRestriction, String productId,
                                                                       Long isAddedToWishlist, String relatedId, Float digitalReleaseDate, Float calendarRelease, Boolean isDvdRelease, String isAvailable, String releaseTypeJson, Boolean isSelect, Long isProduct, Float offers, Long isFree, Long rating, Long isPlus, Long isVsp, String purchases, Boolean seasonRaw, Boolean episodeRaw, Boolean isBlockContent, Boolean isProgressive, Boolean isState,
                                                                       Boolean isRotate, Boolean isViewSync, Boolean isFavoriteSync, Boolean isPublished, String genresJson, String countriesJson, String directorsJson, String actorsJson, String studiosJson, Boolean review, String virtualGoods, Long hboParam, Boolean actorsDefined, Integer attentionRequired, String contentLanguagesJson,
                                                                       String contentAudioLanguagesJson, Integer networkHint, Integer assetId, Long position, Integer matchingSource, String titles, Long cast, Long parentRelations, Integer licensor, Long childrenRelations, Long favoritesCount, String imageMods, String imageRatio, String paymentConditions, String copyright, String fields,
                                                                       Integer originId, Integer secrecy, Integer partOfPackage, Integer marketName, Integer numberOfEpisodes, Integer hdr, Integer interactions, String parameterProfiles, Integer vgNetworkId, String activationRulesJson, String liveContentTypesJson, Long finishedEventsCount, Long externalId, Boolean isImageNegative, Boolean isFinished,
                                                                       String matchResource, String tournamentName, String licensesJson, String liveContentTypeJson, String offerJson, Long previousEventsCount, Double price, String stickerJson, Boolean cvc, Long summarizeRating, Long channel, Integer relationCount)
  {
    // Element type is matched by name ignoring case, UNKNOWN when nothing matches.
    ElementType elementType,
            relationElementType = ElementType.UNKNOWN;
    // Uses the same case-insensitive name match as above; relationElementType serves only as the
    // UNKNOWN fallback when nothing matches.
    ElementType matchedType = null;
    ElementType[] vTypes = ElementType.values();
    ElementType vType = null;
    // Reads the same fixed first 23 ElementType constants as the other method, so it needs at
    // least that many to exist.
    for(int v = 0; v < 23; v++){
      vType = vTypes[v];
      if (StringsKt.equals(vType.name(), type, true)){
        matchedType = vType;
        break;
      }
    }
    // A null or unmatched type yields UNKNOWN here as well.
    elementType = matchedType == null ? relationElementType : matchedType;
    ContentJsonCodec codec = ContentJsonCodec.INSTANCE;
    AssetListResponse assets = codec.toAssetList(assetListJson);
    TrailerListResponse trailerList1 = codec.toTrailerList(trailerListJson);
    CoverElementHolderResponse coverElementHolderResponse = codec.toCoverElementHolder(coverElementHolderListJson);
    // As in the other method, only relationCount reaches the relation list.
    ElementRelationListResponse relationList = new ElementRelationListResponse(null, relationCount);
    BasicCoverElementHolderResponse basicResults = codec.toBasicCoverElementHolder(basicCoverElementHolderJson);
    // rental, purchase and productList hold the decoded rights, digital release and visual quality
    // lists, in that constructor order.
    ProductListResponse rental = codec.toProductList(rightsListJson);
    ProductListResponse purchase = codec.toProductList(digitalReleaseListJson);
    ProductListResponse productList = codec.toProductList(visualQualityListJson);
    ElementReleaseType releaseType = codec.toReleaseType(releaseTypeJson);
    GenreListResponse genres = codec.toGenreList(genresJson);
    CountryListResponse countries = codec.toCountryList(countriesJson);
    PersonListResponse directors = codec.toPersonList(directorsJson);
    PersonListResponse actors2 = codec.toPersonList(actorsJson);
    StudioListResponse studios = codec.toStudioList(studiosJson);
    // audioLangs holds the decoded contentLanguagesJson and tracks holds the decoded
    // contentAudioLanguagesJson. They take the same two positions as channelLanguages and
    // channelLanguagesAudio in the first method.
    List<ContentLanguage> audioLangs = codec.toContentLanguages(contentLanguagesJson);
    List<ContentLanguage> tracks = codec.toContentLanguages(contentAudioLanguagesJson);
    HashSet<ActivationRule> rules = codec.toActivationRules(activationRulesJson);
    ArrayList<LiveContentType> liveTypes = codec.toLiveContentTypes(liveContentTypesJson);
    LicenseListResponse licenses = codec.toLicenseList(licensesJson);
    LiveContentType liveType = codec.toLiveContentType(liveContentTypeJson);
    OfferResponse offerResponse = codec.toOffer(offerJson);
    StickerResponse stickerList1 = codec.toSticker(stickerJson);
    // This positional call mirrors the first method, including the reordered offers, cvc,
    // summarizeRating and channel arguments and the fixed trailing constants.
    ElementResponse elementResponse = new ElementResponse(
            id,
            elementType,
            title,
            originalTitle,
            description,
            shortDescription,
            tagline,
            assets,
            trailerList1,
            coverElementHolderResponse,
            relationList,
            null,
            isPremium,
            deleteDate,
            basicResults,
            rental,
            purchase,
            productList,
            null,
            airYear,
            null,
            isDivided,
            seasonNumber,
            episodeNumber,
            countryRestriction,
            isDateSet,
            deleteDateRaw,
            isNeedRights,
            ageRestriction,
            productId,
            isAddedToWishlist,
            relatedId,
            digitalReleaseDate,
            offers,
            calendarRelease,
            isDvdRelease,
            isAvailable,
            releaseType,
            isSelect,
            isProduct,
            cvc,
            null,
            isFree,
            rating,
            isPlus,
            null,
            null,
            isVsp,
            purchases,
            seasonRaw,
            episodeRaw,
            isBlockContent,
            isProgressive,
            isState,
            isRotate,
            isViewSync,
            isFavoriteSync,
            isPublished,
            genres,
            countries,
            null,
            directors,
            actors2,
            studios,
            null,
            review,
            virtualGoods,
            hboParam,
            actorsDefined,
            attentionRequired,
            null,
            null,
            null,
            null,
            audioLangs,
            tracks,
            networkHint,
            assetId,
            position,
            matchingSource,
            titles,
            cast,
            parentRelations,
            licensor,
            null,
            null,
            null,
            null,
            childrenRelations,
            favoritesCount,
            summarizeRating,
            channel,
            imageMods,
            imageRatio,
            paymentConditions,
            copyright,
            fields,
            originId,
            secrecy,
            partOfPackage,
            marketName,
            numberOfEpisodes,
            hdr,
            interactions,
            parameterProfiles,
            vgNetworkId,
            null,
            null,
            null,
            null,
            rules,
            liveTypes,
            finishedEventsCount,
            externalId,
            isImageNegative,
            isFinished,
            matchResource,
            tournamentName,
            licenses,
            liveType,
            offerResponse,
            previousEventsCount,
            price,
            null,
            null,
            null,
            null,
            null,
            null,
            stickerList1,
            null,
            1312768,
            268460544,
            15729601,
            -134202368,
            5,
            null);
    // Returns the newly built response to the caller.
    return elementResponse;
  }
}
