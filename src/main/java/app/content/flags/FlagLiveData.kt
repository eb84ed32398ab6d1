package app.content.flags

import p3.q.a0

/**
 * Separate subclass so this Boolean holder has its own type for injection.
 */
class FlagLiveData : a0<Boolean>()
