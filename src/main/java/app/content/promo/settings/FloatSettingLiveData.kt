package app.content.promo.settings

import p3.q.a0

/**
 * Separate subclass so this Float holder has its own type for injection.
 */
class FloatSettingLiveData : a0<Float>()
