/*
 * Configures a Toothpick module with the payment feature's bindings: a private Cicerone
 * navigation, a repository, use cases, view models, shared caches and LiveData, and UI converters.
 * Bindings marked singleton give one instance in the scope the module is installed in. The view
 * models are bound without singleton, so each request gets a fresh instance. The caches and
 * LiveData are created once, when the module is constructed, and that same object is handed to
 * every injection.
 */
package payment.tv.di

import androidx.lifecycle.ViewModelProvider
import app.content.flags.ContentSettingsCache
import app.content.flags.FlagCache
import app.content.flags.FlagLiveData
import app.content.flags.ProductCache
import app.content.flags.ProductInfoCache
import app.menu.repository.PaymentRepository
import app.nav.fragment.LandingNavigation
import app.core.viewmodel.factory.ViewModelFactory
import app.viewmodel.scope.ScopeViewModelFactory
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.NavigatorHolder
import toothpick.config.Module
import ru.fenvinor.feature.payment.tv.di.PaymentViewModelFactory
import ru.fenvinor.feature.payment.tv.presentation.converter.PaymentMethodUiConverter
import ru.fenvinor.feature.payment.tv.presentation.converter.PaymentUiConverter
import ru.fenvinor.feature.payment.tv.presentation.converter.PurchaseErrorConverter
import ru.fenvinor.feature.payment.tv.presentation.dialogs.ConfirmAttachNewCardViewModel
import ru.fenvinor.feature.payment.tv.presentation.dialogs.CreditCardDialogViewModel
import ru.fenvinor.feature.payment.tv.presentation.dialogs.RepeatSubmitMessageLiveData
import ru.fenvinor.feature.payment.tv.presentation.livedata.PaymentHeaderLiveData
import ru.fenvinor.feature.payment.tv.presentation.navigation.PaymentNavigationTv
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentEnterPhoneViewModel
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentErrorViewModel
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentLinkedCardViewModel
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentMethodsViewModel
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentNewCardViewModel
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentOkkoAccountViewModel
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentProductsViewModel
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentSberSpasiboViewModel
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentSmsCodeViewModel
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentViewModel
import ru.fenvinor.sdk.data.repository.PaymentRepositoryImpl
import ru.fenvinor.sdk.domain.analytics.payment.PaymentAnalyticsInteractor
import ru.fenvinor.sdk.domain.usecase.PaymentCheckStatusUseCase
import ru.fenvinor.sdk.domain.usecase.PaymentMethodUseCase
import ru.fenvinor.sdk.domain.usecase.PaymentNewCardUseCase
import ru.fenvinor.sdk.domain.usecase.PurchaseUseCase
import ru.fenvinor.sdk.domain.usecase.TopUpAccountUseCase
import ru.fenvinor.sdk.domain.usecase.payment.PreparePurchaseUseCase

class PaymentModule : Module() {
    init {
        // The router and the navigator holder come from the same Cicerone. A navigator set in the
        // holder therefore executes this router's commands.
        val navigation = Cicerone.create(LandingNavigation())
        // The name keeps these bindings apart from other bindings of the same types.
        bind(LandingNavigation::class.java).withName("PAYMENT_NAVIGATION_NAME").toInstance(navigation.router)
        bind(NavigatorHolder::class.java).withName("PAYMENT_NAVIGATION_NAME").toInstance(navigation.getNavigatorHolder())
        bind(PaymentNavigationTv::class.java).singleton()

        // Requests for the interface receive one shared PaymentRepositoryImpl.
        bind(PaymentRepository::class.java).to(PaymentRepositoryImpl::class.java).singleton()

        // The use cases are each created once per scope and then reused.
        bind(PreparePurchaseUseCase::class.java).singleton()
        bind(PaymentNewCardUseCase::class.java).singleton()
        bind(PurchaseUseCase::class.java).singleton()
        bind(PaymentCheckStatusUseCase::class.java).singleton()
        bind(TopUpAccountUseCase::class.java).singleton()
        bind(PaymentMethodUseCase::class.java).singleton()

        // The scope is passed as a function reference, so it is fetched through PaymentScopeHolder
        // each time the factory calls it, not when the module is built.
        bind(ViewModelProvider.Factory::class.java).toInstance(ScopeViewModelFactory(PaymentScopeHolder.INSTANCE::getScope))
        // With no singleton here, each injection of a view model creates a new object.
        bind(PaymentViewModel::class.java)
        bind(PaymentProductsViewModel::class.java)
        bind(PaymentMethodsViewModel::class.java)
        bind(PaymentLinkedCardViewModel::class.java)
        bind(ConfirmAttachNewCardViewModel::class.java)
        bind(CreditCardDialogViewModel::class.java)
        bind(PaymentOkkoAccountViewModel::class.java)
        bind(PaymentErrorViewModel::class.java)
        bind(PaymentNewCardViewModel::class.java)
        bind(PaymentEnterPhoneViewModel::class.java)
        bind(PaymentSmsCodeViewModel::class.java)
        bind(PaymentSberSpasiboViewModel::class.java)

        // Each of these objects exists from module construction and is shared by every consumer in
        // the scope.
        bind(FlagCache::class.java).toInstance(FlagCache())
        bind(PaymentHeaderLiveData::class.java).toInstance(PaymentHeaderLiveData())
        bind(FlagLiveData::class.java).toInstance(FlagLiveData())
        bind(ProductInfoCache::class.java).toInstance(ProductInfoCache())
        bind(ProductCache::class.java).toInstance(ProductCache())
        bind(ContentSettingsCache::class.java).toInstance(ContentSettingsCache())
        bind(RepeatSubmitMessageLiveData::class.java).toInstance(RepeatSubmitMessageLiveData())

        bind(PaymentUiConverter::class.java).singleton()
        bind(PaymentMethodUiConverter::class.java).singleton()
        bind(PurchaseErrorConverter::class.java).singleton()
        bind(PaymentAnalyticsInteractor::class.java).singleton()

        // This is separate from the ViewModelProvider.Factory above; requests for ViewModelFactory
        // get one PaymentViewModelFactory.
        bind(ViewModelFactory::class.java).to(PaymentViewModelFactory::class.java).singleton()
    }
}
