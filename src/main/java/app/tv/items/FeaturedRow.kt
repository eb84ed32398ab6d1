package app.tv.items

/** The sport screen's name for the featured (cover) row, a [CategorySection]. */
typealias FeaturedRow = CategorySection
