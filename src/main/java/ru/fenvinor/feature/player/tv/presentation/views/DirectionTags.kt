package ru.fenvinor.feature.player.tv.presentation.views

import android.view.View
import app.sport.view.Tag
import tv.fenvinor.androidtv.R

/**
 * Tags this view for the D-pad [direction] (View.FOCUS_LEFT, FOCUS_UP, FOCUS_RIGHT or FOCUS_DOWN)
 * with [tag], so whoever handles that direction can find it with [getDirectionTag].
 */
fun View.setDirectionTag(direction: Int, tag: Tag?) {
    setTag(directionTagKey(direction), tag)
}

/** The tag set for [direction] by [setDirectionTag], or null. */
fun View.getDirectionTag(direction: Int): Tag? = getTag(directionTagKey(direction)) as? Tag

private fun directionTagKey(direction: Int): Int = when (direction) {
    View.FOCUS_LEFT -> R.id.player_direction_tag_left
    View.FOCUS_UP -> R.id.player_direction_tag_up
    View.FOCUS_RIGHT -> R.id.player_direction_tag_right
    View.FOCUS_DOWN -> R.id.player_direction_tag_down
    else -> throw IllegalArgumentException("Unknown focus direction: $direction")
}
