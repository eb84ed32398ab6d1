/*
 * Groups three SQLDelight column adapters that turn response objects into String database values
 * and back; two of them share the FteActionResponse type.
 */
package app.ui.contracts

import com.squareup.sqldelight.ColumnAdapter
import ru.fenvinor.sdk.domain.oldEntity.response.ElementRelationListResponse
import ru.fenvinor.sdk.domain.oldEntity.response.FteActionResponse

class ScreenApiOfferAdapter(
    val subscriptionsAdapter: ColumnAdapter<ElementRelationListResponse, String>,
    val landingActionAdapter: ColumnAdapter<FteActionResponse, String>,
    val tvLandingActionAdapter: ColumnAdapter<FteActionResponse, String>
)
