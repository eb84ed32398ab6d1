package ru.fenvinor.feature.movies.tv.impl.presentation

import android.content.Context
import app.core.resources.ResourceManager as Marker
import app.analytics.EventMarker
import app.payment.tv.fragment.PaymentEventTracker
import app.payment.tv.fragment.PaymentFeatureApi
import app.movies.tv.viewmodel.BaseMoviesViewModel
import ru.fenvinor.sdk.domain.usecase.collections.MoviesUseCase
import ru.fenvinor.ui.common.converters.AllErrorConverter
import toothpick.InjectConstructor

/**
 * Viewmodel для фичи movies
 */
@InjectConstructor
class MoviesViewModel(
    moviesUseCase: MoviesUseCase,
    analytics: EventMarker,
    dependency: PaymentFeatureApi,
    context: Context,
    resources: Marker,
    allErrorConverter: AllErrorConverter
) : BaseMoviesViewModel(
    moviesUseCase = moviesUseCase,
    analytics = analytics,
    requestFocusLiveData = (dependency as PaymentEventTracker).phoneValidFlag,
    connectDeviceSuccessCallback = (dependency as PaymentEventTracker).activationFlagCache,
    mainMenuStateCallback = (dependency as PaymentEventTracker).mainMenuStateCallback,
    dependency = dependency,
    context = context,
    resources = resources,
    allErrorConverter = allErrorConverter,
)
