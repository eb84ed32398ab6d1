/*
 * Vertical navigation menu for TV remotes. setItems inflates one row per menu item into this
 * ConstraintLayout, chaining each row below the previous one. select marks a row, moves focus to
 * it and, after an optional delay, reports its index through itemSelectedCallback. Focus and
 * clicks on a row both go through select, while focusSearch keeps up and down inside the list and
 * holds sideways moves while a selection job is pending or the matching exit attribute is off.
 * titlesVisible collapses rows to icons only.
 */
package ru.fenvinor.ui.tv.views.navigationView

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.StateSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.transition.TransitionManager
import app.view.extensions.setBackgroundResourceOrClear
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.client.ui.views.navigation.item.MenuItemData as NavigationItem
import tv.fenvinor.androidtv.R

@SuppressLint("PrivateResource")
class MainNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.mainNavigationViewStyle,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Pending delayed delivery of the selected index. focusSearch and keyListener check whether it
     * has finished, and select cancels it before scheduling a new one.
     */
    var selectionJob: Job? = null

    var itemSelectedCallback: ((Int) -> Unit)? = null
        set(value) {
            // Replaying the current selection lets a listener attached after setItems still learn
            // which row is selected. While selectedPosition is -1, nothing is sent.
            field = value
            if (selectedPosition != -1) value?.invoke(selectedPosition)
        }

    var titlesVisible: Boolean = true
        set(isVisible) {
            // Assigning the same value again is ignored, so no transition starts.
            if (field != isVisible) {
                field = isVisible
                // Animates the text visibility, tint and background changes below as one
                // transition.
                TransitionManager.beginDelayedTransition(this)
                val childCount = childCount

                repeat(childCount) { position ->
                    val view = getChildAt(position)
                    if (isVisible) {
                        view.findViewById<ImageView>(R.id.foldableNavigationViewItemImage).imageTintList = null
                    } else {
                        // In icon-only mode every row except the selected one gets the closed
                        // color, and a zero color means no tint. The tint reflects
                        // selectedPosition only at the moment of the toggle, since select does not
                        // touch tints.
                        if (itemConfig.itemImageClosedColor != 0 && position != selectedPosition) {
                            view.findViewById<ImageView>(R.id.foldableNavigationViewItemImage).imageTintList =
                                ColorStateList.valueOf(itemConfig.itemImageClosedColor)
                        } else {
                            view.findViewById<ImageView>(R.id.foldableNavigationViewItemImage).imageTintList = null
                        }
                    }

                    view.findViewById<TextView>(R.id.foldableNavigationViewItemText).visibility =
                        if (isVisible) View.VISIBLE else View.GONE

                    // Hidden titles also drop the row background, and showing them restores the
                    // configured resource.
                    view.setBackgroundResourceOrClear(if (isVisible) itemConfig.itemBackgroundDrawableRes else null)
                }
            }
        }

    /**
     * The default returns false, so the right-key press is not consumed.
     */
    private var onOutClickListener: () -> Boolean = { false }

    fun setOnOutClickListener(listener: () -> Boolean) {
        onOutClickListener = listener
    }

    private val viewToFocus: View?
        get() {
            val childCount = childCount
            return when {
                // Example: with 3 rows and selectedPosition 5, the first row is returned; with no
                // rows, null.
                selectedPosition in 0 until childCount -> getChildAt(selectedPosition)
                childCount != 0 -> getChildAt(0)
                else -> null
            }
        }

    var selectedPosition = -1
        private set

    private val keyListener = OnKeyListener { _, _, event ->
        when {
            // A right press is handed to onOutClickListener only once the last selection job has
            // completed. While the job is pending, or before any job exists, the key is left
            // unconsumed so focusSearch handles it.
            event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ->
                if (selectionJob?.isCompleted == true) onOutClickListener() else false
            else -> false
        }
    }

    /**
     * Built in init and read by setItems and titlesVisible, so it must be assigned before the
     * edit-mode setItems call below.
     */
    private lateinit var itemConfig: ItemConfig
    /**
     * Both default to false, so focus cannot leave the view sideways unless the style enables it.
     */
    private var leftExitAllowed = false
    private var rightExitAllowed = false

    init {
        isFocusable = true

        val attributes = context.obtainStyledAttributes(
            attrs,
            tv.fenvinor.androidtv.R.styleable.MainNavigationView,
            defStyleAttr,
            0,
        )
        // Attributes are read by position in the MainNavigationView styleable array, so these
        // indices must follow that array's order.
        val itemBackgroundDrawableRes = attributes.getResourceId(2, 0)
        val itemsTextColor = attributes.getColorStateList(6)
        val itemSpacingPx =
            attributes.getDimensionPixelSize(4, 0)
        val itemTextAppearance = attributes.getResourceId(5, 0)
        val itemImageClosedColor =
            attributes.getColor(3, 0)

        itemConfig = ItemConfig(
            itemBackgroundDrawableRes = itemBackgroundDrawableRes,
            itemsTextColor = itemsTextColor,
            itemSpacingPx = itemSpacingPx,
            itemTextAppearance = itemTextAppearance,
            itemImageClosedColor = itemImageClosedColor,
        )

        leftExitAllowed = attributes.getBoolean(0, false)
        rightExitAllowed = attributes.getBoolean(1, false)

        // Recycled only after every read, because the TypedArray cannot be used afterwards.
        attributes.recycle()

        // The layout preview gets three sample rows with system icons, and the first one is
        // selected.
        if (isInEditMode) {
            val items = listOf("Item1", "Item2", "Item3")
                .map {
                    NavigationItem(
                        it,
                        ContextCompat.getDrawable(context, android.R.drawable.stat_sys_download)!!,
                        ContextCompat.getDrawable(context, android.R.drawable.stat_sys_download_done)!!,
                    )
                }

            setItems(items, 0)
        }
    }

    // Пока ни один дочерний элемент не в фокусе, фокус принимает вся вьюха целиком
    override fun addFocusables(views: ArrayList<View>, direction: Int, focusableMode: Int) {
        // Offering only this view makes the framework call the requestFocus override below, which
        // forwards focus to the selected row or the first row.
        if (focusedChild == null) views.add(this)
        else super.addFocusables(views, direction, focusableMode)
    }

    override fun focusSearch(focused: View, direction: Int): View? {
        // While a selection job is still pending, left and right keep focus on the focused item,
        // so focus cannot leave before the callback fires. When leftExitAllowed or
        // rightExitAllowed is not set, that direction always keeps focus inside this view.
        return when {
            (selectionJob != null && selectionJob?.isCompleted == false) &&
                    (direction == View.FOCUS_RIGHT || direction == View.FOCUS_LEFT) ||
                    direction == View.FOCUS_LEFT && !leftExitAllowed ||
                    direction == View.FOCUS_RIGHT && !rightExitAllowed -> focused
            // Vertical moves step through children by index, not by layout geometry. Example: with
            // rows 0..2 and row 2 focused, DOWN gives index 3, which is out of range, so focus
            // stays on row 2.
            direction == View.FOCUS_UP || direction == View.FOCUS_DOWN -> {
                val fixForFocusedElement = when (direction) {
                    View.FOCUS_UP -> -1
                    View.FOCUS_DOWN -> 1
                    else -> 0
                }

                val index = this.indexOfChild(focusedChild) + fixForFocusedElement
                val childCount = childCount

                when {
                    index in (0..childCount - 1) -> getChildAt(index)
                    else -> focused
                }
            }
            else -> parent?.focusSearch(this, direction)
        }
    }

    // Повторный выбор уже выбранной позиции пропускается, если предыдущий выбор уже не выполняется
    fun select(position: Int, animate: Boolean) {
        when {
            position == selectedPosition && selectionJob?.isActive != true -> return
            else -> {
                val childCount = childCount

                // The old row loses its selected state first. An out-of-range previous value, such
                // as the initial -1, is skipped.
                selectedPosition.let {
                    when {
                        it < 0 || it >= childCount -> Unit
                        else -> getChildAt(it).isSelected = false
                    }
                }

                // The new position is stored even when no row exists for it. In that case no row
                // is marked and no callback is scheduled.
                selectedPosition = position

                position.let {
                    when {
                        it < 0 || it >= childCount -> Unit
                        else -> {
                            getChildAt(it).isSelected = true
                            // Focus follows the selection only when focus is already inside this
                            // view, so a programmatic selection does not pull focus in from
                            // elsewhere.
                            if (hasFocus()) getChildAt(position).requestFocus()
                            selectionJob?.cancel()
                            // Each selection replaces the previous job. Example: moving down
                            // across three rows within 400 ms cancels the first two jobs, so the
                            // callback fires once, with the last index.
                            selectionJob = CoroutineScope(Dispatchers.Main).launch {
                                // Even with no delay, the callback runs in a later main-thread
                                // dispatch rather than inside select.
                                delay(if (animate) 400L else 0L)
                                itemSelectedCallback?.invoke(position)
                            }
                        }
                    }
                }
            }
        }
    }

    fun setItems(menuItems: List<NavigationItem>, selectedPosition: Int) {
        val items = menuItems
        val selectedPos = selectedPosition
        // An empty list fails here too, since it has no indices. With 3 items, selectedPosition 3
        // throws IllegalArgumentException.
        require(selectedPos in items.indices) {
            "selected pos is $selectedPos for items indices ${items.indices} and items $items"
        }

        // Old rows and their listeners are dropped, and every row is rebuilt from scratch.
        removeAllViews()

        var previousId = ConstraintSet.PARENT_ID
        items.forEachIndexed { index, item ->
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_foldable_navigation_view, this, false)

            val stateListDrawable = StateListDrawable().apply {
                // The selected state goes first because a StateListDrawable uses the first
                // matching entry. The wildcard then covers every other state.
                addState(intArrayOf(android.R.attr.state_selected), item.selectedIcon)
                addState(StateSet.WILD_CARD, item.unselectedIcon)

                setExitFadeDuration(200)
                setEnterFadeDuration(200)
            }

            view.findViewById<ImageView>(R.id.foldableNavigationViewItemImage)
                .setImageDrawable(stateListDrawable)
            view.findViewById<TextView>(R.id.foldableNavigationViewItemText)
                .text = item.title

            view.findViewById<TextView>(R.id.foldableNavigationViewItemText)
                .setTextAppearance(itemConfig.itemTextAppearance)

            itemConfig.itemsTextColor?.let {
                view.findViewById<TextView>(R.id.foldableNavigationViewItemText).setTextColor(it)
            }

            view.setBackgroundResourceOrClear(itemConfig.itemBackgroundDrawableRes)

            // The row's index is looked up when the event fires, not captured at inflation.
            view.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) select(indexOfChild(view), true)
            }

            view.setOnClickListener {
                select(indexOfChild(view), true)
            }
            view.setOnKeyListener(keyListener)
            // A generated id lets the next row constrain its top to this one through previousId.
            view.id = ViewCompat.generateViewId()

            view.layoutParams = (view.layoutParams as LayoutParams).also {
                // The first row is pinned to the parent top and the last to the parent bottom.
                // Middle rows sit below the previous row with itemSpacingPx as the gap. With a
                // single row, index 0 takes the first branch.
                when (index) {
                    0 -> it.topToTop = ConstraintSet.PARENT_ID
                    items.lastIndex -> it.bottomToBottom = ConstraintSet.PARENT_ID
                    else -> {
                        it.topToBottom = previousId
                        it.topMargin = itemConfig.itemSpacingPx
                    }
                }
                it.startToStart = ConstraintSet.PARENT_ID
            }

            previousId = view.id

            addView(view)
        }

        // The initial selection is not animated, but the callback still goes through select's job.
        select(selectedPos, false)
    }

    override fun onDetachedFromWindow() {
        // The job runs in a free-standing Main scope, so cancelling here keeps the callback from
        // firing for a detached view.
        selectionJob?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Ignores the direction and rect, and returns false when there are no rows.
     */
    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean =
        viewToFocus?.requestFocus() ?: false

    /**
     * Resolved style values applied to every row. An itemImageClosedColor of 0 means no closed
     * tint.
     */
    data class ItemConfig(
        val itemBackgroundDrawableRes: Int?,
        val itemsTextColor: ColorStateList?,
        val itemSpacingPx: Int,
        @StyleRes val itemTextAppearance: Int,
        @ColorInt val itemImageClosedColor: Int,
    )
}
