/*
 * Reports the device as a TV and supplies fixed platform id, name and type strings.
 */
package x0.a.s.b.a.buildinfo

import app.scope.device.ConfigMarker
import app.scope.device.DeviceConfigScope

class PlatformInfo : DeviceConfigScope, ConfigMarker {
    override fun isTv(): Boolean = true
    val tag: String = ""
    val platformId: String = "androidtv3"
    val platformName: String = "android_tv"
    val platformType: String = "ANDROID_TV"
}
