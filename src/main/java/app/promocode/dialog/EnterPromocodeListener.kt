package app.promocode.dialog

import app.domain.download.PromocodeInfo

/**
 * What the promocode steps (enter, amount from card, activated, purchased, close) ask of the
 * dialog that hosts them, [PromocodeDialog].
 */
interface EnterPromocodeListener {

    fun dismiss()

    /** The entered promocode was checked; the host picks the next step from it. */
    fun handlePromocodeInfo(promocodeInfo: PromocodeInfo)

    /** Buys the promocode's product with the linked card. */
    fun purchase(promocodeInfo: PromocodeInfo)

    /**
     * The activated promocode was left. [closeDialog] closes the host as well; [goNowhere] tells
     * that the caller navigates by itself (a deep link), so the host must not.
     */
    fun onPromocodeDismissed(goNowhere: Boolean, closeDialog: Boolean)
}
