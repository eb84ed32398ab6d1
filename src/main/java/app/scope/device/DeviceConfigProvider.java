package app.scope.device;

/**
 * Provider type looked up from the device config scope.
 */
public interface DeviceConfigProvider {
    DeviceConfig Companion = DeviceConfig.INSTANCE;
}
