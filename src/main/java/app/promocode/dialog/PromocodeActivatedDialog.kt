package app.promocode.dialog

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.App
import app.dialogs.image.ImageDialog
import x0.a.o.j.marker.Marker
import app.core.marker.SelectDeepLinkCloseTV
import app.deeplink.DeepLinkUtils
import app.deeplink.DeepLinkable
import app.di.AppScopes
import app.fragment.args.BundleArgumentDelegate
import app.promocode.dialog.EnterPromocodeListener
import ru.fenvinor.sdk.domain.entity.ElementType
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
        getter = { key -> getString(key) },
        setter = { key, value -> putString(key, value) },
    )

    /**
     * Type of the content element (movie, show, etc.).
     */
    private var elementType: ElementType by BundleArgumentDelegate(
        getter = { key -> getSerializable(key) as ElementType },
        setter = { key, value -> putSerializable(key, value) },
    )

    /**
     * Injected from the root scope.
     */
    private val marker: Marker = AppScopes.ROOT_SCOPE
        .getScope()
        .getInstance(Marker::class.java, null)

    /**
     * The parent fragment must implement EnterPromocodeListener. Otherwise the cast fails on the
     * first button press, not when the dialog opens.
     */
    private val listener: EnterPromocodeListener by lazy { parentFragment as EnterPromocodeListener }

    /**
     * The link is built from the element id and type. An empty result counts as no link, so "start
     * watching" only closes the dialog.
     */
    private val deepLink: String? by lazy {
        DeepLinkUtils.getDeepLink(object : DeepLinkable {
            override val elementId: String?
                get() = this@PromocodeActivatedDialog.elementId
            override val elementType: ElementType?
                get() = this@PromocodeActivatedDialog.elementType
        }).takeIf(String::isNotEmpty)
    }

    private val app: App by lazy { requireActivity().applicationContext as App }

    /**
     * A cancel (back or outside touch) reports dismissal without navigating and without closing
     * the caller's dialog. The direct cast here needs the same parent type as listener.
     */
    override fun onCancel(dialog: DialogInterface) {
        (parentFragment as EnterPromocodeListener).onPromocodeDismissed(goNowhere = false, closeDialog = false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addButtons(
            getString(R.string.settings_payments_promocode_activated_start_watch) to {
                // The listener is told before the deep link is opened, so the caller sees the
                // dismissal first.
                listener.onPromocodeDismissed(goNowhere = true, closeDialog = true)
                val link = deepLink
                if (link != null) {
                    marker.commonLog(SelectDeepLinkCloseTV)
                    app.handleDeepLink(
                        Uri.parse(link),
                        requireActivity()
                    )
                } else {
                    // Without a deep link, this closes the dialog like "watch later", although the
                    // listener already got goNowhere = true.
                    buttonsToolPresenter.onBackPressed()
                }
            },
            getString(R.string.settings_payments_promocode_activated_watch_later) to {
                listener.onPromocodeDismissed(goNowhere = false, closeDialog = false)
                buttonsToolPresenter.onBackPressed()
            }
        )

    }

    companion object

}
