package ru.fenvinor.ui.tv.views.navigationView

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.navigation.model.SecondaryNavigationViewItem
import tv.fenvinor.androidtv.R

/**
 * Vertical side menu of a screen (content card sections, settings sections). Focusing an entry
 * selects it; clicking reports the entry index to the click listener. Focus entering the menu
 * goes to the selected entry.
 */
class SecondaryNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var selectedPosition = -1
        private set

    /** Direction of the last focus move that started inside the menu (View.FOCUS_*). */
    var direction = View.FOCUS_DOWN
        private set

    private var keepLastSelected = false
    private var itemSelectedCallback: ((Int, Boolean) -> Unit)? = null
    private var onMenuFocusChangeListener: ((Boolean) -> Unit)? = null
    private var onItemClickListener: ((Int) -> Unit)? = null
    private var menuHasFocus = false
    private var blockFocusLeft = false

    private val itemPadding = resources.getDimensionPixelSize(R.dimen.dp12)
    private val itemSpacing = resources.getDimensionPixelSize(R.dimen.dp4)

    init {
        orientation = VERTICAL
        descendantFocusability = FOCUS_AFTER_DESCENDANTS
    }

    /**
     * Replaces the entries. The selected position is kept while it stays inside the new list;
     * with setSelected the entry at it is marked selected at once.
     */
    fun setItems(options: List<SecondaryNavigationViewItem>, setSelected: Boolean) {
        removeAllViews()
        options.forEachIndexed { index, item ->
            val itemView = TextView(context).apply {
                layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                    if (index > 0) topMargin = itemSpacing
                }
                text = item.name
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, ITEM_TEXT_SIZE_DP)
                setTextColor(context.getColor(R.color.white))
                setPadding(itemPadding, itemPadding, itemPadding, itemPadding)
                compoundDrawablePadding = itemPadding
                item.icon?.let { setCompoundDrawablesRelativeWithIntrinsicBounds(it, 0, 0, 0) }
                item.backgroundDrawableRes?.let { setBackgroundResource(it) }
                isFocusable = true
                alpha = UNSELECTED_ALPHA
            }
            itemView.setOnClickListener { view -> onItemClickListener?.invoke(indexOfChild(view)) }
            itemView.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) select(indexOfChild(view), true)
                onChildFocusChanged()
            }
            addView(itemView)
        }
        if (selectedPosition >= options.size) selectedPosition = -1
        if (setSelected && selectedPosition < 0 && options.isNotEmpty()) selectedPosition = 0
        updateSelection()
    }

    /** Selects the entry at position without moving the focus. */
    fun selectPosition(position: Int) {
        select(position, false)
    }

    fun setKeepLastSelected(keep: Boolean) {
        keepLastSelected = keep
        updateSelection()
    }

    fun setItemSelectedCallback(callback: (Int, Boolean) -> Unit) {
        itemSelectedCallback = callback
    }

    fun setOnMenuFocusChangeListener(listener: (Boolean) -> Unit) {
        onMenuFocusChangeListener = listener
    }

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        onItemClickListener = listener
    }

    fun getOnItemClickListener(): ((Int) -> Unit)? = onItemClickListener

    /** With block set, a left move from an entry keeps the focus on it instead of leaving the menu. */
    fun setBlockFocusLeft(block: Boolean) {
        blockFocusLeft = block
    }

    override fun focusSearch(focused: View?, direction: Int): View? {
        this.direction = direction
        if (blockFocusLeft && direction == View.FOCUS_LEFT && focused != null) return focused
        return super.focusSearch(focused, direction)
    }

    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        val target = getChildAt(selectedPosition) ?: getChildAt(0)
        return target?.requestFocus() ?: false
    }

    private fun select(position: Int, fromFocus: Boolean) {
        if (position !in 0 until childCount) return
        val changed = position != selectedPosition
        selectedPosition = position
        updateSelection()
        if (changed) itemSelectedCallback?.invoke(position, fromFocus)
    }

    private fun onChildFocusChanged() {
        // Focus moving between entries keeps the menu focused, so only real entries and exits
        // are reported. The check runs after the framework has moved the focus.
        post {
            val focused = hasFocus()
            if (focused != menuHasFocus) {
                menuHasFocus = focused
                updateSelection()
                onMenuFocusChangeListener?.invoke(focused)
            }
        }
    }

    private fun updateSelection() {
        val showSelection = keepLastSelected || hasFocus()
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            val selected = showSelection && index == selectedPosition
            child.isSelected = selected
            child.alpha = if (selected || child.hasFocus()) 1f else UNSELECTED_ALPHA
        }
    }

    private companion object {
        const val ITEM_TEXT_SIZE_DP = 20f
        const val UNSELECTED_ALPHA = 0.5f
    }
}
