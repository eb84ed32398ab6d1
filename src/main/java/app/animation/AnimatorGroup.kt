/*
 * Holds a fixed set of ObjectAnimators and starts, reverses or pauses each of them in the order
 * given.
 */
package app.animation

import android.animation.ObjectAnimator

class AnimatorGroup(
    vararg val animators: ObjectAnimator
) {
    fun startAll() {
        animators.forEach { it.start() }
    }

    fun reverseAll() {
        animators.forEach { it.reverse() }
    }

    fun pauseAll() {
        animators.forEach { it.pause() }
    }
}
