/*
 * Declares the session-side Retrofit endpoints for catalogue screens, playback preparation,
 * payments and purchases, bookmarks, ratings, profile, search, subscriptions and promo codes.
 * Every method takes clientType for the {client_type} path segment; most paths end in a fixed 1,
 * and four take a filterVersion segment instead. Reads are GETs with @Query values. Writes either
 * send @FormUrlEncoded @Field bodies or, as with bookmarks, ratings and postElements, carry their
 * data in the query string. Most methods return a Flow of ScreenApiResponse; getCategories,
 * getPin, updateSubscriptions, setUserPreferences and consumeNotification decode other types, and
 * mergeProfile2 returns a Retrofit Response directly.
 */
package ru.fenvinor.sdk.data.network.api

import java.math.BigDecimal

import kotlinx.serialization.json.JsonObject

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import ru.fenvinor.sdk.domain.oldEntity.response.CategoriesResponse
import ru.fenvinor.sdk.domain.oldEntity.response.PinResponse
import ru.fenvinor.sdk.domain.oldEntity.response.ScreenApiResponse
import ru.fenvinor.sdk.domain.oldEntity.response.StatusResponse
import ru.fenvinor.sdk.domain.oldEntity.response.SubscriptionListHolderResponse

import kotlinx.coroutines.flow.Flow

/**
 * topUp, topUpByPhone and topUpBySberSpasibo all post to the same v3/topup path and differ only in
 * their form fields: productDuration, phone, or bonusPrice with bonusType. The server can tell
 * them apart only by those fields.
 */
interface AuthScreenApi {
    /**
     * filterVersion is a path segment here instead of the fixed 1 most methods use. elements is a
     * single query string, so any list has to be joined before the call.
     */
    @GET("v1/freeplayback/{client_type}/{filterVersion}")
    fun freePlayback(
        @Path("client_type") clientType: String,
        @Path("filterVersion") filterVersion: String,
        @Query("elements") elements: String
    ): Flow<ScreenApiResponse>

    // TODO: Добавить владельца
    @GET("v1/paymentstatus/{client_type}/1")
    fun getPaymentStatus(
        @Path("client_type") clientType: String,
        @Query("paymentToken") paymentToken: String
    ): Flow<ScreenApiResponse>

    // TODO: Добавить владельца
    @GET("v1/paymentmethod/{client_type}/1")
    fun getPaymentMethodInfo(
        @Path("client_type") clientType: String,
        @Query("elementId") elementId: String,
        @Query("elementType") elementType: String,
        @Query("paymentMethod") paymentMethod: String,
        @Query("price") price: String,
        @Query("priceCategory") priceCategory: String,
        @Query("successUrl") successUrl: String,
        @Query("errorUrl") errorUrl: String
    ): Flow<ScreenApiResponse>

    // TODO: Добавить владельца
    @FormUrlEncoded
    @POST("v3/topup/{client_type}/1")
    fun topUp(
        @Path("client_type") clientType: String,
        @Field("amount") amount: BigDecimal,
        @Field("productDuration") productDuration: String
    ): Flow<ScreenApiResponse>

    // TODO: Добавить владельца
    @FormUrlEncoded
    @POST("v3/topup/{client_type}/1")
    fun topUpByPhone(
        @Path("client_type") clientType: String,
        @Field("amount") amount: BigDecimal,
        @Field("phone") phone: String
    ): Flow<ScreenApiResponse>

    // TODO: Добавить владельца
    @FormUrlEncoded
    @POST("v3/topup/{client_type}/1")
    fun topUpBySberSpasibo(
        @Path("client_type") clientType: String,
        @Field("amount") amount: BigDecimal,
        @Field("bonusPrice") bonusPrice: String?,
        @Field("bonusType") bonusType: String?,
    ): Flow<ScreenApiResponse>

    // TODO: Добавить владельца
    @FormUrlEncoded
    @POST("v1/topupandlinkqiwiwallet/{client_type}/1")
    fun topupByQiwi(
        @Path("client_type") clientType: String,
        @Field("amount") amount: String,
        @Field("phone") phone: String?
    ): Flow<ScreenApiResponse>

    // TODO: Добавить владельца
    @FormUrlEncoded
    @POST("v1/topupbylinkedqiwiwallet/{client_type}/1")
    fun topupByLinkedQiwi(
        @Path("client_type") clientType: String,
        @Field("amount") amount: String
    ): Flow<ScreenApiResponse>

    // TODO: Добавить владельца
    @FormUrlEncoded
    @POST("v1/confirmqiwiwallet/{client_type}/1")
    fun confirmQiwiTransaction(
        @Path("client_type") clientType: String,
        @Field("code") code: String,
        @Field("password") password: String,
        @Field("tokenId") tokenId: String
    ): Flow<ScreenApiResponse>

    // TODO: Добавить владельца
    @FormUrlEncoded
    @POST("v2/dopurchase/{client_type}/1")
    fun purchase(
        @Path("client_type") clientType: String,
        @Field("elementId") elementId: String,
        @Field("elementType") elementType: String,
        @Field("elementToReturnId") elementToReturnId: String,
        @Field("elementToReturnType") elementToReturnType: String,
        @Field("autoRenewal") autoRenewal: Boolean,
        @Field("productType") productType: String,
        @Field("price") price: String,
        @Field("priceCategory") priceCategory: String,
        @Field("offerId") offerId: String,
        @Field("bonusPrice") bonusPrice: String?,
        @Field("bonusType") bonusType: String?,
        @Field("upgradeSubscriptionReturnAmount") upgradeSubscriptionReturnAmount: Double?
    ): Flow<ScreenApiResponse>

    /**
     * A GET with filterVersion in the path. consumptionModes is one query string, so several modes
     * must be joined before the call; the boolean flag is always sent as true or false.
     */
    @GET("v5/preparepurchase/{client_type}/{filterVersion}")
    fun preparePurchase(
        @Path("client_type") clientType: String,
        @Path("filterVersion") filterVersion: String,
        @Query("elementId") elementId: String,
        @Query("elementType") elementType: String,
        @Query("consumptionModes") consumptionModes: String,
        @Query("withUpgradeSubscriptionReturnAmount") withUpgradeSubscriptionReturnAmount: Boolean
    ): Flow<ScreenApiResponse>

    // TODO: Добавить владельца
    @DELETE("v1/paymentmethod/{client_type}/1")
    fun removeCreditCard(
        @Path("client_type") clientType: String,
        @Query("creditCardId") creditCardId: String,
        @Query("paymentMethod") paymentMethod: String
    ): Flow<ScreenApiResponse>

    /**
     * Reads through v3/mymovies, while addToBookmarks and removeFromBookmarks write through
     * v2/mymovies, so the read and write versions of this resource differ.
     */
    @GET("v3/mymovies/{client_type}/1")
    fun getMyMoviesCollectionList(@Path("client_type") clientType: String): Flow<ScreenApiResponse>

    /**
     * All seven parameters are required. filter is a JsonObject rather than a String, so how it
     * becomes a query value depends on the string converter Retrofit uses for that type.
     */
    @GET("v6/collection/{client_type}/1")
    fun getCollection(
        @Path("client_type") clientType: String,
        @Query("elementId") elementId: String,
        @Query("elementType") elementType: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("withInnerCollections") withInnerCollections: Boolean,
        @Query("filter") filter: JsonObject
    ): Flow<ScreenApiResponse>

    // TODO: Добавить владельца
    @GET("v6/moviecard/{client_type}/1")
    fun getMovieCard(
        @Path("client_type") clientType: String,
        @Query("elementId") elementId: String,
        @Query("elementType") elementType: String
    ): Flow<ScreenApiResponse>

    /**
     * Reads through v4/profile, while updateProfile posts to v3/profile.
     */
    @GET("v4/profile/{client_type}/1")
    fun getProfile(@Path("client_type") clientType: String): Flow<ScreenApiResponse>

    // TODO: Добавить владельца
    @GET("v1/categories/{client_type}/1")
    fun getCategories(
        @Path("client_type") clientType: String,
        @Query("withInnerCollections") withInnerCollections: Boolean
    ): Flow<CategoriesResponse>

    /**
     * Same path and query as postElements; only the HTTP method differs. Both put elements in the
     * URL rather than in a body.
     */
    @GET("v1/elements/{client_type}/1")
    fun getElements(
        @Path("client_type") clientType: String,
        @Query("elements") elements: String
    ): Flow<ScreenApiResponse>

    /**
     * Both query values are required and non-null, so every call sends a tournamentId and the
     * withLiveEvents flag.
     */
    @GET("v1/onair/{client_type}/1")
    fun getOnAirCollection(
        @Path("client_type") clientType: String,
        @Query("tournamentId") tournamentId: String,
        @Query("withLiveEvents") withLiveEvents: Boolean
    ): Flow<ScreenApiResponse>

    /**
     * withInnerCollections is sent explicitly as true or false here and in getCategories, while
     * getSportCollection fixes it to true in its path string.
     */
    @GET("v2/home/{client_type}/1")
    fun getHomeCollectionList(
        @Path("client_type") clientType: String,
        @Query("withInnerCollections") withInnerCollections: Boolean
    ): Flow<ScreenApiResponse>

    // TODO: Добавить владельца
    @GET("v1/pin/{client_type}/1")
    fun getPin(@Path("client_type") clientType: String): Flow<PinResponse>

    // TODO: Добавить владельца
    @GET("v1/groupedsearch/{client_type}/1")
    fun groupedSearch(
        @Path("client_type") clientType: String,
        @Query("keyword") keyword: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Flow<ScreenApiResponse>

    // TODO: Добавить владельца
    @GET("v6/search/{client_type}/1")
    fun search(
        @Path("client_type") clientType: String,
        @Query("keyword") keyword: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Flow<ScreenApiResponse>

    // TODO: Добавить владельца
    @GET("v1/groupedtop/{client_type}/1")
    fun groupedTop(
        @Path("client_type") clientType: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Flow<ScreenApiResponse>

    /**
     * Paged by limit and offset like groupedTop, but on v6/top instead of v1/groupedtop. search
     * and groupedSearch are split across versions in the same way.
     */
    @GET("v6/top/{client_type}/1")
    fun getTopSearch(
        @Path("client_type") clientType: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Flow<ScreenApiResponse>

    // TODO: Добавить владельца
    @GET("v1/topmenu/{client_type}/1")
    fun getTopMenu(@Path("client_type") clientType: String): Flow<ScreenApiResponse>

    /**
     * Takes only the client type, with no query or body.
     */
    @GET("v2/startapp/{client_type}/1")
    fun startApp(@Path("client_type") clientType: String): Flow<ScreenApiResponse>

    // TODO: Добавить владельца
    @GET("v3/sportcollection/{client_type}/1?withInnerCollections=true")
    fun getSportCollection(
        @Path("client_type") clientType: String,
        @Query("elementId") id: String,
        @Query("elementType") type: String,
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?
    ): Flow<ScreenApiResponse>

    // TODO: Добавить владельца
    @GET("v2/sportelement/{client_type}/1")
    fun getSportElement(
        @Path("client_type") clientType: String,
        @Query("elementId") elementId: String,
        @Query("elementAlias") elementAlias: String?,
        @Query("elementType") elementType: String?
    ): Flow<ScreenApiResponse>

    /**
     * One of four calls with filterVersion in the path, together with freePlayback,
     * preparePurchase and preparePlayback. Unlike preparePlayback, it takes no
     * multiSubscriptionId.
     */
    @GET("v2/preparesportplayback/{client_type}/{filterVersion}")
    fun prepareSportPlayback(
        @Path("client_type") clientType: String,
        @Path("filterVersion") filterVersion: String,
        @Query("elements") elements: String
    ): Flow<ScreenApiResponse>

    // TODO: Добавить владельца
    @GET("v2/preparesportoffline/{client_type}/1")
    fun prepareSportOffline(
        @Path("client_type") clientType: String,
        @Query("elements") elements: String
    ): Flow<ScreenApiResponse>

    // TODO: Добавить владельца
    @GET("v3/sporthome/{client_type}/1")
    fun getSportHome(@Path("client_type") clientType: String): Flow<ScreenApiResponse>

    @POST("v1/elements/{client_type}/1")
    fun postElements(
        @Path("client_type") clientType: String,
        @Query("elements") elements: String
    ): Flow<ScreenApiResponse>

    /**
     * multiSubscriptionId is a required non-null query value, so every call must supply a string
     * for it.
     */
    @GET("v2/prepareplayback/{client_type}/{filterVersion}")
    fun preparePlayback(
        @Path("client_type") clientType: String,
        @Path("filterVersion") filterVersion: String,
        @Query("elements") elements: String,
        @Query("multiSubscriptionId") multiSubscriptionId: String
    ): Flow<ScreenApiResponse>

    /**
     * Same path and parameters as removeFromBookmarks; the PUT method adds the element and the
     * DELETE there removes it.
     */
    @PUT("v2/mymovies/{client_type}/1")
    fun addToBookmarks(
        @Path("client_type") clientType: String,
        @Query("elementId") elementId: String,
        @Query("elementType") elementType: String
    ): Flow<ScreenApiResponse>

    /**
     * Mirrors addToBookmarks on the same path; only the DELETE method marks this as a removal.
     */
    @DELETE("v2/mymovies/{client_type}/1")
    fun removeFromBookmarks(
        @Path("client_type") clientType: String,
        @Query("elementId") elementId: String,
        @Query("elementType") elementType: String
    ): Flow<ScreenApiResponse>

    /** The user's like or dislike of an element; a rating of 0 takes it back. */
    @PUT("v2/rating/{client_type}/1")
    fun setRating(
        @Path("client_type") clientType: String,
        @Query("elementId") elementId: String,
        @Query("elementType") elementType: String,
        @Query("rating") rating: Float?
    ): Flow<ScreenApiResponse>

    // TODO: Добавить владельца
    @GET("v6/multisubscriptions/{client_type}/1")
    fun getSubscriptions(@Path("client_type") clientType: String): Flow<ScreenApiResponse>

    // TODO: Добавить владельца
    @FormUrlEncoded
    @POST("v4/multisubscriptions/{client_type}/1")
    fun updateSubscriptions(
        @Path("client_type") clientType: String,
        @Field("multiSubscriptionsRenew") multiSubscriptionsRenew: String
    ): Flow<SubscriptionListHolderResponse>

    // TODO: Добавить владельца
    @POST("v1/logout/{client_type}/1")
    fun logout(@Path("client_type") clientType: String): Flow<ScreenApiResponse>

    // TODO: Добавить владельца
    @FormUrlEncoded
    @POST("v1/mergeprofiles/{client_type}/1")
    fun mergeProfile(
        @Path("client_type") clientType: String,
        @Field("token") token: String,
        @Field("tokenType") tokenType: String
    ): Flow<ScreenApiResponse>

    // TODO: Добавить владельца
    @FormUrlEncoded
    @POST("v1/mergeprofiles/{client_type}/1")
    fun mergeProfile2(
        @Path("client_type") clientType: String,
        @Field("token") token: String,
        @Field("tokenType") tokenType: String
    ): Response<ScreenApiResponse>

    // TODO: Добавить владельца
    @FormUrlEncoded
    @POST("v1/notifications/{client_type}/1")
    fun consumeNotification(
        @Path("client_type") clientType: String,
        @Field("notificationIds") notificationIds: String
    ): Flow<Unit>

    // TODO: Добавить владельца
    @FormUrlEncoded
    @POST("v3/profile/{client_type}/1")
    fun updateProfile(
        @Path("client_type") clientType: String,
        @Field("profile") profileJson: JsonObject,
        @Field("phoneConfirmCode") code: String,
        @Field("sportActivationType") type: String?
    ): Flow<ScreenApiResponse>

    // TODO: Добавить владельца
    @FormUrlEncoded
    @POST("v1/userpreference/{client_type}/1")
    fun setUserPreferences(
        @Path("client_type") clientType: String,
        @Field("preferences") preferences: String
    ): Flow<StatusResponse>

    // TODO: Добавить владельца
    @FormUrlEncoded
    @POST("v2/activatepromocode/{client_type}/1")
    fun activatePromoCode(
        @Path("client_type") clientType: String,
        @Field("activateAnyway") activateAnyway: Boolean,
        @Field("promoCode") promocode: String
    ): Flow<ScreenApiResponse>

    /**
     * Empty; it lets extension functions be declared on AuthScreenApi.Companion.
     */
    companion object
}
