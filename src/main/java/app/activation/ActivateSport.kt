package app.activation

/** The sport screens' name for the sport activation state ([ActivationState.ActivateSport]). */
typealias ActivateSport = ActivationState.ActivateSport
