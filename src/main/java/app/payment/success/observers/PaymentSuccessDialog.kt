/*
 * Shows a dialog after a successful payment, with start-watch and watch-later buttons. The id and
 * element type come from the fragment arguments through two delegates. On attach, the dialog gets
 * PaymentSuccessViewModel from a factory in the content card scope and at once asks it to open the
 * player for that id and type. Close, error and state events are observed for the view's lifetime:
 * a close event dismisses the dialog, error events are shown through ErrorDisplayUtils, and the
 * retry for a shown error comes back through performAction.
 */
package app.payment.success.observers

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.di.AppScopes
import app.core.viewmodel.rx.LiveEvent
import app.fragment.args.BundleArgumentDelegate
import app.ui.dialog.BaseCommonDialog
import app.ui.error.api.ErrorAction
import app.ui.error.display.ErrorDisplayUtils
import java.io.Serializable
import java.util.Date
import kotlin.reflect.KClass
import ru.fenvinor.feature.contentCard.tv.presentation.dialogs.PaymentSuccessViewModel
import ru.fenvinor.sdk.domain.entity.ElementType
import tv.fenvinor.androidtv.R

class PaymentSuccessDialog : BaseCommonDialog(), ErrorAction {

    /**
     * The id argument is read and written as a String through the typed getter and setter below.
     */
    private val idDelegate = BundleArgumentDelegate<String>(BundleGetter, BundleSetter)
    /**
     * The type argument is read back with a plain Bundle.get and written as a Serializable.
     */
    private val typeDelegate = BundleArgumentDelegate<ElementType>(BundleDefaultGetter, BundleSerializableSetter)

    private val id: String by idDelegate
    private val type: ElementType by typeDelegate

    /**
     * Assigned in onAttach, so it is set before onViewCreated reads it.
     */
    private lateinit var viewModel: PaymentSuccessViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)

        viewModel = AppScopes.CONTENT_CARD_INTERNAL_SCOPE.getScope()
            .getInstance(ViewModelProvider.Factory::class.java, null)
            .let {
                ViewModelProvider(this, it).get(PaymentSuccessViewModel::class.java)
            }.apply {
                // Requests the player straight away with no SVOD product; reading id and type here
                // needs the arguments to be in place before attach.
                openPlayer(id, type, productSvod = null)
            }
    }

    override fun performAction() {
        // Retry action for errors displayed by this dialog.
        viewModel.retryLoading()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val startWatchButtonText = getString(R.string.content_card_start_watch)
        val watchLaterButtonText = getString(R.string.content_card_watch_later)
        // The start-watch button passes control to the view model's handleState; the watch-later
        // button only dismisses.
        addButtons(
            startWatchButtonText to { viewModel.handleState() },
            watchLaterButtonText to { dismiss() }
        )

        viewModel.closeEvents.observe(viewLifecycleOwner) { dismiss() }
        viewModel.errorEvents.observe(viewLifecycleOwner) { event ->
            if (event is LiveEvent.ErrorEvent) {
                ErrorDisplayUtils.displayError(this, event.throwable)
            }
        }
        // State events are checked for errors too, so a failure delivered on either stream is
        // displayed.
        viewModel.stateEvents.observe(viewLifecycleOwner) { event ->
            if (event is LiveEvent.ErrorEvent) {
                ErrorDisplayUtils.displayError(this, event.throwable)
            }
        }
    }

    companion object {
        // Reads an argument stored for a String property; the branch is chosen by that property's type.
        private object BundleGetter : (Bundle, String) -> Any? {
            override fun invoke(bundle: Bundle, key: String): Any? {
                // The type is fixed to String, so only the getString branch runs, and it yields
                // null for a missing key.
                val type: KClass<*> = String::class
                return when (type) {
                    Boolean::class -> bundle.getBoolean(key)
                    String::class -> bundle.getString(key)
                    Int::class -> bundle.getInt(key)
                    Long::class -> bundle.getLong(key)
                    Date::class -> Date().apply { time = bundle.getLong(key) }
                    else -> throw TypeNotPresentException(String::class.java.simpleName, null)
                }
            }
        }

        // Writes an argument for a String property; the branch is chosen by that property's type.
        private object BundleSetter : (Bundle, String, Any?) -> Unit {
            override fun invoke(bundle: Bundle, key: String, value: Any?) {
                // This is also fixed to String, so the value is cast to String and stored with
                // putString.
                val type: KClass<*> = String::class
                when (type) {
                    Boolean::class -> bundle.putBoolean(key, value as Boolean)
                    String::class -> bundle.putString(key, value as String)
                    Int::class -> bundle.putInt(key, value as Int)
                    Long::class -> bundle.putLong(key, value as Long)
                    Date::class -> bundle.putLong(key, (value as Date).time)
                    else -> throw TypeNotPresentException(String::class.java.simpleName, null)
                }
            }
        }

        private object BundleDefaultGetter : (Bundle, String) -> Any? {
            override fun invoke(bundle: Bundle, key: String): Any? {
                // Returns whatever is stored under the key without a type check.
                return bundle.get(key)
            }
        }

        private object BundleSerializableSetter : (Bundle, String, Serializable?) -> Unit {
            override fun invoke(bundle: Bundle, key: String, value: Serializable?) {
                bundle.putSerializable(key, value as Serializable)
            }
        }
    }
}
