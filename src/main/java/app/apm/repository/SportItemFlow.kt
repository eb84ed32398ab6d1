/*
 * Maps a stream of element responses to playable content, one output per input. Each response
 * becomes a content entity, and the repository's converter turns that entity into a catalogue
 * element. The element is kept only if it is playable. The collector is an inner class so that it
 * can reach the repository.
 */
package app.apm.repository

import app.catalogue.state.PlayableContent
import app.mapper.toContentEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.fenvinor.sdk.data.repository.AddPhoneSuccessRepositoryImpl
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse

class SportItemFlow(
    private val upstream: Flow<ElementResponse?>,
    private val repository: AddPhoneSuccessRepositoryImpl,
) : Flow<PlayableContent?> {

    override suspend fun collect(collector: FlowCollector<PlayableContent?>) {
        upstream.collect(MappingCollector(collector))
    }

    private inner class MappingCollector(
        private val collector: FlowCollector<PlayableContent?>,
    ) : FlowCollector<ElementResponse?> {

        override suspend fun emit(value: ElementResponse?) {
            // A missing element is passed on as null
            val content = value?.let { response ->
                val entity = response.toContentEntity()
                val getResult = repository.catalogueEntityDomainConverter.createElement(entity)
                // A converted element that is not PlayableContent is emitted as null, so
                // downstream cannot tell it apart from a missing element.
                getResult as? PlayableContent
            }
            collector.emit(content)
        }
    }
}
