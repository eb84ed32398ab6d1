package ru.fenvinor.tv.navigation

import app.feature.api.trailer.TrailerScreenProvider
import app.feature.api.profile.ProfileScreenProvider
import ru.fenvinor.tv.navigation.deeplink.DeepLinkNavigation
import toothpick.InjectConstructor

/**
 * Модель, разрешающая корневую навигацию.
 * Корневая навигация - некоторый экран, который практически всегда является базовым.
 */

@InjectConstructor
class RootNavigationResolver(
    val deepLinkNavigation: DeepLinkNavigation,
    val mainMediator: ProfileScreenProvider,
    val landingMediator: TrailerScreenProvider,
)
