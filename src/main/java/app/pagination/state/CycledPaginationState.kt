/*
 * Derives load sizes and positions for a window of items over a list whose indices wrap around,
 * from offset, loaded count, page size and total size.
 */
package app.pagination.state

import kotlin.math.max
import kotlin.math.min

data class CycledPaginationState<TItemType>(
    val items: List<TItemType>,
    val offset: Int,
    val totalSize: Int,
    val loadingNextState: LoadingState,
    val loadingPrevState: LoadingState,
    val pageSize: Int
){
    companion object




    fun getNextLoadSize(): Int {
        return min(
            pageSize,
            getRemainingCount()
        );
    }

    fun getPrevLoadSize(): Int {
        return if(loadingPrevInView){
            getPrevStartIndex() - getLastIndex()
        }else{
            min(
                getNextLoadSize(),
                (totalSize - getLastIndex()).takeIf { it > 0 } ?: Int.MAX_VALUE
            )
        }
    }

    /**
     * A total below the loaded count gives Int.MAX_VALUE, so getNextLoadSize falls back to
     * pageSize; e.g. total 100 with 30 items leaves 70.
     */
    fun getRemainingCount(): Int
            = (totalSize - items.size).takeIf { it >= 0 } ?: Int.MAX_VALUE

    val loadingNextInView: Boolean = loadingNextState is LoadingState.Loading
            && getPrevStartIndex() <= getLastIndex()
            && (getLoadOffset() + getPrevStartIndex()) > getLastIndex()

    val loadingPrevInView: Boolean = loadingPrevState is LoadingState.Loading
            && getLastIndex() <= getPrevStartIndex()
            && (getPrevLoadSize() + getLastIndex()) > getPrevStartIndex()


    fun getLoadOffset(): Int = if(loadingNextInView){
        getLastIndex() - getPrevStartIndex()
    } else if(offset != 0){
        if((offset - getNextLoadSize()) <= 0)
            offset
        else
            getNextLoadSize()
    } else getNextLoadSize()

    /**
     * Offset 0 counts back from the end: total 100 with next load 20 gives 80, offset 50 gives 30,
     * and the result never drops below 0.
     */
    fun getPrevStartIndex(): Int
            = max(0, (if(offset == 0) totalSize else offset) - getNextLoadSize())

    /**
     * Wraps modulo totalSize, e.g. 30 items at offset 90 of 100 give 20; a total of 0 or -1 gives
     * the offset.
     */
    fun getLastIndex(): Int {
        return if(totalSize != -1 && totalSize != 0)
            (items.size + offset) % totalSize
        else
            offset
    }

}
