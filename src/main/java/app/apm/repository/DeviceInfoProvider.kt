/*
 * Gathers device identity and playback capabilities for the DeviceInfo interface from Build
 * fields, Settings.Secure, system properties and MediaDrm. Most values are lazy properties, so the
 * first read opens MediaDrm sessions or does package lookups and later reads reuse the cached
 * result. getMaxQuality combines a display-size tier with getMaxSupportedQuality, which depends on
 * the Widevine security level. deviceExtras folds these values and the system-property overrides
 * into one DeviceExtrasModel, which toJson serializes. getBrand, getModel and getDeviceFingerprint
 * change their output when certain vendor properties are set or when isHaierEvo is true.
 */
package app.apm.repository

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Point
import android.media.MediaDrm
import android.media.UnsupportedSchemeException
import android.os.Build
import android.provider.Settings
import android.util.Base64
import app.content.card2.VideoQuality
import ru.fenvinor.sdk.domain.prefs.IDeviceExtrasPreferences as DeviceExtrasDataSource
import ru.fenvinor.sdk.domain.prefs.IFtePreferences as FteDataSource
import app.menu.repository.DeviceInfo
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.util.Util
import kotlinx.serialization.json.Json
import ru.fenvinor.sdk.domain.entity.DeviceExtrasModel
import ru.fenvinor.sdk.domain.entity.DeviceType
import ru.fenvinor.sdk.domain.entity.player.DrmType
import ru.fenvinor.sdk.domain.oldEntity.model.AppVersionModel
import ru.fenvinor.sdk.domain.oldEntity.utils.SystemPropertyReader
import ru.fenvinor.sdk.impl.preferences.DeviceExtrasPreferences
import ru.fenvinor.sdk.impl.preferences.FtePreferences
import java.util.Locale
import java.util.UUID

/**
 * Suppresses the lint warning for reading hardware identifiers such as android_id and
 * Build.SERIAL.
 */
@SuppressLint("HardwareIds")
class DeviceInfoProvider(
    val context: Context,
    private val json: Json,
    private val fteDataSource: FteDataSource,
    private val deviceExtrasDataSource: DeviceExtrasDataSource
) : DeviceInfo {

    /**
     * Read once from the android_id secure setting; getDeviceId returns it and fallbackDeviceId
     * hashes it.
     */
    @get:JvmName("lazyDeviceId") private val deviceId: String by lazy { Settings.Secure.getString(context.contentResolver, "android_id") }

    @Suppress("DEPRECATION")
    private val fallbackId by lazy { Build.SERIAL }
    /**
     * A name-based (MD5, version 3) UUID of the android id, so the same id always yields the same
     * string; getDrmDeviceId falls back to it and the fingerprint embeds it.
     */
    private val fallbackDeviceId: String by lazy { UUID.nameUUIDFromBytes(deviceId.toByteArray()).toString() }

    @Suppress("DEPRECATION")
    private val buildTags by lazy { Build.TAGS.replace("test-keys", "").replace("release-keys", "").trim() }

    private val hardwareInfo by lazy { Build.HARDWARE }

    /**
     * Any failure in the package lookup yields a default AppVersionModel, so reading the version
     * never throws.
     */
    private val appVersion: AppVersionModel by lazy {
        try {
            val packageName = context.packageName
            val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
            AppVersionModel(packageInfo.versionName, packageInfo.versionCode, packageName)
        } catch (ex: Exception) {
            AppVersionModel()
        }
    }

    /**
     * Example: 1920x1080 gives 2073600, which equals fullHdArea, so Q_FULL_HD; 2560x1440 (3686400)
     * is below ultraHdArea and also gets Q_FULL_HD.
     */
    @get:JvmName("lazyMaxQuality") private val maxQuality: VideoQuality by lazy {
        val displaySize = Util.getCurrentDisplayModeSize(context)
        val vq = when {
            area(displaySize) >= ultraHdArea -> VideoQuality.Q_ULTRA_HD
            area(displaySize) >= fullHdArea -> VideoQuality.Q_FULL_HD
            area(displaySize) >= hdArea -> VideoQuality.Q_HD
            else -> VideoQuality.Q_SD
        }
        // Uses VideoQuality's ordering, so a 4K screen whose Widevine level is not L1 ends at
        // Q_FULL_HD.
        vq.coerceAtMost(getMaxSupportedQuality())
    }

    private val hasQhdPanelFeature by lazy {
        // True only for one manufacturer string below API 24; when it is true, deviceExtras takes
        // 4K support from a system feature flag instead of a system property.
        Build.MANUFACTURER == "Sony" && Build.VERSION.SDK_INT < 24
    }

    private val supportsHdr by lazy {
        // True on every level below 24; from 24 on it is false only for brands that start with one
        // prefix. It is the default when the hdr property is unset.
        Build.VERSION.SDK_INT < 24 || Build.VERSION.SDK_INT >= 24 && !Build.BRAND.startsWith(
            "LVC"
        )
    }

    private val supportsEac3 by lazy {
        // Below API 21 this is always true; from 21 on, the listed model prefixes make it false.
        // It is the default for both the 5.1 and the Atmos flags.
        Build.VERSION.SDK_INT < 21 ||
                Build.VERSION.SDK_INT >= 21 && !(Build.MODEL.startsWith("AFTB") ||
                Build.MODEL.startsWith("Lenovo TB2-") ||
                Build.MODEL.startsWith("Lenovo TB3-") ||
                Build.MODEL.startsWith("SAMSUNG-SM-T2") ||
                Build.MODEL.startsWith("SAMSUNG-SGH-I747"))
    }

    private val supportsWidevine by lazy {
        MediaDrm.isCryptoSchemeSupported(C.WIDEVINE_UUID)
    }

    private val supportsCenc by lazy {
        MediaDrm.isCryptoSchemeSupported(C.CLEARKEY_UUID)
    }

    /**
     * Null when Widevine is unsupported; any value other than L1 limits getMaxSupportedQuality to
     * Full HD.
     */
    private val securityLevel: String? by lazy(::fetchSecurityLevelString)

    /**
     * Built once per instance, so toJson always returns the values from the first computation. A
     * system property overrides a derived default only when it is non-empty; toBoolean gives true
     * only for "true", ignoring case.
     */
    private val deviceExtras: DeviceExtrasModel by lazy {
        val displayName = appVersion.name
        val platformVersion = Build.VERSION.SDK_INT
        val drmInfo = getDrmTypes()
        val aid = (deviceExtrasDataSource as DeviceExtrasPreferences).advertisingId
        // Example: Widevine at level L3 gives "CENC,NO_DRM (L3)"; with no Widevine the level is
        // null, giving "... (null)".
        val drmScheme = "${getDrmTypes()} ($securityLevel)"
        val supportHdMax = getMaxQuality().isAtLeast(VideoQuality.Q_HD)
        val supportFullhdMax = getMaxQuality().isAtLeast(VideoQuality.Q_FULL_HD)
        val support4kMax = if (hasQhdPanelFeature) context.packageManager.hasSystemFeature("com.sony.dtv.hardware.panel.qfhd") else {
            // When the property is set, 4K needs both the property to be true and a DRM ceiling of
            // Ultra HD, and screen size plays no part; when it is unset, getMaxQuality decides.
            SystemPropertyReader.read("okko.device.cap.4k").getOption()?.toBoolean()?.and(getMaxSupportedQuality().isAtLeast(VideoQuality.Q_ULTRA_HD))
                ?: getMaxQuality().isAtLeast(VideoQuality.Q_ULTRA_HD)
        }

        val supportHdrPlayback = SystemPropertyReader.read("okko.device.cap.hdr").getOption()?.toBoolean() ?: supportsHdr
        val supportDolby51 = SystemPropertyReader.read("okko.device.cap.eac3").getOption()?.toBoolean() ?: supportsEac3
        val supportDolbyAtmos = SystemPropertyReader.read("okko.device.cap.atmos").getOption()?.toBoolean() ?: supportsEac3

        DeviceExtrasModel(
            appVersion = displayName,
            platformVersion = platformVersion,
            drmInfo = drmInfo,
            drmScheme = drmScheme,
            advertisingId = aid,
            supportsHdPlayback = supportHdMax,
            supportsFullHdPlayback = supportFullhdMax,
            supportsUltraHdPlayback = support4kMax,
            supportsHdrPlayback = supportHdrPlayback,
            supportsHdrPlus10Playback = false,
            supportsDolbyDigital51 = supportDolby51,
            supportsDolbyAtmos = supportDolbyAtmos,
            supportsSmartBanners = true,
            supportsEpgPlayback = true,
            supportsUserBroadcastRecording = true,
            supportsMobileIndependentProfileSwitching = true,
            supportsRemoteDownloads = false
        )
    }

    /**
     * Prefers Widevine's deviceUniqueId, Base64-encoded without line wraps or padding. An empty
     * array or any exception yields fallbackDeviceId. The finally block releases the session even
     * when the property read throws.
     */
    override fun getDrmDeviceId(): String {
        return try {
            val mediaDrm = MediaDrm(C.WIDEVINE_UUID)
            val bytes = try {
                mediaDrm.getPropertyByteArray("deviceUniqueId")
            } finally {
                mediaDrm.releaseDrm()
            }
            bytes
                .takeIf { it.isNotEmpty() }
                ?.let { Base64.encodeToString(it, Base64.NO_WRAP or Base64.NO_PADDING) }
        } catch (e: Exception) {
            null
        } ?: fallbackDeviceId
    }

    override fun getBrand(): String {
        // Checks the wildred brand property first, then ro.product.vendor but only if its
        // uppercase form contains a fixed marker; the vendor is returned in its original case.
        val rombicaBrand = SystemPropertyReader.read("sys.wildred.brand").getOption()
            ?: SystemPropertyReader.read("ro.product.vendor").getOption()?.let { vendor ->
                vendor.uppercase(Locale.US).takeIf { "ROMBICA" in it }?.let {
                    vendor
                }
            }
        val staticBuildBrand = Build.BRAND.takeIf { it == "KIVI" || it == "JVC" }

        // Falls back to BRAND only for two fixed brand values, otherwise to MANUFACTURER.
        return (rombicaBrand ?: staticBuildBrand ?: Build.MANUFACTURER) ?: "unknown"
    }

    override fun getModel(): String {
        // Example: model "X1" becomes "X1-wildred" when the wildred brand property is non-blank,
        // otherwise "X1-haierEvo" if isHaierEvo is true.
        return (Build.MODEL?.trim() ?: "unknown")
            .let { rv ->
                if (SystemPropertyReader.read("sys.wildred.brand").isNotBlank()) "$rv-wildred"
                else if (isHaierEvo()) "$rv-haierEvo"
                else rv
            }
    }

    override fun getDeviceFingerprint(): String {
        // A non-empty override stored in fteDataSource takes precedence over any computed
        // fingerprint.
        return fteDataSource.overrideDeviceSoftware.takeIf { it.isNotEmpty() } ?: run {
            val wildredHwId = SystemPropertyReader.read("sys.wildred.hw_id").takeIf { it.isNotBlank() }
            if (wildredHwId != null) {
                // Gives e.g. "wildred#<hw_id>#<version>#Android 13".
                listOf(
                    "wildred",
                    wildredHwId,
                    SystemPropertyReader.read("sys.wildred.version"),
                    "Android ${Build.VERSION.RELEASE}"
                ).joinToString("#")
            } else {
                // Parts are joined with spaces after null, blank and "unknown" items are dropped.
                // The DID item is never dropped, even when one of its three fields reads
                // "unknown", because the filter only sees whole items.
                listOf(
                    "Android",
                    Build.VERSION.RELEASE,
                    Build.ID,
                    buildTags,
                    Build.HOST,
                    "DID[%s|%s|%s]".format(fallbackDeviceId, fallbackId, getDeviceId()),
                ).filter(SupportedValueFilter.instance).joinToString(" ")
                    .let { rv ->
                        if (isHaierEvo()) "haierEvo#$rv" else rv
                    }
            }
        }
    }

    override fun getDeviceId(): String {
        return deviceId
    }

    /**
     * ExoPlayer's standard form, "label/versionName (Linux;Android x.y) ExoPlayerLib/z", with the
     * app's label as the name.
     */
    override fun getUserAgent(): String =
        Util.getUserAgent(context, context.applicationInfo.loadLabel(context.packageManager).toString())

    /**
     * Any uiMode type other than television, including car or watch, is reported as MOBILE.
     */
    override fun getDeviceType(): DeviceType {
        return if ((context.resources.configuration.uiMode and Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION)
            DeviceType.TV
        else
            DeviceType.MOBILE
    }

    /**
     * Ultra HD is allowed when Widevine is absent or its level is exactly L1; Widevine with any
     * other or a null level gives Full HD.
     */
    fun getMaxSupportedQuality(): VideoQuality {
        val requiresSecureDecoder = supportsWidevine
        return if (requiresSecureDecoder && "L1" != securityLevel)
            VideoQuality.Q_FULL_HD
        else
            VideoQuality.Q_ULTRA_HD
    }

    fun getMaxQuality(): VideoQuality = maxQuality

    /**
     * Either scheme gives "CENC,NO_DRM", including Widevine alone; neither gives "NO_DRM".
     */
    fun getDrmTypes(): String = when {
        !supportsWidevine && !supportsCenc -> DrmType.NO_DRM.name
        else -> DrmType.CENC.name + "," + DrmType.NO_DRM.name
    }

    override fun toJson(): String {
        return json.encodeToString(DeviceExtrasModel.serializer(), deviceExtras)
    }

    /**
     * Needs a specific package to be installed and getBrand to return a fixed brand; each call
     * repeats the package lookup and the property reads.
     */
    private fun isHaierEvo(): Boolean {
        val isPackageInstalled = try {
            context.packageManager.getPackageInfo("ru.haier.evo", PackageManager.GET_META_DATA)
            true
        } catch (ignore: PackageManager.NameNotFoundException) {
            false
        }
        return isPackageInstalled && getBrand() == "Haier"
    }

    /**
     * Opens a short-lived Widevine session just to read securityLevel; only
     * UnsupportedSchemeException becomes null.
     */
    private fun fetchSecurityLevelString(): String? {
        return try {
            val mediaDrm = MediaDrm(C.WIDEVINE_UUID)
            try {
                mediaDrm.getPropertyString("securityLevel")
            } finally {
                mediaDrm.releaseDrm()
            }
        } catch (e: UnsupportedSchemeException) {
            null
        }
    }

    /**
     * Keeps items that are non-null, not blank and not the literal "unknown".
     */
    private class SupportedValueFilter : (String?) -> Boolean {
        override fun invoke(p1: String?): Boolean {
            return  p1 != null && p1.isNotBlank() && p1 != "unknown"
        }

        companion object {
            val instance = SupportedValueFilter()
        }
    }

    // Empty values count as missing
    private fun String?.getOption(): String? = this
        ?.takeIf(CharSequence::isNotEmpty)

    /**
     * close() exists from API 28, where release() is deprecated.
     */
    @Suppress("DEPRECATION")
    private fun MediaDrm.releaseDrm() {
        if (Build.VERSION.SDK_INT >= 28) close()
        else release()
    }

    /**
     * Pixel areas 921600, 2073600 and 8294400; because the tiers compare with >=, a screen exactly
     * at a threshold gets that tier.
     */
    companion object {
        private val hdArea = area(Point(1280, 720))
        private val fullHdArea = area(Point(1920, 1080))
        private val ultraHdArea = area(Point(3840, 2160))

        private fun area(point: Point): Int = point.x * point.y
    }
}
