package app.menu.repository;

import ru.fenvinor.sdk.domain.entity.DeviceType;

/**
 * What the app tells the server about this device. Kotlin callers read the getters as
 * properties too (deviceInfo.brand, deviceInfo.model, ...).
 */
public interface DeviceInfo {

    String getDrmDeviceId();

    String getBrand();

    String getModel();

    String getDeviceFingerprint();

    String getDeviceId();

    DeviceType getDeviceType();

    /** The HTTP user agent the player sends with its media requests. */
    String getUserAgent();

    /** The device extras (capabilities, versions, advertising id) as JSON. */
    String toJson();
}
