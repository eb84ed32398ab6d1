/*
 * Shows the movies collection list, taking its view model from the movies internal scope's factory
 * and its sticker resources from the UI scope. A weak set in the companion object records which
 * view models have already started observing their collection. This lets a kept view model serve a
 * new fragment without starting a second observation. Once the view exists, distinct translation
 * values go to handleTranslationChange and each request-focus event scrolls the rails back to the
 * first one.
 */
package app.payment.tv.observer

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModelProvider
import app.availability.ui.resources.AvailabilityStickerResources
import app.collectionlist.viewmodel.CollectionListFragment
import app.collectionlist.viewmodel.CollectionListViewModel
import app.content.promo.settings.FloatSettingLiveData
import app.di.AppScopes
import ru.fenvinor.feature.movies.tv.impl.presentation.MoviesViewModel
import java.util.Collections
import java.util.WeakHashMap

class MoviesFragment : CollectionListFragment() {

    companion object {
        /**
         * The set is shared by every fragment instance, so it is synchronized. Weak keys let view
         * models that are no longer referenced drop out of it.
         */
        private val observedViewModels: MutableSet<MoviesViewModel> =
            Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))
    }

    private val collectionComponent: AvailabilityStickerResources by lazy {
        AppScopes.UI_SCOPE.getScope().getInstance(AvailabilityStickerResources::class.java, null)
    }

    /**
     * Built lazily on first access, and observeCollection runs only then, once per view model
     * instance.
     */
    private val moviesViewModel by lazy {
        ViewModelProvider(this, AppScopes.MOVIES_INTERNAL_SCOPE.getScope().getInstance(ViewModelProvider.Factory::class.java, null))
            .get(MoviesViewModel::class.java)
            .also {
                // A view model kept from an earlier fragment already observes its collection.
                if (observedViewModels.add(it)) {
                    it.observeCollection()
                }
            }
    }

    override val viewModel: CollectionListViewModel
        get() = moviesViewModel

    override val collectionComponentHolder: AvailabilityStickerResources
        get() = collectionComponent

    /**
     * This is resolved when the fragment is constructed, unlike the lazy fields, so the movies
     * internal scope must already be available then.
     */
    private var translationLiveData: FloatSettingLiveData =
        AppScopes.MOVIES_INTERNAL_SCOPE.getScope().getInstance(FloatSettingLiveData::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Repeated equal values are dropped, and observation stops when the view is destroyed.
        Transformations.distinctUntilChanged(translationLiveData).observe(viewLifecycleOwner, Observer(::handleTranslationChange))

        moviesViewModel.requestFocusLiveData.observe(viewLifecycleOwner, Observer {
            // Posting waits for the list's pending layout, and a null recyclerView skips the
            // scroll.
            recyclerView?.post { scrollRails(0) }
        })
    }
}
