/*
 * Labels a broadcast by its LiveContentType. setContentType maps each type to one of the shared
 * SportLabel objects in the companion and applies its text, background, optional tint and compound
 * drawable; types without a label hide the view.
 */
package ru.fenvinor.ui.sticker.livecontent.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.sport.label.SportLabel
import app.ui.text.setCompoundDrawablesDefaults
import ru.fenvinor.sdk.domain.entity.LiveContentType
import tv.fenvinor.androidtv.R

/**
 * Стикер, отделяющий различные типы трансляций
 *
 * @see SportLabel
 */
class LiveContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.liveContentViewStyleAttr,
    defStyleRes: Int = R.style.LiveContentViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * @property resourceId ид ресурса, используемого в качестве иконки
     * @property contentType тип текущего стикера
     */
    private var contentType: LiveContentType? = null
    /**
     * Read from the first styled attribute, this is 0 when the attribute is absent, and it is used
     * only for highlighted labels.
     */
    private var resourceId: Int

    init {
        val attrs = context.obtainStyledAttributes(
            attrs,
            tv.fenvinor.androidtv.R.styleable.LiveContentView,
            defStyleAttr,
            defStyleRes
        )
        resourceId = attrs.getResourceId(0, 0)
        attrs.recycle()

        when {
            // The layout editor shows a sample live label, while at runtime the view starts hidden
            // until a type is set.
            isInEditMode -> setContentType(LiveContentType.LIVE_ON_AIR)
            else -> visibility = View.INVISIBLE
        }
    }

    fun setContentType(newContentType: LiveContentType?) {
        // Because contentType starts null, a first call with null returns here and the view stays
        // hidden from init.
        if (contentType == newContentType) {
            return
        }

        val newContentData = when {
            // isLive() is checked first, so any type it accepts maps to onAir even if it also
            // appears in a later branch.
            newContentType?.isLive() == true -> onAir
            newContentType == LiveContentType.PREVIEW_SHORT || newContentType == LiveContentType.PREVIEW -> preview
            newContentType == LiveContentType.FULL_GAME || newContentType == LiveContentType.LIVE_RECORD -> fullGame
            newContentType == LiveContentType.REVIEW || newContentType == LiveContentType.REVIEW_SHORT -> review
            newContentType == LiveContentType.HIGHLIGHTS -> Companion.highlights
            else -> null
        }

        if (newContentData != null) {
            setText(newContentData.labelRes)
            setBackgroundResource(newContentData.iconRes)

            backgroundTintList = when {
                // A colorRes of 0 or less means no tint, and setting null also clears a tint left
                // by a previous label.
                newContentData.colorRes > 0 -> ColorStateList.valueOf(ContextCompat.getColor(context, newContentData.colorRes))
                else -> null
            }
            when {
                newContentData.isHighlighted -> setCompoundDrawablesDefaults(resourceId)
                else -> setCompoundDrawablesDefaults()
            }
        }

        visibility = if (newContentData == null) View.INVISIBLE else View.VISIBLE
        // The type is stored even when it maps to no label, so repeating that type returns early
        // and the view stays hidden.
        contentType = newContentType
    }

    /**
     * Label objects shared by every instance, each created on first access.
     */
    companion object {
        val onAir by lazy { SportLabel.Live() }
        val preview by lazy { SportLabel.Announce() }
        val fullGame by lazy { SportLabel.Record() }
        val highlights by lazy { SportLabel.Highlights() }
        val review by lazy { SportLabel.Review() }
    }
}
