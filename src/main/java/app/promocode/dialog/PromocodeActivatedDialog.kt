/*
 * Shows a confirmation dialog, built on ImageDialog, after a promocode is activated, and reports
 * the user's choice to the parent fragment through EnterPromocodeListener. The element id and type
 * are kept in the fragment arguments and combined once, on first use, into a deep link. "Start
 * watching" passes that link to the root activity's model, or just closes the dialog when no link
 * is built. Cancelling and "watch later" both report a dismissal with both flags false.
 */
package app.promocode.dialog

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.dialogs.image.ImageCommonDialogArgs
import app.dialogs.image.ImageDialog
import app.deeplink.DeepLinkUtils
import app.deeplink.DeepLinkable
import app.di.AppScopes
import app.fragment.args.BundleArgumentDelegate
import app.promocode.dialog.EnterPromocodeListener
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.tv.app.presentation.RootActivity
import tv.fenvinor.androidtv.R

/**
 * Dialog shown after a promocode is activated, offering to start watching or to watch later.
 *
 * @see EnterPromocodeListener
 */
class PromocodeActivatedDialog : ImageDialog() {

    /**
     * ID of the content element the promocode relates to.
     */
    private var elementId: String by BundleArgumentDelegate(
        { key -> getString(key) },
        { key, value -> putString(key, value) },
    )

    /**
     * Type of the content element (movie, show, etc.).
     */
    private var elementType: ElementType by BundleArgumentDelegate(
        { key -> getSerializable(key) as ElementType },
        { key, value -> putSerializable(key, value) },
    )

    /**
     * Resolved on the first button press, so the parent fragment must implement
     * EnterPromocodeListener by then or the cast throws.
     */
    private val listener: EnterPromocodeListener by lazy { parentFragment as EnterPromocodeListener }

    /**
     * Built once from the element values in place at first access; an empty result from
     * DeepLinkUtils becomes null, which makes "start watching" close the dialog instead.
     */
    private val deepLink: String? by lazy {
        DeepLinkUtils.getDeepLink(object : DeepLinkable {
            override val elementId: String?
                get() = this@PromocodeActivatedDialog.elementId
            override val elementType: ElementType?
                get() = this@PromocodeActivatedDialog.elementType
        }).takeIf(String::isNotEmpty)
    }

    /**
     * Casts the parent directly rather than through the lazy listener, so cancelling before any
     * button press still reaches it.
     */
    override fun onCancel(dialog: DialogInterface) {
        (parentFragment as EnterPromocodeListener).onPromocodeDismissed(goNowhere = false, closeDialog = false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addButtons(
            getString(R.string.settings_payments_promocode_activated_start_watch) to {
                // The parent is told first, with both flags true, and only then is the link
                // handled or the dialog closed.
                listener.onPromocodeDismissed(goNowhere = true, closeDialog = true)
                val link = deepLink
                if (link != null) {
                    // Handed to the running app as a new link intent (its referer is tracked there).
                    (requireActivity() as RootActivity).model.handleDeepLink(
                        Intent(Intent.ACTION_VIEW, Uri.parse(link))
                    )
                } else {
                    // No usable link for this element, so the dialog is closed the same way as
                    // "watch later".
                    requireDialog().onBackPressed()
                }
            },
            getString(R.string.settings_payments_promocode_activated_watch_later) to {
                listener.onPromocodeDismissed(goNowhere = false, closeDialog = false)
                requireDialog().onBackPressed()
            }
        )

    }

    companion object {
        /** The element given by a promocode: [cover] (or [icon]) above the title and description. */
        fun newInstanceForPromocode(
            title: String,
            description: String,
            elementId: String,
            elementType: ElementType,
            cover: String?,
            icon: Int
        ): PromocodeActivatedDialog = PromocodeActivatedDialog().apply {
            // ImageDialog's own arguments, under their property names.
            arguments = bundleOf("icon" to icon, "cover" to cover?.let { ImageCommonDialogArgs(it, COVER_WIDTH, COVER_HEIGHT, COVER_RADIUS) })
            // The title and description for ImageDialog, then this dialog's element fields, go
            // through their delegates after the arguments bundle above is assigned.
            this.title = title
            this.description = description
            this.elementId = elementId
            this.elementType = elementType
        }

        /**
         * A 320 by 180 cover keeps a 16:9 ratio.
         */
        private const val COVER_WIDTH = 320
        private const val COVER_HEIGHT = 180
        private const val COVER_RADIUS = 8
    }

}
