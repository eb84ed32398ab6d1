package app.common.core.resolver

/**
 * Resolves the device's system features for the app's context (SystemFeatureResolverImpl); bound in
 * the root scope by PlatformModule.
 */
interface SystemFeatureResolver
