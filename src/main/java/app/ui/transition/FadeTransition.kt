/*
 * Supplies fade-in and fade-out animation resources to TransitionAnimations, passing the same pair
 * twice.
 */
package app.ui.transition

import app.nav.fragment.command.TransitionAnimations
import tv.fenvinor.androidtv.R

class FadeTransition : TransitionAnimations(R.anim.anim_transition_fade_in, R.anim.anim_transition_fade_out,
        R.anim.anim_transition_fade_in, R.anim.anim_transition_fade_out)
