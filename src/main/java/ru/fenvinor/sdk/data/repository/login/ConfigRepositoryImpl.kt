/*
 * Declares a ConfigRepository implementation built by constructor injection. It keeps configApi as
 * a property, but configDataSource is only a constructor parameter and is not stored.
 */
package ru.fenvinor.sdk.data.repository.login

import ru.fenvinor.sdk.domain.prefs.IConfigPreferences as ConfigDataSource
import app.menu.repository.ConfigRepository
import ru.fenvinor.sdk.data.network.api.NewConfigApi
import toothpick.InjectConstructor

@InjectConstructor
class ConfigRepositoryImpl (
    private val configApi: NewConfigApi,
    configDataSource: ConfigDataSource,
): ConfigRepository
