/*
 * Fixed set of sport content labels, each binding a string, an icon drawable and a color resource,
 * with a shared default icon.
 */
package app.sport.label

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import tv.fenvinor.androidtv.R

sealed class SportLabel(@StringRes val labelRes: Int,
                        @DrawableRes val iconRes: Int = R.drawable.background_live_content,
                        @ColorRes val colorRes: Int,
                        val isHighlighted:Boolean = false
) {
    /**
     * Live is the only label with isHighlighted set.
     */
    class Live : SportLabel(labelRes = R.string.sport_label_live,
        colorRes =  R.color.red,
        isHighlighted = true)

    /**
     * Announce alone overrides the icon, and its colorRes is 0 rather than a color resource.
     */
    class Announce : SportLabel(labelRes = R.string.sport_label_announce,
        iconRes =  R.drawable.background_announce_live_content,
        colorRes =  0)

    class Record : SportLabel(labelRes = R.string.sport_label_record,
        colorRes =  R.color.sport_blue)

    class Highlights : SportLabel(labelRes = R.string.sport_label_highlights,
        colorRes =  R.color.sport_purple)

    class Review : SportLabel(labelRes = R.string.sport_label_review,
        colorRes =  R.color.sport_violet)
}
