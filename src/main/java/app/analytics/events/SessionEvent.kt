/*
 * Builds an unnamed session analytics event, and every constructor stamps it with a ts field from
 * the inherited timestamp before adding its own fields. Each secondary constructor delegates to
 * the primary one, directly or through the order constructor. The sequence is ts first, then
 * order, then one group of fields: device and app capabilities, user and subscription state, or
 * UTM campaign tags. The list constructor instead appends ready-made fields after ts.
 */
package app.analytics.events

import ru.fenvinor.sdk.impl.analytics.models.events.EldarenEvent
import ru.fenvinor.sdk.impl.analytics.models.events.EldarenEventField

class SessionEvent() : EldarenEvent(name = null) {

    init {
        addField("ts", timestamp)
    }

    constructor(fields: List<EldarenEventField>) : this() {
        // The copied fields are appended after ts; if the list already holds a ts entry, nothing
        // here filters the duplicate.
        this.fields.addAll(fields)
    }

    constructor(order: Int) : this() {
        addField("order", order)
    }

    constructor(
        order: Int,
        sid: String,
        deviceType: String,
        deviceManufacturer: String,
        deviceModel: String,
        deviceId: String,
        deviceFirmwareBuildId: String,
        deviceRadio: String,
        deviceHost: String,
        deviceBootloader: String,
        deviceOs: String,
        deviceSerial: String,
        drmInfo: String,
        appVersion: String,
        appVersionCode: Int,
        packageName: String,
        installationId: String,
        supportHd: Boolean,
        support3d: Boolean,
        supportFullHd: Boolean,
        supportUltraHd: Boolean,
        supportSubtitles: Boolean,
        supportMultiAudio: Boolean,
        supportMultiResolution: Boolean,
        supportDolbySound: Boolean,
        supportDolbyAtmos: Boolean,
        isPreInstalled: Boolean,
        preInstalledLabel: String
    ) : this(order) {
        addField("sid", sid)
        addField("deviceType", deviceType)
        addField("deviceManufacturer", deviceManufacturer)
        addField("deviceModel", deviceModel)
        addField("deviceId", deviceId)
        addField("deviceFirmwareBuildId", deviceFirmwareBuildId)
        // The radio, host and bootloader values are stored under deviceFirmwareBuild-prefixed keys
        // rather than their parameter names.
        addField("deviceFirmwareBuildRadio", deviceRadio)
        addField("deviceFirmwareBuildHost", deviceHost)
        addField("deviceFirmwareBuildBootloader", deviceBootloader)
        // The OS type is a fixed literal; only the OS version comes from the caller.
        addField("deviceOsType", "android")
        addField("deviceOsVersion", deviceOs)
        addField("deviceSerial", deviceSerial)
        addField("deviceDrm", drmInfo)
        addField("appVersion", appVersion)
        addField("appVersionCode", appVersionCode)
        addField("appPackageName", packageName)
        addField("appInstallationId", installationId)
        addField("supportHd", supportHd)
        addField("support3d", support3d)
        addField("supportFullHd", supportFullHd)
        addField("supportUltraHd", supportUltraHd)
        addField("supportSubtitles", supportSubtitles)
        addField("supportMultiAudio", supportMultiAudio)
        // supportMultiResolution is sent under the supportMultiresolutionAssets key.
        addField("supportMultiresolutionAssets", supportMultiResolution)
        addField("supportDolbySound", supportDolbySound)
        addField("supportDolbyAtmos", supportDolbyAtmos)
        // deeplinkSource is hard-coded to recommendations for every device session event built
        // here.
        addField("deeplinkSource", "recommendations")
        addField("preinstalled", isPreInstalled)
        addField("preinstalled_label", preInstalledLabel)
    }

    constructor(
        order: Int,
        userId: String,
        subscriptionActive: Boolean,
        activeSubscriptions: String,
        region: String? = null
    ) : this(order) {
        addField("userId", userId)
        addField("subscriptionActive", subscriptionActive)
        addField("activeSubscriptions", activeSubscriptions)
        // region is optional; when it is null no region key is added, unlike the other user
        // fields.
        region?.let { addField("region", it) }
    }

    constructor(
        order: Int,
        utmCampaign: String?,
        utmSource: String?,
        utmMedium: String?,
        utmTerm: String?,
        utmContent: String?
    ) : this(order) {
        // Each UTM tag is added only when present, so an event with all five null carries just ts
        // and order.
        utmCampaign?.let { addField("utmCampaign", it) }
        utmSource?.let { addField("utmSource", it) }
        utmMedium?.let { addField("utmMedium", it) }
        utmTerm?.let { addField("utmTerm", it) }
        utmContent?.let { addField("utmContent", it) }
    }

    companion object
}
