/*
 * Supplies the app's version name and version code as fixed values.
 */
package x0.a.s.b.a.buildinfo

import app.scope.device.DeviceConfigProvider

class AppVersionInfo : DeviceConfigProvider {
    override val version: String = "3.6.17"
    override val versionCode: Int = 667
}
