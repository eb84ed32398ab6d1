/*
 * Empty singleton exposed as the Companion constant of DeviceConfigScope.
 */
package app.scope.device;

public final class DeviceConfigCompanion {
    public static final DeviceConfigCompanion INSTANCE = new DeviceConfigCompanion();
}
