/*
 * Checks the video quality mapped from an element response: with both HD flags set, FULL_HD wins;
 * with HD only, it is HD.
 */
package app.mapper

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.fenvinor.sdk.domain.entity.content.CatalogueElementEntity.VideoQuality
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse

class ElementMapperTest {

    @Test
    fun anElementInHdAndFullHdIsFullHd() {
        assertEquals(VideoQuality.FULL_HD, ElementResponse("movie", hasHd = true, hasFullHd = true).toContentEntity().videoQuality)
        assertEquals(VideoQuality.HD, ElementResponse("movie", hasHd = true).toContentEntity().videoQuality)
    }
}
