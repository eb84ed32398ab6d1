package app.mediator.impl

/**
 * What the TV component needs from outside; [TvDiModule] opens its scopes from AppScopes alone, so
 * nothing is asked for yet.
 */
interface TvDependencies

/**
 * The dependencies handed to [TvDiModule] by AppMediatorImpl.
 */
class TvDependenciesImpl : TvDependencies
