/*
 * Shows a dialog that offers to attach a new card for a purchase. The attach button sends the
 * element id, type, alias, product and a link variant of the payment method to the view model's
 * new-card info screen, and the close button dismisses the dialog. The five values are stored as
 * fragment arguments by newInstance from AttachNewCardDialogArgs, and they are read back when the
 * button is clicked. The view model comes from the payment internal scope's factory in onAttach,
 * before onViewCreated wires the buttons.
 */
package x0.a.q.k.a.e.dialogs

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.billing.product.Product
import app.payment.model.AttachNewCardDialogArgs
import app.fragment.args.argument
import app.fragment.args.serializableArgument
import app.di.AppScopes
import app.ui.dialog.BaseCommonDialog
import ru.fenvinor.feature.payment.tv.presentation.dialogs.ConfirmAttachNewCardViewModel
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType
import toothpick.Scope
import tv.fenvinor.androidtv.R

internal class PurchaseInfoFragment : BaseCommonDialog() {

    var elementId: String by argument()
    var elementType: ElementType by serializableArgument()
    var elementAlias: String by argument()
    var product: Product by serializableArgument()
    var paymentMethod: PaymentMethodType by serializableArgument()

    private lateinit var viewModel: ConfirmAttachNewCardViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val scope: Scope = AppScopes.PAYMENT_INTERNAL_SCOPE.getScope()
        viewModel = ViewModelProvider(this, scope.getInstance(ViewModelProvider.Factory::class.java, null))
            .get(ConfirmAttachNewCardViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addButtons(
            getString(R.string.payment_error_attach_new_card) to {
                viewModel.launchNewCardInfoScreen(
                    elementId = elementId,
                    elementType = elementType,
                    elementAlias = elementAlias,
                    product = product,
                    paymentMethod = when {
                        // The stored method is turned into a link variant. Any method with
                        // isSpasibo true becomes SPASIBO_AND_LINK, and every other method, such as
                        // a plain card, becomes CREDIT_CARD_AND_LINK.
                        paymentMethod.isSpasibo -> {
                            PaymentMethodType.SPASIBO_AND_LINK
                        }
                        else -> {
                            PaymentMethodType.CREDIT_CARD_AND_LINK
                        }
                    }
                )
            },
            getString(R.string.global_close) to ::dismiss
        )
    }

    companion object {
        /**
         * Copies every field of args into this dialog's arguments and sets the title and
         * description through the base dialog's properties.
         */
        fun newInstance(title: String, description: String, args: AttachNewCardDialogArgs) = PurchaseInfoFragment().apply {
            this.title = title
            this.description = description
            elementId = args.elementId
            elementType = args.elementType
            elementAlias = args.elementAlias
            product = args.product
            paymentMethod = args.paymentMethod
        }
    }
}
