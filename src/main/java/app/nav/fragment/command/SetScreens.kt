/*
 * Command listing fragment screens plus an optional index into them.
 */
package app.nav.fragment.command

import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.androidx.FragmentScreen

data class SetScreens(val screens: List<FragmentScreen>, val selectedPos: Int?) : Command
