/*
 * Invoking it looks up AvailabilityStickerResources in the UI scope again on every call.
 */
package app.myMovies.tv.presentation

import app.availability.ui.resources.AvailabilityStickerResources
import app.di.AppScopes

internal object RouterProvider : () -> AvailabilityStickerResources by {
    AppScopes.UI_SCOPE.getScope().getInstance(AvailabilityStickerResources::class.java, null)
}
