/*
 * Describes a label's text with drawable and colour resource ids, an icon tint flag that defaults
 * to true, and an optional second icon. Value equality covers all five fields.
 */
package app.about.panel

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

class UiLabelModel(
    val text: String,
    @DrawableRes
    val iconRes: Int,
    @ColorRes
    val colorRes: Int,
    val needTintIcon: Boolean = true,
    @DrawableRes
    val secondaryIconRes: Int? = null
) {
    override fun toString(): String =
        "UiLabelModel(" +
                "text=$text, " +
                "iconRes=$iconRes, " +
                "colorRes=$colorRes, " +
                "needTintIcon=$needTintIcon, " +
                "secondaryIconRes=$secondaryIconRes" +
                ")"

    override fun equals(other: Any?): Boolean {
        return this === other
                || other is UiLabelModel
                && text == other.text
                && iconRes == other.iconRes
                && colorRes == other.colorRes
                && needTintIcon == other.needTintIcon
                && secondaryIconRes == other.secondaryIconRes
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        // Resource ids are plain Ints, so they are added to the hash directly; a null
        // secondaryIconRes contributes 0.
        result = 31 * result + iconRes
        result = 31 * result + colorRes
        result = 31 * result + (if (needTintIcon) 1 else 0)
        result = 31 * result + (secondaryIconRes?.hashCode() ?: 0)
        return result
    }
}
