package ru.fenvinor.feature.movies.tv.impl.presentation

import android.content.Context
import app.core.resources.ResourceManager as Marker
import app.analytics.EventMarker
import app.payment.tv.fragment.PaymentEventTracker
import app.payment.tv.fragment.PaymentFeatureApi
import app.tv.feature.movies.tv.common.MoviesBaseViewModel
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
) : MoviesBaseViewModel(
    collection = moviesUseCase,
    analytics = analytics,
    phoneFlag = (dependency as PaymentEventTracker).phoneValidFlag,
    offerManager = (dependency as PaymentEventTracker).activationFlagCache,
    menuStateCallback = (dependency as PaymentEventTracker).mainMenuStateCallback,
    dependency = dependency,
    context = context,
    resources = resources,
    allErrorConverter = allErrorConverter,
)
