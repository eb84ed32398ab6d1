/*
 * Buffers analytics events and turns batches of them into one signed JSON POST to the configured
 * statistics URL. logEvent queues work on LoggerManager's single async thread: events without a
 * groupId wait in an in-memory buffer, and an event with a groupId causes that buffer to be
 * written to the current log file. buildRequest folds the ungrouped events of a batch into one
 * session event holding their newest field values. It groups the remaining events by groupId and
 * serializes the whole batch with a digest header.
 */
package app.analytics.logger

import android.content.Context
import app.analytics.events.SessionEvent
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import ru.fenvinor.sdk.domain.entity.config.ConfigModel
import ru.fenvinor.sdk.impl.analytics.models.EldarenEventInfo
import ru.fenvinor.sdk.impl.analytics.models.EldarenEventsCommon
import ru.fenvinor.sdk.impl.analytics.models.events.EldarenEvent
import ru.fenvinor.sdk.impl.analytics.models.events.EldarenEventField
import x0.a.o.c.digest.DigestHasher
import x0.a.o.c.digest.HashAlgorithm
import timber.log.Timber

class EldarenLogger(
        context: Context,
        client: OkHttpClient,
        private val config: ConfigModel,
        private val json: Json
) : LoggerManager<EldarenEvent>(
        context = context,
        params = LoggerParams(
                loggerName = "EldarenLoggerManager",
                loggerMode = CountLoggerMode(40)
        ),
        client = client
) {

    /**
     * Ungrouped events waiting to be written; it is read and changed only inside asyncRun blocks,
     * which run one at a time on a single thread.
     */
    private val pendingEvents = arrayListOf<EldarenEvent>()

    /**
     * decodeFromString throws on malformed JSON instead of returning null; readEvents catches and
     * logs that for each entry.
     */
    override fun deserialize(objJson: String): EldarenEvent? = this.json.decodeFromString(objJson)

    override fun buildRequest(objectsToSend: List<EldarenEvent>): SendResult {
        // No URL or no events means no request; hasError is false in every return of this method.
        if (config.statEldarenUrl.isEmpty()) {
            return SendResult(null, false)
        }
        if (objectsToSend.isEmpty()) {
            return SendResult(null, false)
        }

        val oldFormatEvents = mutableListOf<EldarenEvent>()
        val newFormatEvents = mutableListOf(*objectsToSend.toTypedArray())
        // Splits the batch in one pass: events with a null or empty groupId move to
        // oldFormatEvents, and the rest stay in newFormatEvents.
        newFormatEvents.removeAll {
            if (it.groupId.isNullOrEmpty()) {
                oldFormatEvents.add(it)
                return@removeAll true
            }
            return@removeAll false
        }

        val hasMoreThanOneEvent = oldFormatEvents.size > 1

        // Ungrouped events are sent only alongside grouped ones; a batch of only ungrouped events
        // yields an empty list and no request.
        val eventsToProcess = if (newFormatEvents.isEmpty()) {
            emptyList<EldarenEvent>()
        } else {
            val fieldsByName = mutableMapOf<String, EldarenEventField>()

            if (hasMoreThanOneEvent) {
                // Sorting by timestamp lets later events overwrite earlier ones in fieldsByName,
                // so each name keeps its newest value; for example, screen=A at ts 5 and screen=B
                // at ts 9 leave screen=B.
                oldFormatEvents.sortWith(EventTimeComparator())
            }

            oldFormatEvents.forEach { event ->
                event.fields.forEach { field ->
                    fieldsByName[field.name] = field
                }
            }

            // The merged fields travel as one SessionEvent appended after the grouped events.
            newFormatEvents.add(SessionEvent(fieldsByName.values.toList()))
            newFormatEvents
        }

        if (eventsToProcess.isEmpty()) {
            return SendResult(null, false)
        }

        // Fields of events with a null or empty groupId form the top-level common block; for a
        // repeated name, the value from the last such event in list order is kept.
        val eventsWithEmptyGroupId = eventsToProcess.filter { it.groupId.isNullOrEmpty() }
        val eventsCommon = mutableMapOf<String, EldarenEventField>()

        eventsWithEmptyGroupId.forEach { event ->
            event.fields.forEach { field ->
                eventsCommon[field.name] = field
            }
        }

        // Each groupId maps to one EldarenEventInfo; isCommon fields from all of its events go
        // into common, where associate keeps the last value per name, and every event becomes one
        // data row.
        val groupedEvents = eventsToProcess
                .filterNot { it.groupId.isNullOrEmpty() }
                .groupBy { it.groupId!! }
                .mapValues { entry ->

                    val common = entry.value.flatMap { event -> event.fields.filter { it.isCommon } }
                    // Each row starts with ts and then adds the non-common fields; because the
                    // right-hand map wins in +, a field named ts replaces the timestamp.
                    val events = entry.value.map { event ->
                        mapOf<String, Any>(
                                "ts" to event.timestamp
                        ) + event.fields.filterNot { it.isCommon }.associate {
                            it.name to it.value
                        }
                    }

                    EldarenEventInfo(
                            common = common.associate { it.name to it.value },
                            data = events
                    )
                }

        val serialized = json.encodeToString(EldarenEventsCommon(
                common = eventsCommon.mapValues { it.value.value },
                events = groupedEvents
        ))

        // X-Message-Digest is the MD5 hex of the exact body text followed by brandDomain, so the
        // body must not be re-serialized after this point.
        val headers = mutableMapOf(
                "Content-Type" to "application/json",
                "User-Agent" to "Example Android client",
                "X-Message-Digest" to DigestHasher.hashHex(
                        serialized + brandDomain,
                        HashAlgorithm.MD5
                )
        )

        val request = Request.Builder()
                .headers(headers.toHeaders())
                .url(config.statEldarenUrl)
                .post(serialized.toRequestBody("application/json".toMediaTypeOrNull()))
                .build()
        return SendResult(request, false)
    }

    override fun serialize(obj: EldarenEvent): String = json.encodeToString(obj)

    fun logEvent(obj: EldarenEvent) {
        // Тег логгера и текст события для лога
        Timber.tag("EldarenLoggerManager")
        obj.toString()
        // Если не имеет способа группировки, то пушим в буфер
        if (obj.groupId.isNullOrEmpty()) {
            // Runs on the single async thread; while enabled is false, the event is dropped.
            asyncRun {
                if (enabled) {
                    pendingEvents.add(obj)
                }
            }
        } else {
            // Пишем в файл все события из буфера
            asyncRun {
                // The buffer is written only when logging is enabled and items, the events written
                // since the last sendFiles, is empty.
                if (enabled && items.isEmpty()) {
                    writeEvents(pendingEvents)
                }
            }
        }
        // Queued after the block above, so on the single async thread it runs only once that block
        // has finished.
        asyncRun(FlushCheckAction(this, obj))
    }

    companion object {
        private val brandDomain = "MESSAGE_DIGEST_SALT"
    }
}
