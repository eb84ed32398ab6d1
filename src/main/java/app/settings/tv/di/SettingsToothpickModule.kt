/*
 * Declares the Toothpick bindings for the TV settings feature: one Cicerone navigation pair,
 * repositories mapped to their implementations, the view model factories, the view models and the
 * shared add-phone state objects. All bindings run in the init block, so they are fixed once the
 * module is constructed, which SettingsComponent does when it opens its internal scope.
 */
package app.settings.tv.di

import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.NavigatorHolder
import androidx.lifecycle.ViewModelProvider
import app.nav.fragment.LandingNavigation
import app.core.viewmodel.factory.ViewModelFactory
import app.viewmodel.scope.ScopeViewModelFactory
import app.activation.phone.CodeSentFlag
import app.activation.phone.PhoneNumberCache
import app.activation.phone.PhoneSentFlag
import app.activation.phone.PromocodeCache
import app.settings.menu.SettingsScreenRouter
import app.settings.menu.SettingsMenuInteractor
import app.menu.repository.AccountMergeGateway
import app.menu.repository.SportItemRepository as AddPhoneSuccessRepository
import app.menu.repository.LogOutRepository
import app.menu.repository.PaymentRepository
import app.menu.repository.PromocodeRepository
import app.menu.repository.SubscriptionRepository2
import app.menu.repository.MenuRepository as UpdateUserRepository
import app.menu.repository.country.CountryCodeRepository
import app.menu.repository.settings.SettingsConfigRepository
import app.menu.repository.settings.SettingsPreferencesRepository
import app.menu.repository.settings.SettingsSportRepository
import ru.fenvinor.feature.settings.tv.di.SettingsMenuViewModelFactory
import ru.fenvinor.feature.settings.tv.presentation.logout.SettingsLogoutViewModel
import ru.fenvinor.feature.settings.tv.presentation.main.SettingsMainViewModel
import ru.fenvinor.feature.settings.tv.presentation.menu.SettingsMenuViewModel
import ru.fenvinor.feature.settings.tv.presentation.payments.SettingsPaymentsViewModel
import ru.fenvinor.feature.settings.tv.presentation.payments.callback.AddPhoneDialogsCallback
import ru.fenvinor.feature.settings.tv.presentation.payments.dialogs.AddPhoneCheckCodeErrorViewModel
import ru.fenvinor.feature.settings.tv.presentation.payments.dialogs.AddPhoneCheckCodeViewModel
import ru.fenvinor.feature.settings.tv.presentation.payments.dialogs.AddPhoneEnterPhoneViewModel
import ru.fenvinor.feature.settings.tv.presentation.payments.dialogs.AddPhoneSuccessViewModel
import ru.fenvinor.feature.settings.tv.presentation.payments.dialogs.AddPhoneViewModel
import ru.fenvinor.feature.settings.tv.presentation.payments.dialogs.UnbindCardDialogViewModel
import ru.fenvinor.feature.settings.tv.presentation.payments.promocode.CommonEnterPromocodeViewModel
import ru.fenvinor.feature.settings.tv.presentation.payments.promocode.PromocodeSubscriptionTimelineViewModel
import ru.fenvinor.feature.settings.tv.presentation.subscriptions.SettingsSubscriptionsViewModel
import ru.fenvinor.feature.settings.tv.presentation.subscriptions.UiUserSubscriptionConverter
import ru.fenvinor.feature.settings.tv.presentation.support.SettingsSupportViewModel
import ru.fenvinor.feature.settings.tv.presentation.support.TermsOfUseViewModel
import ru.fenvinor.sdk.data.repository.AddPhoneSuccessRepositoryImpl
import ru.fenvinor.sdk.data.repository.DevicesRepositoryImpl
import ru.fenvinor.sdk.data.repository.LogoutRepositoryImpl
import ru.fenvinor.sdk.data.repository.PaymentRepositoryImpl
import ru.fenvinor.sdk.data.repository.PromocodeRepositoryImpl
import ru.fenvinor.sdk.data.repository.UpdateUserRepositoryImpl
import ru.fenvinor.sdk.data.repository.UserSubscriptionsRepositoryImpl
import ru.fenvinor.sdk.data.repository.settings.SettingsCountryRepositoryImpl
import ru.fenvinor.sdk.data.repository.settings.SettingsDownloadRepositoryImpl
import ru.fenvinor.sdk.data.repository.settings.SettingsRepositoryImpl
import ru.fenvinor.sdk.data.repository.settings.SettingsSportRepositoryImpl
import ru.fenvinor.ui.product.tv.ProductUiConverter
import ru.fenvinor.ui.tv.dialogs.subscriptionTimeline.extensions.SubscriptionTimelinePeriodsConverter
import toothpick.config.Module
import toothpick.ktp.binding.bind

class SettingsToothpickModule : Module() {

    init {
        // One Cicerone per module instance; the NavigatorHolder and the router must come from the
        // same object, or commands sent through SettingsScreenRouter would never reach a navigator
        // set on the holder.
        val cicerone = Cicerone.create(LandingNavigation())
        // Bound under a name, so an injection point must ask for "SETTINGS_NAME" to receive this
        // holder.
        bind<NavigatorHolder>().withName("SETTINGS_NAME")
            .toInstance(cicerone.getNavigatorHolder())

        bind<SettingsScreenRouter>().toInstance(
            SettingsScreenRouter(
                cicerone.router
            )
        )
        // toInstance binds this single object, so every injection in the scope shares it.
        bind<SettingsMenuInteractor>().toInstance(SettingsMenuInteractor())

        bind<AddPhoneDialogsCallback>().toInstance(AddPhoneDialogsCallback())
        // A bare bind maps the class to itself, and Toothpick builds a new instance per injection
        // unless the class is scope-annotated.
        bind<AddPhoneViewModel>()
        bind<AddPhoneEnterPhoneViewModel>()
        bind<AddPhoneCheckCodeViewModel>()
        bind<AddPhoneSuccessViewModel>()
        bind<AddPhoneCheckCodeErrorViewModel>()
        // AddPhoneSuccessRepository is the import alias of SportItemRepository; singleton keeps
        // one implementation instance per scope this module is installed in.
        bind<AddPhoneSuccessRepository>()
            .toClass<AddPhoneSuccessRepositoryImpl>().singleton()

        bind<SettingsConfigRepository>()
            .toClass<SettingsRepositoryImpl>().singleton()
        bind<LogOutRepository>()
            .toClass<LogoutRepositoryImpl>().singleton()
        bind<AccountMergeGateway>()
            .toClass<DevicesRepositoryImpl>().singleton()
        bind<SubscriptionRepository2>()
            .toClass<UserSubscriptionsRepositoryImpl>().singleton()
        // UpdateUserRepository is the import alias of MenuRepository.
        bind<UpdateUserRepository>()
            .toClass<UpdateUserRepositoryImpl>().singleton()
        bind<SettingsSportRepository>()
            .toClass<SettingsSportRepositoryImpl>().singleton()
        bind<PaymentRepository>()
            .toClass<PaymentRepositoryImpl>().singleton()
        bind<PromocodeRepository>()
            .toClass<PromocodeRepositoryImpl>().singleton()
        bind<CountryCodeRepository>()
            .toClass<SettingsCountryRepositoryImpl>().singleton()
        // Each repository interface here resolves to one shared implementation, so changing a
        // class here changes it for every consumer in the scope.
        bind<SettingsPreferencesRepository>()
            .toClass<SettingsDownloadRepositoryImpl>().singleton()

        // The star projection lets this one binding serve ViewModelFactory with any type argument,
        // all resolved to SettingsMenuViewModelFactory.
        bind<ViewModelFactory<*>>()
            .toClass<SettingsMenuViewModelFactory>().singleton()

        // ScopeProvider.INSTANCE is read now, but getScope runs only later through the reference,
        // whenever the factory needs a scope.
        bind<ViewModelProvider.Factory>().toInstance(ScopeViewModelFactory(ScopeProvider.INSTANCE::getScope))
        // View models are bound to themselves without singleton, so each request gets a fresh
        // object.
        bind<SettingsMenuViewModel>()
        bind<SettingsLogoutViewModel>()

        bind<UnbindCardDialogViewModel>()
        bind<SettingsPaymentsViewModel>()

        bind<SettingsMainViewModel>()
        bind<SettingsSupportViewModel>()
        bind<TermsOfUseViewModel>()
        bind<SettingsSubscriptionsViewModel>()

        bind<CommonEnterPromocodeViewModel>()
        bind<PromocodeSubscriptionTimelineViewModel>()

        // Flags and caches are single instances, so any state one add-phone view model writes into
        // them is seen by the others injected from this scope.
        bind<CodeSentFlag>().toInstance(CodeSentFlag())
        bind<PhoneSentFlag>().toInstance(PhoneSentFlag())
        bind<PromocodeCache>().toInstance(PromocodeCache())
        bind<PhoneNumberCache>().toInstance(PhoneNumberCache())

        // Each converter is bound to itself as a singleton, so Toothpick keeps one per scope.
        bind<ProductUiConverter>().singleton()
        bind<UiUserSubscriptionConverter>().singleton()
        bind<SubscriptionTimelinePeriodsConverter>().singleton()
    }

}
