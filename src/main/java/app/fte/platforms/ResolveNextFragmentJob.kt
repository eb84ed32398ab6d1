/*
 * Asks the view model's feature facade whether logout is available, with errors wrapped by the
 * view model's error converter, and passes the resulting flow to dispatchTo with the platforms
 * live data. NextFragmentFlow turns the Boolean flow into a Unit flow through
 * NextFragmentCollector. That collector sets isReady before it forwards each value, so the flag is
 * already updated when each Unit is emitted.
 */
package app.fte.platforms

import app.image.loader.wrapErrors
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.fenvinor.feature.fte.tv.impl.presentation.platforms.PlatformsViewModel

internal class ResolveNextFragmentJob(
    private val viewModel: PlatformsViewModel
) {
    suspend fun run() {
        viewModel.featureFacade
            .isLogoutAvailable()
            .wrapErrors(
                converter = viewModel.allErrorConverter,
                convertError = false
            )
            .let {
                // with(viewModel) makes the view model the receiver in which dispatchTo is
                // resolved.
                with(viewModel) {
                    NextFragmentFlow(
                        upstream = it,
                        job = this@ResolveNextFragmentJob
                    ).dispatchTo(
                        liveData = viewModel.platforms
                    )
                }
            }
    }

    private class NextFragmentFlow(
        private val upstream: Flow<Boolean>,
        private val job: ResolveNextFragmentJob
    ) : Flow<Unit> {
        override suspend fun collect(collector: FlowCollector<Unit>) =
            upstream.collect(
                NextFragmentCollector(
                    collector = collector,
                    job = job,
                )
            )

        private class NextFragmentCollector(
            private val collector: FlowCollector<Unit>,
            private val job: ResolveNextFragmentJob,
        ) : FlowCollector<Boolean> {
            override suspend fun emit(value: Boolean) {
                // isReady is the inverse of the answer. For example, an emitted false, meaning
                // logout is unavailable, sets isReady to true.
                job.viewModel.isReady = !value
                collector.emit(Unit)
            }
        }
    }
}
