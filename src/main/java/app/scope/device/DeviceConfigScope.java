/*
 * Device-config contract with one query, isTv, plus a shared Companion singleton.
 */
package app.scope.device;

public interface DeviceConfigScope {
    DeviceConfigCompanion Companion = DeviceConfigCompanion.INSTANCE;

    boolean isTv();
}
