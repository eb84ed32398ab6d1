/*
 * Maps JSON strings to and from a fixed set of response and entity types. Each conversion calls
 * encodeToString or decodeFromString on JsonCodec.getJson() with that type's serializer, or with
 * ListSerializer or a Safe serializer for the collection and LiveContentType cases. Callers use
 * the singleton INSTANCE, and because no method reads or writes a field, the methods can be called
 * in any order. Nothing here catches exceptions, so anything decodeFromString throws on bad input
 * reaches the caller unchanged. Encoders and decoders pair up by type, and their null rules decide
 * what a stored empty value reads back as.
 */
package app.serialization.codec;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.preset.JsonCodec;

import ru.fenvinor.sdk.domain.entity.ActivationRule;
import ru.fenvinor.sdk.domain.entity.ContentLanguage;
import ru.fenvinor.sdk.domain.entity.ElementReleaseType;
import ru.fenvinor.sdk.domain.entity.LiveContentType;
import ru.fenvinor.sdk.domain.oldEntity.response.AssetListResponse;
import ru.fenvinor.sdk.domain.oldEntity.response.BasicCoverElementHolderResponse;
import ru.fenvinor.sdk.domain.oldEntity.response.CountryListResponse;
import ru.fenvinor.sdk.domain.oldEntity.response.CoverElementHolderResponse;
import ru.fenvinor.sdk.domain.oldEntity.response.GenreListResponse;
import ru.fenvinor.sdk.domain.oldEntity.response.LicenseListResponse;
import ru.fenvinor.sdk.domain.oldEntity.response.OfferResponse;
import ru.fenvinor.sdk.domain.oldEntity.response.PersonListResponse;
import ru.fenvinor.sdk.domain.oldEntity.response.ProductListResponse;
import ru.fenvinor.sdk.domain.entity.Sticker;
import ru.fenvinor.sdk.domain.oldEntity.response.StudioListResponse;
import ru.fenvinor.sdk.domain.oldEntity.response.TrailerListResponse;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * Converts response and entity types to and from JSON strings through the shared
 * JsonCodec.getJson() instance. Decoders return null for null input, or for input on which
 * StringsKt.isBlank holds, without calling the parser. Encoders differ on null input: most return an
 * empty string, encodeSticker and encodeOffer return null, and the collection encoders substitute
 * an empty collection.
 */
public final class ContentJsonCodec implements Serializable {
    /**
     * This is the only shared instance. The class has no fields, so every method depends only on
     * its argument and JsonCodec.getJson().
     */
    public static final ContentJsonCodec INSTANCE = new ContentJsonCodec();

    /**
     * Returns null, not an empty set, when the input is null or StringsKt.isBlank holds. Otherwise the
     * decoded result is turned into a HashSet by CollectionsKt.toHashSet.
     */
    public final HashSet<ActivationRule> decodeActivationRules(String str) {
        // Clearing str here routes both null and StringsKt.isBlank input to the same null return below.
        if (str == null || StringsKt.isBlank(str)) {
            str = null;
        }
        if (str != null) {
            // Duplicates collapse in the set. A JSON array that holds the same rule twice plus one
            // other rule decodes to a HashSet of size 2, and the array's element order is not
            // kept.
            return CollectionsKt.toHashSet(JsonCodec.getJson().decodeFromString(BuiltinSerializersKt.ListSerializer(ActivationRule.Companion.serializer()), str));
        }
        return null;
    }

    /**
     * Unlike the other list decoders, this one parses with LiveContentType.SafeListSerializer
     * rather than a plain ListSerializer. It copies the result into a new ArrayList, so callers
     * get a mutable list of that type.
     */
    public final ArrayList<LiveContentType> decodeLiveContentTypes(String str) {
        if (str == null || StringsKt.isBlank(str)) {
            str = null;
        }
        if (str != null) {
            return new ArrayList<>(JsonCodec.getJson().decodeFromString(LiveContentType.SafeListSerializer.INSTANCE, str));
        }
        return null;
    }

    /**
     * This has the same guard as the other blank-checked decoders. "" or "   " returns null before
     * the parser runs, while any other text, valid or not, is handed to decodeFromString.
     */
    public final AssetListResponse decodeAssetList(String str) {
        if (str == null || StringsKt.isBlank(str)) {
            str = null;
        }
        if (str != null) {
            return JsonCodec.getJson().decodeFromString(AssetListResponse.Companion.serializer(), str);
        }
        return null;
    }

    public final BasicCoverElementHolderResponse decodeBasicCoverElementHolder(String str) {
        if (str == null || StringsKt.isBlank(str)) {
            str = null;
        }
        if (str != null) {
            return JsonCodec.getJson().decodeFromString(BasicCoverElementHolderResponse.Companion.serializer(), str);
        }
        return null;
    }

    public final GenreListResponse decodeGenreList(String str) {
        if (str == null || StringsKt.isBlank(str)) {
            str = null;
        }
        if (str != null) {
            return JsonCodec.getJson().decodeFromString(GenreListResponse.Companion.serializer(), str);
        }
        return null;
    }

    /**
     * Round trip for a missing list: encodeGenreList(null) gives "", and decodeGenreList("") hits
     * the blank guard and returns null. So a null value comes back as null.
     */
    public final String encodeGenreList(GenreListResponse genreListResponse) {
        String str;
        if (genreListResponse != null) {
            str = JsonCodec.getJson().encodeToString(GenreListResponse.Companion.serializer(), genreListResponse);
        } else {
            str = null;
        }
        // encodeToString returns a non-null String, so only a null argument reaches this branch
        // and becomes "".
        if (str == null) {
            return "";
        }
        return str;
    }

    /**
     * The null result pairs with decodeSticker, which returns null for null. An empty string would
     * instead be handed to the parser, because decodeSticker has no blank check.
     */
    public final String encodeSticker(Sticker stickerResponse) {
        if (stickerResponse != null) {
            return JsonCodec.getJson().encodeToString(Sticker.Companion.serializer(), stickerResponse);
        }
        return null;
    }

    public final PersonListResponse decodePersonList(String str) {
        if (str == null || StringsKt.isBlank(str)) {
            str = null;
        }
        if (str != null) {
            return JsonCodec.getJson().decodeFromString(PersonListResponse.Companion.serializer(), str);
        }
        return null;
    }

    public final StudioListResponse decodeStudioList(String str) {
        if (str == null || StringsKt.isBlank(str)) {
            str = null;
        }
        if (str != null) {
            return JsonCodec.getJson().decodeFromString(StudioListResponse.Companion.serializer(), str);
        }
        return null;
    }

    public final TrailerListResponse decodeTrailerList(String str) {
        if (str == null || StringsKt.isBlank(str)) {
            str = null;
        }
        if (str != null) {
            return JsonCodec.getJson().decodeFromString(TrailerListResponse.Companion.serializer(), str);
        }
        return null;
    }

    /**
     * This follows the encodeGenreList pattern: null input gives "", and decodeStudioList("")
     * gives null.
     */
    public final String encodeStudioList(StudioListResponse studioListResponse) {
        String str;
        if (studioListResponse != null) {
            str = JsonCodec.getJson().encodeToString(StudioListResponse.Companion.serializer(), studioListResponse);
        } else {
            str = null;
        }
        if (str == null) {
            return "";
        }
        return str;
    }

    public final String encodeTrailerList(TrailerListResponse trailerListResponse) {
        String str;
        if (trailerListResponse != null) {
            str = JsonCodec.getJson().encodeToString(TrailerListResponse.Companion.serializer(), trailerListResponse);
        } else {
            str = null;
        }
        if (str == null) {
            return "";
        }
        return str;
    }

    public final LicenseListResponse decodeLicenseList(String str) {
        if (str == null || StringsKt.isBlank(str)) {
            str = null;
        }
        if (str != null) {
            return JsonCodec.getJson().decodeFromString(LicenseListResponse.Companion.serializer(), str);
        }
        return null;
    }

    /**
     * Like encodeSticker, this returns null for null. decodeOffer still blank-checks, so both null
     * and "" decode back to null.
     */
    public final String encodeOffer(OfferResponse offerResponse) {
        if (offerResponse != null) {
            return JsonCodec.getJson().encodeToString(OfferResponse.Companion.serializer(), offerResponse);
        }
        return null;
    }

    /**
     * Both empty forms, null and a blank string, read back as a null offer here.
     */
    public final OfferResponse decodeOffer(String str) {
        if (str == null || StringsKt.isBlank(str)) {
            str = null;
        }
        if (str != null) {
            return JsonCodec.getJson().decodeFromString(OfferResponse.Companion.serializer(), str);
        }
        return null;
    }

    public final ProductListResponse decodeProductList(String str) {
        if (str == null || StringsKt.isBlank(str)) {
            str = null;
        }
        if (str != null) {
            return JsonCodec.getJson().decodeFromString(ProductListResponse.Companion.serializer(), str);
        }
        return null;
    }

    /**
     * The only decoder here without the StringsKt.isBlank check. Any non-null string, whatever its
     * content, goes straight to the parser.
     */
    public final Sticker decodeSticker(String str) {
        if (str != null) {
            // An empty or whitespace-only string is parsed here rather than turned into null.
            return JsonCodec.getJson().decodeFromString(Sticker.Companion.serializer(), str);
        }
        return null;
    }

    /**
     * A null set is encoded as EmptySet, so the output is never null. The set passes through
     * CollectionsKt.toList before encoding.
     */
    public final String encodeActivationRules(HashSet<ActivationRule> hashSet) {
        // Worked trace: encodeActivationRules(null) encodes an empty list as "[]".
        // decodeActivationRules("[]") then returns an empty HashSet, not null, because "[]" is not
        // blank, so a null set does not come back as null. toList is needed because ListSerializer
        // takes a List, and the element order follows the HashSet's iteration order.
        String b = JsonCodec.getJson().encodeToString(BuiltinSerializersKt.ListSerializer(ActivationRule.Companion.serializer()), hashSet == null ? CollectionsKt.<ActivationRule>emptyList() : CollectionsKt.toList(hashSet));
        return b;
    }

    public final String encodeAssetList(AssetListResponse assetListResponse) {
        String str;
        if (assetListResponse != null) {
            str = JsonCodec.getJson().encodeToString(AssetListResponse.Companion.serializer(), assetListResponse);
        } else {
            str = null;
        }
        if (str == null) {
            return "";
        }
        return str;
    }

    public final String encodeBasicCoverElementHolder(BasicCoverElementHolderResponse basicCoverElementHolderResponse) {
        String str;
        if (basicCoverElementHolderResponse != null) {
            str = JsonCodec.getJson().encodeToString(BasicCoverElementHolderResponse.Companion.serializer(), basicCoverElementHolderResponse);
        } else {
            str = null;
        }
        if (str == null) {
            return "";
        }
        return str;
    }

    public final String encodeCountryList(CountryListResponse countryListResponse) {
        String str;
        if (countryListResponse != null) {
            str = JsonCodec.getJson().encodeToString(CountryListResponse.Companion.serializer(), countryListResponse);
        } else {
            str = null;
        }
        if (str == null) {
            return "";
        }
        return str;
    }

    public final String encodeCoverElementHolder(CoverElementHolderResponse coverElementHolderResponse) {
        String str;
        if (coverElementHolderResponse != null) {
            str = JsonCodec.getJson().encodeToString(CoverElementHolderResponse.Companion.serializer(), coverElementHolderResponse);
        } else {
            str = null;
        }
        if (str == null) {
            return "";
        }
        return str;
    }

    /**
     * ElementReleaseType is encoded through its Companion serializer like the response types. Null
     * becomes "", which decodeElementReleaseType turns back into null.
     */
    public final String encodeElementReleaseType(ElementReleaseType elementReleaseType) {
        String str;
        if (elementReleaseType != null) {
            str = JsonCodec.getJson().encodeToString(ElementReleaseType.Companion.serializer(), elementReleaseType);
        } else {
            str = null;
        }
        if (str == null) {
            return "";
        }
        return str;
    }

    public final String encodeLicenseList(LicenseListResponse licenseListResponse) {
        String str;
        if (licenseListResponse != null) {
            str = JsonCodec.getJson().encodeToString(LicenseListResponse.Companion.serializer(), licenseListResponse);
        } else {
            str = null;
        }
        if (str == null) {
            return "";
        }
        return str;
    }

    /**
     * LiveContentType.SafeSerializer is the same serializer decodeLiveContentType reads with, so
     * the single-value encode and decode mirror each other.
     */
    public final String encodeLiveContentType(LiveContentType liveContentType) {
        String str;
        if (liveContentType != null) {
            str = JsonCodec.getJson().encodeToString(LiveContentType.SafeSerializer.INSTANCE, liveContentType);
        } else {
            str = null;
        }
        if (str == null) {
            return "";
        }
        return str;
    }

    public final String encodeProductList(ProductListResponse productListResponse) {
        String str;
        if (productListResponse != null) {
            str = JsonCodec.getJson().encodeToString(ProductListResponse.Companion.serializer(), productListResponse);
        } else {
            str = null;
        }
        if (str == null) {
            return "";
        }
        return str;
    }

    public final String encodePersonList(PersonListResponse personListResponse) {
        String str;
        if (personListResponse != null) {
            str = JsonCodec.getJson().encodeToString(PersonListResponse.Companion.serializer(), personListResponse);
        } else {
            str = null;
        }
        if (str == null) {
            return "";
        }
        return str;
    }

    public final CountryListResponse decodeCountryList(String str) {
        if (str == null || StringsKt.isBlank(str)) {
            str = null;
        }
        if (str != null) {
            return JsonCodec.getJson().decodeFromString(CountryListResponse.Companion.serializer(), str);
        }
        return null;
    }

    public final LiveContentType decodeLiveContentType(String str) {
        if (str == null || StringsKt.isBlank(str)) {
            str = null;
        }
        if (str != null) {
            return JsonCodec.getJson().decodeFromString(LiveContentType.SafeSerializer.INSTANCE, str);
        }
        return null;
    }

    public final String encodeContentLanguages(List<? extends ContentLanguage> list) {
        // ContentLanguage.SafeSerializer is given a whole list here and in decodeContentLanguages,
        // so it works on lists rather than single items. A null argument is swapped for an empty
        // list, so the result is always encoded output, never null or "".
        String b = JsonCodec.getJson().encodeToString(ContentLanguage.SafeSerializer.INSTANCE, list == null ? CollectionsKt.<ContentLanguage>emptyList() : list);
        return b;
    }

    /**
     * Never returns null: null input, StringsKt.isBlank input, or a null decode result all give
     * EmptyList.
     */
    public final List<ContentLanguage> decodeContentLanguages(String str) {
        List list;
        if (str == null || StringsKt.isBlank(str)) {
            str = null;
        }
        if (str != null) {
            // encodeContentLanguages(null) followed by this method yields an empty list, and so
            // does a null or blank string. After decoding, an empty list and a missing value
            // cannot be told apart.
            list = JsonCodec.getJson().decodeFromString(ContentLanguage.SafeSerializer.INSTANCE, str);
        } else {
            list = null;
        }
        return list != null ? list : EmptyList.INSTANCE;
    }

    public final CoverElementHolderResponse decodeCoverElementHolder(String str) {
        if (str == null || StringsKt.isBlank(str)) {
            str = null;
        }
        if (str != null) {
            return JsonCodec.getJson().decodeFromString(CoverElementHolderResponse.Companion.serializer(), str);
        }
        return null;
    }

    public final ElementReleaseType decodeElementReleaseType(String str) {
        if (str == null || StringsKt.isBlank(str)) {
            str = null;
        }
        if (str != null) {
            return JsonCodec.getJson().decodeFromString(ElementReleaseType.Companion.serializer(), str);
        }
        return null;
    }

}
