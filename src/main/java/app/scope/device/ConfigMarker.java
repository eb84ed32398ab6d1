/*
 * Empty marker type; NetworkModule receives an instance together with a DeviceConfigScope.
 */
package app.scope.device;

public interface ConfigMarker {}
