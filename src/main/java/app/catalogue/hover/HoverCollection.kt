package app.catalogue.hover

data class HoverCollection(
    val commonData: CommonCatalogueData,
    val type: CollectionType,
    val title: String,
    val items: List<CollectionItem>,
    val totalSize: Int
) {
    companion object {
        // Builds an empty skeleton collection once when the class is loaded; the result is not kept.
        init {
            createSkeletons(0)
        }

        /**
         * Placeholder collection of EmptyItem entries. totalSize equals the item count; for
         * example, 5 gives five empty items and totalSize 5, and 0 gives an empty list.
         */
        fun createSkeletons(emptyItemsCount: Int) =
            HoverCollection(
                CommonCatalogueData.EMPTY, CollectionType.SKELETON, "",
                List(emptyItemsCount) { CollectionItem.EmptyItem }, emptyItemsCount
            )
    }

    /**
     * Copied once from commonData when the object is constructed.
     */
    val id = commonData.id

    enum class CollectionType {
        SMALL,
        GENRE,
        TOURNAMENT,
        BANNER,
        SKELETON
    }
}
