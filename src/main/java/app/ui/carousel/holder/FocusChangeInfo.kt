/*
 * Carries a rail row holder and its focus state to focus listeners.
 */
package app.ui.carousel.holder

import androidx.viewbinding.ViewBinding

class FocusChangeInfo<TViewBinding : ViewBinding>(
    @JvmField val holder: DslRailRowDelegate.ViewHolder<TViewBinding>,
    @JvmField val hasFocus: Boolean,
    itemPos: Int)
