package app.common.core.resolver

/**
 * Resolves activities for the app's context (ActivityResolverImpl); bound in the root scope by
 * PlatformModule.
 */
interface ActivityResolver
