package app.nav.fragment.command

import r3.b.a.a.e
import r3.b.a.a.k.d

/**
 * selectedPos, when not null, is an index into screens.
 */
data class SetScreens(val screens: List<d>, val selectedPos: Int?) : e
