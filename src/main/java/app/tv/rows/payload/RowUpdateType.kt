package app.tv.rows.payload

import app.ui.content.model.kind.ContentItemKind

/** The sport screen's name for the row update payload kind ([ContentItemKind]: ON_AIR, SCORE). */
typealias RowUpdateType = ContentItemKind
