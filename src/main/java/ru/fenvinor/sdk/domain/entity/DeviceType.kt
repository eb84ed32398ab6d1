package ru.fenvinor.sdk.domain.entity

/**
 * Form factor of the device the app runs on.
 */
enum class DeviceType {
    TV,
    TABLET,
    MOBILE
}
