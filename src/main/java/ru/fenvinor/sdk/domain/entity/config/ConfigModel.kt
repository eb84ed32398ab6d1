/*
 * Holds the SDK's runtime configuration: service endpoints, DRM license addresses, preroll
 * sources, support contacts, payment limits and web links. Nearly every constructor parameter
 * defaults to the matching field of the shared DEFAULT instance, so a caller or decoder only has
 * to supply what differs. Two URLs are combined from other fields once, at construction.
 * getCallCenterPhone picks a support phone by country and returns it with spacing stripped.
 */
package ru.fenvinor.sdk.domain.entity.config

import java.util.concurrent.TimeUnit
import kotlinx.serialization.Serializable
import ru.fenvinor.sdk.domain.oldEntity.model.ConfigSocialModel

/**
 * With the generated serializer, keys missing from the input fall back to the constructor
 * defaults. Only screenApiServerUrl and apmApiServerUrl have no default, so every input must carry
 * them.
 */
@Serializable
data class ConfigModel(

    val screenApiServerUrl: String,
    val imageProcessorApiServerUrl: String = DEFAULT.imageProcessorApiServerUrl,
    val apmApiServerUrl: String,
    val authenticatorApiServerUrl: String = DEFAULT.authenticatorApiServerUrl,
    val playbackStatusUrl: String = DEFAULT.playbackStatusUrl,

    val widevineLicenseUrl: String = DEFAULT.widevineLicenseUrl,
    val playreadyLicenseUrl: String = DEFAULT.playreadyLicenseUrl,

    val preTrailerSourceUrl: String = DEFAULT.preTrailerSourceUrl,
    val preMediaSourceUrl: String = DEFAULT.preMediaSourceUrl,
    var preSportSourceUrl: String = DEFAULT.preSportSourceUrl,
    var tosEndpoint: String = DEFAULT.tosEndpoint,
    val showPreroll: Boolean = DEFAULT.showPreroll,
    val showSportPreroll: Boolean = DEFAULT.showSportPreroll,
    var staticImagesSourceUrl: String = DEFAULT.staticImagesSourceUrl,
    val callCenterPhone: Map<String, String> = DEFAULT.callCenterPhone,
    val callCenterEmail: String = DEFAULT.callCenterEmail,
    val purchaseSuccessUrl: String = DEFAULT.purchaseSuccessUrl,
    val purchaseErrorUrl: String = DEFAULT.purchaseErrorUrl,
    var playerPositionSaveTimeout: Long = DEFAULT.playerPositionSaveTimeout,
    val kinopoiskMinRate: Float = DEFAULT.kinopoiskMinRate,
    var subscriptionTotalCount: String = DEFAULT.subscriptionTotalCount,

    var userLoggerUrl: String = DEFAULT.userLoggerUrl,
    var statEldarenUrl: String = DEFAULT.statEldarenUrl,

    var addMoneyMinValue: Int = DEFAULT.addMoneyMinValue,
    var addMoneyMaxValue: Int = DEFAULT.addMoneyMaxValue,
    val purchaseSmsMinFee: Int = DEFAULT.purchaseSmsMinFee,
    val purchaseSmsMaxFee: Int = DEFAULT.purchaseSmsMaxFee,

    var webUrl: String = DEFAULT.webUrl,
    val socialEndpoints: ConfigSocialModel = ConfigSocialModel(),

    val tvQrCodeUrl: String = DEFAULT.tvQrCodeUrl,
    val availableOfferVisaId: String = DEFAULT.availableOfferVisaId,

    val termsWebUrl: String = DEFAULT.termsWebUrl,
    val sportTermsWebUrl: String = DEFAULT.sportTermsWebUrl,
    val sportPubsWebUrl: String = DEFAULT.sportPubsWebUrl,

    val mergeAccountPin: String = DEFAULT.mergeAccountPin,

    val imageProcessorWatermark: String = DEFAULT.imageProcessorWatermark,

    val privacyPolicyUrl: String = DEFAULT.privacyPolicyUrl,
) {

    // Built once in the initializer, so reassigning the var webUrl afterwards leaves this value
    // unchanged. For DEFAULT it is webUrl followed by "/#pin".
    val mergeAccountPinUrl: String = "$webUrl$mergeAccountPin"

    // Joins the image processor base and the watermark path with no separator, so the path must
    // start with "/". For DEFAULT it ends in "images/v2/getWatermark".
    val imageProcessorWatermarkUrl: String = "$imageProcessorApiServerUrl$imageProcessorWatermark"

    // An unknown country falls back to the "ru" entry. The result is null only when neither key is
    // in the map. Ordinary and non-breaking spaces are removed.
    fun getCallCenterPhone(countryShortName: String): String? =
        (callCenterPhone[countryShortName] ?: callCenterPhone["ru"])?.replace(" ", "")?.replace("\u00a0", "")

    // DEFAULT is also the source of the constructor defaults, so changing a value here changes
    // every instance that leaves that field out.
    companion object {

        // @JvmField exposes this to Java as a static field. Each parameter whose default reads
        // DEFAULT is passed explicitly here, because DEFAULT is not assigned yet while it is being
        // built. Any new parameter of that kind must be added here too. The unnamed values 10,
        // 15000, 2 and 19 land in addMoneyMinValue, addMoneyMaxValue, purchaseSmsMinFee and
        // purchaseSmsMaxFee, in that order. The position timeout works out to 30 × 1000 = 30000
        // ms. The "ru" phone is written with non-breaking spaces, which getCallCenterPhone strips.
        @JvmField
        val DEFAULT = ConfigModel(
            "https://ctx.media-platform.example/screenapi",
            "https://static.video-service.example/images/v2",
            "https://auth.media-platform.example",
            "https://auth2.media-platform.example",
            "https://playbackstatus.media-platform.example/screenapi",

            "https://drm.media-platform.example/widevine/cenc/getlicense",
            "http://drm.media-platform.example/playready/rightsmanager.asmx",



            "http://static.video-service.example/preroll/preroll_trailer_720p.mp4",
            "http://static.video-service.example/preroll/preroll_movie_720p.mp4",
            "http://static.video-service.example/preroll/preroll_movie_720p.mp4",
            "/tos/android_tv_terms.html",
            showPreroll = false,
            showSportPreroll = true,
            staticImagesSourceUrl = "https://clients-static.video-service.example/android/images",
            callCenterPhone = mapOf("ru" to "8\u00a0800\u00a0555\u00a001\u00a023"),
            callCenterEmail = "mail@video-service.example",
            purchaseSuccessUrl = "http://purchase-callback.example/purchase/success",
            purchaseErrorUrl = "http://purchase-callback.example/purchase/error",
            playerPositionSaveTimeout = TimeUnit.SECONDS.toMillis(30),
            kinopoiskMinRate = 7.5f,
            subscriptionTotalCount = "20 000",

            "https://log.media-platform.example/logpost",
            "http://stat.media-platform.example/eldaren/post",

            10,
            15000,
            2,
            19,
            webUrl = "http://video-service.example",

            tvQrCodeUrl = "https://clients-static.video-service.example/android/images/tv_install_app_qr_code.png",
            availableOfferVisaId = "inside_optimum_30_visa_2020_08",

            termsWebUrl = "video-service.example/terms",
            sportTermsWebUrl = "sport-service.example/terms",
            sportPubsWebUrl = "pubs.sport-service.example",

            mergeAccountPin = "/#pin",

            imageProcessorWatermark = "/getWatermark",

            privacyPolicyUrl = "video-service.example/privacy",
        )
    }
}
