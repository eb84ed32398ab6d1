/*
 * A Toothpick module that wires the content card screen. It binds a ViewModelProvider.Factory
 * backed by the content card scope and shares the panel and screen converters as singletons. It
 * leaves the two view models unscoped and installs ContentCardViewModelFactory as the
 * ViewModelFactory.
 */
package app.contentcard.scope

import app.core.viewmodel.factory.ViewModelFactory
import app.viewmodel.scope.ScopeViewModelFactory
import app.tv.card.mapper.ContentCardStateMapper
import androidx.lifecycle.ViewModelProvider
import ru.fenvinor.feature.contentCard.tv.di.ContentCardViewModelFactory
import ru.fenvinor.feature.contentCard.tv.presentation.ContentCardViewModel
import ru.fenvinor.feature.contentCard.tv.presentation.converters.AboutInfoPanelUiConverter
import ru.fenvinor.feature.contentCard.tv.presentation.converters.AboutStateUiConverterProxy
import ru.fenvinor.feature.contentCard.tv.presentation.converters.ConvertToEventInfo
import ru.fenvinor.feature.contentCard.tv.presentation.converters.SeasonPanelUiConverter
import ru.fenvinor.feature.contentCard.tv.presentation.converters.screens.ConvertToAbout
import ru.fenvinor.feature.contentCard.tv.presentation.converters.screens.ConvertToCinemaDescription
import ru.fenvinor.feature.contentCard.tv.presentation.converters.screens.ConvertToEpisodes
import ru.fenvinor.feature.contentCard.tv.presentation.converters.screens.ConvertToEventChannelDescription
import ru.fenvinor.feature.contentCard.tv.presentation.converters.screens.ConvertToInCollections
import ru.fenvinor.feature.contentCard.tv.presentation.converters.screens.ConvertToRoles
import ru.fenvinor.feature.contentCard.tv.presentation.converters.screens.ConvertToSimilar
import ru.fenvinor.feature.contentCard.tv.presentation.dialogs.PaymentSuccessViewModel
import ru.fenvinor.ui.tv.dialogs.subscriptionTimeline.extensions.SubscriptionTimelinePeriodsConverter
import toothpick.config.Module
import toothpick.ktp.binding.bind

class ContentCardModule : Module() {
    init {
        // The bound reference captures ContentCardScopeHolder.instance now, but getScope itself
        // runs only when the factory calls it, so the scope is fetched at view-model creation
        // time.
        bind<ViewModelProvider.Factory>()
                .toInstance(ScopeViewModelFactory(ContentCardScopeHolder.instance::getScope))

        // Any request for ContentCardStateMapper, whatever its type arguments, receives the one
        // shared AboutStateUiConverterProxy.
        bind<ContentCardStateMapper<*, *>>().toClass<AboutStateUiConverterProxy>().singleton()
        bind<SeasonPanelUiConverter>().singleton()
        bind<ConvertToEventInfo>().singleton()
        bind<AboutInfoPanelUiConverter>().singleton()
        bind<SubscriptionTimelinePeriodsConverter>().singleton()

        // These have no singleton(), so Toothpick creates a new instance for each injection
        // instead of sharing one within the scope.
        bind<ContentCardViewModel>()
        bind<PaymentSuccessViewModel>()

        // The screen converters are kept as one instance each in the scope where this module is
        // installed.
        bind<ConvertToAbout>().singleton()
        bind<ConvertToCinemaDescription>().singleton()
        bind<ConvertToEpisodes>().singleton()
        bind<ConvertToInCollections>().singleton()
        bind<ConvertToRoles>().singleton()
        bind<ConvertToSimilar>().singleton()
        bind<ConvertToEventChannelDescription>().singleton()

        // Every ViewModelFactory request, regardless of its type argument, gets the same
        // ContentCardViewModelFactory instance.
        bind<ViewModelFactory<*>>().toClass<ContentCardViewModelFactory>().singleton()
    }
}
