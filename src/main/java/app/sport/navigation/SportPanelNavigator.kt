package app.sport.navigation

import app.settings.tv.SettingsMediatorFacade

/** The sport screen's name for the navigator that makes its activation panels ([SettingsMediatorFacade]). */
typealias SportPanelNavigator = SettingsMediatorFacade
