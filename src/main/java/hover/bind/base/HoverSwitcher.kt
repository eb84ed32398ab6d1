/*
 * Holds two hover view bindings, prev and next, for subclasses to switch between; currentBinding
 * starts unset and must be assigned before it is read, which hasCurrentBinding checks.
 */
package hover.bind.base

import androidx.viewbinding.ViewBinding
import app.content.item.Background

abstract class HoverSwitcher<TViewBinding : ViewBinding>(
    @JvmField val prevBinding: TViewBinding,
    @JvmField val nextBinding: TViewBinding
) {

    init {
        prevBinding.root.isHovered = false
        nextBinding.root.isEnabled = false
        nextBinding.root.isHovered = false
    }

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException; check
     * hasCurrentBinding first.
     */
    lateinit var currentBinding: TViewBinding

    /** Whether a binding has become the current one yet. */
    val hasCurrentBinding: Boolean get() = this::currentBinding.isInitialized

    abstract fun bindItem(item: Background, viewBinding: TViewBinding)

    abstract fun setHoverVisible(isVisible: Boolean)
}
