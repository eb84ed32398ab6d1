/*
 * Drives the splash start-up. On creation it records launch parameters and loads the config. It
 * then hands the config to the app mediator and collects login settings to build the landing and
 * move on. stateLiveData carries loading, error and complete states to the screen, and loadStage
 * records where a failure happened. handleLoadConfigError falls back to a stored or default config
 * and stops only on a network error. handleTryToLoginError sends refused logins to the auth
 * screen. The config must be set before errorConverter is first read, because that lazy value is
 * built once from it.
 */
package ru.fenvinor.feature.splash.common

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import app.core.log.logE
import ru.fenvinor.feature.login.tv.api.LoginMediatorImpl
import ru.fenvinor.feature.splash.common.converter.SplashErrorConverter
import ru.fenvinor.sdk.domain.entity.config.ConfigModel
import ru.fenvinor.sdk.domain.entity.landing.LandingActionType
import ru.fenvinor.sdk.domain.usecase.splash.SplashFeatureInteractor
import ru.fenvinor.tv.app.internal.feature.AppMediatorImpl
import ru.fenvinor.ui.common.converters.AllErrorConverter
import ru.fenvinor.ui.common.converters.ScreenApiErrorConverter
import ru.fenvinor.ui.common.models.UiCallCenter
import toothpick.InjectConstructor
import app.core.resources.ResourceManager as Marker
import app.core.viewmodel.BaseViewModel
import app.core.viewmodel.rx.LiveEvent
import ui.landing.LandingAction
import ui.landing.LandingModel
import ru.fenvinor.sdk.domain.prefs.IUserPreferences as Focusable
import app.data.remote.RemoteDataSource
import app.config.LogSettings
import app.serialization.codec.ContentPayload
import app.splash.common.SplashStep
import app.splash.model.SplashFlowImpl
import app.splash.common.launchCancelSplash
import app.splash.common.tryToLoginError
import ru.fenvinor.sdk.domain.exception.ScreenApiStatusException
import ru.fenvinor.sdk.domain.oldEntity.response.StatusResponse
import ru.fenvinor.sdk.domain.repository.ApmAuthException
import ru.fenvinor.sdk.domain.repository.ClientAuthException
import app.splash.common.loadConfig
import app.splash.common.loadConfigError
import java.io.IOException
import app.view.extensions.completeState
import app.view.extensions.errorState
import app.view.extensions.loadingState

/**
 * dependencies is cast to SplashFlowImpl wherever navigation or login mediators are needed, so any
 * other SplashStep implementation makes those calls throw ClassCastException.
 */
@InjectConstructor
class SplashViewModel(
    @JvmField val configApi: RemoteDataSource,
    @JvmField val dependencies: SplashStep,
    private val splashFeatureInteractor: SplashFeatureInteractor,
    private val userDataSource: Focusable,
    private val userDataBase: ContentPayload,
    private val resourceManager: Marker,
) : BaseViewModel() {

    /**
     * Written through the loadingState, errorState and completeState extensions.
     */
    @JvmField val stateLiveData = MutableLiveData<LiveEvent>()

    companion object

    /**
     * Переход на следующий экран.
     */
    private fun proceed() {
        launchCancelSplash()
    }

    /**
     * Очищаем данные пользователя и переводим настройки в режим сессии приложения.
     */
    private fun clearSession() {
        userDataBase.clear()
        // Local user content is cleared first, then the session preferences are reset.
        splashFeatureInteractor.clearSessionPreferencesUseCase.execute()
    }

    /**
     * Передаём конфиг медиатору приложения и запускаем автологин.
     */
    private fun onConfigLoaded() {
        // When config is still null the mediator is not told, but login still starts.
        config?.let { config ->
            ((dependencies as SplashFlowImpl).navigationLazy.get() as AppMediatorImpl).mediatorListener.onConfigLoaded(config)
        }
        tryToLogin()
    }

    /**
     * Нужно для преобразования ошибок, так они все сконвертируются в нужные message.
     * Без конвертера возвращает (но не бросает) IllegalStateException.
     */
    private fun convertError(
        converter: SplashErrorConverter?,
        throwable: Throwable,
    ): Throwable {
        // .also binds only to the fallback exception, so only the missing-converter case is
        // logged; a converted error comes back unlogged.
        return converter?.convertError(throwable) ?: IllegalStateException("SplashErrorConverter is null")
            .also(::logE)
    }

    /**
     * Стадия, на которой загрузка завершилась ошибкой.
     */
    enum class LoadStage {
        LOAD_CONFIG_ERROR,
        LOAD_MENU_ERROR,
        LOAD_LOGIN_ERROR
    }

    /**
     * Текущая стадия загрузки.
     * */
    @Volatile
    @JvmField var loadStage: LoadStage? = null

    /**
     * Загруженный из API конфиг.
     */
    private var config: ConfigModel? = null

    /**
     * Загруженный из API лендинг.
     */
    @Volatile
    var landing: LandingModel? = null

    /**
     * Evaluated once, on first access, from the config held at that moment. If config is null
     * then, the converter stays null and convertError returns its fallback exception.
     */
    internal val errorConverter: SplashErrorConverter? by lazy {
        config?.let { config ->
            UiCallCenter(resourceManager, userDataSource, config).let { callCenter ->
                SplashErrorConverter(
                    resourceManager,
                    callCenter,
                    AllErrorConverter(resourceManager, callCenter, ScreenApiErrorConverter(resourceManager, callCenter))
                )
            }
        }
    }

    init {
        // The first-launch flag is derived from whether an old session exists; it runs before the
        // first config request.
        splashFeatureInteractor.updateFirstLaunchUseCase.invoke(splashFeatureInteractor.hasOldSession())

        splashFeatureInteractor.setPreInstalledParamsUseCase.execute(
            LogSettings.crashlyticsEnabled to LogSettings.preInstalledLabel
        )

        splashFeatureInteractor.setDeviceSoftwareUseCase.execute(LogSettings.deviceSoftware)

        // Resolves to the member loadConfig, so loading starts as soon as the ViewModel is
        // created.
        loadConfig()
    }

    /**
     * Загружаем конфиг.
     **/
    fun loadConfig() {
        // По умолчанию, экран это крутилка загрузки приложения
        stateLiveData.loadingState()

        launch {
            // The one-argument call resolves to the imported top-level loadConfig, not this
            // member; anything it throws goes to loadConfigError through catch.
            flow<ConfigModel> { loadConfig(this@SplashViewModel) }
                .catch { throwable ->
                    loadConfigError(throwable)
                }
                .collect { config ->
                    withContext(Dispatchers.Main) {
                        // Assigned on the main thread before onConfigLoaded, which reads it.
                        this@SplashViewModel.config = config
                        onConfigLoaded()
                    }
                }
        }
    }

    /**
     * A failed config load (main thread): the config saved in the preferences, or the default one,
     * is taken; only a network failure stops the start with the config error, any other goes on.
     */
    fun handleLoadConfigError(cause: Throwable) {
        // The fallback is set before the branch, so both paths, and errorConverter, see a non-null
        // config.
        config = splashFeatureInteractor.getConfigFromPreferencesUseCase() ?: ConfigModel.DEFAULT
        // A timeout thrown as an IOException shows the config error, while an
        // IllegalStateException continues to login with the stored or default config.
        if (cause is IOException) {
            loadStage = LoadStage.LOAD_CONFIG_ERROR
            stateLiveData.errorState(convertError(errorConverter, cause))
        } else {
            onConfigLoaded()
        }
    }

    /**
     * A failed automatic login (main thread): a refused one (the device or the stored token is not
     * accepted) goes on to the phone login; any other failure stays on the splash with its error.
     */
    fun handleTryToLoginError(cause: Throwable) {
        // A ScreenApiStatusException counts as refused only when StatusResponse.isAuthErrorStatus
        // accepts its statusCode; other codes show the error.
        val refused = cause is ApmAuthException || cause is ClientAuthException ||
            (cause is ScreenApiStatusException && StatusResponse.isAuthErrorStatus(cause.statusCode))
        if (refused) {
            (dependencies as SplashFlowImpl).openAuth()
        } else {
            stateLiveData.errorState(convertError(errorConverter, cause))
        }
    }

    /**
     * Автологин.
     */
    fun tryToLogin() {
        // Runs in its own coroutine, so saving the advertising id neither delays nor stops the
        // login collection.
        launch { splashFeatureInteractor.saveAdvertisingIdUseCase.execute() }
        launch {
            ((dependencies as SplashFlowImpl).loginMediator.get() as LoginMediatorImpl)
                .api
                .settingsDataSource
                .onStart { }
                .catch { throwable ->
                    loadStage = LoadStage.LOAD_LOGIN_ERROR
                    // The stage is set and the session cleared before tryToLoginError receives the
                    // original throwable.
                    clearSession()
                    tryToLoginError(throwable)
                }
                .collect { result ->
                    landing = result.notification?.run {
                        // A landing is built only when the result has a notification; otherwise
                        // landing becomes null. layoutUrl1280 is used unless null or empty. Action
                        // types match enum names case-insensitively: "close" gives CLOSE, and an
                        // unknown type also falls back to CLOSE.
                        LandingModel(
                            id,
                            layoutUrl1280?.takeIf { it.isNotEmpty() } ?: layoutUrl,
                            actions?.map { action ->
                                LandingAction(
                                    name = action.name,
                                    type = LandingActionType.values().find { it.name.equals(action.type, true) }
                                        ?: LandingActionType.CLOSE,
                                    element = action.element
                                )
                            }
                        )
                    }
                    // Runs for every emitted settings result, after landing is stored, so proceed
                    // sees the new landing.
                    stateLiveData.completeState()
                    proceed()
                }
        }
    }
}
